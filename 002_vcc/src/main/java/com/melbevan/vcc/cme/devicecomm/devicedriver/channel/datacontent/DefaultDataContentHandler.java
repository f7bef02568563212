package com.melbevan.vcc.cme.devicecomm.devicedriver.channel.datacontent;

import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.converter.OctetStringConverter;
import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.converter.SupportedDataTypeConverter;
import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.converter.exception.NonSupportedDataTypeException;
import com.melbevan.vcc.cme.equipment.devicedriver.driver.util.OptionsProvider;

/**
 * {@link DataContentHandler} which delegates the conversion between bytes and SupportedDataTypes
 * to a {@link SupportedDataTypeConverter}.
 */
public class DefaultDataContentHandler implements DataContentHandler
{
	/**
	 * Error code name for this exception
	 */
	private static final String ERROR_CODE_FAILED_CONVERT_BYTES_TO_SDT = "failed.convert.bytes.to.sdt";
	
	
	/**
	 * Default: OctetString
	 */
	private SupportedDataTypeConverter dataTypeConverter = new OctetStringConverter();

	/**
	 * Channel of this data-content-handler will broadcast all received byte data content.
	 */
	public boolean broadCastData ()
	{
		// Always true, since this handler cannot read an address and so cannot route data to a
		// single listener.
		return true;
	}

	/**
	 * This implementation of the getDeviceAddress-method throws a {@link RuntimeException} <br>
	 * because reading/parsing the device address from input data is not supported.
	 */
	public String getDeviceAddress (byte[] data) throws DataContentException
	{
		// Because of the broadCastData contract, callers should not ask this handler for an
		// address. Subclasses that can read one override this method.
		throw new UnsupportedOperationException("Reading device address not supported!");
	}

	/**
	 * Valid supported data types are handled by the registered {@link SupportedDataTypeConverter}.
	 */
	public boolean isSupportedContent (DataContent content, OptionsProvider optionsProvider) throws DataContentException
	{
		// This passes only the payload to the converter; the options provider is ignored. A null
		// content throws NullPointerException.
		return dataTypeConverter.isSupported(content.getSupportedDataType());
	}

	/**
	 * Converts given data-content into bytes to deliver into channel.
	 * The {@link SupportedDataTypeConverter} is used for conversion from {@link SupportedDataType} to byte[].
	 */
	public byte[] toBytes (DataContent dataContent, OptionsProvider optionsProvider) throws DataContentException
	{
		// The converter may throw ClassCastException when the type is not supported, so callers
		// check isSupportedContent first.
		return dataTypeConverter.toBytes(dataContent.getSupportedDataType());
	}

	/**
	 * Converts given bytes into a DataContent from this data point
	 * The {@link SupportedDataTypeConverter} is used for conversion from byte[] to {@link SupportedDataType}.
	 */
	public DataContent toDataContent (byte[] data, OptionsProvider optionsProvider) throws DataContentException
	{
		DefaultDataContent dataContent = new DefaultDataContent();
		try {
			// Only the data type is set here. Address, timestamp and id stay at the
			// DefaultDataContent defaults.
			dataContent.setSupportedDataType(dataTypeConverter.toSupportedDataType(data));
		}
		catch (NonSupportedDataTypeException e) {
			throw new DataContentException("Failed convert bytes into supported-data-type.", this, ERROR_CODE_FAILED_CONVERT_BYTES_TO_SDT, e);
		}
		
		return dataContent;
	}

	/**
	 * Configures the {@link SupportedDataTypeConverter} used for converting between
	 * byte[] and {@link SupportedDataType}.
	 * 
	 * @param dataTypeConverter SupportedDataTypeConverter
	 */
	public void setDataTypeConverter (SupportedDataTypeConverter dataTypeConverter)
	{
		// Null is not rejected, and a null converter makes every later conversion throw
		// NullPointerException.
		this.dataTypeConverter=dataTypeConverter;
	}

	/**
	 * This method can be ignored in a default implementation, since nothing needs to be done 
	 * with a datapoint address here.
	 */
	public void registerDatapointAddress (String address)
			throws DataContentException
	{
		// Nothing to do here!
	}
}
