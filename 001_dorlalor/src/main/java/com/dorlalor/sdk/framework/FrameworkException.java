package com.dorlalor.sdk.framework;

/**
 * It adds no state and only forwards to EnigmaException, so the message and nested-cause rules
 * there apply unchanged.
 */
public class FrameworkException extends EnigmaException
{

    /**
     * Framework exception class. Every exception created by the framework
     * module creates an instance of this class.
     * 
     */

    // /////////////////////////////////////////////////
    // Constructor
    // /////////////////////////////////////////////////
    public FrameworkException(final String a_sMessage)
    {
        super(a_sMessage);
    }


    // /////////////////////////////////////////////////
    // Constructor
    // /////////////////////////////////////////////////
    public FrameworkException(final Throwable a_rootCause)
    {
        // The root cause must be non-null, as the parent constructor reads it at once.
        super(a_rootCause);
    }


    // /////////////////////////////////////////////////
    // Constructor
    // /////////////////////////////////////////////////
    public FrameworkException(final String a_sMessage, final Throwable a_rootCause)
    {
        super(a_sMessage,a_rootCause);
    }

}
