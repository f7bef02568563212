package com.melbevan.vcc.cme.devicecomm.core.common;

import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;

/**
 * This class represents a source that synchronizes calls to
 * {@link #read(byte[], int, int)} and {@link #read(byte[])} methods.
 */
public class SynchronizedSource implements FilterSource
{
	private static final Logger logger = Logger.getLogger(SynchronizedSource.class);
		
	/** The underlying source which this source delegates all calls to. */
	private Source subSource;
	
	/**
	 * Only one thread at a time reads from the sub-source through this instance.
	 */
	@Override
	public synchronized int read(byte[] data, int off, int len) throws IOException
	{
		try
		{
			if (logger.isDebugEnabled())
			{
				logger.debug("Before syncronized read.");
			}
			return subSource.read(data, off, len);
		}
		finally
		{
			
			// Runs after the return value has been computed, and also when the read throws.
			if (logger.isDebugEnabled())
			{
				logger.debug("After syncronized write.");
			}
		}
	}

	@Override
	public synchronized int read(byte[] data) throws IOException
	{
		try
		{
			if (logger.isDebugEnabled())
			{
				logger.debug("Before syncronized read.");
			}
			return subSource.read(data);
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
	public void setSubSource(Source subSource)
	{
		this.subSource = subSource;
	}
	
}
