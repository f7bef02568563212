/*
 * Reader loop that pulls bytes from a Source into one buffer and pushes each non-empty chunk to a
 * Sink until setOpen(false) is called. An optional Channel is opened before a read and closed
 * after a read that yields no data, so the next pass reopens it. The finally block closes the
 * channel if the loop still holds it open. Errors go through an internal handler, which forwards
 * them to the external ExceptionHandler or logs a warning.
 */
package com.melbevan.vcc.cme.devicecomm.core.common;

import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;

public class PullSourcePushSinkRunnable implements Runnable {
	private static final Logger logger = Logger.getLogger(PullSourcePushSinkRunnable.class);

	private Channel channel;
	private Source pullSource;
	/**
	 * The wrapper stays fixed while setPushSink swaps its target; chunks are discarded while no
	 * target is set.
	 */
	private DelegateSink pushSink = new DelegateSink();
	/**
	 * Volatile because another thread clears it to stop the loop. It is checked only at the top of
	 * each pass, so a blocked read delays the stop.
	 */
	private volatile boolean open = true;
	private ExceptionHandler internalExceptionHandler = null;
	private ExceptionHandler externalExceptionHandler = null;
	/**
	 * With the default true, each empty read is reported to the handler, and the loop goes
	 * straight to the next read without sleeping or closing the channel.
	 */
	private boolean noDataReadRaiseException = true;
	private boolean onExceptionStopPulling = true;
	private int readBufferSize;
	private int sleepBetweenReadsMilliSecs;

	public PullSourcePushSinkRunnable() {
		initExceptionHandler();
	}

	public void setChannel(Channel channel) {
		this.channel = channel;
	}

	public void setPushSink(Sink pushSink) {
		this.pushSink.setDelegateSink(pushSink);
	}

	public void setPullSource(Source pullSource) {
		this.pullSource = pullSource;
	}

	public void setOpen(boolean open) {
		this.open = open;
	}

	public void setExceptionHandler(ExceptionHandler exceptionHandler) {
		this.externalExceptionHandler = exceptionHandler;
	}

	public void setSleepBetweenReadsMilliSecs(int sleepBetweenReadsMilliSecs) {
		this.sleepBetweenReadsMilliSecs = sleepBetweenReadsMilliSecs;
	}

	public void setNoDataReadRaiseException(boolean noDataRaiseException) {
		this.noDataReadRaiseException = noDataRaiseException;
	}

	public void run() 
	{
		// The buffer is allocated once, so readBufferSize must be set before run starts.
		byte[] buffer = new byte[readBufferSize];
		int read = -1;
		boolean channelOpen = false;
		try{
			while (open) 
			{
				try {
					if(channel != null && !channelOpen)
					{
						channel.open();
						channelOpen = true;
					}

					read = pullSource.read(buffer);
				} catch (IOException e) {
					// Read errors raised after the loop was told to stop are not reported.
					if(open){
						internalExceptionHandler.handleException("Exception raised when reading from open source", e);
					}
					if(onExceptionStopPulling){
						if(open){
							logger.warn("Due to exception pulling data will stop.", e);
						}
						// Returning still runs the finally block, which closes the channel if this
						// loop opened it.
						return;
					}
					// When not stopping, the failed read counts as a read without data, so the
					// previous chunk is not pushed again.
					read = -1;
				} catch(RuntimeException rt){
					// A RuntimeException always ends the loop, whatever onExceptionStopPulling is
					// set to.
					internalExceptionHandler.handleException("Exception raised when reading from open source", rt);
					logger.warn("Due to exception pulling data will stop");
					return;
				}

				try {
					// Only the bytes read are pushed; a read of 300 bytes into a 1024-byte buffer
					// pushes 300 bytes.
					if(read > 0){
						pushSink.write(buffer, 0, read);
					}else{
						if(noDataReadRaiseException){
							throw new IOException("No more data could be read from source");
						}else{

							// Closing on an empty read means the channel is reopened at the start
							// of the next pass.
							if(channel != null && channelOpen)
							{
								channelOpen = false;
								channel.close();
							}

							if(sleepBetweenReadsMilliSecs > 0){
								try {
									Thread.sleep(sleepBetweenReadsMilliSecs);
								} catch (InterruptedException e) {

								}
							}
						}
					}
				} catch (IOException e) {
					// After a stop, continue goes back to the open check and so leaves the loop.
					if(!open){
						continue;
					}
					// Write errors, including the empty-read IOException, are reported but do not
					// stop the loop.
					internalExceptionHandler.handleException("Exception raised when writing to sink", e);
				} catch(RuntimeException rt){
					internalExceptionHandler.handleException("Exception raised when writing to sink", rt);
					logger.warn("Due to exception pulling data will stop");
					return;
				}
			}
		}
		finally{
			if(channelOpen && channel != null){

				try
				{
					channel.close();
				}catch(IOException e){
					logger.warn("Closing channel caused exception", e);
				}
			}			
		}
	}

	private void initExceptionHandler() {
		// Reads externalExceptionHandler on each call, so a handler set later still takes effect.
		this.internalExceptionHandler = new ExceptionHandler() {
			public void handleException(String mess, Throwable thr) {
				if (externalExceptionHandler == null) {
					logger.warn("Pulling/Pushing data failed", thr);
				} else {
					externalExceptionHandler.handleException(mess, thr);
				}
			}
		};
	}

	public void setOnExceptionStopPulling(boolean onExceptionStopPulling) {
		this.onExceptionStopPulling = onExceptionStopPulling;
	}

	public void setReadBufferSize(int readBufferSize) {
		this.readBufferSize = readBufferSize;
	}
}
