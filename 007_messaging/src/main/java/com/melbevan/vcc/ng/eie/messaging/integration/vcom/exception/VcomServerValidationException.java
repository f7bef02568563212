package com.melbevan.vcc.ng.eie.messaging.integration.vcom.exception;

/**
 * Checked exception, so callers must declare or catch it; kept separate from
 * VcomServerConnectException so callers can handle the two cases differently.
 */
public class VcomServerValidationException extends Exception {
    /**
     * default serial version id.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Constructor.
     */
    public VcomServerValidationException() {
        super();
    }

    /**
     * Constructor.
     *
     * @param msg the message
     */
    public VcomServerValidationException(final String msg) {
        super(msg);
    }

    /**
     * Constructor.
     *
     * @param cause the Throwable
     */
    public VcomServerValidationException(final Throwable cause) {
        super(cause);
    }

    /**
     * Constructor.
     *
     * @param msg the message
     * @param cause the Throwable
     */
    public VcomServerValidationException(final String msg, final Throwable cause) {
        super(msg, cause);
    }
}
