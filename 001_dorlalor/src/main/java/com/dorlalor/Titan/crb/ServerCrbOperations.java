package com.dorlalor.Titan.crb;

/**
 * Operations of the native core server's main object.
 */
public interface ServerCrbOperations
{
    String GetVersion() throws TitanExceptionCrb;

    ServerAdminCrb GetAdminRef() throws TitanExceptionCrb;

    ServerCtlCrb GetCtlRef() throws TitanExceptionCrb;

    /**
     * The stub's result is a PublicationBaseCrb stub; reach other interfaces through its
     * QueryInterface.
     */
    org.omg.CORBA.Object GetPublication(String a_sPublicationName) throws TitanExceptionCrb;
}
