/*
 * VidaException for an existing user; its no-argument form passes the same text as
 * CustomerOrgAlreadyExistException.
 */
package com.melbevan.vcc.vida.bl.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

public class UserAlreadyExistException extends VidaException
{

	static final long  serialVersionUID  = 5215079055892166516L;

	public UserAlreadyExistException()
	{
		super("CustomerOrg already exist");
	}

	public UserAlreadyExistException(String message)
	{
		super(message);
	}
}
