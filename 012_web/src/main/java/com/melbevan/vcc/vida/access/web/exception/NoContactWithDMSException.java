package com.melbevan.vcc.vida.access.web.exception;

/**
 * Thrown when a call to the DMS prevents us to contact the server
 */
public class NoContactWithDMSException extends WebServiceCommunicationException {
	public NoContactWithDMSException() {
		super("error.noDmsConnection");
	}
	public NoContactWithDMSException(String message) {
		super(message);
	}
	public NoContactWithDMSException(Throwable cause) {
		// The key is assigned after super(cause) so a wrapped failure still maps to
		// "error.noDmsConnection".
		super(cause);
		key= "error.noDmsConnection";
	}
}
