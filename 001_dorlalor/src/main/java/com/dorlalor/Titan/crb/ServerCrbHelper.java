package com.dorlalor.Titan.crb;

/**
 * Helper of ServerCrb: repository id and narrowing.
 */
public abstract class ServerCrbHelper
{
    private static final String ID = "IDL:com/dorlalor/Titan/crb/ServerCrb:1.0";

    public static String id()
    {
        return ID;
    }

    public static ServerCrb narrow(org.omg.CORBA.Object a_obj)
    {
        // Null stays null; a reference already of this interface skips the remote type check.
        if (a_obj == null || a_obj instanceof ServerCrb)
        {
            return (ServerCrb) a_obj;
        }
        return (ServerCrb) CrbStub.narrow(a_obj, ID, _ServerCrbStub.class);
    }
}
