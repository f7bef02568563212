package com.dorlalor.Titan.crb;

/**
 * Base interface of a publication loaded in the core server; its other interfaces are reached
 * through QueryInterface.
 */
public interface PublicationBaseCrb extends UnknownCrbOperations, org.omg.CORBA.Object,
    org.omg.CORBA.portable.IDLEntity
{
}
