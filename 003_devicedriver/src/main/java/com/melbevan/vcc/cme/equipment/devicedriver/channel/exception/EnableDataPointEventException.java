package com.melbevan.vcc.cme.equipment.devicedriver.channel.exception;

import com.melbevan.vcc.cme.equipment.devicedriver.exception.DeviceDriverSemanticException;

/**
 * Thrown to indicate that a data point event for a channel could not be enabled due to an error
 */
public class EnableDataPointEventException extends DeviceDriverSemanticException
{

    // Constructors
    public EnableDataPointEventException(String errorMsg, Object caller, String keyId ) {
        // Error without a cause; arguments pass unchanged to the semantic base exception.
        super(errorMsg,caller,keyId);
    }

    /**
     * Keeps the underlying failure to enable the data point event as the parent exception.
     */
    public EnableDataPointEventException(String errorMsg, Object caller, String keyId, Throwable parentException ) {
        super(errorMsg,caller,keyId,parentException);
    }
}
