package com.melbevan.wsl;

/**
 * Stand-in for the sign-in cookie library: the sign-in cookie could not be authenticated.
 */
public class SecurityAuthException extends Exception {
    public SecurityAuthException(String message) {
        super(message);
    }
}
