package com.melbevan.vcc.vida.access.web.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

/**
 * Thrown when a component is unknown (can't find it in DB).
 */
public class ComponentNotFoundException extends VidaException {
	public ComponentNotFoundException() {
		super("error.unknown");
	}
	public ComponentNotFoundException(String message) {
		super(message);
	}
	public ComponentNotFoundException(Throwable cause) {
		// The key is assigned after super(cause) so this form also carries the "error.unknown"
		// message key.
		super(cause);
		key= "error.unknown";
	}
}
