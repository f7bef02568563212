package com.dorlalor.Titan.crb;

/**
 * Client stub of PublicationBaseCrb (and of any core object reached through GetPublication).
 */
public class _PublicationBaseCrbStub extends CrbStub implements PublicationBaseCrb
{
    public _PublicationBaseCrbStub()
    {
        super(PublicationBaseCrbHelper.id());
    }

    public org.omg.CORBA.Object QueryInterface(String a_sInterfaceId) throws TitanExceptionCrb
    {
        // No stub class: the interface is only known by its id at run time, so a plain reference
        // returns.
        return callObject("QueryInterface", a_sInterfaceId, null);
    }
}
