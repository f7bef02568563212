/*
 * Converters throw this when bytes cannot be parsed into a SupportedDataType, giving the converter
 * as source, an error code such as "integer.parsing.failed", and the parse exception.
 */
package com.melbevan.vcc.cme.devicecomm.devicedriver.channel.converter.exception;

import com.melbevan.vcc.ng.eie.common.exception.EieSemanticException;

public class NonSupportedDataTypeException extends EieSemanticException
{
	private static final long serialVersionUID = 1L;

	public NonSupportedDataTypeException (String message, Object source, String errorCode, Throwable cause)
	{
		super(message, source, errorCode, cause);
	}

	/**
	 * Form without a cause, for failures that no other exception triggered.
	 */
	public NonSupportedDataTypeException (String message, Object source, String errorCode)
	{
		super(message, source, errorCode);
	}
}
