/*
 * Filter sink that appends a single terminator byte to every write and passes the result to its
 * sub-sink. The terminator is a newline unless set otherwise. The constructors only preset the
 * sub-sink, the terminator, or both.
 */
package com.melbevan.vcc.cme.devicecomm.protocol.charterm.common;

import com.melbevan.vcc.cme.devicecomm.core.common.FilterSink;
import com.melbevan.vcc.cme.devicecomm.core.common.Sink;

import java.io.IOException;

public class AddCharTermSink implements FilterSink {

    private char charTerminator = '\n';
    private Sink subSink = null;


    public AddCharTermSink(char charTerminator) {
        setCharTerminator(charTerminator);
    }

    public AddCharTermSink(Sink sink, char charTerminator) {
        setSubSink(sink);
        setCharTerminator(charTerminator);
    }

    public AddCharTermSink(Sink sink) {
        setSubSink(sink);
    }

    public AddCharTermSink() {}

    @Override
    public void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    @Override
    public void write(byte[] data, int off, int len) throws IOException {
        // The char is cast to byte, so only its low 8 bits are sent; writing A B with a newline
        // terminator sends the three bytes A, B, 0x0A. A sub-sink must be set or the write throws
        // NullPointerException.
        byte[] newData = new byte[len + 1];
        // copy input data
        System.arraycopy(data, off, newData, 0, len);
        // copy this filter's terminator byte at end of new array
        newData[len] = (byte) charTerminator;
        // send this data to the next Sink
        subSink.write(newData, 0, newData.length);
    }

    public void setCharTerminator(char charTerminator) {
        this.charTerminator = charTerminator;
    }

    public void setSubSink(Sink targetSink) {
        subSink = targetSink;
    }
}
