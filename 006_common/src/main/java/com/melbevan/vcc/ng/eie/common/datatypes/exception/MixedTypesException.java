/*
 * Signals an add whose element class differs from the first element's; it passes its arguments
 * unchanged to EieSemanticException.
 */
package com.melbevan.vcc.ng.eie.common.datatypes.exception;

import com.melbevan.vcc.ng.eie.common.exception.EieSemanticException;

public class MixedTypesException extends EieSemanticException {
	private static final long serialVersionUID = 1L;

	/**
	 * @param errorMsg
	 * @param caller
	 * @param keyId
	 */
	public MixedTypesException(String errorMsg, Object caller, String keyId) {
		super(errorMsg, caller, keyId);
	}

}
