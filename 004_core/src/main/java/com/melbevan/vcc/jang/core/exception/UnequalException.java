package com.melbevan.vcc.jang.core.exception;

/** Exception when two objects are not the same. 
 */
public class UnequalException extends Exception {
    
    /**
     * Constructor with empty message.
     */
    public UnequalException() {
        // This is a checked exception, unlike TechnicalErrorException, so callers must declare or
        // catch it.
        super();
    }
    
    /**
     * Constructor.
     * @param message message for exception.
     */
    public UnequalException(String message) {
        super(message);
    }
}
