package com.dorlalor.Titan.crb;

import org.omg.CORBA.portable.InputStream;

/**
 * Client stub of ServerCrb.
 */
public class _ServerCrbStub extends CrbStub implements ServerCrb
{
    public _ServerCrbStub()
    {
        super(ServerCrbHelper.id());
    }

    public String GetVersion() throws TitanExceptionCrb
    {
        // The reply is released in finally even if reading the string fails.
        InputStream in = call("GetVersion", null);
        try
        {
            return in.read_string();
        }
        finally
        {
            _releaseReply(in);
        }
    }

    public ServerAdminCrb GetAdminRef() throws TitanExceptionCrb
    {
        // Passing the stub class makes read_Object return that stub, so the cast to the interface
        // holds.
        return (ServerAdminCrb) callObject("GetAdminRef", null, _ServerAdminCrbStub.class);
    }

    public ServerCtlCrb GetCtlRef() throws TitanExceptionCrb
    {
        return (ServerCtlCrb) callObject("GetCtlRef", null, _ServerCtlCrbStub.class);
    }

    public org.omg.CORBA.Object GetPublication(String a_sPublicationName) throws TitanExceptionCrb
    {
        return callObject("GetPublication", a_sPublicationName, _PublicationBaseCrbStub.class);
    }
}
