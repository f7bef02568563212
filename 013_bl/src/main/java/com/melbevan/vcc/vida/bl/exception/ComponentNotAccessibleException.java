package com.melbevan.vcc.vida.bl.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

/**
 * this Exception is used if a Component have a invalid configuration. Example:
 * 
 * non accessible condition set for a component
 * 
 * 
 */
public class ComponentNotAccessibleException extends VidaException
{

	static final long  serialVersionUID  = -7380667348212447043L;

	public ComponentNotAccessibleException()
	{
		super("error.unknown");
	}

	/**
	 * The string is handed to super as the key. Other constructors here use message keys such as
	 * "error.unknown".
	 */
	public ComponentNotAccessibleException(String message)
	{
		super(message);
	}

	/**
	 * The key is set to "error.unknown" after super(cause), replacing any key derived from the
	 * cause.
	 */
	public ComponentNotAccessibleException(Throwable cause)
	{
		super(cause);
		key = "error.unknown";
	}

}
