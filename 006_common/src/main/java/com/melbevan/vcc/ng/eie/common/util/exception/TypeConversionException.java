/*
 * Programming-error exception carrying message, caller and key id; SupportedDataTypeContentHandler
 * catches it from TypeHelper.octetString2ByteArray.
 */
package com.melbevan.vcc.ng.eie.common.util.exception;

import com.melbevan.vcc.ng.eie.common.exception.EieProgrammingException;

public class TypeConversionException extends EieProgrammingException{
    
	private static final long serialVersionUID = 1L;

	public TypeConversionException(String errorMsg, Object caller, String keyId) {
        super(errorMsg, caller,keyId);
    }
}
