package com.melbevan.vcc.vida.access.web.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

/**
 * Thrown when a call to the database prevents us to answer back to the GUI manager.
 */
public class DatabaseException extends VidaException {
	public DatabaseException() {
		super("error.unknown");
	}
	public DatabaseException(String message) {
		super(message);
	}
	public DatabaseException(Throwable cause) {
		// The key is assigned after super(cause), giving the same "error.unknown" key as the
		// no-argument form.
		super(cause);
		key= "error.unknown";
	}
}
