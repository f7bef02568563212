/*
 * Checked exception that keeps its own message and an optional root cause. getMessage joins the
 * stored message with the cause's message, and toString adds the cause after the standard text.
 * When the cause is a TitanExceptionCrb, its message comes from CrbExceptionUtil instead. Any
 * constructor that takes a cause also captures that cause's printed stack trace as a string.
 */
package com.dorlalor.sdk.framework;

import com.dorlalor.Titan.crb.TitanExceptionCrb;
import com.dorlalor.Titan.framework.utils.CrbExceptionUtil;

import java.io.PrintWriter;
import java.io.StringWriter;

public class EnigmaException extends Exception
{

    /**
     * An exception that provides information on a software EnigmaException error.
     * 
     */

    // /////////////////////////////////////////////////
    // Data Members
    // /////////////////////////////////////////////////
    protected String m_sMessage = null;
    private Throwable m_rootCause;
    /**
     * Holds the root cause's printStackTrace output, captured once at construction; stays null
     * when no cause is given.
     */
    private String m_stackTraceString;


    // /////////////////////////////////////////////////
    // Constructor
    // /////////////////////////////////////////////////
    public EnigmaException(final String a_sMessage)
    {
        m_sMessage = a_sMessage;
    }


    // /////////////////////////////////////////////////
    // Constructor
    // /////////////////////////////////////////////////
    public EnigmaException(final Throwable a_rootCause)
    {
        // The cause must not be null here, because its message is read at once; the stored message
        // becomes the cause's own message.
        m_sMessage = a_rootCause.getMessage();
        m_rootCause = a_rootCause;
        m_stackTraceString = generateStackTraceString(m_rootCause);

    }


    // /////////////////////////////////////////////////
    // Constructor
    // /////////////////////////////////////////////////
    public EnigmaException(final String a_msg, final Throwable a_rootCause)
    {
        // Sets the caller's message first, then records the cause; a null cause would throw inside
        // generateStackTraceString when printStackTrace is called on it.
        this(a_msg);
        m_rootCause = a_rootCause;
        m_stackTraceString = generateStackTraceString(m_rootCause);
    }

    // /////////////////////////////////////////////////
    // Method Name: getNestedException
    // /////////////////////////////////////////////////
    public Throwable getNestedException()
    {
        return m_rootCause;
    }


    // /////////////////////////////////////////////////
    // Method Name: getMessage
    // /////////////////////////////////////////////////
    // overrides Throwable's
    public String getMessage()
    {
        final String superMsg = m_sMessage;
        if (m_rootCause == null)
            return superMsg;

        final StringBuffer exceptionMsg = new StringBuffer();


        final Throwable rootCause = m_rootCause;
        String nestedMsg = "";
        if (rootCause instanceof TitanExceptionCrb)
        {
            nestedMsg = CrbExceptionUtil
                .getMessage((TitanExceptionCrb)rootCause);
        }
        else
            nestedMsg = rootCause.getMessage();

        // With both present the result has two lines; for example, message "Load failed" and cause
        // message "disk full" give "Load failed\n disk full". After the single-cause constructor,
        // a plain cause's message therefore appears twice.
        if (superMsg != null)
        {
            exceptionMsg.append(superMsg).append("\n ").append(nestedMsg);
        }
        else
        {
            exceptionMsg.append(nestedMsg);
        }

        return exceptionMsg.toString();
    }


    // /////////////////////////////////////////////////
    // Method Name: toString
    // /////////////////////////////////////////////////
    // overrides Object's
    public String toString()
    {
        // Throwable.toString calls getMessage, so the combined message from above comes before the
        // appended nested cause.
        final StringBuffer exceptionMsg = new StringBuffer(super.toString());

        if (m_rootCause != null)
        {
            exceptionMsg.append("; \n\tnested ").append(m_rootCause);
        }
        return exceptionMsg.toString();
    }


    // /////////////////////////////////////////////////
    // Private Methods
    // /////////////////////////////////////////////////
    private String generateStackTraceString(Throwable a_exception)
    {
        final StringWriter s = new StringWriter();
        a_exception.printStackTrace(new PrintWriter(s));
        return s.toString();
    }

}
