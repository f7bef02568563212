package com.melbevan.vcc.vida.web.session;

/**
 * Gives the web actions the session handler to keep their session data with.
 */
public class SessionHandlerFactory {

    /**
     * One handler for all callers. It has no state of its own; everything it keeps is in the
     * session.
     */
    private static final SessionHandler sessionHandler = new SessionHandler();

    /**
     * @return the session handler
     */
    public static SessionHandler get() {
        return sessionHandler;
    }
}
