package com.melbevan.vcc.vida.bl.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

/**
 * This exception is thrown when a business logic error occurs within the CA
 * architecture
 * 
 * 
 */
public class CaException extends VidaException
{

	private static final long  serialVersionUID  = -4911843165629676244L;

	public CaException()
	{
		super("error.errorInCa");
	}

	public CaException(String key)
	{
		super(key);
	}

	/**
	 * The key set after super(cause) replaces any key derived from the cause.
	 */
	public CaException(Throwable cause)
	{
		super(cause);
		key = "error.errorInCa";
	}

}
