package com.melbevan.vcc.vadis2004.common;

/**
 * Checked exception thrown by IKeepAlive.isAlive when the liveness check fails.
 */
public class KeepAliveException extends java.lang.Exception{

    /**
     * Default Constructor.
     */
    public KeepAliveException() {
    }

    /**
     * Constructor that specifies the detail message.
     *
     * @param s The detail message.
     */
    public KeepAliveException(String s) {
        super(s);
    }      
}
