package com.melbevan.vcc.cme.equipment.devicedriver.context.exception;

import com.melbevan.vcc.cme.equipment.devicedriver.exception.DeviceDriverSemanticException;

/**
 * Thrown while destroying a context: For further information please examine the super classes documentation.
 */
public class ContextDestroyException extends DeviceDriverSemanticException {

    /**
     * Wraps no cause. Use the four-argument form when rethrowing another failure.
     */
    public ContextDestroyException(String errorMsg, Object caller, String keyId) {
        super(errorMsg, caller, keyId);
    }

    public ContextDestroyException(String errorMsg, Object caller, String keyId, Throwable parentException) {
        super(errorMsg, caller, keyId, parentException);
    }

}
