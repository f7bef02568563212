package com.melbevan.vcc.cme.devicecomm.devicedriver.socket.server.messaging;

/**
 * Thrown when a socket client listener cannot be registered, e.g. because its socket server
 * cannot be opened.
 */
public class RegistrationException extends Exception {

    public RegistrationException() {
        super();
    }

    public RegistrationException(String message) {
        super(message);
    }

    /**
     * Per Throwable, the message becomes the cause's toString, or null if the cause is null.
     */
    public RegistrationException(Throwable cause) {
        super(cause);
    }

    public RegistrationException(String message, Throwable cause) {
        super(message, cause);
    }

}
