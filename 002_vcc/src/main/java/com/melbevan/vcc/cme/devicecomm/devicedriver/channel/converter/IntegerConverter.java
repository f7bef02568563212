package com.melbevan.vcc.cme.devicecomm.devicedriver.channel.converter;

import com.melbevan.vcc.ng.eie.common.datatypes.Integer;
import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;

public class IntegerConverter implements SupportedDataTypeConverter
{
	public SupportedDataType toSupportedDataType (byte[] data)
	{
		// Bytes are decoded with the platform default charset and parsed as a decimal int, for
		// example "42" gives 42. Non-numeric or empty input throws NumberFormatException rather
		// than NonSupportedDataTypeException.
		return new Integer(java.lang.Integer.parseInt(new String(data)));
	}

	public byte[] toBytes (SupportedDataType supportedDataType)
	{
		// The value is cast to int before formatting, so anything outside the int range is
		// truncated.
		return java.lang.Integer.toString((int) ((Integer) supportedDataType).getValue()).getBytes();
	}

	public boolean isSupported (SupportedDataType dataType)
	{
		// The instanceof test already rejects null, so the null check only makes the rule
		// explicit.
		return dataType!=null && dataType instanceof Integer;
	}
}
