/*
 * A separate subtype of EieProgrammingException whose constructor passes message, caller and key
 * id through unchanged.
 */
package com.melbevan.vcc.ng.eie.common.statemachine.exception;

import com.melbevan.vcc.ng.eie.common.exception.EieProgrammingException;

public class IllegalStateTransitionException extends EieProgrammingException {

	private static final long serialVersionUID = 1L;

	
	public IllegalStateTransitionException(String errorMsg, Object caller, String keyId) {
		super(errorMsg, caller, keyId);
	}
}
