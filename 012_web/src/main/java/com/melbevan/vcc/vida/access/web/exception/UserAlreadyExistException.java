/*
 * Exception for an existing user; the no-argument constructor passes a fixed literal text to
 * VidaException, the other passes the caller's string.
 */
package com.melbevan.vcc.vida.access.web.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

/**
 * Thrown when a user already exists.
 */
public class UserAlreadyExistException extends VidaException {
	public UserAlreadyExistException() {
		super("CustomerOrg already exist");
	}
	public UserAlreadyExistException(String message) {
		super(message);
	}
}
