/*
 * Test double that is both a SinkReceiver and a Sink, passing each write straight through to the
 * sink given to setReceivingSink.
 */
package com.melbevan.vcc.cme.devicecomm.junit;

import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.cme.devicecomm.core.common.SinkReceiver;

import java.io.IOException;

public class MockSinkReceiver implements SinkReceiver, Sink {

    /**
     * Must be set before any write; while it is null, a write throws NullPointerException.
     */
    private Sink receivingSink = null;

    public void setReceivingSink(Sink receivingSink) {
        this.receivingSink = receivingSink;
    }

    @Override
    public void write(byte[] data, int off, int len) throws IOException {
        receivingSink.write(data, off, len);
    }

    @Override
    public void write(byte[] data) throws IOException {
        receivingSink.write(data);
    }

}
