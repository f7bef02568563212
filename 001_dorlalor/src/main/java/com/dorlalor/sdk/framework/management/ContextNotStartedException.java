package com.dorlalor.sdk.framework.management;

/**
 * ContextNotStartedException 
 *
 *
 */
public class ContextNotStartedException extends RuntimeException
{
    /**
     * Creates the exception with the given error message.
     *
     * @param a_sErrorMesssge Error message
     */
    public ContextNotStartedException(String a_sErrorMesssge) {
	// Unchecked, so callers are not forced to catch it.
	super(a_sErrorMesssge);
    }
}
