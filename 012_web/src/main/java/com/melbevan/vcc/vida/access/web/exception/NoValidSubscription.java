package com.melbevan.vcc.vida.access.web.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

/**
 * Thrown when a given user has no valid subscription.
 */
public class NoValidSubscription extends VidaException {
	public NoValidSubscription() {
		super("error.lblNoValidSubscription");
	}
	
	public NoValidSubscription(String message) {
		super(message);
	}
	
	public NoValidSubscription(Throwable cause) {
		// The key is set after super(cause) so a wrapped cause keeps the no-valid-subscription
		// message key.
		super(cause);
		key= "error.lblNoValidSubscription";
	}
}
