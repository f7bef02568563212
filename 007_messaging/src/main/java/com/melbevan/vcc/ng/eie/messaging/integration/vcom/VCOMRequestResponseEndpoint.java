package com.melbevan.vcc.ng.eie.messaging.integration.vcom;

import com.melbevan.it.exception.FordResourceException;
import com.melbevan.vcc.jang.core.exception.SemanticException;
import com.melbevan.vcc.jang.messaging.MessageDecoding;
import com.melbevan.vcc.jang.messaging.MessageEncoding;
import com.melbevan.vcc.jang.serviceactivator.ServiceActivator;
import com.melbevan.vcc.ng.eie.common.constants.ErrorCode;
import com.melbevan.vcc.ng.eie.common.exception.EieSemanticException;
import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.common.util.MessageHelper;
import com.melbevan.vcc.ng.eie.messaging.exception.ServiceActivatorSemanticException;
import com.melbevan.vcc.ng.eie.messaging.integration.InboundEndpoint;
import com.melbevan.vcc.ng.eie.messaging.integration.exception.ResponseFailedException;
import com.melbevan.vcc.ng.eie.messaging.integration.exception.StartInboundEndpointException;
import com.melbevan.vcc.ng.eie.messaging.integration.vcom.exception.VcomServerConnectException;
import com.melbevan.vcc.ng.eie.messaging.integration.vcom.exception.VcomServerValidationException;
import com.vcom.client.VcomConstants;
import com.vcom.client.VcomDistribution;
import com.vcom.client.VcomServer;

import lombok.SneakyThrows;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.text.MessageFormat;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

public class VCOMRequestResponseEndpoint implements InboundEndpoint, Runnable {
	private Logger logger = Logger.getLogger(VCOMRequestResponseEndpoint.class);

	private static final int TIMEOUT_CONNECT = -1; // Wait until a partner is available
	private static final long MSECS_250 = 250;
	private static final int VCOM_RC_NORMAL = 1; // Asks VCOM to accept the distribution when it is released
	private static final int VCOM_RC_ROLLBACK = -1; // Asks VCOM to roll back the distribution when it is released
	private static final int VCOM_RC_HOLD = -2;	// Asks VCOM to hold the distribution when it is released

	private VcomServer server;

	// Restart trial counter and control flag: reset to zero after each successful message send
	private volatile int restartCount;
	private volatile boolean stopRequest = false;

	private byte[] recordBuffer; // Buffer where to store record read from VCOM
	private ByteArrayOutputStream receiveBuffer;  // Buffer where to accumulate record reads until the whole VCOM distribution is received
	private final ByteArrayOutputStream responseOutputStream = new ByteArrayOutputStream();

	private Thread listenerThread;
	private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
	
	/*
	 * Required attributes
	 */
	private String serverHostName;
	private int serverPort;
	private boolean trace = false;
	private String expediterName;
	private MessageDecoding messageDecoder;
	private ServiceActivator serviceActivator;
	
	/*
	 * Optional attributes and their default values
	 */
	// Trials after endpoint error (choose a negative value to retry forever)
	private int restartTrialsOnError = 0;

	// Seconds to wait between error trials and before restart
	private long secsBetweenRestartTrials = 0;

	// Milliseconds to wait between service activator exception trials
	private long msecsBetweenHandleTrials = 5000;

	// Return value to associate when unexpected error occurs processing the message
	private int errorVCOMReturnValue = VCOM_RC_NORMAL;

	// Maximum size in bytes of a received request record
	private int maxRequestRecordSize = 9999;

	// The name of the partner to be used if the caller does not (or cannot) reply with a different value
	private String partnerName;

	// Timeout to be used while sending the response back to the caller
	private int responseTimeoutExpire = -1;

	private MessageEncoding messageEncoder;

	@Override
	public void run() {
		VcomDistribution distribution = null;
		boolean receiveError;
		Object requestContent;
		Object responseContent;
		String releaseAction;
		int returnCode;
		int len;

		// Outer endpoint primary loop
		restartCount = 0;
		// The loop runs while restartCount stays within restartTrialsOnError, or forever when that
		// setting is negative. With restartTrialsOnError = 3, counts 0 to 3 keep it running and
		// the fourth counted failure (count 4) ends it. With the default 0, the first counted
		// failure ends the endpoint.
		while (!stopRequest && (restartCount <= restartTrialsOnError || restartTrialsOnError < 0)) {
			try {
				/*
				 * Endpoint restart part:
				 */

				// Wait some time before re-trying to connect to the server
				if (restartCount > 0) {
					if (secsBetweenRestartTrials > 0) {
						logger.warn(MessageFormat.format("Restarting the endpoint in {0} seconds...", secsBetweenRestartTrials));
					}
					// The reconnect runs on the scheduler thread after secsBetweenRestartTrials
					// seconds, while this thread blocks in get(). The volatile restartCount is
					// read from there.
					ScheduledFuture<Integer> future = scheduler.schedule(new Callable<Integer>() {
						@Override
						public Integer call() throws VcomServerConnectException, VcomServerValidationException {
							logger.warn(MessageFormat.format("Restarting the endpoint (trial {0} of {1}).", restartCount, restartTrialsOnError));
							reconnectVcomServer();
							return restartCount;
						}					
					}, secsBetweenRestartTrials, TimeUnit.SECONDS);
					
					try {
						Integer restartedTrial = future.get();
						logger.info(MessageFormat.format("Endpoint successfully restarted after {0} trials.", restartedTrial));
					} catch(CancellationException ce) {
						continue;
					} catch(InterruptedException ie) {
						Thread.currentThread().interrupt();
						continue;
					} catch(ExecutionException ee) {
						logger.warn(MessageFormat.format("Failed to restart endpoint. Additional info: {0}.", ee.getCause().getMessage()));
						restartCount++;
						continue;
					}
				}
				
				/*
				 * Request receive part
				 */
				// Create a distribution object
				distribution = server.newVcomDistribution();

				// Ask VCOM to wait for the partner to come online
				distribution.setTimeOutConnect(TIMEOUT_CONNECT);
				// With TIMEOUT_CONNECT (-1) this call waits until a partner is available, so the
				// thread can stay here for a long time.
				if (distribution.dsconr(expediterName)) {
					/*
					 * Connection succeeded: keep trying to receive and next release/rollback distribution records
					 */
					if (stopRequest) {
						// Stop request has just been received: roll back the connected distribution
						distribution.setRValue(VCOM_RC_ROLLBACK);
						if (!distribution.dsrlse()) {
							releaseAction = getReleaseAction(distribution.getRValue());
							logger.warn(MessageFormat.format("Failed to release request distribution to be {0}. Additional info: {1} (rc={2})", 
									releaseAction, VcomConstants.getRcText(distribution.getReturnCode()), distribution.getReturnCode()));
						}
						// Go back to the loop condition, which ends the loop
						restartCount = 0;
						continue;
					} // stopRequest == true

					/*
					 * Loop to retrieve records until the no more data is in the distribution
					 */
					receiveBuffer.reset();
					receiveError = false;
					while (true) {
						if (!distribution.dsrecv()) {
							returnCode = distribution.getReturnCode();
							if (returnCode == -45) {
								// All the records of the distribution has been received
								break;
							}
							// Receive failed: distribution must be rolled back
							receiveError = true;
							logger.warn(MessageFormat.format("Could not read from VCOM expediter \"{0}\". Additional info: {1} (rc={2}).", 
									expediterName, VcomConstants.getRcText(distribution.getReturnCode()), distribution.getReturnCode()));
							// Roll back for error recovery and exit
							distribution.setRValue(VCOM_RC_ROLLBACK);
							if (!distribution.dsrlse()) {
								releaseAction = getReleaseAction(distribution.getRValue());
								logger.warn(MessageFormat.format("Failed to release request distribution to be {0}. Additional info: {1} (rc={2})", 
									releaseAction, VcomConstants.getRcText(distribution.getReturnCode()), distribution.getReturnCode()));
							}
							restartCount++;
							break;
						} // distribution.dsrecv() == false

						len = distribution.getDataLength();
						// recordBuffer is sized from maxRequestRecordSize only in start().
						// Changing that setting after start has no effect on this check.
						if (len <= recordBuffer.length) {
							// Get the record data in the buffer and append to the previous content
							distribution.getData(recordBuffer);
							receiveBuffer.write(recordBuffer, 0, len);
						} else {
							// The record is too large: HOLD the distribution so that the record can be investigated and eventually removed
							receiveError = true;
							logger.warn(MessageFormat.format("Received request record is {0} bytes, which exceeds the configured maximum {1} bytes. Holding distribution...", 
									len, recordBuffer.length));
							// HOLDs the distribution and exits
							distribution.setRValue(VCOM_RC_HOLD);
							if (!distribution.dsrlse()) {
								releaseAction = getReleaseAction(distribution.getRValue());
								logger.warn(MessageFormat.format("Failed to release request distribution to be {0}. Additional info: {1} (rc={2})",
									releaseAction, VcomConstants.getRcText(distribution.getReturnCode()), distribution.getReturnCode()));
							}
							break;
						}
					} // while(true)

					/*
					 * Process the received request
					 */
					if (!receiveError) {
						// The restart counter resets only after a whole distribution has been
						// received without error.
						restartCount = 0;
						// The distribution has been successfully received
						if (logger.isDebugEnabled()) {
							logger.debug("Request message received: " + receiveBuffer.toString());
						}
						
						try {
							// Decode the request
							requestContent = messageDecoder.decodeFromStream(new ByteArrayInputStream(receiveBuffer.toByteArray()));
							
							try {
								// Handle the inbound request message
								responseContent = serviceActivator.processMessage(requestContent);

								// A null response means nothing is sent back, and the request is
								// still accepted as normal.
								if(responseContent != null) {
									/*
									 * This is a sendReturn framework request: send the response back.
									 * The send performs connect - write distribution - release distribution
									 */
									try {
										// Send failures are logged and swallowed, so the request
										// is still released as accepted and is not delivered
										// again. sendResponse shares restartCount, and it may
										// reconnect and replace the server object while this
										// request distribution is still open.
										String distributionId = sendResponse(responseContent, distribution);
										if (logger.isDebugEnabled()) {
											logger.debug("Response message sent in distribution " + distributionId);
										}
									} catch (ResponseFailedException e) {
										logger.error(ErrorCode.FAILED_SENDING_MESSAGE_TO_ESB, MessageFormat.format("Failed to send response message. Additional info: {0}", e.getMessage()), e);
									} catch (Throwable t) {
										logger.error(ErrorCode.FAILED_SENDING_MESSAGE_TO_ESB, MessageFormat.format("Failed to send response message. Additional info: {0}", t.getMessage()), t);
									}
								}

								// Only the return value is set here. The release itself happens
								// after the try blocks, at the end of the happy path.
								distribution.setRValue(VCOM_RC_NORMAL);	
							} catch (SemanticException se) {
								distribution.setRValue(VCOM_RC_NORMAL);
								handleDecodedPoisonMessage(se, requestContent);
							} catch (FordResourceException fre) {
								/*
								 * Temporarily unable to handle message. Rollback and try again later
								 */
								distribution.setRValue(VCOM_RC_ROLLBACK);
								logger.error(ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB,
									MessageFormat.format("Temporarily failed to handle message: {0}. Rolling back distribution.", fre.getMessage()), fre);
								if (!distribution.dsrlse()) {
									releaseAction = getReleaseAction(distribution.getRValue());
									logger.warn(MessageFormat.format("Failed to release request distribution to be {0}. Additional info: {1} (rc={2})",
										releaseAction, VcomConstants.getRcText(distribution.getReturnCode()), distribution.getReturnCode()));
								} else {
									try {
										Thread.sleep(msecsBetweenHandleTrials);
									} catch (InterruptedException ie) {
										Thread.currentThread().interrupt();
									}
								}
								// The distribution has already been released above, so this skips
								// the release at the end of the happy path.
								continue;
							}
						} catch (SemanticException se) {
							// A message that cannot be decoded is accepted as well, so the same
							// poison bytes are not received again.
							distribution.setRValue(VCOM_RC_NORMAL);
							handleNonDecodeablePoisonMessage(se, receiveBuffer.toByteArray());
						} catch (Throwable t) {
							/*
							 * Unexpected error handling message: try again to receive/process
							 */
							distribution.setRValue(errorVCOMReturnValue);
							if (t.getMessage() != null) {
								logger.error(ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB, 
									MessageFormat.format("An unexpected error occurred while handling the message: {0}. Releasing distribution with status {1}.", 
									t.getMessage(), errorVCOMReturnValue), t);
							} else {
								logger.error(ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB, 
									MessageFormat.format("An unexpected error occurred while handling the message. Releasing distribution with status {0}.", errorVCOMReturnValue), t);
							}
							if (!distribution.dsrlse()) {
								releaseAction = getReleaseAction(distribution.getRValue());
								logger.warn(MessageFormat.format("Failed to release request distribution to be {0}. Additional info: {1} (rc={2})",
									releaseAction, VcomConstants.getRcText(distribution.getReturnCode()), distribution.getReturnCode()));
							} else if (errorVCOMReturnValue == VCOM_RC_ROLLBACK) {
								// The release succeeded and the status returned was a rollback.
								// Sleep before retrying to avoid tight message processing loop.
								try {
									Thread.sleep(msecsBetweenHandleTrials);
								} catch (InterruptedException ie) {
									Thread.currentThread().interrupt();
								}
							}
							continue;
						}
						// End-of-happy-path (no error in endpoint activity): release distribution
						if (!distribution.dsrlse()) {
							releaseAction = getReleaseAction(distribution.getRValue());
							logger.warn(MessageFormat.format("Failed to release request distribution to be {0}. Additional info: {1} (rc={2})",
									releaseAction, VcomConstants.getRcText(distribution.getReturnCode()), distribution.getReturnCode()));
						}
					} // !receiveError
				} else if (stopRequest) {
					/*
					 * dsconr failed while a stop was requested
					 */
					restartCount = 0;
				} else {
					/*
					 * dsconr failed
					 */
					switch (distribution.getReturnCode()) {
					case -31:
						// Retry the connection without counting a restart
						restartCount = 0;
						break;
					case -41:
						/* 
						 * No partner connected within the wait time: pause shortly and retry
						 * without counting a restart.
						 */
						try {
							Thread.sleep(MSECS_250); // Sleep quarter of second to take CPU consumption down
						} catch (InterruptedException ignored) {
							Thread.currentThread().interrupt();
						}
						restartCount = 0;
						break;				
					// Only unclassified connect errors count toward the restart limit and trigger
					// a server reconnect.
					default:
						// Generic error occurred: pause before retrying the connection
						logger.warn(MessageFormat.format("Could not connect to VCOM expediter {0}. Additional info: {1} (rc={2}).", 
							expediterName, VcomConstants.getRcText(distribution.getReturnCode()), distribution.getReturnCode()));
						restartCount++;
					}
				} // dsconr fails
			} catch (Throwable t) {
				/*
				 * Unexpected error: roll back the distribution and restart the endpoint
				 */
				if (t.getMessage() != null) {
					logger.error(ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB,
						MessageFormat.format("An unexpected error occurred while receiving the message: {0}. Attempting to roll back distribution and then restart the endpoint ...",
						t.getMessage()), t);
				} else {
					logger.error(ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB,
						"An unexpected error occurred while receiving the message. Attempting to roll back distribution and then restart the endpoint ...", t);
				}
				// A restart is counted only when some distribution object exists, which may be one
				// left over from an earlier pass. Before the first distribution is created, an
				// error here does not raise the count.
				if (distribution != null) {
					distribution.setRValue(VCOM_RC_ROLLBACK);
					if (!distribution.dsrlse()) {
						releaseAction = getReleaseAction(distribution.getRValue());
						logger.warn(MessageFormat.format("Failed to release request distribution to be {0}. Additional info: {1} (rc={2})",
							releaseAction, VcomConstants.getRcText(distribution.getReturnCode()), distribution.getReturnCode()));
					}
					restartCount++;
				}
			}
		} // Endpoint main loop 

		/*
		 * The loop exited: check for endpoint aggressive shutdown
		 */
		if (restartCount > restartTrialsOnError && restartTrialsOnError >= 0) {
			logger.error(ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB, 
				MessageFormat.format("Permanently closing the endpoint after {0} restart trials...", restartTrialsOnError));
		}	
	}
	
	/**
	 * Maps a VCOM_RC_ value to log text. Any other value, such as a custom errorVCOMReturnValue,
	 * yields null, which is logged as "null".
	 */
	private String getReleaseAction(int rValue) {
		switch (rValue) {
		case VCOM_RC_NORMAL:
			return "accepted";
		case VCOM_RC_ROLLBACK:
			return "rolled back";
		case VCOM_RC_HOLD:
			return "holded";
		default:
			return null;
		}
	}

	// Sends a response to the partner of the (request) distribution passed in the post argument.
	@SneakyThrows
	public String sendResponse(Object responseContent, VcomDistribution requestDistribution) throws ResponseFailedException {
		// Must send the response request until success, stop the endpoint or fail for restart error overflow
		String distributionId;

		/*
		 * If provided reply to the sender; otherwise reply to the partner with the configured name
		 */
		String replyToPartnerName = requestDistribution.getSenderTag().trim();
		if(replyToPartnerName == null || replyToPartnerName.length() == 0) {
			replyToPartnerName = this.partnerName;
		}

		// The encoded response is kept in a local buffer so it remains unchanged while retrying
		responseOutputStream.reset();
		messageEncoder.encodeToStream(responseOutputStream, responseContent);
		byte[] responseBuf = responseOutputStream.toByteArray();
		
		VcomDistribution distribution = null;
		distributionId = null;
		boolean messageSent = false;
		String additionalInfo;

		// The same limit rules as in run() apply. messageSent ends the loop after the first
		// successful release.
		while (!stopRequest && !messageSent && (restartCount <= restartTrialsOnError || restartTrialsOnError < 0)) {
			/*
			 * Endpoint restart part:
			 */

			// Wait some time before re-trying to connect to the server
			if (restartCount > 0) {
				if (secsBetweenRestartTrials > 0) {
					logger.warn(MessageFormat.format("Restarting the endpoint in {0} seconds...", secsBetweenRestartTrials));
				}
				ScheduledFuture<Integer> future = scheduler.schedule(new Callable<Integer>() {
					@Override
					public Integer call() throws VcomServerConnectException, VcomServerValidationException {
						logger.warn(MessageFormat.format("Restarting the endpoint (trial {0} of {1}).", restartCount, restartTrialsOnError));
						reconnectVcomServer();
						return restartCount;
					}
					
				}, secsBetweenRestartTrials, TimeUnit.SECONDS);
				
				Integer restartedTrial;
				try {
					restartedTrial = future.get();
					logger.info(MessageFormat.format("Endpoint successfully restarted after {0} trials.", restartedTrial));
				} catch(CancellationException ce) {
					continue;
				} catch(InterruptedException ie) {
					Thread.currentThread().interrupt();
					continue;
				} catch(ExecutionException ee) {
					logger.warn(MessageFormat.format("Failed to restart endpoint. Additional info: {0}.", ee.getCause().getMessage()));
					restartCount++;
					continue;
				}
			}
						
			// Create a distribution object
			distribution = server.newVcomDistribution();

			// Set the response distribution as a reply to the original request
			distribution.setSenderTag(requestDistribution.getDistributionId());
			
			// Set the response timeout expire
			distribution.setTimeOutExpire(responseTimeoutExpire);
			
			// The response is sent via a connect to the partner
			if (!distribution.dscons(replyToPartnerName)) {
				additionalInfo = MessageFormat.format("{0} (rc={1})", VcomConstants.getRcText(distribution.getReturnCode()), distribution.getReturnCode());
				switch (distribution.getReturnCode()) {
				// A partner connect error is not a server problem, so retrying or reconnecting
				// would not help and the error is raised at once.
				case -20:	// Partner connect error
					// Do NOT reinitialize the connection to VCOM, just abort the retries
					throw new ResponseFailedException("Failed to connect to VCOM partner \"" + replyToPartnerName + "\". Additional info: " + additionalInfo);
				default:
					// Other connect errors requiring endpoint restart
					logger.warn("Could not connect to VCOM partner \"" + replyToPartnerName + "\". Additional info: " + additionalInfo);
					restartCount++;
					continue;
				}
			}

			/*
			 * The connected distribution is ready to receive the record
			 */
			distributionId = distribution.getDistributionId();
			
			/*
			 * Send the response record to the sender
			 */
			if (!distribution.dssend(responseBuf)) {
				// The response record send failed: release the distribution for a rollback and restart the endpoint
				logger.warn(MessageFormat.format("Failed to send response record. Additional info: {0} (rc={1})", 
					VcomConstants.getRcText(distribution.getReturnCode()), distribution.getReturnCode()));
				distribution.setRValue(VCOM_RC_ROLLBACK);	// Asks VCOM to roll it back
				distribution.dsrlse();						// Return code deliberately not tested
				restartCount++;
				continue;
			}

			// The response distribution has been sent: release it via default return code
			messageSent = distribution.dsrlse();
			if (!messageSent) {
				// Unable to release the distribution: this may be seldom or not happen at all, but possibly we have a problem
				// with the VCOM server. Release the distribution for rollback
				logger.warn(MessageFormat.format("Failed to release response distribution normally. Additional info: {0} (rc={1})", 
					VcomConstants.getRcText(distribution.getReturnCode()), distribution.getReturnCode()));
				distribution.setRValue(VCOM_RC_ROLLBACK);
				distribution.dsrlse();						// Return code deliberately not tested
				restartCount++;
				continue;
			}
			// The message has been successfully sent: reset the restart counter
			if (restartCount > 0) {
				logger.info("Response message sent after endpoint restart.");
				restartCount = 0;	// Reset the restarts count
			}
		} // Endpoint main loop 

		/*
		 * The loop exited: check for normal exiting (the response has finally been sent) or endpoint
		 * aggressive shutdown (unable to send a response)
		 */
		if (messageSent) {
			return distributionId;
		} else if (stopRequest) {
			throw new ResponseFailedException("Failed to send response message due to endpoint stop request.");
		} else if (restartCount > restartTrialsOnError && restartTrialsOnError >= 0) {
			throw new ResponseFailedException(MessageFormat.format("Failed to send response message after {0} restart trials.", restartTrialsOnError));
		} else {
			return distributionId;
		}
	}
	
	/*
	 * VCOM server connection managment method
	 */
	private void reconnectVcomServer() throws VcomServerConnectException, VcomServerValidationException {
		// Closing the connection to the VCOM server
		disconnectVcomServer();
		
		// Instantiate a new VCOM server object
		connectVcomServer();
		
		// Validate the server before returning
		testVCOMConnection();
	}

	/**
	 * This replaces the server field even when the connection fails, so a failed reconnect leaves
	 * an unconnected server object in place.
	 */
	private void connectVcomServer() throws VcomServerConnectException {
		// connect to the vcom server
		server = new VcomServer(serverHostName, serverPort);
		server.setTrace(trace);
		boolean connected = server.consrv();
		if (!connected) {
			// Connection failed!
			throw new VcomServerConnectException(MessageFormat.format("Failed to connect to VCOM server [host={0}, port={1}]", serverHostName, serverPort));
		}
	}

	/**
	 * Setting server to null makes repeated calls harmless, which matters because both stop() and
	 * reconnect call this.
	 */
	private void disconnectVcomServer() {
		// Close the VCOM connections to avoid leaks and discard the VCOM server object
		if(server != null) {
			server.discsrv();
			server.close();
			server = null;
		}
	}

	/**
	 * Uses connect timeout 0 so the check does not block. Return code -41 is accepted as a passing
	 * result. Any other failure means the expediter cannot be used.
	 */
	private void testVCOMConnection() throws VcomServerValidationException {
		// make an instance of VCOM Distribution in order to test the connection to the expediter
		VcomDistribution distribution = server.newVcomDistribution();

		// call the dsconr method with connect timeout 0 to verify if the expediter is known by the VCOM server
		distribution.setTimeOutConnect(0);
		// it is necessary to release the connection, if it was connected
		if (distribution.dsconr(expediterName)) {
			// A request caught by this test connect is rolled back so the listener loop receives
			// it later.
			distribution.setRValue(VCOM_RC_ROLLBACK);
			if (!distribution.dsrlse()) {
				String releaseAction = getReleaseAction(distribution.getRValue());
				logger.warn(MessageFormat.format("Failed to release request distribution to be {0}. Additional info: {1} (rc={2})", 
						releaseAction, VcomConstants.getRcText(distribution.getReturnCode()), distribution.getReturnCode()));
			}
		}
		// verifies if there was an error on connecting to the expediter
		else if (distribution.getReturnCode() != -41) {
			throw new VcomServerValidationException(MessageFormat.format("Failed to validate VCOM server. Additional info: dsconr failed due to {0} (rc={1}).", 
					VcomConstants.getRcText(distribution.getReturnCode()), distribution.getReturnCode()));
		}
	}
	
	/*
	 * Service activator exception managment methods
	 */
	private void handleDecodedPoisonMessage(SemanticException ex, Object decodedMessage) {
		String logMessage = "Parseable poison message received, ignoring... Additional info: ";
		if(ServiceActivatorSemanticException.class.isInstance(ex)) {
			if(ex.getCause() != null && EieSemanticException.class.isInstance(ex.getCause())) {
				EieSemanticException ce = (EieSemanticException) ex.getCause();
				logger.error(ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB, logMessage + ce.getMessage());
			} else {
				logger.error(ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB, logMessage + MessageHelper.getInstance().getSemanticExceptionMessage(ex));
			}
		} else {
			logger.error(ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB, logMessage + MessageHelper.getInstance().getSemanticExceptionMessage(ex));
		}
	}
	
	/**
	 * Same logging as for decoded poison messages, with the text marking the message as
	 * unparseable.
	 */
	private void handleNonDecodeablePoisonMessage(SemanticException ex, Object decodedMessage) {
		String logMessage = "Unparseable poison message received, ignoring... Additional info: ";
		if(ServiceActivatorSemanticException.class.isInstance(ex)) {
			if(ex.getCause() != null && EieSemanticException.class.isInstance(ex.getCause())) {
				EieSemanticException ce = (EieSemanticException) ex.getCause();
				logger.error(ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB, logMessage + ce.getMessage());
			} else {
				logger.error(ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB, logMessage + MessageHelper.getInstance().getSemanticExceptionMessage(ex));
			}
		} else {
			logger.error(ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB, logMessage + MessageHelper.getInstance().getSemanticExceptionMessage(ex));
		}
	}
	
	/*
	 * InboundEndpoint interface
	 */
	@Override
	public void start() throws StartInboundEndpointException {
		// Instantiate the record buffers to the fixed large one used during the whole application run
		recordBuffer = new byte[maxRequestRecordSize];
		receiveBuffer = new ByteArrayOutputStream(recordBuffer.length);
		// Instantiates the VCOM server
		try {
			connectVcomServer();
			testVCOMConnection();
		} catch (Throwable t) {
			throw new StartInboundEndpointException(MessageFormat.format("Failed to start inbound endpoint. Additional info: {0}", t.getMessage()), this, "msg_error_starting_endpoint");
		}
		stopRequest = false;
		if (scheduler.isShutdown()) {
			scheduler = Executors.newSingleThreadScheduledExecutor();
		}
		// Instantiates the endpoint main thread
		listenerThread = new Thread(this, "VCOMRequestResponseEndpoint listener thread");
		// As a daemon, the listener does not keep the JVM alive if stop() is never called.
		listenerThread.setDaemon(true);
		listenerThread.start();
		if (logger.isDebugEnabled()) {
			logger.debug("Inbound endpoint started.");
		}
	}

	@Override
	public void stop() {
		logger.info("Stopping inbound endpoint...");
		// The flag is set first so both loops exit at their next check. shutdownNow cancels a
		// pending restart, and the interrupt wakes any sleep.
		stopRequest = true;
		scheduler.shutdownNow();
		listenerThread.interrupt();
		// The disconnect runs on a separate thread with a 5 second limit, so stop() cannot hang on
		// it. After that, the listener gets up to 5 more seconds to finish.
		ExecutorService es = Executors.newSingleThreadExecutor();
		try {
			es.submit(new Callable<Boolean>() {
				@Override
				public Boolean call() throws Exception {
					disconnectVcomServer();
					return true;
				}				
			}).get(5, TimeUnit.SECONDS);
			logger.info("VCOM server disconnected.");
			listenerThread.join(5000);
		} catch(InterruptedException ignored) {
			// An interrupt skips the wait for the listener, and the flag is restored for the
			// caller.
			Thread.currentThread().interrupt();
		} catch(ExecutionException e) {
			logger.warn(MessageFormat.format("Failed to disconnect VCOM server. Additional info: {0}", e.getCause().getMessage()), e);
		} catch(TimeoutException e) {
			logger.warn("Timed out while waiting for VCOM server to disconnect.");
		} finally {
			es.shutdownNow();
		}
	}

	/*
	 * Setters
	 */
	public void setServerHostName(String serverHostName) {
		this.serverHostName = serverHostName;
	}

	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}

	public void setExpediterName(String expediterName) {
		this.expediterName = expediterName;
	}

	public void setServiceActivator(ServiceActivator serviceActivator) {
		this.serviceActivator = serviceActivator;
	}

	public void setMessageDecoder(MessageDecoding messageDecoder) {
		this.messageDecoder = messageDecoder;
	}

	/*
	 * Bean setters
	 */
	public void setTrace(boolean trace) {
		this.trace = trace;
	}
	/**
	 * A negative value retries forever. The default 0 stops the endpoint after the first counted
	 * failure.
	 */
	public void setRestartTrialsOnError(int restartTrialsOnError) {
		this.restartTrialsOnError = restartTrialsOnError;
	}
	public void setSecsBetweenRestartTrials(long secsBetweenRestartTrials) {
		this.secsBetweenRestartTrials = secsBetweenRestartTrials;
	}
	public void setMsecsBetweenHandleTrials(long msecsBetweenHandleTrials) {
		this.msecsBetweenHandleTrials = msecsBetweenHandleTrials;
	}
	public void setErrorVCOMReturnValue(int errorVCOMReturnValue) {
		this.errorVCOMReturnValue = errorVCOMReturnValue;
	}
	/**
	 * This must be set before start(), which sizes the record buffer from it.
	 */
	public void setMaxRequestRecordSize(int maxRequestRecordSize) {
		this.maxRequestRecordSize = maxRequestRecordSize;
	}
	public void setPartnerName(String partnerName) {
		this.partnerName = partnerName;
	}
	public void setResponseTimeoutExpire(int responseTimeoutExpire) {
		this.responseTimeoutExpire = responseTimeoutExpire;
	}
	public void setMessageEncoder(MessageEncoding messageEncoder) {
		this.messageEncoder = messageEncoder;
	}
}
