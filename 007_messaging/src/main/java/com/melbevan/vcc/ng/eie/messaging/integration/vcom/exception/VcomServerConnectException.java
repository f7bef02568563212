package com.melbevan.vcc.ng.eie.messaging.integration.vcom.exception;

/**
 * Checked exception, so every method that throws it must declare it or catch it; the four
 * constructors pass message and cause straight to Exception.
 */
public class VcomServerConnectException extends Exception {

    /**
     * default serial version id
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor
     */
    public VcomServerConnectException() {
        super();
    }

    /**
     * Constructor
     * @param message
     */
    public VcomServerConnectException(final String message) {
        super(message);
    }

    /**
     * Constructor
     * @param cause
     */
    public VcomServerConnectException(final Throwable cause) {
        super(cause);
    }

    /**
     * Constructor
     * @param message
     * @param cause
     */
    public VcomServerConnectException(final String message,
                                   final Throwable cause) {
        super(message, cause);
    }
}
