package com.dorlalor.Titan.crb;

/**
 * The native core server's main object.
 */
public interface ServerCrb extends ServerCrbOperations, org.omg.CORBA.Object,
    org.omg.CORBA.portable.IDLEntity
{
}
