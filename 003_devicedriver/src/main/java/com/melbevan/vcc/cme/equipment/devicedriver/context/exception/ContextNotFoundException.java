package com.melbevan.vcc.cme.equipment.devicedriver.context.exception;

import com.melbevan.vcc.ng.eie.common.exception.EieConfigurationException;

/**
 * Thrown when looking for Contexts inside the DeviceDriver. This may be the result of a configuration
 * error, or it is thrown while a Context is created (i.e. the Context does not exist, so a new is created).
 */
public class ContextNotFoundException extends EieConfigurationException {

    /**
     * Thrown as an expected signal by ContextFactoryBase during creation, so it does not always
     * mean an error.
     */
    public ContextNotFoundException(String errorMsg, Object caller, String keyId) {
        super(errorMsg, caller, keyId);
    }
}
