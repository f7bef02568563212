/*
 * VidaException for DMS errors, carrying a message key and optionally one parameter; the default
 * key is error.unknown.
 */
package com.melbevan.vcc.vida.bl.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

public class DMSException extends VidaException
{

	static final long  serialVersionUID  = 6990176523876198248L;

	public DMSException()
	{
		super("error.unknown");
	}

	public DMSException(String key)
	{
		super(key);
	}

	public DMSException(String key, String param0)
	{
		super(key, param0);
	}

	public DMSException(Throwable cause)
	{
		super(cause);
		// Assigned after super(cause), so the key is error.unknown whatever the cause.
		key = "error.unknown";
	}

}
