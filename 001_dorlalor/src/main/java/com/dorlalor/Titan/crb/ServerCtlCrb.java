package com.dorlalor.Titan.crb;

/**
 * Control object of the core server.
 */
public interface ServerCtlCrb extends ServerCtlCrbOperations, org.omg.CORBA.Object,
    org.omg.CORBA.portable.IDLEntity
{
}
