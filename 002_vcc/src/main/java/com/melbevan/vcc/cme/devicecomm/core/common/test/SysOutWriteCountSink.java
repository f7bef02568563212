/*
 * Test sink that ignores the written bytes and only counts write calls, printing the running
 * count; open resets the count to zero and close prints a closing line.
 */
package com.melbevan.vcc.cme.devicecomm.core.common.test;

import com.melbevan.vcc.cme.devicecomm.core.common.Channel;
import com.melbevan.vcc.cme.devicecomm.core.common.Sink;

import java.io.IOException;

public class SysOutWriteCountSink implements Sink, Channel
{
	private int count = 0;
	
	@Override
	public void write(byte[] data, int off, int len) throws IOException
	{
		echoCount();
	}

	@Override
	public void write(byte[] data) throws IOException
	{
		echoCount();
	}

	
	private void echoCount()
	{
		count++;
		// The leading carriage return moves the cursor back, so each new count overwrites the
		// previous one on the same console line.
		System.out.print("\r" + count);
	}

	public void start()
	{
		count = 0;
		System.out.println("Count started: ");
	}

	public void stop()
	{
		System.out.println("\nCount stopped.");
	}

	@Override
	public void close() throws IOException
	{
		stop();
	}

	@Override
	public void open() throws IOException
	{
		start();
	}

}
