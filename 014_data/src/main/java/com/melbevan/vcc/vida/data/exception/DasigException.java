package com.melbevan.vcc.vida.data.exception;

/**
 * DasigException - Used as a wrapper when a non Vida exception is thrown. The default message key for this exception
 * is error.clientlog
 */
public class DasigException extends VidaException {
    private static final long serialVersionUID = -8543684851907144149L;

    /**
     * Construct a serializable exception
     */
    public DasigException() {
        // Falls back to the error.clientlog message key when no key is given, so wrapped non-Vida
        // failures still resolve to a client-log message.
        super("error.clientlog");
    }

    /**
     * Construct a serializable exception
     * @param key key for exception message in message resource
     */
    public DasigException(final String key) {
        super(key);
    }

    /**
     * Construct a serializable exception
     * @param key key for exception message in message resource
     * @param param0 zero"' parameter
     */
    public DasigException(final String key, final String param0) {
        super(key, param0);
    }

    /**
     * Construct a serializable exception
     * @param key key for exception message in message resource
     * @param param0 zero"' parameter
     * @param param1 primary parameter
     */
    public DasigException(final String key, final String param0, final String param1) {
        super(key, param0, param1);
    }

    /**
     * Wrap an exception that was thrown
     * @param exception exception thrown
     */
    public DasigException(final Throwable exception) {
        // Keeps the thrown exception as the cause; use this form to wrap a non-Vida exception
        // rather than passing its message as a key.
        super(exception);
    }
}
