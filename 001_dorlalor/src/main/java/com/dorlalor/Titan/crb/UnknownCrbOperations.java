package com.dorlalor.Titan.crb;

/**
 * Operations every core server object offers: the reference to another interface of the same
 * object, by that interface's repository id.
 */
public interface UnknownCrbOperations
{
    /**
     * The result is untyped; narrow it with the helper of the requested interface.
     */
    org.omg.CORBA.Object QueryInterface(String a_sInterfaceId) throws TitanExceptionCrb;
}
