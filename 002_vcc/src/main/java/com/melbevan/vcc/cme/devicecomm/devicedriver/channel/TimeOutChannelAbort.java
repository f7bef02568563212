/*
 * Aborts a channel after a stretch with no activity. Open starts a periodic task on a daemon Timer
 * that compares the current time with startTime, and once the limit is passed it closes the
 * channel and calls onAbort through a CloseAbortChannel. resetTimer, which ResetTimerSink calls on
 * every write, pushes startTime forward. The limit, interval and channel setters must be called
 * before open, and close cancels the task.
 */
package com.melbevan.vcc.cme.devicecomm.devicedriver.channel;

import com.melbevan.vcc.cme.devicecomm.core.common.Channel;
import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.common.AbstractChannel;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelCloseException;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * Sets a time-out for how long the channel may live without new data sent to it,
 * then the channel will be aborted.
 */
public class TimeOutChannelAbort implements Channel {

    private static final Logger logger = Logger.getLogger(TimeOutChannelAbort.class);

    private Timer timer = new Timer(true);

    private TimerTask timerTask = null;

    private long startTime;

    private boolean aborting = false;

    private long timeOutLimitMilliSecs = 10000;

    private long timerIntervallMilliSecs = 1000;

    private CloseAbortChannel closeAbortChannel;

    private String onAbortMessage = "Time out occurred, channel will be aborted";

    public void startTimer() {
        startTime = System.currentTimeMillis();
        timerTask = new TimerTask() {
            @Override
            public void run() {
                long currentTime = System.currentTimeMillis();
                // With the default 10000 ms limit and 1000 ms interval, the abort runs at the
                // first check more than 10000 ms after the last reset, so it can come up to one
                // interval late.
                if (currentTime > startTime + timeOutLimitMilliSecs) {
                    abortChannel();
                }
            }
        };
        // The task is not cancelled after an abort, so each later tick without a reset aborts
        // again until stopTimer runs. A second open schedules another task, and stopTimer then
        // cancels only the newest.
        timer.scheduleAtFixedRate(timerTask, timerIntervallMilliSecs, timerIntervallMilliSecs);
    }

    public void stopTimer() {
        // Needs a prior open, as timerTask is null until then.
        timerTask.cancel();
    }

    @Override
    public void close() throws IOException {
        stopTimer();
    }

    @Override
    public void open() throws IOException {
        startTimer();
    }

    public void resetTimer() {
        startTime = System.currentTimeMillis();
    }

    private void abortChannel() {
        if (!aborting) {
            synchronized (this) {
                if (!aborting) {
                    aborting = true;
                    logger.debug("Will abort channel");
                    try {
                        try {
                            closeAbortChannel.close();
                        } catch (ChannelCloseException e) {
                            logger.debug("Caught exception when closing channel", e);
                        }
                        closeAbortChannel.onAbort(onAbortMessage);
                        logger.debug("onAbort called on channel");
                    } finally {
                        aborting = false;
                    }
                }
            }
        }
    }

    /**
     * Injection point.
     */
    public void setTimeOutLimitMilliSecs(long timeOutLimitMilliSecs) {
        this.timeOutLimitMilliSecs = timeOutLimitMilliSecs;
    }

    /**
     * Injection point.
     */
    public void setTimerIntervallMilliSecs(long timerIntervallMilliSecs) {
        this.timerIntervallMilliSecs = timerIntervallMilliSecs;
    }

    /**
     * Injection point.
     */
    public void setAbstractChannel(final AbstractChannel abstractChannel) {
        // Adapts the channel to the two calls the abort path needs.
        setCloseAbortChannel(new CloseAbortChannel() {
            @Override
            public void onAbort(String message) {
                abstractChannel.onAbort(message);
            }
            @Override
            public void close() throws ChannelCloseException {
                abstractChannel.close();
            }
        });
    }

    /**
     * Package-private injection point.
     */
    void setCloseAbortChannel(CloseAbortChannel closeAbortChannel) {
        this.closeAbortChannel = closeAbortChannel;
    }

    public void setOnAbortMessage(String onAbortMessage) {
        this.onAbortMessage = onAbortMessage;
    }

}
