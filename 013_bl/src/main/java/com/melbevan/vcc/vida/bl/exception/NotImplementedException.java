package com.melbevan.vcc.vida.bl.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

/**
 * This exception is thrown when a method is not implemented.
 * 
 * 
 */
public class NotImplementedException extends VidaException
{

	static final long  serialVersionUID  = -1350829601271044284L;

	public NotImplementedException()
	{
		super("error.unknown");
	}

	public NotImplementedException(String message)
	{
		super(message);
	}

	/**
	 * The key is set to "error.unknown" after super(t), replacing any key derived from the cause.
	 */
	public NotImplementedException(Throwable t)
	{
		super(t);
		key = "error.unknown";
	}

}
