package com.melbevan.vcc.cme.devicecomm.devicedriver.channel;

import com.melbevan.vcc.cme.devicecomm.core.common.Sink;

import java.io.IOException;

/**
 * A sink that resets a timer for time-out when writing data to it.
 */
public class ResetTimerSink implements Sink {

    private TimeOutChannelAbort timeOutChannelAbort;

    @Override
    public void write(byte[] data) throws IOException {
        // The data is not forwarded anywhere; this only keeps the channel from timing out.
        timeOutChannelAbort.resetTimer();
    }

    @Override
    public void write(byte[] data, int off, int len) throws IOException {
        timeOutChannelAbort.resetTimer();
    }

    /**
     * Injection point.
     */
    public void setTimeOutChannelAbort(TimeOutChannelAbort timeOutChannelAbort) {
        this.timeOutChannelAbort = timeOutChannelAbort;
    }

}
