/*
 * Stand-in for the company framework's exception base (not served by any registry):
 * an unchecked exception for a programming error.
 */
package com.melbevan.it.exception;

public class FordProgrammingException extends RuntimeException {

    public FordProgrammingException() {
        super();
    }

    public FordProgrammingException(String message) {
        super(message);
    }

    public FordProgrammingException(String message, Throwable cause) {
        super(message, cause);
    }

    public FordProgrammingException(Throwable cause) {
        super(cause);
    }
}
