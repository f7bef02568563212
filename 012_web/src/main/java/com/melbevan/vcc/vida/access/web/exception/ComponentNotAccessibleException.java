package com.melbevan.vcc.vida.access.web.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

/**
 * Thrown when the component is not accessible (user has no access to this component).
 */
public class ComponentNotAccessibleException extends VidaException {
	public ComponentNotAccessibleException() {
		super("error.unknown");
	}
	public ComponentNotAccessibleException(String message) {
		super(message);
	}
	public ComponentNotAccessibleException(Throwable cause) {
		// The key field is set after super(cause), so the message key is "error.unknown" while the
		// cause is still kept.
		super(cause);
		key= "error.unknown";
	}
}
