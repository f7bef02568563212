/*
 * Sink test double whose two write methods always throw the configured IOException, so tests can
 * drive the failure paths of code that writes to a sink.
 */
package com.melbevan.vcc.cme.devicecomm.junit;

import com.melbevan.vcc.cme.devicecomm.core.common.Sink;

import java.io.IOException;

public class MockExceptionSink implements Sink {

    private IOException ioException = new IOException("IOException");

    public void write(byte[] data, int off, int len) throws IOException {
        throw ioException;
    }

    public void write(byte[] data) throws IOException {
        throw ioException;
    }

    /**
     * Replaces the exception for later writes; the same instance is thrown every time.
     */
    public void setIoException(IOException ioException) {
        this.ioException = ioException;
    }

}
