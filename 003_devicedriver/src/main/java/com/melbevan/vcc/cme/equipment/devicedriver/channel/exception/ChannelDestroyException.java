package com.melbevan.vcc.cme.equipment.devicedriver.channel.exception;

import com.melbevan.vcc.cme.equipment.devicedriver.exception.DeviceDriverSemanticException;

/**
 * Thrown to indicate that a channel could not be closed or destroyed due to an error
 */
public class ChannelDestroyException extends DeviceDriverSemanticException
{
    // Constructors
    public ChannelDestroyException(String errorMsg, Object caller, String keyId ) {
        // Covers failures in either closing or destroying a channel, passed unchanged to the
        // semantic base exception.
        super(errorMsg,caller,keyId);
    }

    /**
     * Keeps the underlying close or destroy failure as the parent exception.
     */
    public ChannelDestroyException(String errorMsg, Object caller, String keyId, Throwable parentException ) {
        super(errorMsg,caller,keyId,parentException);
    }

}
