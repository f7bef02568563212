/*
 * Records every write as a separate byte array, kept in call order, for later inspection.
 */
package com.melbevan.vcc.cme.devicecomm.core.common;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ListWritesSink implements Sink {

	private List<byte[]> writes = new ArrayList<byte[]>();
	
	public void write(byte[] data) throws IOException {
		writes.add(data);
	}

	public void write(byte[] data, int off, int len) throws IOException {
		// Copies only the given range, so off 2 and len 3 store a 3-byte array.
		byte[] newBuf = new byte[len];
		System.arraycopy(data, off, newBuf, 0, len);
		writes.add(newBuf);
	}

	public List<byte[]> getWrites() {
		// Returns a snapshot, so later writes or clear do not change the returned list.
		return new ArrayList<byte[]>(writes);
	}

	public void clear() {
		writes.clear();		
	}

}
