/*
 * Filter sink that cuts the byte stream at each terminator byte. Each message runs from the bytes
 * buffered since the last terminator through the terminator itself, and is passed to the sub-sink
 * as one write. Bytes after the last terminator in a write stay in the Buffer and become the start
 * of the next message.
 */
package com.melbevan.vcc.cme.devicecomm.protocol.charterm.common;

import com.melbevan.vcc.cme.devicecomm.core.common.FilterSink;
import com.melbevan.vcc.cme.devicecomm.core.common.Sink;

import java.io.IOException;

public class BufferCharTermSink implements FilterSink {

    private char charTerminator = '\n';
    private Sink subSink = null;
    private Buffer buffer = new Buffer();

    public BufferCharTermSink(char charTerminator) {
        setCharTerminator(charTerminator);
    }

    public BufferCharTermSink(Sink sink, char charTerminator) {
        setSubSink(sink);
        setCharTerminator(charTerminator);
    }

    public BufferCharTermSink(Sink sink) {
        setSubSink(sink);
    }

    public BufferCharTermSink() {}

    @Override
    public void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    @Override
    public void write(byte[] data, int off, int len) throws IOException {
        // Buffer data until a TERM char is found, then pass the buffered message
        // (including the TERM char) on and continue after the TERM char.
        int beginPos = off;
        int endPos = off + len;
        int termCharPos = findTermCharPos(charTerminator, data, beginPos, endPos);
        while (termCharPos >= 0) {
            // start with beginPos, and write until (+1)
            buffer.write(data, beginPos, termCharPos + 1 - beginPos);
            subSink.write(buffer.toByteArray());
            // Cleared before searching on, so the next message does not repeat this one.
            buffer.reset();
            beginPos = termCharPos + 1;
            termCharPos = findTermCharPos(charTerminator, data, beginPos, endPos);
        }
        // write anything left
        buffer.write(data, beginPos, endPos - beginPos);
    }


    /**
     * Returns the first index in beginPos up to but not including endPos that holds the
     * terminator, or -1 when there is none or the array is null.
     */
    private int findTermCharPos(char termChar, byte[] buffer, int beginPos, int endPos) {
        if (buffer == null) {
            return -1;
        }
        for (int i = beginPos; i < endPos; i++) {
            if (buffer[i] == termChar) {
                return i;
            }
        }
        return -1;
    }

    public void setCharTerminator(char charTerminator) {
        this.charTerminator = charTerminator;
    }

    public void setSubSink(Sink targetSink) {
        subSink = targetSink;
    }
}
