package com.melbevan.vcc.cme.equipment.devicedriver.channel.exception;

import com.melbevan.vcc.cme.equipment.devicedriver.exception.DeviceDriverSemanticException;

/**
 * Thrown to indicate that a channel could not be created due to an error
 */
public class ChannelCreationException extends DeviceDriverSemanticException {

    // Constructors
    public ChannelCreationException(String errorMsg, Object caller, String keyId ) {
        // Thrown directly by createChannelTemplate when the channel id already exists, with key
        // "channel_already_created".
        super(errorMsg,caller,keyId);
    }

    /**
     * Used by createChannelTemplate with key "error_creating_channel" to wrap unexpected failures.
     */
    public ChannelCreationException(String errorMsg, Object caller, String keyId, Throwable parentException ) {
        super(errorMsg,caller,keyId,parentException);
    }

}
