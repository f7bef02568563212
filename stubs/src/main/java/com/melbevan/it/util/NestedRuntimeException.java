/*
 * Stand-in for the company framework's utility (not served by any registry):
 * an unchecked exception that carries its cause.
 */
package com.melbevan.it.util;

public class NestedRuntimeException extends RuntimeException {

    public NestedRuntimeException(String message) {
        super(message);
    }

    public NestedRuntimeException(String message, Throwable cause) {
        super(message, cause);
    }

    public NestedRuntimeException(Throwable cause) {
        super(cause);
    }
}
