/*
 * Adds an uptime in seconds, starting at zero, to the inherited read, write and event statistics.
 */
package com.melbevan.vcc.ng.eie.messaging.messages.entity;

public class ChannelStatistics extends DataPointStatistics{

    long secondsUptime = 0l;

    private static final long serialVersionUID = 1L;

    public long getSecondsUptime() {
	return secondsUptime;
    }

    public void setSecondsUptime(long secondsUptime) {
	this.secondsUptime = secondsUptime;
    }

}
