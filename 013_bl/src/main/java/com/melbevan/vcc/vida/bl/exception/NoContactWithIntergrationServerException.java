package com.melbevan.vcc.vida.bl.exception;

/**
 * This exception is thrown when no connection to the integration server can be made.
 * 
 * 
 */
public class NoContactWithIntergrationServerException extends WebServiceCommunicationException
{
	static final long  serialVersionUID  = 7732531856559114850L;

	/**
	 * This default key, "error.connectingCAS", is the same one used for CA connections.
	 */
	public NoContactWithIntergrationServerException()
	{
		super("error.connectingCAS");
	}

	public NoContactWithIntergrationServerException(String key)
	{
		super(key);
	}

	/**
	 * The key is set after the parent constructor, which already used this same key.
	 */
	public NoContactWithIntergrationServerException(Throwable cause)
	{
		super(cause);
		key = "error.connectingCAS";
	}
}
