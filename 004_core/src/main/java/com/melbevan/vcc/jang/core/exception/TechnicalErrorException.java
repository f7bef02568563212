package com.melbevan.vcc.jang.core.exception;

import com.melbevan.it.util.NestedRuntimeException;

/**
 * TechnicalErrorException is being thrown in case of unexpected errors in the
 * system. The TechnicalErrorException provides three different constructors:
 * TechnicalErrorException(String message),
 * TechnicalErrorException(String message, Exception cause) and
 * TechnicalErrorException(Exception cause).
 * 
 */
public class TechnicalErrorException extends NestedRuntimeException {
    /**
     * Constructor of the TechnicalErrorException.
     * 
     * @param message Extra information that will help locating the error.
     */
    public TechnicalErrorException(String message) {
        super(message);
    }

    /**
     * Constructor of the TechnicalErrorException.
     * 
     * @param message Extra information that will help locating the error.
     * @param cause Cause of the error.
     */
    public TechnicalErrorException(String message, Exception cause) {
        // The cause is kept so that the original reflection or system failure stays in the stack
        // trace.
        super(message, cause);
    }

    /**
     * Constructor of the TechnicalErrorException.
     * 
     * @param cause Cause of the error.
     */
    public TechnicalErrorException(Exception cause) {
        super(cause);
    }
}
