/*
 * VidaException for database errors, identified by a message key that defaults to error.unknown,
 * including when built from a cause.
 */
package com.melbevan.vcc.vida.bl.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

public class DatabaseException extends VidaException
{

	static final long  serialVersionUID  = -8325724295519567859L;

	public DatabaseException()
	{
		super("error.unknown");
	}

	public DatabaseException(String key)
	{
		super(key);
	}

	public DatabaseException(Throwable cause)
	{
		super(cause);
		key = "error.unknown";
	}

}
