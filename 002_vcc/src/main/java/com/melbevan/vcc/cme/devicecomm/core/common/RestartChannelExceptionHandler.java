/*
 * While opened, this handler reacts to a reported error by closing a target Channel and reopening
 * it on a daemon thread. It retries at a fixed interval until an open succeeds or the handler is
 * closed. Its own open and close only switch that enabled state. A restarting flag, checked again
 * under the object lock, keeps concurrent reports from starting a second restart.
 */
package com.melbevan.vcc.cme.devicecomm.core.common;

import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;

public class RestartChannelExceptionHandler implements ExceptionHandler, Channel {
	
	/**
	 * The logger is created only in setChannelToRestart, so that setter must run before any error
	 * is handled while opened.
	 */
	private Logger logger;

	private int sleepBetweenRetriesMilliSecs = 2000;
	private Channel channelToRestart;
	private boolean isRestarting = false;
	private boolean isOpened = false;

	public void handleException(String mess, Throwable thr) {
		
		if(!isOpened){
			return;
		}
		
		logger.warn(mess, thr);
		if(isRestarting){
			return;
		}
		
		synchronized (this) {
			// Checked a second time under the lock, because two threads can both pass the unlocked
			// check.
			if(isRestarting){
				return;
			}
			
			restart();
		}
	}

	private void restart() {
		isRestarting = true;
		try{
			// A close failure is only logged, and the reopen still goes ahead.
			channelToRestart.close();				
		}catch(IOException e2){
			logger.debug("Closing channel to reopen raised exception.", e2);
		}
		
		Thread thread = new Thread(new Runnable() {
			
			public void run() {
				try{

					boolean openSuccess = false;
					do{
						try{
							channelToRestart.open();
							openSuccess = true;
							logger.debug("Restart succeeded.");
						}catch(IOException e){
							logger.warn("Failed restart channel, will sleep ("+sleepBetweenRetriesMilliSecs+") milli-secs before try starting again.", e);
							// Waits on the Runnable's own monitor, which nothing here notifies, so
							// each retry waits the full interval (2000 ms by default).
							synchronized (this) {
								try{
									wait(sleepBetweenRetriesMilliSecs);
								}catch(InterruptedException ie){
									logger.warn("Wait was interrupted", ie);
								}
							}
						}
					}while(!openSuccess && isOpened);
					
				}finally{
					// Cleared in finally so a later error can start a new restart, even when
					// retrying ended because the handler was closed.
					isRestarting = false;
				}
			}
		});
		thread.setDaemon(true);
		thread.start();
	}
	
	public void setChannelToRestart(Channel channelToRestart) {
		this.channelToRestart = channelToRestart;
		this.logger = Logger.getLogger(channelToRestart.getClass()+"_Restarter");
	}

	public void setSleepBetweenRetriesMilliSecs(int sleepBetweenRetriesMilliSecs) {
		this.sleepBetweenRetriesMilliSecs = sleepBetweenRetriesMilliSecs;
	}

	public void close() throws IOException {
		isOpened = false;
	}

	public void open() throws IOException {
		isOpened = true;
	}

}
