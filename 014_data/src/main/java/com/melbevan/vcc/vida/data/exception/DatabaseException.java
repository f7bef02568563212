package com.melbevan.vcc.vida.data.exception;

/**
 * Database Exception, thrown by underlying DAO.
 */
public class DatabaseException extends VidaException {

    /**
     * Serial Version ID
     */
    static final long serialVersionUID = -1150069795361854084L;

    /**
     * default constructor
     */
    public DatabaseException() {
    }

    /**
     * Exception constructor
     *
     * @param sqlException the Exception that was thrown
     */
    public DatabaseException(final Exception sqlException) {
        // Routes through VidaException(Throwable), which picks a message key from the cause type
        // and stores cause.toString() as param0.
        super(sqlException);
    }

    /**
     * Error exception key only constructor
     *
     * @param key the exception key
     */
    public DatabaseException(final String key) {
        // The string is treated as a message key, not as display text.
        super(key);
    }

    /**
     * Error exception key and a single parameter constructor
     *
     * @param key the exception key
     * @param param0 a parameter
     */
    public DatabaseException(final String key, final String param0) {
        // param0 is kept alongside the key for substitution when the message is rendered.
        super(key, param0);
    }

    /**
     * Error exception key and two parameters constructor
     *
     * @param key the exception key
     * @param param0 a parameter
     * @param param1 a parameter
     */
    public DatabaseException(final String key, final String param0,
            final String param1) {
        // Both parameters are kept; toString appends each non-null one in braces after the key.
        super(key, param0, param1);
    }
}
