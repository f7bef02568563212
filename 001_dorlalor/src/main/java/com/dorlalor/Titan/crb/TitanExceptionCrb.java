package com.dorlalor.Titan.crb;

/**
 * Exception raised by the native core server: an error code and text with the core source file
 * and line where it was raised.
 */
public final class TitanExceptionCrb extends org.omg.CORBA.UserException
{
    /**
     * Package access so CrbStub can match a reply's exception id against it.
     */
    static final String ID = "IDL:com/dorlalor/Titan/crb/TitanExceptionCrb:1.0";

    public int m_iCode = 0;
    public String m_sError = null;
    public String m_sSourceFile = null;
    public int m_nSourceLine = 0;

    public TitanExceptionCrb()
    {
        super(ID);
    }

    public TitanExceptionCrb(int a_iCode, String a_sError, String a_sSourceFile, int a_nSourceLine)
    {
        super(ID);
        m_iCode = a_iCode;
        m_sError = a_sError;
        m_sSourceFile = a_sSourceFile;
        m_nSourceLine = a_nSourceLine;
    }

    /** reads the exception (repository id first) from a reply */
    static TitanExceptionCrb read(org.omg.CORBA.portable.InputStream a_in)
    {
        // The id comes first and is only skipped; the fields follow as code, error, source file,
        // source line, and must be read in that wire order.
        a_in.read_string();
        int iCode = a_in.read_long();
        String sError = a_in.read_string();
        String sSourceFile = a_in.read_string();
        // read_long is the 32-bit CORBA long, matching the int field.
        return new TitanExceptionCrb(iCode, sError, sSourceFile, a_in.read_long());
    }
}
