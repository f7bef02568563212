package com.melbevan.vcc.cme.equipment.devicedriver.driver.exception;

import com.melbevan.vcc.cme.equipment.devicedriver.exception.DeviceDriverSemanticException;

/**
 * An Exception that indicates that there was a problem with the creation of the
 * device driver. This Exception could be thrown from
 * {@link DeviceDriverBase#DeviceDriverBase(DeviceDriverConfigVO)} or
 * {@link DeviceDriverBase#initialize(DeviceDriverConfigVO)}
 * 
 */
public class DriverCreationException extends DeviceDriverSemanticException {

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
    public DriverCreationException(String errorMsg, Object caller, String keyId) {
        // Used when there is no underlying cause, for example when the driver detects a problem
        // itself.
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
    public DriverCreationException(String errorMsg, Object caller,
            String keyId, Throwable parentException) {
        // Used when another Throwable caused the failure; DeviceDriverBase wraps unexpected
        // throwables from initialize this way.
        super(errorMsg, caller, keyId, parentException);
    }
}
