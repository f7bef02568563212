package com.melbevan.vcc.cme.devicecomm.core.common.timer;

import com.melbevan.vcc.cme.devicecomm.core.common.Channel;
import com.melbevan.vcc.cme.devicecomm.core.common.ExceptionHandler;
import com.melbevan.vcc.cme.devicecomm.core.common.FilterSink;
import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

/**
 * A sink that can be added to a sink pipe and will
 * write a given sequence of data to sub-sink after
 * a given time-interval if nothing has been written.<br/>
 * This class must be opened and closed in order to work
 * properly.<br/>
 * By adding a 
 * {@link ResetTimeOnWriteSink} sink after this sink
 * it will start to write over certain interval, when 
 * not writing something else (other than a reset signal)
 * thru the writer.
 * 
 * The intendent use is to split writing over an 
 * expensive connection to keep it alive by 
 * writing some bytes instead of opening and closing
 * it for every sendt data-packet.
 * 
 */
public class TimeOutSinkWriter implements FilterSink, Channel
{
	private static final Logger logger = Logger.getLogger(TimeOutSinkWriter.class);
	
	private Timer timer = new Timer(true);
	
	private TimerTask timerTask = null;
	
	private long startTime;
	
	/** Time limit between reset */
	private long timeOutLimitMilliSecs = 10000; 
	
	/** Defines interval between checks if timeOut should occur */
	private long timerIntervallMilliSecs = 1000;
	
	/** Sink to write byte sequence to */
	private Sink subSink;
	
	/**
	 * Default keep-alive payload is a single zero byte.
	 */
	private byte[] byteSeqToWriteOnTimeOut = new byte[]{0}; 
	
	/** Flag holds if channel is open or closed */
	private boolean open = false;
	
	/** An internal exception handler */
	private ExceptionHandler internalExceptionHandler = null;
	
	/** External exception handler */
	private ExceptionHandler externalExceptionHandler = null;
	
	
	
	public TimeOutSinkWriter()
	{
		initExceptionHandler();	
	}
	
	/**
	 * open is set before scheduling, so the first check already sees the writer as open. Calling
	 * this twice leaves the first task scheduled and no longer reachable from stopTimer.
	 */
	public void startTimer()
	{
		// set flag that timer is started.
		open = true;
		startTime = System.currentTimeMillis();
		
		timerTask = new TimerTask() {

			@Override
			public void run()
			{
				long currentTime = System.currentTimeMillis();
				// Each check compares against the last write or reset. With the defaults, the
				// payload is sent after 10 to 11 seconds with no writes.
				if (open && (currentTime > (startTime+timeOutLimitMilliSecs)))
				{
					if (logger.isDebugEnabled())
					{
						logger.debug("timeout occurred, will write timeout-data to subsink.");
					}
					try
					{
						// startTime is restarted before writing, so a failing write is retried
						// only after a full timeout, not on every tick.
						startTime = System.currentTimeMillis();
						// Goes through the synchronized write, so the keep-alive never interleaves
						// with a caller's write.
						write(byteSeqToWriteOnTimeOut);
					}
					catch (IOException e)
					{
						// Failures go to the external handler if one is set, otherwise they are
						// logged.
						internalExceptionHandler.handleException("Failed writing timeout-data to subSink", e);
					}
					
				}
			}
			
		};
		timer.scheduleAtFixedRate(timerTask, timerIntervallMilliSecs, timerIntervallMilliSecs);
	}
	
	
	public void stopTimer()
	{
		// open is cleared first, so a task already running skips its write.
		open = false;
		if (timerTask!=null)
		{
			timerTask.cancel();
			timerTask = null;
		}
	}






	@Override
	public void close() throws IOException
	{
		stopTimer();
	}

	@Override
	public void open() throws IOException
	{
		startTimer();
	}
	
	public void resetTimer()
	{
		startTime = System.currentTimeMillis();
	}

	public void setTimeOutLimitMilliSecs(long timeOutLimitMilliSecs)
	{
		this.timeOutLimitMilliSecs = timeOutLimitMilliSecs;
	}

	public void setTimerIntervallMilliSecs(long timerIntervallMilliSecs)
	{
		this.timerIntervallMilliSecs = timerIntervallMilliSecs;
	}

	@Override
	public void setSubSink(Sink subSink)
	{
		this.subSink = subSink;
	}

	@Override
	public synchronized void write(byte[] data, int off, int len) throws IOException
	{
		// Every write, including the keep-alive, restarts the timeout window.
		this.resetTimer();
		subSink.write(data, off, len);
	}

	@Override
	public void write(byte[] data) throws IOException
	{
		this.write(data, 0, data.length);
	}
	
	public void setByteSeqToWriteOnTimeOut(byte[] byteSeqToWriteOnTimeOut)
	{
		this.byteSeqToWriteOnTimeOut = byteSeqToWriteOnTimeOut;
	}
	
	/**
	 * Sets an external exception handler. Call this method if you want to have
	 * the exceptions forwarded to anywhere else than to the logger.
	 *
	 * @param exceptionHandler The ExceptionHandler to use.
	 * Pass <code>null</code> to use default handler.
	 */
	public void setExceptionHandler(ExceptionHandler exceptionHandler)
	{
		if (logger.isDebugEnabled())
		{
			if (exceptionHandler == null)
			{
				logger.debug("Setting exception-handler to null. [socketClient=" + this.toString() + "]");
			}
			else
			{
				logger.debug("Setting exception-handler to :" + exceptionHandler.getClass().getName() + " [socketClient=" + this.toString() + "]");
			}
		}
		externalExceptionHandler = exceptionHandler;
	}
	
	/**
	 * Initializes internal ExceptionHandler.
	 */
	private void initExceptionHandler()
	{
		internalExceptionHandler = new ExceptionHandler() {
			@Override
			public void handleException(String mess, Throwable thr)
			{
				// The external handler is read on each exception, so setting or clearing it takes
				// effect right away.
				if (externalExceptionHandler == null)
				{
					logger.warn(mess, thr);
				}
				else
				{
					if (logger.isDebugEnabled())
					{
						logger.debug("Will call external-exception-handler. [socketClient=" + this.toString() + "]");
					}
					externalExceptionHandler.handleException(mess, thr);	
				}
			}
		};
	}

}
