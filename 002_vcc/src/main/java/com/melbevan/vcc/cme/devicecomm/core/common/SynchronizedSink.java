/*
 * Wraps a sub-sink so that calls to either write overload are serialized on this object's monitor,
 * with debug logging before and after each delegated write.
 */
package com.melbevan.vcc.cme.devicecomm.core.common;

import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;

/**
 * This class represents a sink that synchronizes calls to {@link #write(byte[])} method. 
 */
public class SynchronizedSink implements FilterSink
{
	private static final Logger logger = Logger.getLogger(SynchronizedSink.class);
	
	private Sink subSink;
	
	@Override
	public synchronized void write(byte[] data) throws IOException
	{
		// The finally block logs even when the sub-sink throws, and the exception still reaches
		// the caller.
		try
		{
			if (logger.isDebugEnabled())
			{
				logger.debug("Before syncronized write.");
			}
			subSink.write(data);
		}
		finally
		{
			if (logger.isDebugEnabled())
			{
				logger.debug("After syncronized write.");
			}
		}
	}

	@Override
	public synchronized void write(byte[] data, int off, int len) throws IOException
	{
		try
		{
			if (logger.isDebugEnabled())
			{
				logger.debug("Before syncronized write.");
			}
			subSink.write(data, off, len);
		}
		finally
		{
			if (logger.isDebugEnabled())
			{
				logger.debug("After syncronized write.");
			}
		}
	}
	
	/**
	 * Call this before the first write, because subSink stays null until then and a write would
	 * throw NullPointerException.
	 */
	@Override
	public void setSubSink(Sink subSink)
	{
		this.subSink = subSink;
	}
	
}
