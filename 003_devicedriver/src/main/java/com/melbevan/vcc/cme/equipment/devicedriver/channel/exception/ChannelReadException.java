package com.melbevan.vcc.cme.equipment.devicedriver.channel.exception;

import com.melbevan.vcc.ng.eie.common.exception.EieResourceException;

/**
 * Thrown to indicate a read operation on a channel could not be completed due to an error
 */
public class ChannelReadException extends EieResourceException
{
    /**
     * Fixed serial id; this is a resource exception, not a semantic one like most channel errors.
     */
    private static final long serialVersionUID = 1L;

    public ChannelReadException(String errorMsg, Object caller, String keyId ) {
        super(errorMsg,caller,keyId);
    }

    /**
     * Keeps the underlying read failure as the parent exception.
     */
    public ChannelReadException(String errorMsg, Object caller, String keyId, Throwable parentException ) {
        super(errorMsg,caller,keyId,parentException);
    }
}
