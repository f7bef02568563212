/*
 * Declares one callback that restarts a timeout clock, as called by ResetTimeOnWriteSink.
 */
package com.melbevan.vcc.cme.devicecomm.core.common.timer;

public interface ResetTimer
{

	void resetTimer();

}
