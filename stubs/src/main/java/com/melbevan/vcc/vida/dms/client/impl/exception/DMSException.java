package com.melbevan.vcc.vida.dms.client.impl.exception;
/*
 * Stand-in for the DMS (dealer management system) client library, an outside product that
 * cannot be had here: only the members the project calls.
 */

public class DMSException extends Exception {
    public DMSException(String message) {
        super(message);
    }
}
