package com.melbevan.vcc.cme.devicecomm.core.common;

import java.io.IOException;

/** Interface that describes an abstraction of a data source. */
public interface Source
{
	/**
	 * Reads data from socket and puts it in the specified buffer.
	 * 
	 * @param dst Destination buffer
	 * @param offset Write offset
	 * @param length Number of bytes to read
	 * @return Number of bytes actually read
	 * @throws IOException In case of low-level I/O error
	 */
	int read(byte[] dst, final int offset, final int length) 
			throws IOException;
	
	/**
	 * Reads data from a socket and puts it in the specified buffer.
	 * 
	 * @param dst Destination buffer
	 * @return Number of bytes actually read
	 * @throws IOException In case of low-level I/O error
	 */
	int read(byte[] dst) 
			throws IOException;
	
}
