/*
 * Sink test double that records every write as a separate byte array, in arrival order, so tests
 * can inspect what was sent.
 */
package com.melbevan.vcc.cme.devicecomm.junit;

import com.melbevan.vcc.cme.devicecomm.core.common.Sink;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MockSink implements Sink {

    private List<byte[]> writes = new ArrayList<byte[]>();

    @Override
    public void write(byte[] data) throws IOException {
        // Stores the caller's array itself, so later changes to it by the caller show up in the
        // recorded write.
        writes.add(data);
    }

    @Override
    public void write(byte[] data, int off, int len) throws IOException {
        // Copies only the requested slice; for example, off 2 and len 3 of a 10-byte array records
        // a 3-byte array.
        byte[] newBuf = new byte[len];
        System.arraycopy(data, off, newBuf, 0, len);
        writes.add(newBuf);
    }

    public List<byte[]> getWrites() {
        return writes;
    }
}
