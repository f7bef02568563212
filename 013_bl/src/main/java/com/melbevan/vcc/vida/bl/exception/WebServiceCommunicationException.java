package com.melbevan.vcc.vida.bl.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

/**
 * This exception is the parent of all exceptions thrown when a service can not
 * be used
 * 
 * 
 */
public class WebServiceCommunicationException extends VidaException
{
	static final long  serialVersionUID  = -1035454046609398280L;

	public WebServiceCommunicationException()
	{
		super("error.connectingCAS");
	}

	public WebServiceCommunicationException(String key)
	{
		super(key);
	}

	/**
	 * The key is set after super(cause), so the connection key replaces whatever key the cause
	 * would give.
	 */
	public WebServiceCommunicationException(Throwable cause)
	{
		super(cause);
		key = "error.connectingCAS";
	}
}
