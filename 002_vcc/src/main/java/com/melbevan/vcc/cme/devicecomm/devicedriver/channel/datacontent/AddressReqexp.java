package com.melbevan.vcc.cme.devicecomm.devicedriver.channel.datacontent;

import java.util.regex.Pattern;

/**
 * Data holder for storing a compiled Pattern together with its original address string.
 */
 class AddressReqexp
{
	/**
	 * The full registered address, including its prefix, is kept so that a match can return it
	 * unchanged.
	 */
	private String address;
	/**
	 * The pattern is compiled once at registration, so matching does not recompile it for every
	 * message.
	 */
	private Pattern compiledPattern;

	public String getAddress ()
	{
		return address;
	}

	public void setAddress (String address)
	{
		this.address = address;
	}

	public Pattern getCompiledPattern ()
	{
		return compiledPattern;
	}

	public void setCompiledPattern (Pattern compiledPattern)
	{
		this.compiledPattern = compiledPattern;
	}
}
