package com.melbevan.vcc.jang.messaging;

/**
 * Base of the errors raised while a message is encoded or decoded.
 */
public abstract class AbstractMessagingException extends Exception {

    private static final long serialVersionUID = 1L;

    public AbstractMessagingException(String message) {
        super(message);
    }

    /**
     * Keeps the underlying read or parse failure as the cause.
     */
    public AbstractMessagingException(String message, Throwable cause) {
        super(message, cause);
    }
}
