package com.melbevan.vcc.cme.devicecomm.devicedriver.channel.converter;

import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.converter.exception.NonSupportedDataTypeException;
import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;

/**
 * Bidirectional converter which converts bytes to and from {@link SupportedDataType SupportedDataTypes}.
 */
public interface SupportedDataTypeConverter
{
	/**
	 * Converts the given data byte array into an SupportedDataType.
	 * 
	 * @param data
	 * 		data byte array
	 * @return SupportedDataType representation
	 * @throws NonSupportedDataTypeException
	 * 		if given bytes cannot be parsed into a {@link SupportedDataType}
	 */
	public SupportedDataType toSupportedDataType (byte[] data) throws NonSupportedDataTypeException;

	/**
	 * Converts a SupportedDataType back into bytes. Implementations cast to their own type, so
	 * pass only values for which isSupported returned true.
	 */
	public byte[] toBytes (SupportedDataType supportedDataType);

	/**
	 * Method to determine if the given {@link SupportedDataType} is supported by this converter.
	 * 
	 * @param dataType
	 * 		supported data type to check
	 * @return true if this converter supports given SupportedDataType, otherwise false
	 */
	public boolean isSupported (SupportedDataType dataType);
}
