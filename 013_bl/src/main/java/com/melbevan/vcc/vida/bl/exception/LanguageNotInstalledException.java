package com.melbevan.vcc.vida.bl.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

/**
 * Exception used when a profile contains a language
 * that has not been installed
 */
public class LanguageNotInstalledException extends VidaException
{

	static final long  serialVersionUID  = -5986787032267704874L;

	public LanguageNotInstalledException()
	{
		super("error.LanguageNotInstalled");
	}

	/**
	 * The string is passed to super as the key.
	 */
	public LanguageNotInstalledException(String message)
	{
		super(message);
	}

	/**
	 * Any key derived from the cause is replaced with "error.LanguageNotInstalled".
	 */
	public LanguageNotInstalledException(Throwable cause)
	{
		super(cause);
		key = "error.LanguageNotInstalled";
	}

}
