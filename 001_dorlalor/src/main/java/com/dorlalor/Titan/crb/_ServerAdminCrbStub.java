package com.dorlalor.Titan.crb;

/**
 * Client stub of ServerAdminCrb.
 */
public class _ServerAdminCrbStub extends CrbStub implements ServerAdminCrb
{
    public _ServerAdminCrbStub()
    {
        // The repository id this stub answers to in _ids; narrowing depends on it.
        super("IDL:com/dorlalor/Titan/crb/ServerAdminCrb:1.0");
    }

    public void LoadPublication(String a_sPublicationName) throws TitanExceptionCrb
    {
        // A null name sends the request with no argument.
        callVoid("LoadPublication", a_sPublicationName);
    }

    public void UnloadPublication(String a_sPublicationName) throws TitanExceptionCrb
    {
        callVoid("UnloadPublication", a_sPublicationName);
    }
}
