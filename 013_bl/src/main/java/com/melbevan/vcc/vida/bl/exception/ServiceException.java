/*
 * VidaException that wraps a cause, optionally with a message; every constructor takes a cause
 * argument.
 */
package com.melbevan.vcc.vida.bl.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

public class ServiceException  extends VidaException
{

	static final long serialVersionUID = -3466881457506991538L;

	public ServiceException(Throwable th) 
	{
		super(th);
	}

	public ServiceException(String message, Throwable cause) 
	{
		super(message, cause);
	}

}
