package com.dorlalor.Titan.crb;

/**
 * Client stub of ServerCtlCrb.
 */
public class _ServerCtlCrbStub extends CrbStub implements ServerCtlCrb
{
    public _ServerCtlCrbStub()
    {
        super("IDL:com/dorlalor/Titan/crb/ServerCtlCrb:1.0");
    }

    public void Shutdown() throws TitanExceptionCrb
    {
        // No arguments, but the call still waits for the server's reply.
        callVoid("Shutdown", null);
    }
}
