/*
 * A Sink that cycles a Channel after each write to its sub-sink by closing and then reopening it.
 * Its own open and close go straight to that channel.
 */
package com.melbevan.vcc.cme.devicecomm.core.common;

import java.io.IOException;

public class ReopenChannelAfterWrite implements Channel, Sink {

    private Channel channelToReopen;
    private Sink subSink;

    public void setChannelToReopen(Channel channelToReopen) {
        this.channelToReopen = channelToReopen;
    }

    public void setSubSink(Sink subSink) {
        this.subSink = subSink;
    }

    public void close() throws IOException {
        channelToReopen.close();
    }

    public void open() throws IOException {
        channelToReopen.open();
    }

    public void write(byte[] data, int off, int len) throws IOException {
        // If the write throws, the channel is not cycled; if close throws, the channel is not
        // reopened.
        subSink.write(data, off, len);
        channelToReopen.close();
        channelToReopen.open();
    }

    public void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }
}
