/*
 * Turns the conversation socket client into a messaging endpoint. Writes go straight to the
 * socket. A pull-source-push-sink channel pulls the received bytes and pushes them to the
 * receiving sink. open connects the socket and starts the pull engine. It then collects the
 * engine's exceptions for a short wait, so the first one can be thrown to the caller. After that,
 * exceptions go to an internal handler, which logs them or forwards them to the external handler
 * when one is set. close stops pulling before closing the socket.
 */
package com.melbevan.vcc.cme.devicecomm.transport.socket.client.messaging;

import com.melbevan.vcc.cme.devicecomm.core.common.DelegateExceptionHandler;
import com.melbevan.vcc.cme.devicecomm.core.common.ExceptionHandler;
import com.melbevan.vcc.cme.devicecomm.core.common.PullSourcePushSinkChannel;
import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.cme.devicecomm.core.messaging.Messaging;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class SocketClient implements Messaging {

    private static final int DEFAULT_BUFFER_SIZE = 1024;
	
	static final Logger log = Logger.getLogger(SocketClient.class);
	
    /**
     * Pulls from the socket and pushes bytes to the receiving sink once open has connected and
     * started it.
     */
    private PullSourcePushSinkChannel pullSourcePushSink = new PullSourcePushSinkChannel();
    /**
     * Holds the actual TCP connection. Address and port setters and getters are forwarded to it.
     */
    private com.melbevan.vcc.cme.devicecomm.transport.socket.client.conversation.SocketClient socketClient = new com.melbevan.vcc.cme.devicecomm.transport.socket.client.conversation.SocketClient();
    private ExceptionHandler internalExceptionHandler = null;
	private ExceptionHandler externalExceptionHandler = null;
	
	private int readBufferSize = DEFAULT_BUFFER_SIZE;
	private int writeBufferSize = DEFAULT_BUFFER_SIZE;
	/**
	 * How long open waits for errors from the pull engine. A value of 0 or less skips both the
	 * wait and the error collection.
	 */
	private int waitForPullEngineStartTimeMilliSecs = 200;
	
    public SocketClient() {
		initExceptionHandler();
	}
	
	/**
	 * Lets a subclass replace the socket. It must be called before open to take effect.
	 */
	protected void setSocketClient(com.melbevan.vcc.cme.devicecomm.transport.socket.client.conversation.SocketClient socketClient) {
		this.socketClient = socketClient;
	}

	public void setReceivingSink(Sink callBackSink) {
		pullSourcePushSink.setPushSink(callBackSink);
	}

	/**
	 * Takes effect even after open, because the internal handler reads this field on every
	 * exception.
	 */
	public void setExceptionHandler(ExceptionHandler exceptionHandler) {
		if (log.isDebugEnabled()) {
			if (exceptionHandler == null) 	{		
				log.debug("Setting exception-handler to null."
							+ " [socketClient=" + this.toString() + "]");
			}
			else {
				log.debug("Setting exception-handler to :" 
						+ exceptionHandler.getClass().getName()
						+ " [socketClient=" + this.toString() + "]");
			}
		}
		this.externalExceptionHandler = exceptionHandler;
	}

    public int getLocalPort() {
        return socketClient.getLocalPort();
    }

    public void setLocalPort(int localPort) {
        socketClient.setLocalPort(localPort);
    }

    public String getRemoteAddress() {
        return socketClient.getRemoteAddress();
    }
    
    public String getRemoteHostName() {
        return socketClient.getRemoteHostName();
    }

    public void setRemoteAddress(String remoteAddress) {
        socketClient.setRemoteAddress(remoteAddress);
    }
    
    public void setRemoteHostName(String remoteHost) {
        socketClient.setRemoteHostName(remoteHost);
    }
    
    public void setRemoteHost(String remoteHost) {
        socketClient.setRemoteHost(remoteHost);
    }

    public void setRemotePort(int remotePort) {
		socketClient.setRemotePort(remotePort);
	}

	public int getRemotePort() {
		return socketClient.getRemotePort();
	}
	
	public void open() throws IOException {

		socketClient.setWriteBufferSize(this.writeBufferSize);
		socketClient.open();
		
        pullSourcePushSink.setPullSource(socketClient);
        pullSourcePushSink.setReadBufferSize(this.readBufferSize);
        pullSourcePushSink.setNoDataRaiseException(false);
        // Once the pull engine hits an exception it stops reading, so a dead connection ends the
        // receive loop.
        pullSourcePushSink.setOnExceptionStopPulling(true);
        
        // while opening, collect exceptions so they can be passed on to the caller
        DelegateExceptionHandler delegateExceptionHandler = new DelegateExceptionHandler();
        pullSourcePushSink.setExceptionHandler(delegateExceptionHandler);
		final List<IOException> exceptions = new ArrayList<IOException>();
		delegateExceptionHandler.setExceptionHandler(new ExceptionHandler() {
            public void handleException(String mess, Throwable thr) {
                // Each reported error is wrapped as an IOException with the original as its cause,
                // so open can throw it with its declared type.
                IOException ioe = new IOException(mess);
                ioe.initCause(thr);
                exceptions.add(ioe);
            }
        });

		// With a wait of 0 or less, open does not wait for the pull engine, and exceptions go
		// straight to the internal exception handler.
		if (waitForPullEngineStartTimeMilliSecs <= 0) {
			delegateExceptionHandler.setExceptionHandler(internalExceptionHandler);
		}

        // open pull-source-push-sink 
        pullSourcePushSink.open();
		
		if (waitForPullEngineStartTimeMilliSecs > 0) {
	        // give pull engine threads time to start, as some may throw exceptions
	        try {
				// With the default 200 ms, an error the pull engine raises during this sleep is
				// thrown from open. One raised after the handler switch goes to the internal
				// handler.
				Thread.sleep(waitForPullEngineStartTimeMilliSecs);
			}
			catch (InterruptedException e) {
				// An interrupted wait is only logged, and open goes on to check the errors
				// collected so far.
				log.warn(e.getMessage(), e);
			}
	        
	        // if we got any exceptions, throw the first one to the caller now
	        if (!exceptions.isEmpty()) {
	        	// Only the first collected error is thrown, and any later ones are dropped.
	        	throw exceptions.get(0);
	        }
			
			// hand future exceptions to the internal exception handler
			delegateExceptionHandler.setExceptionHandler(internalExceptionHandler);

		}
    }

    public void close() throws IOException {
    	// Pulling is stopped first, so the pull engine is no longer reading when the socket
    	// closes.
    	pullSourcePushSink.close();
    	socketClient.close();
    }

    public void write(byte[] data, int off, int len) throws IOException {
    	socketClient.write(data, off, len);
    }

    public void write(byte[] data) throws IOException {
    	socketClient.write(data);
    }

    private void initExceptionHandler() {
		//use internal exception-handler to log exceptions or pass them on to the external exception handler if defined
		internalExceptionHandler = new ExceptionHandler() {
    		// The external handler is read on every call, so setting or clearing it later changes
    		// where errors go. Inside this anonymous class, this.toString() names the handler
    		// object, not the client.
    		public void handleException(String mess, Throwable thr) {
    			if (externalExceptionHandler == null) {
    				log.warn(mess, thr);
    			}
    			else {
    				if (log.isDebugEnabled()) {
    					log.debug("Will call external-exception-handler."
    							+ " [socketClient=" + this.toString() + "]");
    				}
					externalExceptionHandler.handleException(mess, thr);
    			}
    		}
    	};
	}

	public void setReadBufferSize(int readBufferSize) {
		this.readBufferSize = readBufferSize;
	}

	public void setWriteBufferSize(int writeBufferSize) {
		this.writeBufferSize = writeBufferSize;
	}

	/**
	 * Passed straight to the pull channel and applies to the reading loop that open starts.
	 */
	public void setSleepBetweenReadsMilliSecs(int sleepBetweenReadsMilliSecs) {
		this.pullSourcePushSink.setSleepBetweenReadsMilliSecs(sleepBetweenReadsMilliSecs);
	}
	
	/**
	 * Read only by open, so it must be set before open to have any effect.
	 */
	public void setWaitForPullEngineStartTimeMilliSecs(
			int waitForPullEngineStartTimeMilliSecs) {
		this.waitForPullEngineStartTimeMilliSecs = waitForPullEngineStartTimeMilliSecs;
	}
	
}
