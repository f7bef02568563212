package com.melbevan.vcc.vida.bl.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

/**
 * This exception is thrown when a Component is not found in the DB.
 * 
 * 
 */
public class ComponentNotFoundException extends VidaException
{

	static final long  serialVersionUID  = -6664020940101181444L;

	public ComponentNotFoundException()
	{
		super("error.unknown");
	}

	/**
	 * The string is passed to super as the key, the same as for the other VidaException
	 * constructors.
	 */
	public ComponentNotFoundException(String message)
	{
		super(message);
	}

	/**
	 * Whatever key the cause yields is replaced with "error.unknown".
	 */
	public ComponentNotFoundException(Throwable cause)
	{
		super(cause);
		key = "error.unknown";
	}

}
