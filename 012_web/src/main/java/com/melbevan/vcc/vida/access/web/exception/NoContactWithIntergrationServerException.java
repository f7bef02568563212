package com.melbevan.vcc.vida.access.web.exception;

/**
 * Thrown when a call to the IntegrationServer prevents us to contact the server
 */
public class NoContactWithIntergrationServerException extends WebServiceCommunicationException {
	public NoContactWithIntergrationServerException() {
		// This shares the "error.connectingCAS" key with the CA and base exceptions, so the user
		// sees the same message for these failures.
		super("error.connectingCAS");
	}
	public NoContactWithIntergrationServerException(String message) {
		super(message);
	}
	public NoContactWithIntergrationServerException(Throwable cause) {
		super(cause);
		key= "error.connectingCAS";
	}
}
