package com.melbevan.vcc.jang.core.exception;

/**
 * Implementation of SemanticException. Thrown in case a mandatory field is
 * not filled.
 * 
 */
public class MandatoryFieldException extends SemanticException {
    /**
     * Business component this exception belongs to.
     */
    public static final String BUSINESS_COMPONENT = "jang-core";

    /**
     * Error code to be thrown.
     */
    public static final String ERROR_CODE = "error.mandatoryField";

    /**
     * Constructor of the MandatoryFieldException.
     * @param attributeName extra arguments for the message to be added to the
     * exception object
     */
    public MandatoryFieldException(String attributeName) {
        // The resulting message key is "jang-core.error.mandatoryField".
        super(BUSINESS_COMPONENT, ERROR_CODE);
        // The attribute name is inserted at placeholder {0} of the localized text.
        this.addMessageArgument(attributeName);
    }
}
