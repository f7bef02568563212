package com.melbevan.vcc.cme.equipment.devicedriver.channel.exception;

import com.melbevan.vcc.cme.equipment.devicedriver.exception.DeviceDriverSemanticException;

/**
 * Thrown to indicate that a channel could not be opened due to an error
 */
public class ChannelOpenException extends DeviceDriverSemanticException
{

    // Constructors
    public ChannelOpenException(String errorMsg, Object caller, String keyId ) {
        // Error without a cause; message, caller and key id pass unchanged to the semantic base
        // exception.
        super(errorMsg,caller,keyId);
    }

    /**
     * Keeps the underlying open failure as the parent exception.
     */
    public ChannelOpenException(String errorMsg, Object caller, String keyId, Throwable parentException ) {
        super(errorMsg,caller,keyId,parentException);
    }
}
