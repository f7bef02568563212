package com.melbevan.vcc.vida.data.exception;

/**
 * Plain checked exception, outside the VidaException hierarchy, so it carries no key or
 * parameters.
 */
public class ASInstanceNotFoundSynchronizationException extends Exception {

	static final long serialVersionUID = 2444320929597466630L;

    /**
     * No args constructor
     */
	public ASInstanceNotFoundSynchronizationException() {
		// The no-argument form still supplies a fixed message, so getMessage is never null here.
		super("ASInstance was not found when syncing.");
	}
	
    /**
     * message only constructor
     *
     * @param message the Exception message.
     */
	public ASInstanceNotFoundSynchronizationException(final String message) {
		super(message);
	}
}
