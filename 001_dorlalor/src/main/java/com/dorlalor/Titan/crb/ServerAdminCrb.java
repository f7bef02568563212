package com.dorlalor.Titan.crb;

/**
 * Administration object of the core server.
 */
public interface ServerAdminCrb extends ServerAdminCrbOperations, org.omg.CORBA.Object,
    org.omg.CORBA.portable.IDLEntity
{
}
