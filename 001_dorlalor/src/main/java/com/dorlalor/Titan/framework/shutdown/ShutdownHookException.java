package com.dorlalor.Titan.framework.shutdown;

import com.dorlalor.sdk.framework.FrameworkException;

public class ShutdownHookException
extends FrameworkException
{
    /**
     * Constructs a ShutdownHookException
     *
     * @param a_sMessage
     */
    public ShutdownHookException(String a_sMessage)
    {
        // Message-only form; no cause is attached.
        super(a_sMessage);
    }

    /**
     * Constructs a ShutdownHookException
     *
     * @param a_rootCause
     */
    public ShutdownHookException(Throwable a_rootCause)
    {
        // Wraps another failure as the cause.
        super(a_rootCause);
    }

    /**
     * Constructs a ShutdownHookException
     *
     * @param a_sMessage
     * @param a_rootCause
     */
    public ShutdownHookException(String a_sMessage, Throwable a_rootCause)
    {
        super(a_sMessage, a_rootCause);
    }
}
