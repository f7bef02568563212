/*
 * Turns a VCOM client conversation into a byte-stream Conversation with a connect state machine,
 * and leaves the actual connect call to subclasses through openConversation. open either connects
 * on the calling thread or starts a daemon thread that keeps retrying while the caller waits up to
 * 1200 ms. Received messages are staged in an in-memory pipe so read can hand them out in
 * caller-sized pieces, while write sends straight through cssend. Errors pass through
 * internalExceptionHandler, which during the immediate open collects them for the waiting caller
 * and afterwards closes the server and forwards them. Connection settings are read when open runs,
 * so their setters only take effect before it.
 */
package com.melbevan.vcc.cme.devicecomm.transport.vcom.conversation;

import com.melbevan.vcc.cme.devicecomm.core.common.DelegateExceptionHandler;
import com.melbevan.vcc.cme.devicecomm.core.common.ExceptionHandler;
import com.melbevan.vcc.cme.devicecomm.core.conversation.Conversation;
import com.melbevan.vcc.cme.devicecomm.transport.vcom.VCOMServerProvider;
import com.melbevan.vcc.cme.devicecomm.transport.vcom.VcomServerHolder;
import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.common.logging.LoggerThreadInfo;
import com.vcom.client.VcomConstants;
import com.vcom.client.VcomConversation;

import java.io.IOException;
import java.io.PipedInputStream;
import java.io.PipedOutputStream;
import java.util.ArrayList;
import java.util.List;

public abstract class VCOMConversation implements Conversation {

	private Logger logger = Logger.getLogger(getClass());
	/**
	 * Shared VCOM server connection, reused when set; otherwise it is created on first open or
	 * fetched from serverProvider.
	 */
	private VcomServerHolder serverHolder = null;
	private VCOMServerProvider serverProvider;
	private VcomConversation conversation = null;

	private PipedInputStream pipedInputStream = null;
	private PipedOutputStream pipedOutputStream = null;
	private String serverHostName;
	private int serverPort;
	/**
	 * Connect timeout in seconds for immediate opening: a negative value retries without end, 0
	 * makes one direct attempt, and a positive value bounds the retry loop; openWaiting passes it
	 * to the conversation unchanged.
	 */
	private int timeOutConnect = -1;
	private int timeOutReceive = 0;
	private String senderTag;
	private boolean trace;
	private boolean openImmediately = true;

	/**
	 * True from the start of open until close; the connect loop and the forwarding handler read
	 * it, while state tracks how far the connection has got.
	 */
	private boolean open = false;
	private DelegateExceptionHandler internalExceptionHandler = new DelegateExceptionHandler();
	private ExceptionHandler externalExceptionHandler = null;
	
	private enum State {
		DISCONNECTING, DISCONNECTED, CONNECTING, CONNECTED
	}

	private State state = State.DISCONNECTED;

	public void write(byte[] data) throws IOException {
		write(data, 0, data.length);
	}

	public void write(byte[] data, int off, int len) throws IOException {
		try {
			if(logger.isDebugEnabled()) {
				logger.debug("Before vcom-cs write.");
			}
			 
			// Writes fail until the connect thread has set CONNECTED, which with immediate opening
			// may happen after open has returned.
			if (state != State.CONNECTED) {
				throw new IOException("VCOM Conversation not connected");
			}
			if (!open) {
				logger.warn("write will not be performed - VCOM Conversation closed");
			}
			// A false result is reported to internalExceptionHandler before the throw, so the
			// installed handler sees it too.
			if (!conversation.cssend(data, off, len)) {
				int rcCode = conversation.getReturnCode();
				IOException ioe = null;
				if (rcCode == -35) {
					ioe = new IOException(
							"Failed sending data through vcom conversation, the connection is obsolote " + getAdditonalInfo());
				} else {
					ioe = new IOException("Failed sending data through vcom conversation" + getAdditonalInfo());
				}
				internalExceptionHandler.handleException("Failed writing to vcom-conversation", ioe);
				throw ioe;
			}
		} finally {
			if(logger.isDebugEnabled()) {
				logger.debug("After vcom-cs write.");
			}
		}
	}

	protected String getAdditonalInfo() {

		// Once closed the conversation may already be null, so no return-code text is built.
		if (!open) {
			return "";
		}
		return new StringBuffer().append(VcomConstants.getRcText(conversation.getReturnCode())).append(" (rc=").append(conversation.getReturnCode()).append(")").toString();
	}

	public int read(byte[] data) throws IOException {
		return read(data, 0, data.length);
	}

	public int read(byte[] data, int off, int len) throws IOException {
		try {
			if(logger.isDebugEnabled()) {
				logger.debug("Before vcom-cs read.");
			}
			// Local copies, because the receive branch replaces the fields with a grown pipe.
			PipedInputStream pipedInputStream = this.pipedInputStream;
			PipedOutputStream pipedOutputStream = this.pipedOutputStream;
			if (state != State.CONNECTED) {
				return -1;
			}
			if (!open) {
				logger.debug("read will not be performed - VCOM conversation closed");
				return -1;
			}
			// Enough buffered bytes serve the read without receiving; for example, 12 buffered
			// with len 10 returns 10 and leaves 2.
			if (pipedInputStream.available() >= len) {
				return pipedInputStream.read(data, off, len);
			} else if (conversation.csrecv()) {
				// A whole received message goes into the pipe, and any part beyond len stays
				// buffered for the next read. Because reader and writer are one thread, the pipe is
				// rebuilt large enough to hold the buffered bytes plus the message.
				byte[] received = conversation.getData().getBytes();
				byte[] buffered = new byte[pipedInputStream.available()];
				int bufferedCount = pipedInputStream.read(buffered, 0, buffered.length);
				PipedOutputStream grownOutputStream = new PipedOutputStream();
				// The size is at least 1 because PipedInputStream rejects a size of 0; for
				// example, 3 buffered bytes and a 20-byte message give 23, a read with len 10
				// returns 10, and 13 stay for later.
				PipedInputStream grownInputStream = new PipedInputStream(grownOutputStream, Math.max(1, bufferedCount + received.length));
				grownOutputStream.write(buffered, 0, bufferedCount);
				grownOutputStream.write(received);
				// The old pipe is closed only after its bytes were copied out, so none are lost.
				pipedOutputStream.close();
				pipedInputStream.close();
				this.pipedOutputStream = grownOutputStream;
				this.pipedInputStream = grownInputStream;
				return grownInputStream.read(data, off, len);
			} else {
				int rcCode = conversation.getReturnCode();
				// On return code -35, bytes still buffered are handed out first, and -1 follows
				// once the pipe is empty.
				if (rcCode == -35) {
					if (pipedInputStream.available() > 0) {
						return pipedInputStream.read(data, off, len);
					} else {
						return -1;
					}
				} else {
					IOException ioe = new IOException("Failed receiving data through vcom conversation." + getAdditonalInfo());
					internalExceptionHandler.handleException("Failed read vcom-cs", ioe);
					throw ioe;
				}
			}
		} finally {
			if(logger.isDebugEnabled()) {
				logger.debug("After vcom-cs read.");
			}
		}

	}

	public void close() throws IOException {
		// Cleared first so the retry loop stops and later exceptions are logged as on a closed
		// conversation.
		open = false;
		if(logger.isDebugEnabled()) {
			logger.debug("Begin closing down..");
		}
		// Only a connected conversation is released; one still connecting is left to the connect
		// thread, whose retry loop ends once open is false.
		if (state == State.CONNECTED) {
			if (conversation != null) {
				if (conversation.csrlse()) {
					if(logger.isDebugEnabled()) {
						logger.debug("successful csrlse. ");
					}
				} else {
					if(logger.isDebugEnabled()) {
						logger.debug("failed csrlse. " + getAdditonalInfo());
					}
				}
				conversation = null;
			}  else {
				logger.warn("Conversation is null!!");
			}
			
		}
		// Afterwards state is DISCONNECTED, so read returns -1 and write throws until the next
		// open.
		state = State.DISCONNECTING;
		if (pipedOutputStream != null) {
			pipedOutputStream.close();
			pipedOutputStream = null;
		}
		if (pipedInputStream != null) {
			pipedInputStream.close();
			pipedInputStream = null;
		}
		state = State.DISCONNECTED;
		if(logger.isDebugEnabled()) {
			logger.debug("Closed.");
		}

	}

	private void openVcomServer() throws IOException {
		// An existing holder, whether injected or kept from an earlier open, is reused as is.
		if (serverHolder == null) {
			if (serverProvider != null) {
				serverHolder = serverProvider.provideVcomServer();
			} else {
				serverHolder = new VcomServerHolder(serverHostName, serverPort, trace);
				// A self-made holder must validate, or it is disconnected and dropped so the next
				// open builds a new one.
				if (!serverHolder.validateVcomServer()) {
					closeVcomServer();
					throw new IOException("Failed open connection to vcom-serverHolder [serverHost=" + serverHostName + ", serverPort=" + serverPort + "].");
				}
			}
		}
	}

	private void closeVcomServer() {
		// A holder obtained while serverProvider is set is never disconnected here.
		if (serverHolder != null && serverProvider == null) {
			serverHolder.disconnectVcomServer();
			serverHolder = null;
		}
	}

	public void open() throws IOException {
		if (openImmediately) {
			openImmediately();
		} else {
			openWaiting();
		}
	}
	
	/**
	 * Connects on the calling thread: openConversation blocks for the connect attempt, and
	 * CONNECTED is set only after it returns.
	 */
	private void openWaiting() throws IOException {
		open = true;
		state = State.CONNECTING;
		openVcomServer();
		conversation = serverHolder.getVcomServer().newVcomConversation();
		conversation.setSenderTag(senderTag);
		conversation.setTimeOutConnect(timeOutConnect);
		conversation.setTimeOutReceive(timeOutReceive);

		pipedOutputStream = new PipedOutputStream();
		pipedInputStream = new PipedInputStream(pipedOutputStream);

		openConversation(conversation);
		state = State.CONNECTED;
		if(logger.isDebugEnabled()) {
			logger.debug("opened(waiting)");
		}
	}
	
	private void openImmediately() throws IOException {

		open = true;
		state = State.CONNECTING;
		openVcomServer();
		conversation = serverHolder.getVcomServer().newVcomConversation();
		conversation.setSenderTag(senderTag);
		conversation.setTimeOutReceive(timeOutReceive);

		pipedOutputStream = new PipedOutputStream();
		pipedInputStream = new PipedInputStream(pipedOutputStream);

		conversation.setSenderTag(senderTag);

		// Filled by the temporary handler below with exceptions raised while open waits.
		final List<IOException> exceptions = new ArrayList<IOException>();

		// Until the wait ends, handled exceptions are stored for the caller and wake it rather
		// than going to the external handler.
		internalExceptionHandler.setExceptionHandler(new ExceptionHandler() {
			public void handleException(String mess, Throwable thr) {

				IOException ioe = new IOException(mess);
				ioe.initCause(thr);
				exceptions.add(ioe);

				synchronized (VCOMConversation.this) {
					VCOMConversation.this.notifyAll();
				}
			}
		});

		// A daemon thread, so a connect loop that never ends does not keep the JVM alive.
		Thread thr = new Thread(getConnectRunnable());
		thr.setDaemon(true);
		thr.start();
		
		try {
			synchronized (this) {
				// Wakes after the first connect attempt ends, on success or on an error; otherwise
				// it returns after 1200 ms with the connection still pending.
				this.wait(1200);
			}
		} catch (InterruptedException e) {
			logger.debug(e.getMessage(), e);
		}
		// Only the first stored exception is thrown; one raised after this check goes to the
		// handler installed next.
		if (!exceptions.isEmpty()) {
			throw exceptions.get(0);
		}
		
		// From here on, connect and I/O errors go to the handler that drops the server and
		// forwards them.
		internalExceptionHandler.setExceptionHandler(getExceptionHandler());
	
		if(logger.isDebugEnabled()) {
			logger.debug("opened(immediately)");
		}
		
	}

	private Runnable getConnectRunnable() {

		return new Runnable() {

			public void run() {
				LoggerThreadInfo.disableThreadInfo();

				// Example: timeOutConnect 5 gives endTime = start + 5000 ms and about five
				// one-second attempts, while -1 loops until close.
				boolean connectDirectly = VCOMConversation.this.timeOutConnect == 0;
				boolean neverEnding = VCOMConversation.this.timeOutConnect < 0;

				long startTime = System.currentTimeMillis();
				long endTime = startTime + VCOMConversation.this.timeOutConnect * 1000;

				try {

					// A single attempt with connect timeout 0; no notifyAll follows success, so
					// the caller waits out its 1200 ms unless an error wakes it.
					if (connectDirectly) {
						VCOMConversation.this.conversation.setTimeOutConnect(0);
						openConversation(VCOMConversation.this.conversation);
						VCOMConversation.this.state = State.CONNECTED;
					} else {
						// retry with one-second connect attempts until connected, closed or timed out
						VCOMConversation.this.conversation.setTimeOutConnect(1);
						int connectionAttempt = 0;

						while (VCOMConversation.this.open && (neverEnding || endTime > System.currentTimeMillis())) {
							try {
								openConversation(VCOMConversation.this.conversation);

								VCOMConversation.this.state = State.CONNECTED;

								synchronized (VCOMConversation.this) {
									VCOMConversation.this.notifyAll();
								}
								return;
							} catch (VCOMConnectTimeOutException e) {
								// A timeout ends the loop only after close or past endTime; any
								// other IOException leaves at once through the outer catch.
								if (!VCOMConversation.this.open || (!neverEnding && endTime < System.currentTimeMillis())) {
									throw e;
								}
								connectionAttempt++;
								// Logged every fifth failure, and only while debug logging is
								// enabled.
								if (VCOMConversation.this.logger.isDebugEnabled() && (connectionAttempt % 5) == 0) {
									VCOMConversation.this.logger.warn(connectionAttempt + " VCOM connection attempts has failed", e);
								}
							} finally {
								synchronized (VCOMConversation.this) {
									VCOMConversation.this.notifyAll();
								}
							}
						}
					}
				} catch (IOException e) {
					// Goes to whichever handler is installed at that moment: the collecting one
					// during open's wait, the forwarding one afterwards.
					VCOMConversation.this.internalExceptionHandler.handleException("Exception raised when opening vcom conversation", e);
				}
			}
		};
	}

	/**
	 * Blocks while connecting the given conversation; throwing VCOMConnectTimeOutException lets
	 * the immediate-open loop try again.
	 */
	protected abstract void openConversation(VcomConversation conversation) throws IOException;

	private ExceptionHandler getExceptionHandler() {
		return new ExceptionHandler() {

			public void handleException(String mess, Throwable thr) {
				Logger logger = VCOMConversation.this.logger;
				// Drops a self-made server holder on every error, so the next open creates a new
				// one.
				VCOMConversation.this.closeVcomServer();
				if (VCOMConversation.this.open) {
					if (externalExceptionHandler != null) {
						externalExceptionHandler.handleException(mess, thr);
					} else {
						logger.warn(mess, thr);
					}
				} else {
					logger.warn("On closed vcom conversation exception occurred: " + mess, thr);
				}
			}
		};
		
	}

	public void setSenderTag(String senderTag) {
		this.senderTag = senderTag;
	}

	public void setServerHostName(String serverHostName) {
		this.serverHostName = serverHostName;
	}

	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}

	public void setTimeOutConnect(int timeOutConnect) {
		this.timeOutConnect = timeOutConnect;
	}

	public void setTrace(boolean trace) {
		this.trace = trace;
	}

	public void setOpenImmediately(boolean openImmediately) {
		this.openImmediately = openImmediately;
	}

	public void setExceptionHandler(ExceptionHandler externalExceptionHandler) {
		this.externalExceptionHandler  = externalExceptionHandler;
	}

	public void setTimeOutReceive(int timeOutReceive) {
		this.timeOutReceive = timeOutReceive;
	}

	public void setServerHolder(VcomServerHolder serverHolder) {
		this.serverHolder = serverHolder;
	}

	public void setServerProvider(VCOMServerProvider serverProvider) {
		this.serverProvider = serverProvider;
	}

}
