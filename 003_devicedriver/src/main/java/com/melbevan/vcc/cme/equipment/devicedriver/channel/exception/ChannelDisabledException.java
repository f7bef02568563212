package com.melbevan.vcc.cme.equipment.devicedriver.channel.exception;

import com.melbevan.vcc.cme.equipment.devicedriver.exception.DeviceDriverSemanticException;

/**
 * Thrown to indicate that a channel could not be disabled due to an error
 */
public class ChannelDisabledException extends DeviceDriverSemanticException
{
    /**
     * Fixed serial id so serialized instances stay compatible while the class shape is unchanged.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Keeps the underlying disable failure as the parent exception, passed unchanged to the
     * semantic base exception.
     */
    public ChannelDisabledException(String errorMsg, Object caller, String keyId, Throwable parentException ) {
        super(errorMsg, caller, keyId, parentException );
    }

    public ChannelDisabledException(String errorMsg, Object caller, String keyId ) {
        super(errorMsg,caller,keyId);
    }
}
