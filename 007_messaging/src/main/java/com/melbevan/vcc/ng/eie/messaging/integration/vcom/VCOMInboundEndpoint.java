/*
 * Listens on a VCOM expediter for request distributions and processes each one on a single daemon
 * listener thread. For each request it gathers the data records into one byte stream, decodes it,
 * and passes it to the service activator. Any response goes back through the outbound endpoint,
 * and the distribution is then released as confirmed, rolled back or held. start() must run after
 * the setters, because it sizes the buffers and opens the connection. stop() signals the loop
 * through a shared volatile flag, interrupts the thread and disconnects. After repeated failures,
 * a scheduled task rebuilds the connection until the configured restart limit is used up.
 */
package com.melbevan.vcc.ng.eie.messaging.integration.vcom;

import com.melbevan.it.exception.FordResourceException;
import com.melbevan.vcc.jang.core.exception.SemanticException;
import com.melbevan.vcc.jang.messaging.MessageDecoding;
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

/**
 * Runnable only so that start() can hand this instance to its own listener thread; run() holds the
 * whole receive loop and returns when stop is requested or restarts are exhausted.
 */
public class VCOMInboundEndpoint implements InboundEndpoint, Runnable {

    /* LOG */
    private Logger logger = Logger.getLogger(VCOMInboundEndpoint.class);

    /* CONSTANTS */
    private static final int TIMEOUT_CONNECT = -1;
    /**
     * Pause before asking again when reserving the expediter fails with return code -41.
     */
    private static final long MSECS_250 = 250;
    /**
     * Release values passed to setRValue before dsrlse, also mapped to log text by
     * getReleaseAction.
     */
    private static final int VCOM_RC_NORMAL = 1;
    private static final int VCOM_RC_ROLLBACK = -1;
    private static final int VCOM_RC_HOLD = -2;

    /* VCOM connection variables */
    private VcomServer server;
    /**
     * Consecutive-failure counter; volatile because the scheduled restart task reads it from the
     * scheduler thread.
     */
    private volatile int restartCount;
    /**
     * Written by stop() on the caller's thread and polled by the listener loop, hence volatile.
     */
    private volatile boolean stopRequest = false;
    /**
     * Sized to maxRequestRecordSize in start(); any single received record longer than this array
     * causes the distribution to be held.
     */
    private byte[] recordBuffer;
    /**
     * Reset at the start of every distribution so records from one request never mix with
     * another's.
     */
    private ByteArrayOutputStream receiveBuffer;

    /* Threading variables */
    private Thread listenerThread;
    /**
     * Single thread for delayed restart attempts; stop() shuts it down and start() replaces it if
     * it was shut down, so an endpoint can be restarted.
     */
    private ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();

    /* Configuration variables */
    private String serverHostName;
    private int serverPort;
    private boolean trace = false;
    private String expediterName;
    private MessageDecoding messageDecoder;
    private ServiceActivator serviceActivator;
    /**
     * Number of restart trials before the loop gives up; a negative value removes the limit.
     */
    private int restartTrialsOnError = 0;
    private long secsBetweenRestartTrials = 0;
    /**
     * Pause after a temporary handling failure rolls a distribution back, so the same request is
     * not retried at once.
     */
    private long msecsBetweenHandleTrials = 5000;
    /**
     * Release value for unexpected handling errors; the default confirms the distribution, and a
     * pause follows only when this is set to the rollback value.
     */
    private int errorVCOMReturnValue = VCOM_RC_NORMAL;
    private int maxRequestRecordSize = 9999;
    private VCOMOutboundEndpoint outboundEndpoint;

    @Override
    public void run() {

        // Declared outside the loop so the outer catch can still roll back the distribution held
        // when an error escapes.
        VcomDistribution distribution = null;
        restartCount = 0;

        // Example with restartTrialsOnError = 3: three failed restarts raise restartCount from 1
        // to 4, and 4 <= 3 is false, so the loop ends.
        while (!stopRequest && (restartCount <= restartTrialsOnError || restartTrialsOnError < 0)) {
            try {
                // A positive count means the previous cycle failed, so the connection is rebuilt
                // first.
                if (restartCount > 0) {
                    // Restart request
                    if (secsBetweenRestartTrials > 0) {
                        logger.warn(MessageFormat.format("Restarting the endpoint in {0} seconds...", secsBetweenRestartTrials));
                    }

                    // The delay runs on the scheduler so that stop() can abort it; the task reads
                    // restartCount as the trial number for its log line.
                    ScheduledFuture<Integer> future = scheduler.schedule(new Callable<Integer>() {
                        public Integer call() throws VcomServerConnectException, VcomServerValidationException {
                            logger.warn(MessageFormat.format("Restarting the endpoint (trial {0} of {1}).", restartCount, restartTrialsOnError));

                            // Reconnect with VCOM server
                            reconnectVcomServer();

                            return restartCount;
                        }
                    }, secsBetweenRestartTrials, TimeUnit.SECONDS);

                    Integer restartedTrial;
                    try {
                        // Blocks the listener until the reconnect finishes; stop() interrupts this
                        // thread, which ends a wait on a pending restart.
                        restartedTrial = future.get();
                    } catch (CancellationException ce) {
                        // Do not restart, the listener has been closed.
                        continue;
                    } catch (InterruptedException ie) {
                        // Do not restart, the thread has been interrupted (listener has been closed).
                        Thread.currentThread().interrupt();
                        // Skips to the loop check, where stopRequest set by stop() ends the loop.
                        continue;
                    } catch (ExecutionException ee) {
                        // A failed reconnect counts as another failed trial, and the next
                        // iteration schedules the next attempt.
                        logger.warn(MessageFormat.format("Failed to restart endpoint. Additional info: {0}.", ee.getCause().getMessage()));
                        restartCount++;
                        continue;
                    }

                    logger.info(MessageFormat.format("Endpoint successfully restarted after {0} trials.", restartedTrial));
                }

                // Each cycle opens a fresh distribution on the current server, which a successful
                // restart may just have replaced.
                distribution = server.newVcomDistribution();

                // Try to reserve the expediter
                distribution.setTimeOutConnect(TIMEOUT_CONNECT);

                // dsconr reserves the next request waiting on the expediter; only a true result
                // means there is data to receive.
                if (!distribution.dsconr(expediterName)) {
                    // Return code -31 or a pending stop is not treated as a failure; the cycle
                    // simply starts over and the failure count is cleared.
                    if (distribution.getReturnCode() == -31 || stopRequest) {
                        // Return code -31, or stop has been requested -> simply skip this reading cycle
                        restartCount = 0;
                        continue;

                    } else if (distribution.getReturnCode() == -41) {
                        // Retry in a moment, without restarting
                        try {
                            // Short wait so that a persistent -41 does not spin the loop.
                            Thread.sleep(MSECS_250);
                        } catch (InterruptedException e) {
                            Thread.currentThread().interrupt();
                        }
                        restartCount = 0;
                        continue;

                    } else {
                        // Unexpected error
                        logger.warn(MessageFormat.format("Could not connect to VCOM expediter {0}. "
                                + "Additional info: {1} (rc={2}).", expediterName,
                                VcomConstants.getRcText(distribution.getReturnCode()), distribution.getReturnCode()));
                        // Any other reservation failure counts toward the restart limit.
                        restartCount++;
                        continue;
                    }
                } else {
                    // A request reserved after stop() was called is rolled back rather than
                    // processed, so it stays available on the expediter.
                    if (stopRequest) {
                        // Rollback the distribution as we are requested to stop
                        distribution.setRValue(VCOM_RC_ROLLBACK);
                        if (!distribution.dsrlse()) {
                            logger.warn(MessageFormat.format("Failed to release request distribution to be {0}. Additional info: {1} (rc={2})",
                                    getReleaseAction(distribution.getRValue()), VcomConstants.getRcText(distribution.getReturnCode()),
                                    distribution.getReturnCode()));
                        }
                        restartCount = 0;
                        continue;
                    }

                    // Set when receiving fails; skips decoding and the final release, which the
                    // failing branch has already done itself.
                    boolean receiveError = false;
                    receiveBuffer.reset();

                    // Receive the data
                    while (distribution.dsrecv()) {
                        // Example: with the default 9999-byte limit, a 10000-byte record holds the
                        // distribution, while records of 9999 bytes or less are appended in order.
                        int len = distribution.getDataLength();
                        if (len <= recordBuffer.length) {
                            distribution.getData(recordBuffer);
                            // Only len bytes are copied from the reused array, so bytes left over
                            // from a longer earlier record are not appended.
                            receiveBuffer.write(recordBuffer, 0, len);
                        } else {
                            // Received request record size is larger than the configured maximum
                            receiveError = true;
                            logger.warn(MessageFormat.format("Received request record is {0} bytes, which exceeds the configured "
                                    + "maximum {1} bytes. Holding distribution...", len, recordBuffer.length));

                            // Put back distribution to "held" mode
                            distribution.setRValue(VCOM_RC_HOLD);
                            if (!distribution.dsrlse()) {
                                logger.warn(MessageFormat.format("Failed to release request distribution to be {0}. "
                                        + "Additional info: {1} (rc={2})", getReleaseAction(distribution.getRValue()),
                                        VcomConstants.getRcText(distribution.getReturnCode()),
                                        distribution.getReturnCode()));
                            }

                            // Stops reading further records; receiveError keeps the held
                            // distribution from being processed or released again below.
                            break;
                        }
                    }

                    if (!receiveError) {
                        // dsrecv returned false, so its return code decides whether the records
                        // ended normally.
                        int returnCode = distribution.getReturnCode();

                        // Any return code other than -45 ends the receiving with an error
                        if (returnCode != -45) {
                            // Only -45 counts as a complete receive; any other code rolls back and
                            // counts toward a restart.
                            receiveError = true;
                            logger.warn(MessageFormat.format("Could not read from VCOM expediter \"{0}\". "
                                    + "Additional info: {1} (rc={2}).", expediterName,
                                    VcomConstants.getRcText(distribution.getReturnCode()), distribution.getReturnCode()));

                            // Rollback request
                            distribution.setRValue(VCOM_RC_ROLLBACK);
                            if (!distribution.dsrlse()) {
                                logger.warn(MessageFormat.format("Failed to release request distribution to be {0}. "
                                        + "Additional info: {1} (rc={2})", getReleaseAction(distribution.getRValue()),
                                        VcomConstants.getRcText(distribution.getReturnCode()),
                                        distribution.getReturnCode()));
                            }

                            // The restart rebuilds the server connection, which a read failure may
                            // have left unusable.
                            restartCount++;

                        } else {
                            // No error while receiving data, decode the request
                            restartCount = 0;

                            // A received request clears the failure count, so later failures get a
                            // full set of restart trials.
                            if (logger.isDebugEnabled()) {
                                logger.debug("Request message received: " + receiveBuffer.toString());
                            }

                            try {
                                // Decoding reads a copy of the gathered bytes; a SemanticException
                                // thrown here is handled by the outer catch as an unparseable
                                // poison message.
                                Object requestContent = messageDecoder.decodeFromStream(
                                        new ByteArrayInputStream(receiveBuffer.toByteArray()));
                                Object responseContent;

                                // Inner try separates processing errors, which have a decoded
                                // request to log, from decode errors.
                                try {
                                    responseContent = serviceActivator.processMessage(requestContent);
                                    if (responseContent != null) {
                                        // Response failures are logged and not thrown, so the
                                        // request is still confirmed below and is not processed
                                        // twice.
                                        try {
                                            // Send response to the expediter (request originator)
                                            outboundEndpoint.sendResponse(responseContent, distribution);
                                        } catch (ResponseFailedException e) {
                                            logger.error(ErrorCode.FAILED_SENDING_MESSAGE_TO_ESB,
                                                    MessageFormat.format("Failed to send response message. Additional info: {0}",
                                                            e.getMessage()), e);
                                        } catch (Throwable t) {
                                            // If any other exception is thrown do not retry to send the response
                                            logger.error(ErrorCode.FAILED_SENDING_MESSAGE_TO_ESB,
                                                    MessageFormat.format("Failed to send response message. Additional info: {0}",
                                                            t.getMessage()), t);
                                        }
                                    }

                                    // Release distribution to be confirmed
                                    distribution.setRValue(VCOM_RC_NORMAL);
                                } catch (SemanticException se) {
                                    // Poison pill
                                    // Log and confirm;
                                    distribution.setRValue(VCOM_RC_NORMAL); // Confirm request
                                    // The request is confirmed before logging, so a request that
                                    // always fails on content is not delivered again.
                                    handleDecodedPoisonMessage(se, requestContent);
                                } catch (FordResourceException fre) {
                                    // Temporary failure
                                    // Roll back the distribution and pause before the next trial.
                                    distribution.setRValue(VCOM_RC_ROLLBACK); // Rollback request
                                    // FordResourceException is treated as temporary: the request
                                    // is rolled back so it can be delivered again.
                                    logger.error(ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB,
                                            MessageFormat.format("Temporarily failed to handle message: {0}. "
                                                    + "Rolling back distribution.", fre.getMessage()), fre);

                                    // Put back distribution to accessible mode and leave it
                                    if (!distribution.dsrlse()) {
                                        // This branch releases the distribution itself, so it
                                        // continues past the common release at the end of the
                                        // block.
                                        logger.warn(MessageFormat.format("Failed to release request distribution to be {0}. "
                                                + "Additional info: {1} (rc={2})", getReleaseAction(distribution.getRValue()),
                                                VcomConstants.getRcText(distribution.getReturnCode()),
                                                distribution.getReturnCode()));
                                    } else {
                                        try {
                                            // The pause runs only after a successful rollback,
                                            // giving the resource time to recover before the
                                            // request comes back.
                                            Thread.sleep(msecsBetweenHandleTrials);
                                        } catch (InterruptedException e) {
                                            Thread.currentThread().interrupt();
                                        }
                                    }

                                    // Skips the common release below, since this distribution is
                                    // already released.
                                    continue;
                                }
                            } catch (SemanticException se) {
                                // Poison pill
                                // Log and confirm;
                                distribution.setRValue(VCOM_RC_NORMAL); // Confirm request
                                // Confirmed like a decoded poison message; the raw bytes are
                                // passed because there is no decoded object.
                                handleNonDecodeablePoisonMessage(se, receiveBuffer.toByteArray());
                            } catch (Throwable t) {
                                // Release the distribution with the configured status to avoid getting stuck
                                // in a loop when an uncaptured exception is thrown.
                                // Pause before the next trial if the distribution is rolled back.
                                distribution.setRValue(errorVCOMReturnValue);

                                // Throwable may have no message, so a separate log text avoids
                                // printing "null".
                                if (t.getMessage() != null) {
                                    logger.error(ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB,
                                            MessageFormat.format("An unexpected error occurred while handling "
                                                    + "the message: {0}. Releasing distribution with status {1}.",
                                                    t.getMessage(), errorVCOMReturnValue), t);
                                } else {
                                    logger.error(ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB,
                                            MessageFormat.format("An unexpected error occurred while handling "
                                                    + "the message. Releasing distribution with status {0}.",
                                                    errorVCOMReturnValue), t);
                                }

                                // Put back distribution to accessible mode and leave it
                                if (!distribution.dsrlse()) {
                                    // This branch also releases the distribution itself and
                                    // continues past the common release; a failed release skips
                                    // the pause.
                                    logger.warn(MessageFormat.format("Failed to release request distribution to be {0}. "
                                            + "Additional info: {1} (rc={2})", getReleaseAction(distribution.getRValue()),
                                            VcomConstants.getRcText(distribution.getReturnCode()),
                                            distribution.getReturnCode()));
                                    continue;
                                } else if (errorVCOMReturnValue == VCOM_RC_ROLLBACK) {
                                    // Pauses only when the configured error value rolls the
                                    // request back, since only then does the request return at
                                    // once.
                                    try {
                                        Thread.sleep(msecsBetweenHandleTrials);
                                    } catch (InterruptedException e) {
                                        Thread.currentThread().interrupt();
                                    }
                                }
                                // Continue also skips the common release for this already released
                                // distribution.
                                continue;
                            }

                            // Common release for the confirmed paths: normal processing, failed
                            // response sends, and poison messages that were decoded or not.
                            if (!distribution.dsrlse()) {
                                logger.warn(MessageFormat.format("Failed to release request distribution to be {0}. "
                                        + "Additional info: {1} (rc={2})", getReleaseAction(distribution.getRValue()),
                                        VcomConstants.getRcText(distribution.getReturnCode()),
                                        distribution.getReturnCode()));
                            }
                        }
                    }
                }
            } catch (Throwable t) {
                // An unexpected error occurred while reading/receiving the data.
                // Log the error, try to roll back the distribution and restart the endpoint.

                if (t.getMessage() != null) {
                    // Catch-all for errors outside the handling blocks, such as a null server, a
                    // failing dsrecv, or a scheduler already shut down by stop().
                    logger.error(ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB,
                            MessageFormat.format("An unexpected error occurred while receiving "
                                    + "the message: {0}. Attempting to roll back distribution and "
                                    + "then restart the endpoint ...", t.getMessage()), t);
                } else {
                    logger.error(ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB,
                            "An unexpected error occurred while receiving "
                            + "the message. Attempting to roll back distribution and "
                            + "then restart the endpoint ...", t);
                }

                // Null only if no distribution has been created yet; the restart count then stays
                // unchanged.
                if (distribution != null) {
                    // Set as rollback and try to release the distribution
                    distribution.setRValue(VCOM_RC_ROLLBACK);
                    if (!distribution.dsrlse()) {
                        logger.warn(MessageFormat.format("Failed to release request distribution to be {0}. "
                                + "Additional info: {1} (rc={2})", getReleaseAction(distribution.getRValue()),
                                VcomConstants.getRcText(distribution.getReturnCode()), distribution.getReturnCode()));
                    }

                    // After the rollback, the next cycle reconnects, because any error here may
                    // come from the connection.
                    restartCount++;
                }
            }
        }

        // The loop ends this way only when the limit was reached and is not negative; a plain stop
        // logs nothing.
        if (restartCount > restartTrialsOnError && restartTrialsOnError >= 0) {
            logger.error(ErrorCode.FAILED_RETRIEVING_MESSAGE_FROM_ESB,
                    MessageFormat.format("Permanently closing the endpoint after {0} restart trials...",
                            restartTrialsOnError));
        }
    }

    /**
     * Gives the log text for a release value; values other than the three constants give null, for
     * example a custom errorVCOMReturnValue.
     */
    private String getReleaseAction(int rValue) {
        String resultText;
        switch (rValue) {
            case VCOM_RC_ROLLBACK:
                resultText = "rolled back";
                break;

            case VCOM_RC_HOLD:
                resultText = "holded";
                break;

            case VCOM_RC_NORMAL:
                resultText = "accepted";
                break;

            default:
                resultText = null;
        }

        return resultText;
    }

    /**
     * Disconnects before connecting so the old server is closed before the field is replaced; the
     * validation step makes a restart fail unless the expediter is also reachable.
     */
    private void reconnectVcomServer() throws VcomServerConnectException, VcomServerValidationException {
        // Disconnect VCOM server
        disconnectVcomServer();

        // Connect VCOM server
        connectVcomServer();

        // Test VCOM connection
        testVCOMConnection();
    }

    /**
     * Replaces the server field with a new instance; when consrv fails, the new, unconnected
     * instance stays in the field and the exception is thrown.
     */
    private void connectVcomServer() throws VcomServerConnectException {
        // Connect VCOM server
        server = new VcomServer(serverHostName, serverPort);
        server.setTrace(trace);
        boolean connected = server.consrv();
        if (!connected) {
            throw new VcomServerConnectException(MessageFormat.format("Failed to connect to VCOM server [host={0}, port={1}]", serverHostName, serverPort));
        }
    }

    /**
     * Clears the field after closing, so calling this twice, from stop() and from a restart, does
     * nothing the second time.
     */
    private void disconnectVcomServer() {
        // Disconnect VCOM server
        if (server != null) {
            server.discsrv();
            server.close();
            server = null;
        }
    }

    /**
     * Reserves with a connect timeout of 0; -41 is accepted as a passing result, the same code
     * run() treats as a retry, and any other failure is thrown.
     */
    private void testVCOMConnection() throws VcomServerValidationException {
        // Test the connection to the server. Roll back the distribution if one was reserved.
        VcomDistribution distribution = server.newVcomDistribution();
        distribution.setTimeOutConnect(0);
        if (!distribution.dsconr(expediterName)) {
            if (distribution.getReturnCode() != -41) {
                throw new VcomServerValidationException(MessageFormat.format("Failed to validate VCOM server. "
                        + "Additional info: dsconr failed due to {0} (rc={1}).",
                        VcomConstants.getRcText(distribution.getReturnCode()),
                        distribution.getReturnCode()));
            }
        } else {
            // Rollback the distribution
            distribution.setRValue(VCOM_RC_ROLLBACK);
            // A request reserved only to test the connection is rolled back so that the listener
            // loop can still process it.
            if (!distribution.dsrlse()) {
                logger.warn(MessageFormat.format("Failed to release request distribution to be {0}. Additional info: {1} (rc={2})",
                        getReleaseAction(distribution.getRValue()),
                        VcomConstants.getRcText(distribution.getReturnCode()), distribution.getReturnCode()));
            }
        }
    }

    /**
     * Logs a content error on a decoded request. When a ServiceActivatorSemanticException wraps an
     * EieSemanticException, the cause's message is logged; otherwise MessageHelper formats the
     * exception. The caller confirms the distribution in both cases.
     */
    @SuppressWarnings("rawtypes")
    private void handleDecodedPoisonMessage(SemanticException ex, Object decodedMessage) {
        String logMessage = "Parseable poison message received, ignoring... Additional info: ";
        if (ServiceActivatorSemanticException.class.isInstance(ex)) {
            if (ex.getCause() != null && EieSemanticException.class.isInstance(ex.getCause())) {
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
     * Same logging choice as handleDecodedPoisonMessage, with text that marks the request as
     * unparseable.
     */
    @SuppressWarnings("rawtypes")
    private void handleNonDecodeablePoisonMessage(SemanticException ex, Object decodedMessage) {
        String logMessage = "Unparseable poison message received, ignoring... Additional info: ";
        if (ServiceActivatorSemanticException.class.isInstance(ex)) {
            if (ex.getCause() != null && EieSemanticException.class.isInstance(ex.getCause())) {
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
     * Connects and validates before starting the thread, so a failed start leaves no listener
     * running; every failure is wrapped in StartInboundEndpointException.
     */
    @Override
    public void start() throws StartInboundEndpointException {
        // Buffers are sized here, so setMaxRequestRecordSize only takes effect when it is called
        // before start().
        recordBuffer = new byte[maxRequestRecordSize];
        receiveBuffer = new ByteArrayOutputStream(recordBuffer.length);

        // Connect to the VCOM server and check the connection
        try {
            connectVcomServer();
            testVCOMConnection();
        } catch (Throwable t) {
            throw new StartInboundEndpointException(
                    MessageFormat.format("Failed to start inbound endpoint. Additional info: {0}", t.getMessage()),
                    this, "msg_error_starting_endpoint");
        }

        // Cleared after the connection test so that a stop() from an earlier run does not end the
        // new loop at once.
        stopRequest = false;
        if (scheduler.isShutdown()) {
            scheduler = Executors.newSingleThreadScheduledExecutor();
        }

        listenerThread = new Thread(this, "VCOMInboundEndpoint listener thread");
        // Daemon so that a listener blocked in VCOM calls does not keep the JVM alive.
        listenerThread.setDaemon(true);
        listenerThread.start();

        if (logger.isDebugEnabled()) {
            logger.debug("Inbound endpoint started.");
        }
    }

    /**
     * Signals, interrupts and disconnects, then waits a bounded time for the listener; it returns
     * even if the listener is still running.
     */
    @Override
    public void stop() {
        logger.info("Stopping inbound endpoint...");

        // Notify the receiving thread to stop
        stopRequest = true;

        // Interrupt any restart attempt
        scheduler.shutdownNow();

        // Ends sleeps and a blocked wait on a restart future in the listener loop.
        listenerThread.interrupt();

        // Disconnects on a separate thread, so a hanging discsrv cannot block stop() for more than
        // 5 seconds. That thread is shut down before stop() returns.
        ExecutorService es = Executors.newSingleThreadExecutor();

        // Disconnect the VCOM server, waiting at most 5 seconds
        try {
            es.submit(new Callable<Boolean>() {
                @Override
                public Boolean call() throws Exception {
                    disconnectVcomServer();
                    return true;
                }
            }).get(5, TimeUnit.SECONDS);

            logger.info("VCOM server disconnected.");

            // Runs only after a disconnect that finished in time; a timeout or failure skips
            // waiting for the listener.
            listenerThread.join(5000);
        } catch (InterruptedException ie) {
            Thread.currentThread().interrupt();
        } catch (ExecutionException ee) {
            logger.warn(MessageFormat.format("Failed to disconnect VCOM server. Additional info: {0}",
                    ee.getCause().getMessage()), ee);
        } catch (TimeoutException te) {
            logger.warn("Timed out while waiting for VCOM server to disconnect.");
        } finally {
            // Interrupts a discsrv that is still hanging after the timeout, and stops the helper
            // thread.
            es.shutdownNow();
        }
    }

    public void setServerHostName(String vcomHost) {
        this.serverHostName = vcomHost;
    }

    public void setServerPort(int vcomPort) {
        this.serverPort = vcomPort;
    }

    public void setExpediterName(String expediterName) {
        this.expediterName = expediterName;
    }

    public void setServiceActivator(ServiceActivator serviceActivator) {
        this.serviceActivator = serviceActivator;
    }

    public void setTrace(boolean trace) {
        this.trace = trace;
    }

    public void setMessageDecoder(MessageDecoding messageDecoder) {
        this.messageDecoder = messageDecoder;
    }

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
     * Read only in start() to size recordBuffer.
     */
    public void setMaxRequestRecordSize(int maxRequestRecordSize) {
        this.maxRequestRecordSize = maxRequestRecordSize;
    }

    public void setOutboundEndpoint(VCOMOutboundEndpoint outboundEndpoint) {
        this.outboundEndpoint = outboundEndpoint;
    }

}
