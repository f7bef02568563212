/*
 * Exception for an existing customer org; the no-argument constructor passes a fixed literal text
 * to VidaException, the other passes the caller's string.
 */
package com.melbevan.vcc.vida.access.web.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

/**
 * Thrown when a customerOrg already exists.
 */
public class CustomerOrgAlreadyExistException extends VidaException {
	public CustomerOrgAlreadyExistException() {
		super("CustomerOrg already exist");
	}
	public CustomerOrgAlreadyExistException(String message) {
		super(message);
	}
}
