package com.melbevan.vcc.cme.devicecomm.core.common;

import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.util.concurrent.ThreadFactory;

/**
 * Pulls data from a {@link Source} and writes that data to a {@link Sink}. The pull
 * operation is performed on a separate thread. Errors raised when pulling or
 * while writing will be handled using an {@link ExceptionHandler}. The push
 * operation stops and the thread ends if:
 * <ul>
 * <li>{@link #close()} was called</li>
 * <li>a {@link RuntimeException} was raised while reading or writing</li>
 * <li><code>onExceptionStopPulling == true</code> and an {@link IOException} was raised while reading</li>
 * </ul>
 * Listen to {@link ExceptionHandler} for errors caused by problems when
 * pulling/pushing data and/or restart pulling when e.g. the pulling stopped
 * caused by <code>onExceptionStopPulling == true</code>. 
 */
public class PullSourcePushSinkChannel implements Channel {
	/**
	 * Settings are copied into a new runnable on each open; changing them later only takes effect
	 * at the next open, except the push sink.
	 */
	private static final Logger logger = Logger.getLogger(PullSourcePushSinkChannel.class);
	private static final int DEFAULT_SLEEPS_BETWEEN_READS_MILLI_SECS = 200;
	private static final int DEFAULT_READ_BUFFER_SIZE = 1024;
	
	private PullSourcePushSinkRunnable pullSourcePushSinkRunnable = null;
	private Thread thread = null;
	private Channel channel; 
	private Sink pushSink = null;
	private Source pullSource = null;
	private ExceptionHandler exceptionHandler = null;
	private ThreadFactory threadFactory = null;
	private boolean noDataRaiseException;
	private boolean onExceptionStopPulling;
	private boolean reopenChannelAfterWrite = false;
	private int readBufferSize = DEFAULT_READ_BUFFER_SIZE;
	private int sleepBetweenReadsMilliSecs = DEFAULT_SLEEPS_BETWEEN_READS_MILLI_SECS;

	public synchronized void close() throws IOException 
	{
		if(logger.isDebugEnabled()){
			logger.debug("Start closing.");
		}
		if (thread != null) 
		{
			// Only signals the reader thread to stop; the method returns without waiting for it,
			// and a read in progress can still finish.
			pullSourcePushSinkRunnable.setOpen(false);
			pullSourcePushSinkRunnable = null;
			thread = null;
			
			if(channel != null)
			{
				try{
					// Close failures are only logged, so close never throws because of the
					// channel.
					channel.close();
				}catch(IOException ioe)
				{
					logger.debug("Closing channel caused exception", ioe);
				}
			}
		}
		
		if(logger.isDebugEnabled()){
			logger.debug("Closed.");
		}
	}

	public synchronized void open() throws IOException 
	{
		if(logger.isDebugEnabled()){
			logger.debug("Start opening.");
		}
		
		// Reopening retires the previous thread first, so only one reader stays active.
		if (thread != null) {
			Thread oldThread = thread;
			close();
			// Only a shared channel needs the old reader gone: its finally would close the channel
			// the new reader opens.
			if (channel != null) {
				try {
					oldThread.join();
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
					throw new InterruptedIOException("Interrupted while waiting for previous reader to end");
				}
			}
		}
		
		pullSourcePushSinkRunnable = new PullSourcePushSinkRunnable();
		thread = createThread(pullSourcePushSinkRunnable);
		
		pullSourcePushSinkRunnable.setOpen(true);
		if(channel != null)
		{
			// In this mode the reader thread opens the channel itself and closes it whenever a
			// read returns no data.
			if(reopenChannelAfterWrite)
			{
				pullSourcePushSinkRunnable.setChannel(channel);
			}
			else
			{
				channel.open();				
			}

		}
		
		pullSourcePushSinkRunnable.setPullSource(pullSource);
		pullSourcePushSinkRunnable.setPushSink(pushSink);
		pullSourcePushSinkRunnable.setExceptionHandler(exceptionHandler);
		pullSourcePushSinkRunnable.setNoDataReadRaiseException(noDataRaiseException);
		pullSourcePushSinkRunnable.setOnExceptionStopPulling(onExceptionStopPulling);
		pullSourcePushSinkRunnable.setSleepBetweenReadsMilliSecs(sleepBetweenReadsMilliSecs);
		pullSourcePushSinkRunnable.setReadBufferSize(readBufferSize);
		
		// The thread starts only after every setting is passed on, so it never sees defaults.
		thread.start();
		
		if(logger.isDebugEnabled()){
			logger.debug("Opened.");
		}
	}
	
	private Thread createThread(Runnable r) {
		if(threadFactory != null){
			return threadFactory.newThread(r);
		}else{
			Thread t = new Thread(r);
			// The default thread is a daemon so it does not keep the JVM alive.
			t.setDaemon(true);
			return t;
		}
	}

	public void setChannel(Channel channel) 
	{
		this.channel = channel;
	}

	public void setPushSink(Sink pushSink) {
		this.pushSink = pushSink;
		// Also updates a running reader, so the sink can change without reopening.
		if(pullSourcePushSinkRunnable != null){
			pullSourcePushSinkRunnable.setPushSink(pushSink);
		}
	}

	public void setPullSource(Source pullSource) {
		this.pullSource = pullSource;
	}

	public void setExceptionHandler(ExceptionHandler exceptionHandler) {
		this.exceptionHandler = exceptionHandler;
	}
	
	public void setNoDataRaiseException(boolean noDataRaiseException) {
		this.noDataRaiseException = noDataRaiseException;
	}
	
	public void setOnExceptionStopPulling(boolean onExceptionStopPulling) {
		this.onExceptionStopPulling = onExceptionStopPulling;
	}
	
	public void setSleepBetweenReadsMilliSecs(int sleepBetweenReadsMilliSecs){
		this.sleepBetweenReadsMilliSecs = sleepBetweenReadsMilliSecs;
	}
	
	public void setReadBufferSize(int readBufferSize) {
		this.readBufferSize = readBufferSize;
	}
	
	public void setReopenChannelAfterWrite(boolean reopenChannelAfterWrite)
	{
		this.reopenChannelAfterWrite = reopenChannelAfterWrite;
	}

}
