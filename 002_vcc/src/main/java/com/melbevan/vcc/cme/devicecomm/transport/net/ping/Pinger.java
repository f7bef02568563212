/*
 * Runs a background thread that, while open, resolves the remote host, checks whether it is
 * reachable within the timeout, reports the result to the ping callback, and then sleeps before
 * the next round. open starts the thread only if it is not already open. close clears the flag and
 * interrupts the thread, which cuts a sleep short so the loop can see the cleared flag. The host
 * and callback must be set before open.
 */
package com.melbevan.vcc.cme.devicecomm.transport.net.ping;

import com.melbevan.vcc.cme.devicecomm.core.common.Channel;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;
import java.net.InetAddress;

public class Pinger implements Channel {
	
	private static final Logger logger = Logger.getLogger(Pinger.class);
	
	/**
	 * Defaults: each reachability check may take up to 3000 ms, and rounds are 60000 ms apart.
	 */
	public static final int DEFAULT_PING_TIMEOUT_MILLI_SECONDS = 3 * 1000;
	public static final int DEFAULT_SLEEP_MILLI_SECONDS = 60 * 1000;

    private String remoteHost;
    private PingCallback pingCallback;
    private int pingTimeOutMilliSeconds = DEFAULT_PING_TIMEOUT_MILLI_SECONDS;
    private int sleepMilliSeconds = DEFAULT_SLEEP_MILLI_SECONDS;

    private boolean open = false;
    private Thread pingerThread = null;
    
    public void close() throws IOException {
    	open = false;
		if (pingerThread != null) {
			pingerThread.interrupt();
			pingerThread = null;
		}
	}

	public void open() throws IOException {
		if (!open) {
			open = true;
			// The thread reads the fields on every round, so setter changes made after open apply
			// from the next round.
			pingerThread = new Thread(new Runnable() {
                public void run() {
                    while (open) {
                    	try {
                    		InetAddress i = InetAddress.getByName(remoteHost);
							boolean pingable = i.isReachable(pingTimeOutMilliSeconds);
							if (pingable) {
                    			pingCallback.pingSucceeded(remoteHost);
                    		}
							else {
                    			pingCallback.pingFailed(remoteHost);
                    		}
							try {
		                    	// An interrupt from close ends this sleep early, and the exception
		                    	// is dropped. The while test then finds open false and the thread
		                    	// exits.
		                    	Thread.sleep(sleepMilliSeconds);
		                    }
		                    catch (InterruptedException e) {
		                    }
						}
						catch (Exception e) {
							// Any exception in a round clears open and reports a failure. This
							// includes a failed name lookup or an error thrown by the callback.
							// Pinging then stops for good, with no retry.
							open = false;
                			pingCallback.pingFailed(remoteHost);
                			logger.warn("Ping to remoteHost:[" + remoteHost + "] failed. Will stop pinging.",e);
						}
                    }
                }
            });
			// A non-daemon thread keeps the JVM alive until close is called or the loop ends on an
			// error.
			pingerThread.setDaemon(false);
			pingerThread.start();
		}
	}

	public void setPingCallback(PingCallback pingCallback) {
		this.pingCallback = pingCallback;
	}

	public void setRemoteHost(String remoteHost) {
		this.remoteHost = remoteHost;
	}

	public void setSleepMilliSeconds(int sleepMilliSeconds) {
		this.sleepMilliSeconds = sleepMilliSeconds;
	}

	public void setPingTimeOutMilliSeconds(int pingTimeOut) {
		this.pingTimeOutMilliSeconds = pingTimeOut;
	}

}
