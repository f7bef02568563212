/*
 * VidaException whose default key is error.lblNoValidSubscription, the same as
 * NoValidSubscription, so the two differ by type, not key; the cause constructor assigns that key
 * after super.
 */
package com.melbevan.vcc.vida.bl.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

public class SubscriptionSynchronizationIdException extends VidaException
{

	static final long  serialVersionUID  = 894773647657878920L;

	public SubscriptionSynchronizationIdException()
	{
		super("error.lblNoValidSubscription");
	}

	public SubscriptionSynchronizationIdException(String key)
	{
		super(key);
	}

	public SubscriptionSynchronizationIdException(Throwable cause)
	{
		super(cause);
		key = "error.lblNoValidSubscription";
	}
}
