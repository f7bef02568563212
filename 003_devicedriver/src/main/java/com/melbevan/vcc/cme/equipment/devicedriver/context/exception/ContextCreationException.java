package com.melbevan.vcc.cme.equipment.devicedriver.context.exception;

import com.melbevan.vcc.cme.equipment.devicedriver.exception.DeviceDriverSemanticException;

/**
 * Thrown while creating a context: For further information please examine the super classes documentation.
 */
public class ContextCreationException extends DeviceDriverSemanticException {

    /**
     * Wraps no cause. Use the four-argument form when rethrowing another failure.
     */
    public ContextCreationException(String errorMsg, Object caller, String keyId) {
        super(errorMsg, caller, keyId);
    }

    public ContextCreationException(String errorMsg, Object caller, String keyId, Throwable parentException) {
        super(errorMsg, caller, keyId, parentException);
    }

}
