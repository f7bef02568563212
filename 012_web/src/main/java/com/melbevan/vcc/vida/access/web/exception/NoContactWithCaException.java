package com.melbevan.vcc.vida.access.web.exception;

/**
 * Thrown when a call to the CA prevents us to contact the CA server
 */
public class NoContactWithCaException extends WebServiceCommunicationException {
	public NoContactWithCaException() {
		// This uses the same "error.connectingCAS" key as the base class, so callers that catch
		// the base type see one message.
		super("error.connectingCAS");
	}
	public NoContactWithCaException(String message) {
		super(message);
	}
	public NoContactWithCaException(Throwable cause) {
		super(cause);
		key= "error.connectingCAS";
	}
}
