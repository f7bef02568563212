package com.melbevan.vcc.cme.devicecomm.devicedriver.channel.datacontent;

import java.io.UnsupportedEncodingException;

/**
 * Data content handler which is able to read the device address from a given location on a data content.
 */
public class ConfigurableAddressFinderDataContentHandler extends DefaultDataContentHandler
{
	/**
	 * Error code name for this exception
	 */
	private static final String ERROR_CODE_FAILED_CONVERT_BYTES_TO_ADDRESS = "failed.convert.bytes.to.address";
	
	/**
	 * Error code name for this exception
	 */
	private static final String ERROR_CODE_DATA_IS_NULL = "data.is.null";
	
	/**
	 * Error code name for this exception
	 */
	private static final String ERROR_CODE_OUT_OF_BOUNDS = "out.of.bounds";
	
	/**
	 * A value of -1 means unset. An address is read only when both offset and length are 0 or
	 * greater.
	 */
	private int offset = -1;
	private int length = -1;
	/**
	 * The charset is resolved by name on each read, so an unknown name fails only when
	 * getDeviceAddress runs.
	 */
	private String charset = "UTF-8";
	
	@Override
	public boolean broadCastData ()
	{
		// Broadcasting stays on until both offset and length are configured, so configuring only
		// one of them still broadcasts everything.
		return !addressPositionIsConfigured();
	}
	
	private boolean addressPositionIsConfigured() {
		return offset > -1 && length > -1;
	}
	
	/**
	 * <p>
	 * Reads the device address from the configured location in the given bytes.
	 * </p><p>
	 * Important: addressPosition must be explicitly configured, otherwise all data from every 
	 * source will be received by the channel.
	 * </p>
	 */
	@Override
	public String getDeviceAddress (byte[] data)
			throws DataContentException
	{
		if (data==null) {
			throw new DataContentException("Data cannot be null", this, ERROR_CODE_DATA_IS_NULL);
		}
		
		String deviceAddress = null;
		if (addressPositionIsConfigured()) {
			// Example: with offset 4 and length 6, data must be at least 10 bytes long. The sum is
			// not checked for int overflow.
			if (offset+length > data.length) {
				throw new DataContentException("Offset and length is out of bounds. [" +
						"offset=" + offset + ", " +
						"length=" + length + ", " +
						"data-length=" + data.length + "]", this, ERROR_CODE_OUT_OF_BOUNDS);
			}
			
			try {
				deviceAddress = new String(data, offset, length, charset);
			}
			catch (UnsupportedEncodingException e) {
				throw new DataContentException("Failed converting bytes into address.", this, ERROR_CODE_FAILED_CONVERT_BYTES_TO_ADDRESS, e);
			}
		}
		
		// This returns null when no position is configured; in that case callers rely on
		// broadcasting instead.
		return deviceAddress;
	}
	
	/**
	 * Sets the length of the bytes where the address can be found in the underlying byte[].
	 * 
	 * @param length of address-bytes
	 */
	public void setLength (int length)
	{
		this.length = length;
	}

	/**
	 * Configures the position where the device address can be found in the byte[] passed to #getDeviceAddress.
	 * 
	 * @param offset
	 * 		offset of device address in bytes
	 */
	public void setOffset (int offset)
	{
		this.offset = offset;
	}
	
	/**
	 * Allows changing the charset which is used for converting bytes to a String.
	 * <p>
	 * Default charset is UTF-8.
	 * 
	 * @param charset
	 * 		name of charset
	 */
	public void setCharset (String charset)
	{
		this.charset = charset;
	}
}
