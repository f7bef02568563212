/*
 * Defines a device-driver semantic exception for errors about a channel's status. Each constructor
 * passes its arguments unchanged to the parent class.
 */
package com.melbevan.vcc.cme.equipment.devicedriver.channel.exception;

import com.melbevan.vcc.cme.equipment.devicedriver.exception.DeviceDriverSemanticException;

/**
 * Thrown to indicate an error concerning a channel's status
 */
public class ChannelStatusException extends DeviceDriverSemanticException
{
    // Constructors
    public ChannelStatusException(String errorMsg, Object caller, String keyId ) {
        super(errorMsg,caller,keyId);
    }

    /**
     * Passes the underlying exception on to the parent, so it stays attached to this error.
     */
    public ChannelStatusException(String errorMsg, Object caller, String keyId, Throwable parentException ) {
        super(errorMsg,caller,keyId,parentException);
    }

}
