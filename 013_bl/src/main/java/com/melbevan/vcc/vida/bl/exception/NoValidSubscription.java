/*
 * VidaException for a missing valid subscription; the no-argument and cause constructors both set
 * the key error.lblNoValidSubscription, the latter by assigning it after super.
 */
package com.melbevan.vcc.vida.bl.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

public class NoValidSubscription extends VidaException
{

	static final long  serialVersionUID  = -2764240223777115390L;

	public NoValidSubscription()
	{
		super("error.lblNoValidSubscription");
	}

	public NoValidSubscription(String key)
	{
		super(key);
	}

	public NoValidSubscription(Throwable cause)
	{
		super(cause);
		key = "error.lblNoValidSubscription";
	}
}
