package com.melbevan.vcc.vida.access.web.session;

import com.dorlalor.sdk.framework.EnigmaException;

import javax.servlet.http.HttpSession;

/**
 * Class to handle session to get/retrieve Login status information.
 *
 */
public class LoginStatus {

	/**
	 * Session attribute key under which the login exception is stored and read back.
	 */
	protected final static String LOGIN_EXCEPTION = "enigmaException";

	/**
	 * Returns null when no exception is stored under LOGIN_EXCEPTION.
	 */
	public static EnigmaException getException(HttpSession session) {
		return (EnigmaException)session.getAttribute(LOGIN_EXCEPTION);
	}

	public static String getMessage(HttpSession session) {
		EnigmaException currex = (EnigmaException)session.getAttribute(LOGIN_EXCEPTION);
		String exMsg = null;
		
		//If there is an exception then pull out its message.
		if (currex != null){
			exMsg = currex.getMessage();
		}
		
		return exMsg;
	}
	
	public static Throwable getNestedException(HttpSession session) {
		// Casts to Exception rather than EnigmaException, so any stored Exception is accepted
		// here. For an EnigmaException, its nested cause is returned instead of the wrapper.
		Exception currex = (Exception)session.getAttribute(LOGIN_EXCEPTION);
		Throwable throwable = null;
		
		//Pull out the nested exception if it is an EnigmaException.
		if (currex instanceof EnigmaException){
			throwable = ((EnigmaException)currex).getNestedException();
		} else {
			// Other exceptions are returned as stored, and null when nothing is stored.
			throwable = currex;
		}
		
		return throwable;
	}
}
