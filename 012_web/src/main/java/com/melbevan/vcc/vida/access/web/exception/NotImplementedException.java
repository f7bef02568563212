/*
 * Exception for an unimplemented component; the no-argument and cause constructors both end with
 * the key "error.unknown", the cause form by assigning the inherited key after super(t).
 */
package com.melbevan.vcc.vida.access.web.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

/**
 * Thrown when a component is not implemented.
 */
public class NotImplementedException extends VidaException {
    public NotImplementedException() {
        super("error.unknown");
    }
    public NotImplementedException(String message) {
        super(message);
    }
    public NotImplementedException(Throwable t) {
		super(t);
		key= "error.unknown";
	}
}
