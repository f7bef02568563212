package com.melbevan.vcc.cme.devicecomm.transport.vcom.messaging;

import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.cme.devicecomm.core.messaging.MessageReceiver;
import com.melbevan.vcc.cme.devicecomm.transport.vcom.VCOMServerProvider;
import com.melbevan.vcc.cme.devicecomm.transport.vcom.VcomServerHolder;
import com.melbevan.vcc.ng.eie.common.constants.ErrorCode;
import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.common.util.TypeHelper;
import com.vcom.client.VcomConstants;
import com.vcom.client.VcomDistribution;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.text.MessageFormat;

/**
 * Generic message receiver, based on VCOMDistribution.
 *
 * After a message has been received (as a byte[]), this message will be passed
 * to a registered data sink ({@link Sink}). The expeditor is identified by its
 * name.
 *
 * Restarting the endpoint upon an error might be configured.
 *
 */
public class VCOMMessageReceiver implements MessageReceiver, Runnable
{
	private Logger logger = Logger.getLogger(VCOMMessageReceiver.class);

	/* internal state of the receiver */
	private static final int STATE_NOT_STARTED = 0;
	private static final int STATE_STARTED = 1;
	private static final int STATE_ERROR = 2;
	private static final int STATE_STOPPED = 3;

	/* timeout-constants */
	private static final int TIMEOUT_CONNECT = 1;
	private static final long MSECS_250 = 250L;

	public static final int VCOM_RC_NORMAL = 1;
	public static final int VCOM_RC_ROLLBACK = -1;

	private StatusCallback internalStatusCallback = createInternalStatusCallback();
	private StatusCallback externalStatusCallback;

	/* hostname of the vcom-server, supports dns-round robin */
	private String serverHostName;
	/* portnumber of the vcom-server */
	private int serverPort;
	/* trace all NOC5Stream..  calls to VCOM if set to true */
	private boolean trace;
	/* name of the expediter, this instance will listen to */
	private String expediterName;
	/**
	 * if the message receiving failed: how often will the receiver try to
	 * restart itself before terminating it's execution?
	 */
	private int restartTrialsOnError;
	/* wait seconds between restart trials */
	private int secsBetweenRestartTrials;
	/* instance that receives the byte[] of the received messages */
	private Sink receivingSink;

	/** custom vcom server provider */
	private VCOMServerProvider serverProvider = null;

	/** manager that handles the vcom connection */
	private VcomServerHolder serverHolder;

	/* internal state of the receiver */
	private volatile int state;

	/* flag indicating that the receiver should stop running asap */
	private boolean stopRequest;
	/**
	 * vcom return value that will be used if the message could not be processed
	 * completely.
	 */
	private int errorVCOMReturnValue = 1;
	/** buffer for the message */
	private ByteArrayOutputStream receiveBuffer = new ByteArrayOutputStream(9999);
	/** thread listening on vcom for incoming messages */
	private Thread listenerThread;

	/**
	 * Starts this message receiver. If the endpoint could not be initialized or
	 * is not yet running, wait an amount of time and retry starting the
	 * endpoint.
	 * 
	 * After a message has been received, a reference to the message will be put
	 * in the receiver's data sink.
	 */
	public void run()
	{
		if (logger.isDebugEnabled())
		{
			logger.debug("Starting a new VCOMMessageReceiver...");
		}

		VcomDistribution vcomDist = null;
		int restartTrialsCounter = 0;

		// The loop runs until a stop is requested or the failure counter passes
		// restartTrialsOnError; a negative limit means retry forever. With a limit of 3, the
		// fourth consecutive counted failure (counter 4) ends the loop.
		while ((!stopRequest)
				&& (restartTrialsCounter <= this.restartTrialsOnError || this.restartTrialsOnError < 0))
		{
			try
			{
				if (restartTrialsCounter > 0)
				{

					/* wait some seconds before trying to reinitialize the */
					/* endpoint */
					if (this.secsBetweenRestartTrials > 0)
					{
						logger.warn(MessageFormat.format("Restarting the endpoint in {0} seconds...",
								String.valueOf(this.secsBetweenRestartTrials)));
						try
						{
							// The setting is in seconds, so it is scaled to milliseconds; 5
							// seconds becomes a 5000 ms sleep. An interrupt from close() cuts the
							// wait short, and the loop condition then sees stopRequest.
							Thread.sleep(1000 * this.secsBetweenRestartTrials);
						}
						catch (InterruptedException e)
						{
							/* ignore */
						}
					}

					logger.warn(MessageFormat.format("Restarting the endpoint (trial {0} of {1}).",
							restartTrialsCounter, this.restartTrialsOnError));

					// test vcom connection for any loss / close it
					if (!testVCOMConnection())
					{
						// A failed connection test counts as a trial and skips this pass, so the
						// next pass sleeps again before retrying.
						restartTrialsCounter += 1;
						continue;
					}

				}

				// (Re)Connect to vcom server, after the wait above, so a failure here is retried
				// only after the wait too
				vcomDist = this.serverHolder.getVcomServer().newVcomDistribution();

				// The connect timeout here is 1, while the connection test uses 0, so this
				// distribution may wait briefly for a message before dsconr returns.
				vcomDist.setTimeOutConnect(TIMEOUT_CONNECT);

				/* Connect to the expediter. */

				// A false return from dsconr means no message was taken; the return code tells a
				// timeout apart from a real connection error.
				if (!vcomDist.dsconr(this.expediterName))
				{
					// return code -31 is not counted as a connection error
					if (vcomDist.getReturnCode() != -31 && !this.stopRequest)
					{
						final String errorMsg = MessageFormat.format("Could not connect to VCOM expediter {0}. "
								+ "Additional info: {1} (rc={2})", this.expediterName, VcomConstants
								.getRcText(vcomDist.getReturnCode()), vcomDist.getReturnCode());

						logger.warn(errorMsg);
						restartTrialsCounter += 1;
					}
					else
					{
						// Return code -31 resets the counter, so only consecutive real connection
						// errors can exhaust the trials. A stop request also takes this branch and
						// avoids counting a failure.
						restartTrialsCounter = 0;
					}
					// Re-enters the loop, which re-checks stopRequest before the next attempt.
					continue;
				}

				// A message was connected but a stop was requested meanwhile; it is rolled back so
				// it stays on the expediter, and the loop then exits.
				if (this.stopRequest)
				{
					vcomDist.setRValue(VCOM_RC_ROLLBACK);
					vcomDist.dsrlse();
					// Resets the return value so the next use of the distribution does not start
					// from the rollback value.
					vcomDist.setRValue(VCOM_RC_NORMAL);
					restartTrialsCounter = 0;
					continue;

				}


				// The buffer is reused for every message and must be emptied first, or parts of
				// the previous message would be passed to the sink.
				this.receiveBuffer.reset();
				boolean messageReadOnError = false;
				/* Read. */
				while (true)
				{
					// dsrecv returns one part per call; the loop gathers parts until the -45 end
					// marker or an error.
					if (!vcomDist.dsrecv())
					{
						// return code -45 marks the end of the message, anything else is a read error
						if (vcomDist.getReturnCode() != -45)
						{
							// A read error rolls the message back instead of passing a partial
							// buffer to the sink.
							messageReadOnError = true;

							final String errorMsg = MessageFormat.format("Could not read from VCOM expediter \"{0}\". "
									+ "Additional info: {1} (rc={2})", this.expediterName, VcomConstants
									.getRcText(vcomDist.getReturnCode()), vcomDist.getReturnCode());
							logger.warn(errorMsg);

							// rollback
							vcomDist.setRValue(VCOM_RC_ROLLBACK);
							vcomDist.dsrlse();
							vcomDist.setRValue(VCOM_RC_NORMAL);

							restartTrialsCounter += 1;
						}

						if (!messageReadOnError)
						{
							try
							{
								// A complete message resets the counter, so the restart limit
								// applies only to consecutive failures.
								restartTrialsCounter = 0;
								if (logger.isDebugEnabled())
								{
									logger.debug("Message received on VCOM: "
											+ this.receiveBuffer.toString());
								}

								// The sink gets a fresh copy of the buffered bytes, so the later
								// reset does not affect what it holds.
								this.receivingSink.write(this.receiveBuffer.toByteArray());

								// commit
								vcomDist.setRValue(VCOM_RC_NORMAL);
							}
							// CHECKSTYLE:OFF
							catch (Throwable e)
							// CHECKSTYLE:ON
							{
								// rollback
								vcomDist.setRValue(this.errorVCOMReturnValue);
								// Any Throwable from the sink sets the configured error return
								// value instead of the normal one; dsrlse below still releases the
								// message with that value.
								logger.error(ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB,
										"An unexpected error occurred while handling the message, "
												+ "the return value of the distribution is "
												+ "set to " + this.errorVCOMReturnValue + ". Additional info: "
												+ e.getMessage(), e);
							}

							// dequeue
							vcomDist.dsrlse();
						}
						// One message is handled per outer pass; the outer loop then reconnects
						// for the next message.
						break;
					}
					else
					{
						/* Buffer the part of the message we received. */
						this.receiveBuffer.write(vcomDist.getBytes());
					}
				}

				
			}
			// CHECKSTYLE:OFF
			catch (Throwable e)
			// CHECKSTYLE:ON
			{
				logger.error(ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB, "An "
						+ "unexpected error occurred. Additional info: " + e.getMessage(), e);
				// vcomDist may be null when getVcomServer or newVcomDistribution failed before
				// assignment on the first pass; the failure is counted all the same. On later
				// passes it still holds the previous distribution.
				if (vcomDist != null)
				{
					// rollback
					vcomDist.setRValue(VCOM_RC_ROLLBACK);
					vcomDist.dsrlse();
					vcomDist.setRValue(VCOM_RC_NORMAL);
				}
				restartTrialsCounter += 1;
			}
		}

		/* Update the internal state of the receiver. */
		if ((!this.stopRequest)
				&& (restartTrialsCounter > this.restartTrialsOnError && this.restartTrialsOnError >= 0))
		{
			// Reached only when the trials ran out without a stop request; close() waits for this
			// state or STATE_STOPPED.
			this.state = STATE_ERROR;
			final String errorMsg = MessageFormat.format("Permanently closing the endpoint after {0} "
					+ "restart trials...", this.restartTrialsOnError);
			this.internalStatusCallback.openFailure(errorMsg);
			// this is a connection problem, so log it
			logger.error(ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB, errorMsg);
		}
		else
		{
			// Set before disconnecting; close() polls state, so it may continue while this thread
			// is still disconnecting.
			this.state = STATE_STOPPED;
		}
		
		/* close the vcom-connection */
		disconnectVcomServer();
	}

	/**
	 * Creates a new connection to vcom.
	 * 
	 * @return true, if the connection is valid, false otherwise
	 * 
	 * @throws IOException
	 *             on error
	 */
	private boolean createVcomServer() throws IOException
	{
		// close current connection
		disconnectVcomServer();

		if (logger.isDebugEnabled())
		{
			logger.debug("Establishing vcom serverHolder connection...");
		}

		// Without a provider, the receiver owns the holder it builds from host, port and trace,
		// and disconnectVcomServer closes it.
		if (this.serverProvider == null)
		{
			// keep the old behavior when no vcom server provider has been
			// provided
			this.serverHolder = new VcomServerHolder(this.serverHostName, this.serverPort, this.trace);
		}
		else
		{
			// custom vcom server provider has been provided
			this.serverHolder = this.serverProvider.provideVcomServer();

		}

		if (logger.isDebugEnabled())
		{
			logger.debug("Vcom serverHolder connection established.");
		}

		// test the vcom connection
		return testVCOMConnection();
	}

	/**
	 * Disconnects the vcom server.
	 */
	private void disconnectVcomServer()
	{
		// custom providers should not be automatically disconnected by VCOMReceiver
		if (this.serverProvider == null && this.serverHolder != null)
		{
			if (logger.isDebugEnabled())
			{
				logger.debug("Disconnecting from vcom serverHolder...");
			}

			// disconnect Vcom
			this.serverHolder.disconnectVcomServer();

			if (logger.isDebugEnabled())
			{
				logger.debug("Disconnected from vcom serverHolder.");
			}
		}

		// Cleared even for provider-supplied holders, which are only dropped and never
		// disconnected here.
		this.serverHolder = null;
	}

	/**
	 * Tests the current vcom connection. If true, it keeps the connection
	 * alive
	 * 
	 * @return true, if the connection is valid, false otherwise
	 */
	private boolean testVCOMConnection()
	{
		// Requires serverHolder to be non-null; it is null after disconnectVcomServer, so this may
		// only run between createVcomServer and disconnect.
		if (!this.serverHolder.validateVcomServer())
		{
			return false;
		}

		// get the vcom server
		VcomDistribution vcomDist = this.serverHolder.getVcomServer().newVcomDistribution();

		// A zero connect timeout makes this a quick probe that does not wait for a message.
		vcomDist.setTimeOutConnect(0);

		// Return code -41 is accepted as a working connection even though no message was
		// connected.
		if (!vcomDist.dsconr(this.expediterName))
		{
			// return code -41 still counts as a valid connection
			if (vcomDist.getReturnCode() != -41)
			{
				String errorMsg = new StringBuffer("VCOM: ").append(
						VcomConstants.getRcText(vcomDist.getReturnCode())).append(" (rc=").append(
						vcomDist.getReturnCode()).append(")").toString();

				logger.warn("Failed testing vcom-connection, " + errorMsg);
				return false;
			}
		}
		else
		{
			// A message taken by the probe is rolled back so it stays for the listener thread.
			vcomDist.setRValue(VCOM_RC_ROLLBACK);
			vcomDist.dsrlse();
		}
		return true;
	}

	/**
	 * Sets the hostname or IP of this vcom-server.
	 * 
	 * @param vcomHost
	 *            vcom-server address, might be dns round robin
	 */
	public void setServerHostName(String vcomHost)
	{
		this.serverHostName = vcomHost;
	}

	/**
	 * Sets the port-number of this vcom-server.
	 * 
	 * @param vcomPort
	 *            port-number
	 */
	public void setServerPort(int vcomPort)
	{
		this.serverPort = vcomPort;
	}

	/**
	 * Sets the expediter's name this instance will listen to.
	 * 
	 * @param expediterName
	 *            name of the exepediter
	 */
	public void setExpediterName(String expediterName)
	{
		this.expediterName = expediterName;
	}

	/**
	 * Sets the trace-flag.
	 * 
	 * @param usageTrace
	 *            true, if all NStream-calls should be traced.
	 */
	public void setTrace(boolean usageTrace)
	{
		this.trace = usageTrace;
	}

	/**
	 * Number of restart trials after an error occurred.
	 * 
	 * @param restartTrialsOnError
	 *            number of restart trials
	 */
	public void setRestartTrialsOnError(int restartTrialsOnError)
	{
		this.restartTrialsOnError = restartTrialsOnError;
	}

	/**
	 * Number of wait-seconds between restart trials.
	 * 
	 * @param waitSecondsBetweenTrials
	 *            number of seconds
	 */
	public void setSecsBetweenRestartTrials(int waitSecondsBetweenTrials)
	{
		this.secsBetweenRestartTrials = waitSecondsBetweenTrials;
	}

	/**
	 * The return value for the VCOM distribution if the message could not
	 * be written to the subscribed sink, but other errors occured.
	 * 
	 * @param value
	 *            return value.
	 */
	public void setErrorVCOMReturnValue(int value)
	{
		this.errorVCOMReturnValue = value;
	}

	/**
	 * Sets the (data) sink which is used for writing the received byte[].
	 * 
	 * @param sink
	 *            a sink implementation
	 */
	public void setReceivingSink(Sink sink)
	{
		this.receivingSink = sink;
	}

	/**
	 * Open the blocking vcom-connection and register the listener thread.
	 * 
	 * @throws IOException
	 *             if the connection could not be established
	 */
	public void open() throws IOException
	{
		// try to create a VCOM server
		if (createVcomServer())
		{
			this.state = STATE_STARTED;
		}
		else
		{
			this.state = STATE_ERROR;
		}

		// On failure no listener thread is started and the caller gets an IOException.
		if (state == STATE_ERROR)
		{
			throw new IOException("Unexpected error while starting the vcom-connection.");
		}

		// Must be cleared before the thread starts, or a receiver reopened after close() would
		// exit at once.
		this.stopRequest = false;

		// start listener thread
		listenerThread = new Thread(this, "VCOMMessageReceiver listener thread");
		// A daemon thread does not keep the JVM alive if close() is never called.
		listenerThread.setDaemon(true);
		listenerThread.start();

		if (logger.isDebugEnabled())
		{
			logger.debug("VCOMMessageReceiver: started");
		}
		this.internalStatusCallback.openSuccess();
	}

	/**
	 * Shut down the vcom-connection and deregister the listener thread.
	 * 
	 * @throws IOException
	 *             on error
	 */
	public void close() throws IOException
	{
		this.stopRequest = true;
		// Interrupting wakes the thread from the restart sleep so it sees stopRequest sooner.
		listenerThread.interrupt();

		// check every 250ms whether the thread was really stopped
		while (state != STATE_STOPPED && state != STATE_ERROR)
		{
			try
			{
				Thread.sleep(MSECS_250);
			}
			catch (InterruptedException e)
			{
				// ignore
			}
		}

		// Run() has already disconnected by this point, so this call normally finds a null holder
		// and does nothing.
		disconnectVcomServer();

		if (logger.isDebugEnabled())
		{
			logger.debug("VCOMMessageReceiver: stopped");
		}
		this.internalStatusCallback.closeSuccess();
	}

	/**
	 * Creates the callback that logs status events and forwards them to the
	 * external callback, if one is set.
	 * 
	 * @return the internal status callback
	 */
	private StatusCallback createInternalStatusCallback()
	{
		// Every event is logged at debug level and then forwarded to the external callback, which
		// may be null or set at any time.
		return new StatusCallback()
		{
			public void writeSuccess(byte[] dataBuffer, int offset, int length)
			{
				if (logger.isDebugEnabled())
				{
					logger.debug("writeSuccess [dataWritten=" + TypeHelper.bytes2ReadableString(dataBuffer, offset, length) + "]");
				}
				if (externalStatusCallback != null)
				{
					externalStatusCallback.writeSuccess(dataBuffer, offset, length);
				}
			}

			public void writeFailed(byte[] dataBuffer, int offset, int length, String reason, Throwable cause)
			{
				if (logger.isDebugEnabled())
				{
					logger.debug("writeFailed [reason=" + reason + "]", cause);
				}
				if (externalStatusCallback != null)
				{
					externalStatusCallback.writeFailed(dataBuffer, offset, length, reason, cause);
				}
			}

			public void writeFailed(byte[] dataBuffer, int offset, int length, String reason)
			{
				if (logger.isDebugEnabled())
				{
					logger.debug("writeFailed [reason=" + reason + "]");
				}
				if (externalStatusCallback != null)
				{
					externalStatusCallback.writeFailed(dataBuffer, offset, length, reason);
				}
			}

			public void openSuccess()
			{
				if (logger.isDebugEnabled())
				{
					logger.debug("openSuccess");
				}
				if (externalStatusCallback != null)
				{
					externalStatusCallback.openSuccess();
				}
			}

			public void openFailure(String reason, Throwable cause)
			{
				if (logger.isDebugEnabled())
				{
					logger.debug("openFailure [reason=" + reason + "]", cause);
				}
				if (externalStatusCallback != null)
				{
					externalStatusCallback.openFailure(reason, cause);
				}
			}

			public void openFailure(String reason)
			{
				if (logger.isDebugEnabled())
				{
					logger.debug("openFailure [reason=" + reason + "]");
				}
				if (externalStatusCallback != null)
				{
					externalStatusCallback.openFailure(reason);
				}
			}

			public void eventReceiveSuccess(byte[] dataReceived)
			{
				if (logger.isDebugEnabled())
				{
					logger.debug("eventRecieveSuccess. [dataReceived=" + TypeHelper.bytes2OctetString(dataReceived) + "]");
				}
				if (externalStatusCallback != null)
				{
					externalStatusCallback.eventReceiveSuccess(dataReceived);
				}
			}

			public void eventReceiveFailed(String reason, Throwable cause)
			{
				if (logger.isDebugEnabled())
				{
					logger.debug("eventRecieveFailed [reason=" + reason + "]", cause);
				}
				if (externalStatusCallback != null)
				{
					externalStatusCallback.eventReceiveFailed(reason, cause);
				}
			}

			public void eventReceiveFailed(String reason)
			{
				if (logger.isDebugEnabled())
				{
					logger.debug("eventRecieveFailed [reason=" + reason + "]");
				}
				if (externalStatusCallback != null)
				{
					externalStatusCallback.eventReceiveFailed(reason);
				}
			}

			public void closeSuccess()
			{
				if (logger.isDebugEnabled())
				{
					logger.debug("closeSuccess");
				}
				if (externalStatusCallback != null)
				{
					externalStatusCallback.closeSuccess();
				}
			}

			public void closeFailure(String reason, Throwable cause)
			{
				if (logger.isDebugEnabled())
				{
					logger.debug("closeFailure [reason=" + reason + "]", cause);
				}
				if (externalStatusCallback != null)
				{
					externalStatusCallback.closeFailure(reason, cause);
				}
			}

			public void closeFailure(String reason)
			{
				if (logger.isDebugEnabled())
				{
					logger.debug("closeFailure [reason=" + reason + "]");
				}
				if (externalStatusCallback != null)
				{
					externalStatusCallback.closeFailure(reason);
				}
			}
		};
	}

	public void setStatusCallback(StatusCallback statusCallback)
	{
		this.externalStatusCallback = statusCallback;
	}

	/**
	 * Let external API define custom {@link VCOMServerProvider}. A provided
	 * server is not disconnected by this receiver.
	 * 
	 * @param serverProvider
	 *            the custom server provider
	 */
	public void setServerProvider(VCOMServerProvider serverProvider)
	{
		this.serverProvider = serverProvider;
	}

}
