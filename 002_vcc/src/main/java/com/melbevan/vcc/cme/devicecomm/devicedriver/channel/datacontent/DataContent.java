package com.melbevan.vcc.cme.devicecomm.devicedriver.channel.datacontent;

import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;

import java.sql.Timestamp;

/**
 * Container holding data received from or sent by a {@link DataPoint} in a type, straightforward, uniform way.
 */
public interface DataContent
{
	/**
	 * The payload converted from or to the raw channel bytes.
	 */
	public SupportedDataType getSupportedDataType ();

	public String getAddress ();

	public Timestamp getTimestamp ();

	public String getUniqueID ();
}
