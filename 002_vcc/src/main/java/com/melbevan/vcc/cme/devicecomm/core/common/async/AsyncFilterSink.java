package com.melbevan.vcc.cme.devicecomm.core.common.async;

import com.melbevan.vcc.cme.devicecomm.core.common.FilterSink;
import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.common.util.TypeHelper;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.SynchronousQueue;

/**
 * This 'sink' is implemented to be inserted in front of another sink to be
 * able to separate the calling thread and the thread doing the actual
 * write operation.
 * <br/>
 * It is done by wrapping data to a blocking queue.
 *
 */
public class AsyncFilterSink implements FilterSink
{
	private static final Logger logger = Logger.getLogger(AsyncFilterSink.class);
	private Sink subSink;
	/**
	 * SynchronousQueue has no capacity, so write blocks until a worker thread takes the data.
	 */
	private BlockingQueue<byte[]> blockingQueue = new SynchronousQueue<byte[]>();
	private int threadCount = 1;
	private boolean initialized = false;
	
	private void createThreads()
	{
		for (int i=0; i<threadCount;i++)
		{
			// Threads are daemons that loop forever. Calling setSubSink or setThreadCount resets
			// initialized, so the next write starts a fresh set of threads while the earlier ones
			// keep running.
			Thread thread = new Thread(getRunnable());
			thread.setDaemon(true);
			thread.start();
		}
	}
	
	private Runnable getRunnable()
	{
		return new Runnable() {
			@Override
			public void run()
			{
				while (true)
				{
					try
					{
						byte[] data = blockingQueue.take();
						// The data array is passed on as given, so the caller must not reuse it
						// after write returns.
						subSink.write(data);
					}
					catch (InterruptedException e)
					{
						// An interrupt is logged and the loop keeps taking data.
						logger.debug("Thread interrupted", e);
					}
					catch (IOException e)
					{
						logger.warn("IOException caught", e);
					}
				}
			}
		};
	}
	

	@Override
	public void write(byte[] data) throws IOException
	{
		// initialized is not synchronized, so concurrent first writes can each start threads.
		if (!initialized)
		{
			createThreads();
			initialized = true;
		}
		try
		{
			blockingQueue.put(data);
		}
		catch (InterruptedException e)
		{
			logger.debug("Thread interrupted", e);
			Thread.currentThread().interrupt();
			throw new InterruptedIOException("Interrupted while waiting for a worker to take the data");
		}
	}
	
	@Override
	public void write(byte[] data, int off, int len) throws IOException
	{
		// A null array, or a full-range slice, is passed through without copying.
		if ((data == null) || ((off == 0) && (data.length == len)))
		{
			this.write(data);
		}
		else
		{
			this.write(TypeHelper.extractBytes(data, off, len));
		}
	}
	
	@Override
	public void setSubSink(Sink subSink)
	{
		this.subSink = subSink;
		initialized = false;
	}
	
	/**
	 * Set number of threads.
	 * There must be enough threads so entry is not blocked.
	 *
	 * @param threadCount the threadCount to set
	 */
	public void setThreadCount(int threadCount)
	{
		this.threadCount = threadCount;
		initialized = false;
	}

}
