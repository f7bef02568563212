/*
 * Checked exception that DatagramSinkRegistry.unregisterSink throws when the local host/port is
 * unknown or lacks that exact remote address and port, so -1 matches only a sink registered with
 * -1.
 */
package com.melbevan.vcc.cme.devicecomm.devicedriver.datagram;

public class MissingDatagramDefinitionException extends
		Exception {

	public MissingDatagramDefinitionException() {
		super();
	}

	/**
	 * @param message
	 */
	public MissingDatagramDefinitionException(String message) {
		super(message);
	}

	/**
	 * @param cause
	 */
	public MissingDatagramDefinitionException(Throwable cause) {
		super(cause);
	}

	/**
	 * @param message
	 * @param cause
	 */
	public MissingDatagramDefinitionException(String message, Throwable cause) {
		super(message, cause);
	}

}
