package com.dorlalor.framework.license;

import com.dorlalor.sdk.framework.FrameworkException;

/**
 * LicenseException is a FrameworkException 
 * it extends Exception - thrown by framework classes
 */
public final class LicenseException extends FrameworkException
{
	/**
     * Constructor
     * 
     * @param e
     */
    public LicenseException(Exception e)
    {
        // Only the text of e is passed on, not e itself as a cause; a null e fails here.
        this(e.toString());
    }

    /**
     * Constructor
     *  
     * @param _sMessage
     */
    public LicenseException(String _sMessage)
    {
        super(_sMessage);
    }
}
