package com.melbevan.vcc.vida.dms.client.impl.exception;
/*
 * Stand-in for the DMS (dealer management system) client library, an outside product that
 * cannot be had here: only the members the project calls.
 */

/** The DMS could not be reached or did not answer. */
public class DMSRemoteException extends DMSException {
    public DMSRemoteException(String message) {
        super(message);
    }
}
