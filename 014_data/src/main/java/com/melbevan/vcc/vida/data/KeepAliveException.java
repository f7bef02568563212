/*
 * Checked exception thrown by IKeepAlive.isAlive when the checked entity is not alive; optional
 * message.
 */
package com.melbevan.vcc.vida.data;

public class KeepAliveException extends Exception {

    /**
     * SVUID
     */
    static final long serialVersionUID = 9170412170643944484L;

    public KeepAliveException() {
        super();
    }

    public KeepAliveException(String message) {
        super(message);
    }
}
