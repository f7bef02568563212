package com.melbevan.vcc.vida.bl.exception;

/**
 * This exception is thrown when no connection to the DMS is avlailable
 * 
 * 
 */
public class NoContactWithDMSException extends WebServiceCommunicationException
{
	static final long serialVersionUID = 4493470282964427416L;

	/**
	 * Its own key is used instead of the parent's default "error.connectingCAS".
	 */
	public NoContactWithDMSException()
	{
		super("error.noDmsConnection");
	}

	public NoContactWithDMSException(String message)
	{
		super(message);
	}

	/**
	 * This replaces the "error.connectingCAS" key that the parent constructor sets.
	 */
	public NoContactWithDMSException(Throwable cause)
	{
		super(cause);
		key = "error.noDmsConnection";
	}
}
