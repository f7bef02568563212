package com.melbevan.vcc.cme.devicecomm.devicedriver.channel.converter;

import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.converter.exception.NonSupportedDataTypeException;
import com.melbevan.vcc.ng.eie.common.datatypes.Integer;
import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;

public class IntegerConverter implements SupportedDataTypeConverter
{
	public SupportedDataType toSupportedDataType (byte[] data) throws NonSupportedDataTypeException
	{
		// Bytes are decoded with the platform default charset and parsed as a decimal int, for
		// example "42" gives 42. Non-numeric or empty input throws NonSupportedDataTypeException.
		try {
			return new Integer(java.lang.Integer.parseInt(new String(data)));
		}
		catch (NumberFormatException e) {
			throw new NonSupportedDataTypeException("Failed parsing integer data.", this, "integer.parsing.failed", e);
		}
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
