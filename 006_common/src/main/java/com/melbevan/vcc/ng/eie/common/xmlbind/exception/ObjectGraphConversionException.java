package com.melbevan.vcc.ng.eie.common.xmlbind.exception;

import com.melbevan.vcc.ng.eie.common.exception.EieResourceException;

/**
 * The Class ObjectGraphConversionException.
 */
public class ObjectGraphConversionException
        extends EieResourceException {
                
    /** The Constant serialVersionUID. */
    private static final long serialVersionUID = 1L;

    /**
     * Instantiates a new object graph conversion exception.
     *
     * @param errorMsg the error msg
     * @param caller the caller
     * @param keyId the key id
     */
    public ObjectGraphConversionException(String errorMsg, Object caller, String keyId) {
        // Hands all three values to the parent as they are. The class exists so conversion
        // failures have their own catchable type.
        super(errorMsg, caller, keyId);
    }
    
    /**
     * Instantiates a new object graph conversion exception.
     *
     * @param errorMsg the error msg
     * @param caller the caller
     * @param keyId the key id
     * @param parentException the parent exception
     */
    public ObjectGraphConversionException(String errorMsg, Object caller, String keyId, Throwable parentException) {
        // Keeps the original failure as the cause, so the stack trace of whatever broke during
        // conversion is not lost.
        super(errorMsg, caller, keyId, parentException);
    }
}
