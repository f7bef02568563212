/*
 * Checked exception thrown by FindElementType when borrowing, parsing or I/O fails, or when no
 * element is found; it wraps the underlying error when one exists.
 */
package com.melbevan.vcc.ng.eie.common.util.sax.findelementtype;

public class FindElementTypeException extends Exception
{
	private static final long serialVersionUID = 1L;

	public FindElementTypeException()
	{
		super();
	}
	
	public FindElementTypeException(String message)
	{
		super(message);
	}
	
	public FindElementTypeException(Throwable cause)
	{
		super(cause);
	}

	public FindElementTypeException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
