package com.melbevan.vcc.vida.access.web.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

/**
 * Thrown when a call to a webservice prevents us to contact the server
 */
public class WebServiceCommunicationException extends VidaException {
	public WebServiceCommunicationException() {
		super("error.connectingCAS");
	}
	public WebServiceCommunicationException(String message) {
		super(message);
	}
	public WebServiceCommunicationException(Throwable cause) {
		// The key is assigned after super(cause); subclasses that call this constructor overwrite
		// it with their own key.
		super(cause);
		key= "error.connectingCAS";
	}
}
