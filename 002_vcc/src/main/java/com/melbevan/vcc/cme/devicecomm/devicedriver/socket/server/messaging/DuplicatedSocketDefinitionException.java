/*
 * Signals that a listener registration collides with one already held for the same local port and
 * remote host and port; each constructor passes its arguments straight to RegistrationException.
 */
package com.melbevan.vcc.cme.devicecomm.devicedriver.socket.server.messaging;

public class DuplicatedSocketDefinitionException extends RegistrationException {

    public DuplicatedSocketDefinitionException() {
        super();

    }

    public DuplicatedSocketDefinitionException(String message) {
        super(message);

    }

    public DuplicatedSocketDefinitionException(Throwable cause) {
        super(cause);

    }

    public DuplicatedSocketDefinitionException(String message, Throwable cause) {
        super(message, cause);

    }

}
