/*
 * VidaException for reporting CSC compare results, with constructors that pass a key, up to two
 * parameters, or a cause straight to the superclass.
 */
package com.melbevan.vcc.vida.bl.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

/**
 * this Exception is used to give the information of the CSC compare.-
 * 
 * 
 */
public class CscCompareCarcomException extends VidaException
{

	static final long serialVersionUID = -4993337042963477485L;

	public CscCompareCarcomException()
	{
		super();
	}

	public CscCompareCarcomException(String key, String param0, String param1)
	{
		super(key, param0, param1);
	}

	public CscCompareCarcomException(String key, String param0)
	{
		super(key, param0);
	}

	public CscCompareCarcomException(String key)
	{
		super(key);
	}

	public CscCompareCarcomException(String key, Throwable cause)
	{
		super(key, cause);
	}

	/**
	 * Unlike its sibling exceptions, this constructor assigns no default key after taking the
	 * cause.
	 */
	public CscCompareCarcomException(Throwable cause)
	{
		super(cause);
	}

}
