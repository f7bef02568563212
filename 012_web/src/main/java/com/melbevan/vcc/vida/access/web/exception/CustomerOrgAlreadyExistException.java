package com.melbevan.vcc.vida.access.web.exception;

import com.melbevan.vcc.vadis2004.common.exception.VadisException;

/**
 * Thrown when a customerOrg already exists.
 */
public class CustomerOrgAlreadyExistException extends VadisException {
	public CustomerOrgAlreadyExistException() {
		super("CustomerOrg already exist");
	}
	/**
	 * The given text is passed straight to the base class; the no-argument form uses a fixed
	 * English text instead of a key.
	 */
	public CustomerOrgAlreadyExistException(String message) {
		super(message);
	}
}
