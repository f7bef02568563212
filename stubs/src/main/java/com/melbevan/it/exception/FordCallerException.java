/*
 * Stand-in for the company framework's exception base (not served by any registry):
 * a checked exception for errors the caller made.
 */
package com.melbevan.it.exception;

public class FordCallerException extends Exception {

    public FordCallerException() {
        super();
    }

    public FordCallerException(String message) {
        super(message);
    }

    public FordCallerException(String message, Throwable cause) {
        super(message, cause);
    }

    public FordCallerException(Throwable cause) {
        super(cause);
    }
}
