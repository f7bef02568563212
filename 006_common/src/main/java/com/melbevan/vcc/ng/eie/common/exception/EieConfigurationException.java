package com.melbevan.vcc.ng.eie.common.exception;

/**
 * Resource exception for configuration errors. All behaviour is inherited from
 * EieResourceException.
 */
public class EieConfigurationException extends EieResourceException {

    private static final long serialVersionUID = -4810200483275829026L;

    /**
     * Constructor
     *
     * @param errorMsg The error message to log
     * @param caller   The service/calling class that is initiating this exception
     * @param msgCode  Message code associated with this exception
     */
    public EieConfigurationException(String errorMsg, Object caller, String msgCode) {
        super(errorMsg, caller, msgCode);
    }

    /**
     * Constructor
     *
     * @param errorMsg        The error message to log
     * @param caller          The service/calling class that is initiating this exception
     * @param msgCode         Message code associated with this exception
     * @param parentException The Exception that was caught in this situation
     */
    public EieConfigurationException(String errorMsg, Object caller, String msgCode, Throwable parentException) {
        super(errorMsg, caller, msgCode, parentException);
    }

}
