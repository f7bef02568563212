package com.melbevan.vcc.vida.access.web.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

/**
 * Thrown when a call to a webservice prevents us to answer back to the GUI manager.
 */
public class WebServiceRemoteException extends VidaException {
	public WebServiceRemoteException() {
		super("error.unknown");
	}
	public WebServiceRemoteException(String key) {
		super(key);
	}
    public WebServiceRemoteException(String key, String p1) {
    	// The key and a single parameter are passed on to the two-argument base constructor.
    	super(key, p1);    
    }
	public WebServiceRemoteException(Throwable cause) {
		// The key is assigned after super(cause) so the wrapped form reports "error.unknown".
		super(cause);
		key= "error.unknown";
	}
}
