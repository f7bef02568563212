/*
 * Wraps a sub-channel and, while open, closes and reopens it whenever resetTimer has not been
 * called within the timeout limit. open starts a timer task that compares the current time with
 * startTime at each interval, and resetTimer moves startTime forward. close cancels the task
 * before closing the sub-channel. The shared lock on this object keeps a reopen from overlapping
 * with open or close.
 */
package com.melbevan.vcc.cme.devicecomm.core.common.timer;

import com.melbevan.vcc.cme.devicecomm.core.common.Channel;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

public class ReopenOnTimeoutChannel implements Channel, ResetTimer
{
	private static final Logger logger = Logger.getLogger(ReopenOnTimeoutChannel.class);
	
	/**
	 * A daemon timer, so its thread does not keep the JVM alive.
	 */
	private Timer timer = new Timer(true);
	
	private TimerTask timerTask = null;
	
	private long startTime;
	
	/** Time limit between reset */
	private long timeOutLimitMilliSecs = 10000; 
	
	/** Defines interval between checks if timeOut should occur */
	private long timerIntervallMilliSecs = 1000;
	
	/** Channel to the close and open for */
	private Channel subChannel;
	
	/** Flag holds if channel is open or closed */
	private boolean open = false;
	
	
	public void startTimer()
	{
		startTime = System.currentTimeMillis();
		
		timerTask = new TimerTask() {

			@Override
			public void run()
			{
				long currentTime = System.currentTimeMillis();
				// With the defaults of 10000 ms and 1000 ms, the check at 10 s is not strictly
				// greater than the limit, so the reopen happens at about 11 s of silence.
				if (currentTime > (startTime+timeOutLimitMilliSecs))
				{
					// synch on channel, so no other thread run open at the same time.
					synchronized (ReopenOnTimeoutChannel.this)
					{
						if (open && (subChannel != null))
						{
							if (logger.isDebugEnabled())
							{
								logger.debug("Will reopen channel due to time-out");
							}
							try
							{
								subChannel.close();
							}
							catch (IOException ioe)
							{
								logger.warn("Exception raised when closing sub-channel on time-out.", ioe);
							}
							try
							{
								subChannel.open();
							}
							catch (IOException ioe)
							{
								logger.warn("Exception raised when opening sub-channel on time-out.", ioe);
							}
							if (logger.isDebugEnabled())
							{
								logger.debug("Channel reopened due to time-out");
							}
						}
					}
					// The clock restarts after every timeout, even when no reopen was done, so the
					// following checks do not fire again at once.
					startTime = System.currentTimeMillis();
				}
			}
			
		};
		// The interval is read only here, so setTimerIntervallMilliSecs takes effect at the next
		// open, while the limit is read at each check.
		timer.scheduleAtFixedRate(timerTask, timerIntervallMilliSecs, timerIntervallMilliSecs);
	}
	
	
	public void stopTimer()
	{
		if (timerTask!=null)
		{
			timerTask.cancel();
			timerTask = null;
		}
	}






	@Override
	public synchronized void close() throws IOException
	{
		stopTimer();
		open = false;
		if (subChannel != null)
		{
			subChannel.close();
		}
	}

	@Override
	public synchronized void open() throws IOException
	{
		if (subChannel != null)
		{
			subChannel.open();
		}
		open = true;
		startTimer();
	}
	
	@Override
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

	public void setSubChannel(Channel subChannel)
	{
		this.subChannel = subChannel;
	}

}
