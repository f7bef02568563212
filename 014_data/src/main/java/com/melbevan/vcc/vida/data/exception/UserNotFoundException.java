package com.melbevan.vcc.vida.data.exception;

/**
 * UserNotFound Exception  
 */
public class UserNotFoundException extends VidaException {

    static final long serialVersionUID = 4065645304378542225L;

    /**
     * default constructor
     */
    public UserNotFoundException() {
    	 // The default constructor supplies a fixed lookup key instead of leaving the key null.
    	 super("uc.user.errUserNotFound");
    }

    /**
     * Error exception key only constructor
     *
     * @param key the exception key
     */
    public UserNotFoundException(final String key) {
        // Lets callers override the default key with another one.
        super(key);
    }

    /**
     * Error exception key and a single parameter constructor
     *
     * @param key the exception key
     * @param param0 a parameter
     */
    public UserNotFoundException(final String key, final String param0) {
        // Adds one substitution parameter to the supplied key.
        super(key, param0);
    }

    /**
     * Error exception key and two parameters constructor
     *
     * @param key the exception key
     * @param param0 a parameter
     * @param param1 a parameter
     */
    public UserNotFoundException(final String key, final String param0,
            final String param1) {
        // Adds two substitution parameters to the supplied key.
        super(key, param0, param1);
    }
}
