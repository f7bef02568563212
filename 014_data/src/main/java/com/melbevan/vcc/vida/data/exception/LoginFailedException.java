package com.melbevan.vcc.vida.data.exception;

/**
 * LoginFailedException - Thrown when operator fails login
 */
public class LoginFailedException extends VidaException {
    /**
     * Package-private, unlike the private serialVersionUID in the sibling exception; changing the
     * value breaks deserialization of previously serialized instances.
     */
    static final long serialVersionUID = 4065645304378542225L;
    /**
     * Constructor
     */
    public LoginFailedException() {
        // Unlike the other constructors, this passes literal text rather than a message resource
        // key, so a lookup by key will not find it.
        super("Login failed.");
    }

    /**
     * Constructor with a single parameter.
     * @param key key for exception message in message resource.
     */
    public LoginFailedException(final String key) {
        super(key);
    }

    /**
     * Constructor with a single parameter.
     * @param key key for exception message in message resource.
     * @param param0 zero"' parameter.
     */
    public LoginFailedException(final String key, final String param0) {
        super(key, param0);
    }

    /**
     * Constructor with parameters.
     * @param key key for exception message in message resource.
     * @param param0 zero"' parameter.
     * @param param1 primary parameter.
     */
    public LoginFailedException(final String key, final String param0, final String param1) {
        super(key, param0, param1);
    }
}
