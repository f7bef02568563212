/*
 * Growable byte buffer that creates its ByteArrayOutputStream lazily and drops it on reset, so a
 * reset releases the stored bytes. toByteArray and size create an empty stream when none exists,
 * so they return an empty array or 0 rather than failing.
 */
package com.melbevan.vcc.cme.devicecomm.protocol.charterm.common;

import java.io.ByteArrayOutputStream;

public class Buffer {
    private ByteArrayOutputStream dataBuffer = null;

    public void write(byte[] buffer) {
        write(buffer, 0, buffer.length);
    }

    public void write(byte[] buffer, int off, int len) {
        // Zero or negative lengths are ignored instead of being passed to the stream, and no
        // stream is created for them.
        if (len > 0) {
            ByteArrayOutputStream baos = getBAOS();
            baos.write(buffer, off, len);
        }
    }

    public void reset() {
        if (dataBuffer != null) {
            dataBuffer = null;
        }
    }

    public byte[] toByteArray() {
        return getBAOS().toByteArray();
    }

    public int size() {
        return getBAOS().size();
    }

    private ByteArrayOutputStream getBAOS() {
        if (dataBuffer == null) {
            dataBuffer = new ByteArrayOutputStream();
        }
        return dataBuffer;
    }
}
