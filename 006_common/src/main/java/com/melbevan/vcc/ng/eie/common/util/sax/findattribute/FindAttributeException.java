/*
 * Checked exception thrown by FindAttribute when borrowing, parsing or I/O fails, or when no
 * matching attribute is found; the cause holds the underlying error when one is present.
 */
package com.melbevan.vcc.ng.eie.common.util.sax.findattribute;

public class FindAttributeException extends Exception
{
	private static final long serialVersionUID = 1L;

	public FindAttributeException()
	{
		super();
	}
	
	public FindAttributeException(String message)
	{
		super(message);
	}
	
	public FindAttributeException(Throwable cause)
	{
		super(cause);
	}

	public FindAttributeException(String message, Throwable cause)
	{
		super(message, cause);
	}
	
	
}
