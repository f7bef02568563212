package com.melbevan.vcc.ng.eie.messaging.integration.exception;

/**
 * A response that could not be sent back to the requester.
 */
public class ResponseFailedException extends Exception {

    /**
     * Only the message is carried, so the serialized form stays at this version.
     */
    private static final long serialVersionUID = 1L;

    public ResponseFailedException(String message) {
        super(message);
    }
}
