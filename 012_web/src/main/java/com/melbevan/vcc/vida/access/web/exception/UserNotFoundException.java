/*
 * Exception for an unknown user id; the no-argument and cause constructors both end with the key
 * "error.lblInvalidUserId", the cause form by assigning the inherited key after super(cause).
 */
package com.melbevan.vcc.vida.access.web.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

/**
 * Thrown when a userId is unknown.
 */
public class UserNotFoundException extends VidaException {
	
	public UserNotFoundException() {
		super("error.lblInvalidUserId");
	}
	
	public UserNotFoundException(String message) {
		super(message);
	}
	
	public UserNotFoundException(Throwable cause) {
		super(cause);
		key= "error.lblInvalidUserId";
	}
}
