/*
 * Maps a byte range of input to a result byte array and may fail with IOException.
 */
package com.melbevan.vcc.cme.devicecomm.core.common;

import java.io.IOException;

public interface RequestHandler {

	public byte[] handleRequest(byte[] data, int off, int len) throws IOException;
	
}
