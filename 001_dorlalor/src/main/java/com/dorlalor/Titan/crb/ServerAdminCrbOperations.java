package com.dorlalor.Titan.crb;

/**
 * Administration of the core server: loading and unloading of core publications.
 */
public interface ServerAdminCrbOperations
{
    /**
     * Both take the publication's name; core server errors arrive as TitanExceptionCrb.
     */
    void LoadPublication(String a_sPublicationName) throws TitanExceptionCrb;

    void UnloadPublication(String a_sPublicationName) throws TitanExceptionCrb;
}
