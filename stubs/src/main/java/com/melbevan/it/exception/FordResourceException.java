/*
 * Stand-in for the company framework's exception base (not served by any registry):
 * a checked exception for a resource (network, queue, database) that failed.
 */
package com.melbevan.it.exception;

public class FordResourceException extends Exception {

    public FordResourceException() {
        super();
    }

    public FordResourceException(String message) {
        super(message);
    }

    public FordResourceException(String message, Throwable cause) {
        super(message, cause);
    }

    public FordResourceException(Throwable cause) {
        super(cause);
    }
}
