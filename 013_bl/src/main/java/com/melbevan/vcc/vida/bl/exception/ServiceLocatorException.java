/*
 * ServiceException subtype that can only be built with a message and a cause.
 */
package com.melbevan.vcc.vida.bl.exception;

public class ServiceLocatorException extends ServiceException
{

	static final long serialVersionUID = -613972233756387883L;

	public ServiceLocatorException(String message, Throwable cause) 
	{
		super(message, cause);
	}
}
