/*
 * VidaException for an existing customer organisation; the no-argument form passes plain text
 * where its siblings pass an error key.
 */
package com.melbevan.vcc.vida.bl.exception;

import com.melbevan.vcc.vida.data.exception.VidaException;

public class CustomerOrgAlreadyExistException extends VidaException
{

	static final long  serialVersionUID  = 8139578060512823118L;

	public CustomerOrgAlreadyExistException()
	{
		super("CustomerOrg already exist");
	}

	public CustomerOrgAlreadyExistException(String message)
	{
		super(message);
	}
}
