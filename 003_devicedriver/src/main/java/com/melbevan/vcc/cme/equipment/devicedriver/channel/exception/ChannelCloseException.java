package com.melbevan.vcc.cme.equipment.devicedriver.channel.exception;

import com.melbevan.vcc.cme.equipment.devicedriver.exception.DeviceDriverSemanticException;

/**
 * Thrown to indicate that a channel could not be closed due to an error
 */
public class ChannelCloseException extends DeviceDriverSemanticException
{
        
    /**
     * Error without a cause; the message, caller and key id go unchanged to
     * DeviceDriverSemanticException.
     */
    public ChannelCloseException(String errorMsg, Object caller, String keyId ) {
        super(errorMsg,caller,keyId);
    }
    
    /**
     * Keeps the underlying failure of the close attempt as the parent exception.
     */
    public ChannelCloseException(String errorMsg, Object caller, String keyId, Throwable parentException ) {
        super(errorMsg,caller,keyId,parentException);
    }   
}
