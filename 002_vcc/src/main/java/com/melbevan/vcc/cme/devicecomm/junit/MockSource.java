/*
 * Source test double that hands out queued byte arrays as reads. Reads are held on a Stack, so pop
 * returns the most recently added array first. A read shorter than the pending array returns its
 * front part and pushes the remainder back, so the next read continues from there. Once the stack
 * is empty, read returns -1.
 */
package com.melbevan.vcc.cme.devicecomm.junit;

import com.melbevan.vcc.cme.devicecomm.core.common.Source;

import java.io.IOException;
import java.util.List;
import java.util.Stack;

public class MockSource implements Source {

    private Stack<byte[]> reads;

    public MockSource(List<byte[]> reads) {
        this();
        addReads(reads);
    }

    public MockSource() {
        this.reads = new Stack<byte[]>();
    }

    @Override
    public int read(byte[] data, int off, int len) throws IOException {
        if (reads.isEmpty()) {
            return -1;
        }

        byte[] currentRead = reads.pop();

        // Example: with 10 bytes pending and len 4, bytes 0 to 3 are copied, the 6-byte tail is
        // pushed back, and 4 is returned.
        if (currentRead.length > len) {
            // requested length smaller than the pending read, hand out only the requested part
            System.arraycopy(currentRead, 0, data, off, len);

            // now put what is left of currentRead back on the stack
            byte[] restOfRead = new byte[currentRead.length - len];
            System.arraycopy(currentRead, len, restOfRead, 0, restOfRead.length);
            reads.push(restOfRead);
            return len;
        }

        // Otherwise the whole pending array is copied, even when it is shorter than len; data must
        // have room for it from off.
        System.arraycopy(currentRead, 0, data, off, currentRead.length);
        return currentRead.length;
    }

    @Override
    public int read(byte[] data) throws IOException {
        return read(data, 0, data.length);
    }

    /**
     * Pushed in list order, so the last element of the list is read first.
     */
    public void addReads(List<byte[]> reads) {
        this.reads.addAll(reads);
    }

    public void addRead(byte[] read) {
        this.reads.add(read);
    }
}
