/*
 * Wraps received bytes in an OctetString and returns them unchanged on the way back, with no
 * decoding; DefaultDataContentHandler uses this converter unless another is set.
 */
package com.melbevan.vcc.cme.devicecomm.devicedriver.channel.converter;

import com.melbevan.vcc.ng.eie.common.datatypes.OctetString;
import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;

public class OctetStringConverter implements SupportedDataTypeConverter
{
	public SupportedDataType toSupportedDataType (byte[] data)
	{
		return new OctetString(data);
	}

	public byte[] toBytes (SupportedDataType supportedDataType)
	{
		return ((OctetString) supportedDataType).getValue();
	}

	public boolean isSupported (SupportedDataType dataType)
	{
		// toBytes casts without a check, so a value for which this returns false throws
		// ClassCastException there.
		return dataType!=null && dataType instanceof OctetString;
	}
}
