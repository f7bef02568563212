package com.melbevan.vcc.vida.bl.exception;

/**
 * This exception is thrown when no connection to the CA server can be made.
 * 
 * 
 */
public class NoContactWithCaException extends WebServiceCommunicationException
{
	static final long  serialVersionUID  = -4856478553064459818L;

	/**
	 * Uses the same default key, "error.connectingCAS", as its parent
	 * WebServiceCommunicationException.
	 */
	public NoContactWithCaException()
	{
		super("error.connectingCAS");
	}

	public NoContactWithCaException(String key)
	{
		super(key);
	}

	/**
	 * This repeats the parent's key override after the parent's constructor has run.
	 */
	public NoContactWithCaException(Throwable cause)
	{
		super(cause);
		key = "error.connectingCAS";
	}
}
