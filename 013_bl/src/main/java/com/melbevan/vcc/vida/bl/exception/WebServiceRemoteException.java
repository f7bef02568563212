package com.melbevan.vcc.vida.bl.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

/**
 * This exception is thrown when no connection to server can be made.
 * 
 * 
 */
public class WebServiceRemoteException extends VidaException
{

	/**
	 * Unlike the other web service exceptions, this one extends VidaException directly, so code
	 * that catches WebServiceCommunicationException does not catch it.
	 */
	static final long  serialVersionUID  = 5595172876573096445L;

	public WebServiceRemoteException()
	{
		super("error.unknown");
	}

	public WebServiceRemoteException(String key)
	{
		super(key);
	}

	/**
	 * param0 is passed to super along with the key.
	 */
	public WebServiceRemoteException(String key, String param0)
	{
		super(key, param0);
	}

	/**
	 * Any key derived from the cause is replaced with "error.unknown".
	 */
	public WebServiceRemoteException(Throwable cause)
	{
		super(cause);
		key = "error.unknown";
	}

}
