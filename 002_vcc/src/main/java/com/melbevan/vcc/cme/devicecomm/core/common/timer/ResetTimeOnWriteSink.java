package com.melbevan.vcc.cme.devicecomm.core.common.timer;

import com.melbevan.vcc.cme.devicecomm.core.common.FilterSink;
import com.melbevan.vcc.cme.devicecomm.core.common.Sink;

import java.io.IOException;

/**
 * Sink which will cause reset of timer when
 * sending data down in chain.
 * <br/>Use in combination with {@link TimeOutSinkWriter}
 */
public class ResetTimeOnWriteSink implements FilterSink
{
	private Sink subSink;
	private ResetTimer resetTimer;

	@Override
	public void write(byte[] data, int off, int len) throws IOException
	{
		// The timer is reset before writing, so a slow write still counts as activity.
		resetTimer.resetTimer();
		subSink.write(data, off, len);
	}

	@Override
	public void write(byte[] data) throws IOException
	{
		resetTimer.resetTimer();
		subSink.write(data);
	}

	public void setResetTimer(ResetTimer resetTimer)
	{
		this.resetTimer = resetTimer;
	}

	@Override
	public void setSubSink(Sink subSink)
	{
		this.subSink = subSink;
	}

}
