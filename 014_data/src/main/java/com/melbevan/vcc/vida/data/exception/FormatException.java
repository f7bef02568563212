package com.melbevan.vcc.vida.data.exception;

/**
 * Format Exception.
 */
public class FormatException extends VidaException {

    /**
     * Serial Version ID
     */
    static final long serialVersionUID = 5050777652532833310L;

    /**
     * default constructor
     */
    public FormatException() {
    }

    /**
     * Exception constructor
     *
     * @param ex a Exception that was thrown
     */
    public FormatException(final Exception ex) {
        // Key is chosen from the cause type: naming, remote or the generic "error.exception".
        super(ex);
    }

    /**
     * Error exception key only constructor
     *
     * @param key the exception key
     */
    public FormatException(final String key) {
        // The string is a message key and also becomes the Throwable message.
        super(key);
    }

    /**
     * Error exception key and a single parameter constructor
     *
     * @param key the exception key
     * @param param0 a parameter
     */
    public FormatException(final String key, final String param0) {
        // Keeps one substitution parameter next to the key.
        super(key, param0);
    }

    /**
     * Error exception key and two parameters constructor
     *
     * @param key the exception key
     * @param param0 a parameter
     * @param param1 a parameter
     */
    public FormatException(final String key, final String param0,
            final String param1) {
        // Keeps two substitution parameters next to the key.
        super(key, param0, param1);
    }
}
