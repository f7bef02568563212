/*
 * Checked exception that carries only a message; its serialVersionUID equals
 * ArgumentNotFoundException's.
 */
package com.melbevan.vcc.ng.eie.common.exception;

public class InvalidIdentifierException extends Exception {

	private static final long serialVersionUID = -5452403524810850567L;

	/**
	 * @param message
	 */
	public InvalidIdentifierException(String message) {
		super(message);
	}

}
