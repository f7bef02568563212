package com.dorlalor.sdk.framework.management;

/**
 * ContextNotFoundException 
 *
 *
 */
public class ContextNotFoundException extends RuntimeException
{
    /**
     * Creates the exception with the given error message.
     *
     * @param a_sErrorMesssge Error message
     */
    public ContextNotFoundException(String a_sErrorMesssge) {
	// Unchecked, so callers are not forced to catch it.
	super(a_sErrorMesssge);
    }
}
