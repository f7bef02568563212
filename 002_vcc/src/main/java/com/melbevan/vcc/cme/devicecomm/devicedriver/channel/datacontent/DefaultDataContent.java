package com.melbevan.vcc.cme.devicecomm.devicedriver.channel.datacontent;

import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;

import java.sql.Timestamp;

/**
 * Plain {@link DataContent} filled by its setters. The timestamp defaults to the moment of creation,
 * the other values to null.
 */
public class DefaultDataContent implements DataContent
{
	private SupportedDataType supportedDataType = null;
	private String address = null;
	/**
	 * Evaluated per instance at construction, so each content carries its own creation time until
	 * setTimestamp replaces it.
	 */
	private Timestamp timestamp = new Timestamp(System.currentTimeMillis());
	private String uniqueID = null;

	public SupportedDataType getSupportedDataType ()
	{
		return supportedDataType;
	}

	public void setSupportedDataType (SupportedDataType supportedDataType)
	{
		this.supportedDataType = supportedDataType;
	}

	public String getAddress ()
	{
		return address;
	}

	public void setAddress (String address)
	{
		this.address = address;
	}

	public Timestamp getTimestamp ()
	{
		return timestamp;
	}

	public void setTimestamp (Timestamp timestamp)
	{
		// Stored as given; a null here is what getTimestamp then returns.
		this.timestamp = timestamp;
	}

	public String getUniqueID ()
	{
		return uniqueID;
	}

	public void setUniqueID (String uniqueID)
	{
		this.uniqueID = uniqueID;
	}
}
