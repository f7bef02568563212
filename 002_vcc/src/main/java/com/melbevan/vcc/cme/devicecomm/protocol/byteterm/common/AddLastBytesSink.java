/*
 * Filter sink that appends a configured byte suffix to each write and passes the combined array to
 * its sub-sink as one write. With no sub-sink set, the data is dropped and only logged.
 */
package com.melbevan.vcc.cme.devicecomm.protocol.byteterm.common;

import com.melbevan.vcc.cme.devicecomm.core.common.FilterSink;
import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;

public class AddLastBytesSink implements FilterSink {

    private static final Logger logger = Logger.getLogger(AddLastBytesSink.class);
    private Sink subSink;
    private byte[] bytesToAdd;

    public void setSubSink(Sink subSink) {
        this.subSink = subSink;
    }

    @Override
    public void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    @Override
    public void write(byte[] data, int off, int len) throws IOException {
        if(null != subSink) {
            // bytesToAdd must be set before the first write that reaches a sub-sink; for example,
            // len 3 with a 2-byte suffix gives a 5-byte array holding the three data bytes and
            // then the suffix.
            byte[] newData = new byte[len + bytesToAdd.length];
            // copy input data
            System.arraycopy(data, off, newData, 0, len);
            // copy this filter's terminator bytes at end of new array
            System.arraycopy(bytesToAdd, 0, newData, len, bytesToAdd.length);
            // send this data to the next Sink
            subSink.write(newData,  0, newData.length);
        } else {
            logger.debug("subSink is null, write will be discarded.");
        }

    }

    public void setBytesToAdd(byte[] bytesToAdd) {
        this.bytesToAdd = bytesToAdd;
    }

    public void setStringToAdd(String strToAdd) {
        // The string is turned into bytes with the platform default charset.
        setBytesToAdd(strToAdd.getBytes());
    }

}
