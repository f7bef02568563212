package com.melbevan.vcc.vida.bl.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

/**
 * This exception is thrown when a User is not found in the DB.
 * 
 * 
 */
public class UserNotFoundException extends VidaException
{
	static final long  serialVersionUID  = -1385068332439049278L;

	public UserNotFoundException()
	{
		super("error.lblInvalidUserId");
	}

	/**
	 * The string is passed to super as the key.
	 */
	public UserNotFoundException(String key)
	{
		super(key);
	}

	/**
	 * Any key derived from the cause is replaced with "error.lblInvalidUserId".
	 */
	public UserNotFoundException(Throwable cause)
	{
		super(cause);
		key = "error.lblInvalidUserId";
	}

}
