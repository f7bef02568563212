package com.melbevan.vcc.cme.devicecomm.devicedriver.channel.converter;

import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;
import com.melbevan.vcc.ng.eie.common.datatypes.UTF8String;

public class UTF8StringConverter implements SupportedDataTypeConverter
{
	public SupportedDataType toSupportedDataType (byte[] data)
	{
		// Despite the class name, the String constructor and getBytes both use the platform
		// default charset, not an explicit UTF-8.
		return new UTF8String(new String(data));
	}

	public byte[] toBytes (SupportedDataType supportedDataType)
	{
		// The cast fails for any other type, so check isSupported before calling this.
		return ((UTF8String) supportedDataType).getValue().getBytes();
	}

	public boolean isSupported (SupportedDataType dataType)
	{
		return dataType!=null && dataType instanceof UTF8String;
	}
}
