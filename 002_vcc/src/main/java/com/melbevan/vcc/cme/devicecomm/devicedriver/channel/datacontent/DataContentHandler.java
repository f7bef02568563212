package com.melbevan.vcc.cme.devicecomm.devicedriver.channel.datacontent;

import com.melbevan.vcc.cme.equipment.devicedriver.driver.util.OptionsProvider;

/**
 * Rules of communication between {@link DataContent} and underlying byte arrays.
 */
public interface DataContentHandler
{
	/**
	 * Registers a address with this DataContentHandler.
	 * 
	 * @param address
	 * 		datapoint address to register
	 */
	public void registerDatapointAddress(String address) throws DataContentException;
	
	/**
	 * Extracts the device address of received data.
	 * 
	 * @param data
	 * 		bytes to read address from
	 * @return string-representation of device address
	 */
	public String getDeviceAddress (byte[] data) throws DataContentException;
	
	/**
	 * Returns if all received data should be broadcasted to listeners on this channel.
	 * 
	 * @return true if all received data should be broadcasted
	 */
	public boolean broadCastData ();
	
	/**
	 * Returns whether this content is supported by data-point sink (converter).
	 * 
	 * @param content
	 * @param optionsProvider
	 * @return true if the given content is supported, otherwise false
	 */
	public boolean isSupportedContent (DataContent content, OptionsProvider optionsProvider) throws DataContentException;

	/**
	 * Converts given data-content into bytes to deliver into channel.
	 * 
	 * @param content
	 * @param optionsProvider
	 * @return channel bytes content
	 */
	public byte[] toBytes (DataContent content, OptionsProvider optionsProvider) throws DataContentException;

	/**
	 * Converts given bytes into a DataContent from this data point
	 * 
	 * @param data
	 * @param optionsProvider for providing options needed for creating the DataContent
	 * @return data-content from data-point content
	 */
	public DataContent toDataContent (byte[] data, OptionsProvider optionsProvider) throws DataContentException;
}
