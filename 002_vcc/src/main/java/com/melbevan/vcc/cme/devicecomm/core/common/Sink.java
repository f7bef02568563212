/*
 * Byte-oriented write target that takes either a whole array or a range of it.
 */
package com.melbevan.vcc.cme.devicecomm.core.common;

import java.io.IOException;

public interface Sink 
{
	public void write(byte[] data) throws IOException;
	public void write(byte[] data, int off, int len) throws IOException;
}
