/*
 * Checked exception that DatagramSinkRegistry.registerSink throws when the local host/port already
 * holds a sink for the same remote IP address and remote port; DatagramRepository passes it on to
 * its registerDatagramSink callers.
 */
package com.melbevan.vcc.cme.devicecomm.devicedriver.datagram;

public class DuplicatedDatagramDefinitionException extends Exception {

	private static final long serialVersionUID = 1L;

	public DuplicatedDatagramDefinitionException() {
		super();
	}

	/**
	 * @param message
	 */
	public DuplicatedDatagramDefinitionException(String message) {
		super(message);
	}

	/**
	 * @param cause
	 */
	public DuplicatedDatagramDefinitionException(Throwable cause) {
		super(cause);
	}

	/**
	 * @param message
	 * @param cause
	 */
	public DuplicatedDatagramDefinitionException(String message, Throwable cause) {
		super(message, cause);
	}
	
}
