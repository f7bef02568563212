package com.melbevan.vcc.vida.access.web.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

/**
 * Thrown when a call to DMS prevents us to answer back to the GUI manager.
 */
public class DMSException extends VidaException {
	
	public DMSException() {
		super("error.unknown");
	}
	
	public DMSException(String message) {
		super(message);
	}
	
	/**
	 * The second argument is handed to the two-argument base constructor together with the
	 * message.
	 */
	public DMSException(String message, String key0) {
		super(message, key0);
	}

	public DMSException(Throwable cause) {
		// After super(cause) the key is set to "error.unknown", the same key as the no-argument
		// form.
		super(cause);
		key= "error.unknown";
	}
}
