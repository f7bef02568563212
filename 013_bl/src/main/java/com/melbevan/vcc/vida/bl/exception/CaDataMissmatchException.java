package com.melbevan.vcc.vida.bl.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

/**
 * This exception is thrown when a missmatch of data is detected inside the
 * business layer for data that is not available from the web service layer
 * 
 */
public class CaDataMissmatchException extends VidaException
{

	private static final long  serialVersionUID  = -1688365704169722867L;

	public CaDataMissmatchException()
	{
		super("error.dataMissmatchInCa");
	}

	public CaDataMissmatchException(String key)
	{
		super(key);
	}

	/**
	 * The key is set after super(cause), so it replaces whatever key the VidaException constructor
	 * derived from the cause.
	 */
	public CaDataMissmatchException(Throwable cause)
	{
		super(cause);
		key = "error.dataMissmatchInCa";
	}

}
