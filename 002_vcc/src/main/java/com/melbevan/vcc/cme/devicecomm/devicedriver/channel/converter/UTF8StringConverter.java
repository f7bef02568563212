/*
 * Converts between bytes and UTF8String values, always decoding and encoding as UTF-8 whatever the
 * platform default charset is.
 */
package com.melbevan.vcc.cme.devicecomm.devicedriver.channel.converter;

import java.nio.charset.StandardCharsets;

import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;
import com.melbevan.vcc.ng.eie.common.datatypes.UTF8String;

public class UTF8StringConverter implements SupportedDataTypeConverter
{
	/**
	 * Malformed UTF-8 input is replaced with the charset's replacement character rather than
	 * rejected, so this method never throws.
	 */
	public SupportedDataType toSupportedDataType (byte[] data)
	{
		// The String constructor and getBytes both use an explicit UTF-8 charset.
		return new UTF8String(new String(data, StandardCharsets.UTF_8));
	}

	public byte[] toBytes (SupportedDataType supportedDataType)
	{
		// Passing anything but a UTF8String throws ClassCastException, so callers check
		// isSupported first.
		return ((UTF8String) supportedDataType).getValue().getBytes(StandardCharsets.UTF_8);
	}

	public boolean isSupported (SupportedDataType dataType)
	{
		return dataType!=null && dataType instanceof UTF8String;
	}
}
