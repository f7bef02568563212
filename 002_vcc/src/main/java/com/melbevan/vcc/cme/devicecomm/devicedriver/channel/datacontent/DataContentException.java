/*
 * Raised by data-content handlers for null data, an address range past the data's end, charset
 * failures, or wrapped converter errors, each tagged with an error code.
 */
package com.melbevan.vcc.cme.devicecomm.devicedriver.channel.datacontent;

import com.melbevan.vcc.ng.eie.common.exception.EieSemanticException;

public class DataContentException extends EieSemanticException
{
	public DataContentException (String message, Object source, String errorCode, Throwable cause)
	{
		super(message, source, errorCode, cause);
	}

	public DataContentException (String message, Object source, String errorCode)
	{
		super(message, source, errorCode);
	}
}
