package com.melbevan.vcc.vida.access.web.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

/**
 * Thrown when a request id does not match with the session id request.
 * The subscription reply can not be synchronised with the user request 
 */
public class SubscriptionSynchronizationIdException extends VidaException {
	public SubscriptionSynchronizationIdException() {
		// This reuses the no-valid-subscription key, so the user sees the same message as for
		// NoValidSubscription.
		super("error.lblNoValidSubscription");
	}
	
	public SubscriptionSynchronizationIdException(String message) {
		super(message);
	}
	
	public SubscriptionSynchronizationIdException(Throwable cause) {
		super(cause);
		key= "error.lblNoValidSubscription";
	}
}
