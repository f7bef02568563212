package com.melbevan.vcc.cme.equipment.devicedriver.driver.exception;

import com.melbevan.vcc.cme.equipment.devicedriver.exception.DeviceDriverSemanticException;

/**
 * An Exception thrown if an exception occurs in
 * {@link DeviceDriverBase#destroy()} implementation.
 * 
 */
public class DriverDestroyException extends DeviceDriverSemanticException {

    /**
     * Creates the exception without a cause.
     * 
     * @param errorMsg
     *            - the error message
     * @param caller
     *            - a caller
     * @param keyId
     *            - the exception key
     */
    public DriverDestroyException(String errorMsg, Object caller,
            String keyId) {
        // Used when there is no underlying cause.
        super(errorMsg, caller, keyId);
    }

    /**
     * Creates the exception wrapping the given cause.
     * 
     * @param errorMsg
     *            - the error message
     * @param caller
     *            - a caller
     * @param keyId
     *            - the exception key
     * @param parentException
     *            - parent exception
     */
     public DriverDestroyException(String errorMsg, Object caller,
            String keyId, Throwable parentException) {
        // Used when destroy() threw something other than DriverDestroyException; DeviceDriverBase
        // wraps it this way.
        super(errorMsg, caller, keyId, parentException);
    }
}
