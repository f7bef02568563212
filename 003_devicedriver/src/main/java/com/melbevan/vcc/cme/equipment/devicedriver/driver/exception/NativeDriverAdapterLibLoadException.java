package com.melbevan.vcc.cme.equipment.devicedriver.driver.exception;

import com.melbevan.vcc.ng.eie.common.exception.EieConfigurationException;

/**
 * An Exception that indicates that there was a problem loading the
 * native device driver adapter library.
 * 
 */
public class NativeDriverAdapterLibLoadException extends EieConfigurationException {
    /**
     * Creates the exception without a cause.
     * 
     * @param errorMsg
     *            message
     * @param caller
     *            - the caller
     * @param exceptionKey
     *            - the exception key
     */
    public NativeDriverAdapterLibLoadException(String errorMsg, Object caller,
            String exceptionKey) {
        // Only a constructor without a cause is offered, so the original failure can appear only
        // in the message.
        super(errorMsg, caller, exceptionKey);
    }
 }
