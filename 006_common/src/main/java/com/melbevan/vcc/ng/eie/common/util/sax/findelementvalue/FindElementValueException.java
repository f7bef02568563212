/*
 * Checked exception thrown by FindElementValue when borrowing, parsing or I/O fails, or when the
 * element is not found; messages include the element name where available.
 */
package com.melbevan.vcc.ng.eie.common.util.sax.findelementvalue;

public class FindElementValueException extends Exception
{
	private static final long serialVersionUID = 1L;

	public FindElementValueException()
	{
		super();
	}
	
	public FindElementValueException(String message)
	{
		super(message);
	}
	
	public FindElementValueException(Throwable cause)
	{
		super(cause);
	}

	public FindElementValueException(String message, Throwable cause)
	{
		super(message, cause);
	}
}
