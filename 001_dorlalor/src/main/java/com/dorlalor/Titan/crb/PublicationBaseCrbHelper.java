package com.dorlalor.Titan.crb;

/**
 * Helper of PublicationBaseCrb: repository id and narrowing.
 */
public abstract class PublicationBaseCrbHelper
{
    private static final String ID = "IDL:com/dorlalor/Titan/crb/PublicationBaseCrb:1.0";

    public static String id()
    {
        return ID;
    }

    public static PublicationBaseCrb narrow(org.omg.CORBA.Object a_obj)
    {
        // Null stays null; a reference that already has the interface is returned without a remote
        // type check.
        if (a_obj == null || a_obj instanceof PublicationBaseCrb)
        {
            return (PublicationBaseCrb) a_obj;
        }
        return (PublicationBaseCrb) CrbStub.narrow(a_obj, ID, _PublicationBaseCrbStub.class);
    }
}
