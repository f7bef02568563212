package com.melbevan.vcc.ng.eie.messaging.integration.exception;

/**
 * A request that the messaging facility did not route or deliver.
 */
public class RequestFailedException extends Exception {

    /**
     * Only the message is carried, so the serialized form stays at this version.
     */
    private static final long serialVersionUID = 1L;

    public RequestFailedException(String message) {
        super(message);
    }
}
