/*
 * Programming-error exception that passes an error message, the calling object and a key id
 * unchanged to EieProgrammingException.
 */
package com.melbevan.vcc.ng.eie.common.util.exception;

import com.melbevan.vcc.ng.eie.common.exception.EieProgrammingException;

public class Integer2BytesException extends EieProgrammingException {

	private static final long serialVersionUID = 1L;

	public Integer2BytesException(String errorMsg, Object caller, String keyId) {
        super(errorMsg, caller, keyId);
    }

}
