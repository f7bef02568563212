/*
 * Sends encoded messages and replies to one configured VCOM partner, opening the server connection
 * on first use and reconnecting on failure. Both send methods hold sendSemaphore, encode the
 * content once into a reused buffer, then loop through connect to partner, send record and release
 * distribution, counting each failed step in restartCount. Whenever that count is above zero, the
 * next pass first runs a disconnect and reconnect on a single-thread scheduler after
 * secsBetweenRestartTrials and waits for it. close() sets closeRequest, cancels any pending
 * reconnect so a blocked sender wakes up, and gives disconnecting five seconds. The injected
 * properties, messageEncoding above all, must be set before the first send.
 */
package com.melbevan.vcc.ng.eie.messaging.integration.vcom;

import com.melbevan.it.exception.FordResourceException;
import com.melbevan.vcc.jang.messaging.MessageEncoding;
import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.messaging.integration.vcom.exception.VcomServerConnectException;
import com.vcom.client.VcomConstants;
import com.vcom.client.VcomDistribution;
import com.vcom.client.VcomServer;

import lombok.SneakyThrows;

import java.io.ByteArrayOutputStream;
import java.text.MessageFormat;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.TimeoutException;

/**
 * VCOM outbound endpoint is a high level JANG-like client API for sending messages over VCOM.
 *
 */
public class VCOMOutboundEndpointImpl implements VCOMOutboundEndpoint {
   
    private static Logger logger = Logger.getLogger(VCOMOutboundEndpointImpl.class);
    private VcomServer server;
    /**
     * Counts failed attempts within the current send; reset to 0 at the start of each send and
     * after a send that needed restarts. Volatile because the reconnect callable reads it on the
     * scheduler thread.
     */
    private volatile int restartCount; // number of done restart trials
    /**
     * Set only by close(); the retry loops test it before each pass and again after the loop to
     * choose the exception.
     */
    private volatile boolean closeRequest = false; // when true stops any retry attempts
    /**
     * Holds the result of the last consrv call; initializeVcomServer connects only while this is
     * false.
     */
    private volatile boolean vcomServerConnected = false;
    /**
     * Lock shared by send and sendResponse, so the two buffers, restartCount and the server are
     * used by one sender at a time.
     */
    private final Object sendSemaphore = new Object();
    /**
     * Reused for every request; reset before encoding, so each call sends only its own bytes.
     */
    private final ByteArrayOutputStream requestOutputStream = new ByteArrayOutputStream();
    private final ByteArrayOutputStream responseOutputStream = new ByteArrayOutputStream();
    /**
     * One thread runs every delayed reconnect; close() shuts it down with shutdownNow.
     */
    private final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor();
    
    // injected properties
    private String serverHostName;
    private int serverPort;
    private boolean trace = false;
    private String partnerName;
    private String senderTag = "";
    private MessageEncoding messageEncoding;
    /**
     * Limit on restart trials per message. With 0 the loop runs only while restartCount is 0, so
     * one attempt is made; a negative value removes the limit and retries until the message is
     * sent or close() is called.
     */
    private int restartTrialsOnError = 0;
    /**
     * Delay in seconds before each reconnect; 0 schedules the reconnect at once.
     */
    private int secsBetweenRestartTrials = 0;
    /**
     * Passed unchanged to setTimeOutExpire on every new distribution.
     */
    private int timeoutExpire = -1;
    
    
    @Override
    @SneakyThrows
    public String send(Object content, Map<String, String> properties) throws FordResourceException {
        synchronized (sendSemaphore) {
            // encode content to stream
            requestOutputStream.reset();
            // Encoding happens once, before any retry, so every attempt sends the same bytes.
            messageEncoding.encodeToStream(requestOutputStream, content);
            byte[] requestBuf = requestOutputStream.toByteArray();
            
            VcomDistribution distribution = null;
            String distributionId = null;
            restartCount = 0;
            
            // initialize VCOM server
            try {
                // A failed first connect does not abort: restartCount becomes 1, so the loop
                // starts with a reconnect.
                initializeVcomServer();
            } catch (VcomServerConnectException e) {
                logger.warn(MessageFormat.format("Failed to start endpoint. Additional info: " +
                        "{0}, retrying...", e.getMessage()));
                restartCount++;
            }
            
            // send outbound message
            boolean messageSent = false;
            // Example with restartTrialsOnError = 2: passes run while restartCount is 0, 1 and 2;
            // a failure at 2 raises it to 3 and the loop ends, which leads to the exhaustion
            // exception below.
            while (!closeRequest && !messageSent & (restartCount <= restartTrialsOnError || restartTrialsOnError < 0)) {
                // restart endpoint
                if (restartCount > 0) {
                    // wait & restart
                    if (secsBetweenRestartTrials > 0) {
                        logger.warn(MessageFormat.format("Restarting the endpoint in {0} seconds...", 
                                secsBetweenRestartTrials));
                    }
                    // The reconnect runs on the scheduler thread after the delay while this thread
                    // blocks on get(). The delay thus works as a wait that close() can end by
                    // cancelling the future.
                    ScheduledFuture<Integer> future = scheduler.schedule(new Callable<Integer>() {
                        @Override
                        public Integer call() throws VcomServerConnectException{
                            logger.warn(MessageFormat.format("Restarting the endpoint (trial {0} of {1}).", 
                                    restartCount, restartTrialsOnError));
                            reconnectVcomServer();
                            // The returned count is only used in the success log below.
                            return restartCount;
                        }
                    }, secsBetweenRestartTrials, TimeUnit.SECONDS);
                    
                    Integer restartedTrial;
                    try {
                        restartedTrial = future.get();
                    } catch (CancellationException ce) {
                        // Cancellation comes from close(), which has already set closeRequest, so
                        // the loop condition ends the loop.
                        continue;
                    } catch (InterruptedException ie) {
                        // stop restart trials
                        Thread.currentThread().interrupt();
                        // The interrupt flag is restored and the send is abandoned.
                        throw new FordResourceException("Interrupted while restarting the endpoint.");
                    } catch (ExecutionException ee) {
                        // failed to restart endpoint
                        logger.warn(MessageFormat.format("Failed to restart endpoint. Additional info: " +
                                "{0}.", ee.getCause().getMessage()));
                        // The ExecutionException wraps the VcomServerConnectException from
                        // reconnectVcomServer; the counted failure leads to another reconnect on
                        // the next pass.
                        restartCount++;
                        continue;
                    }
                    logger.info(MessageFormat.format("Endpoint successfully restarted after {0} trials.", 
                            restartedTrial));
                }
                // create VCOM distribution
                distribution = server.newVcomDistribution();
                // set properties
                distribution.setSenderTag(senderTag);
                // A new distribution is made on every pass, so sender tag and timeout are set each
                // time.
                distribution.setTimeOutExpire(timeoutExpire);
                // connect to partner
                if (!distribution.dscons(partnerName)) {
                    // Built before the switch so both branches report the same return code text.
                    String additionalInfo = MessageFormat.format("{0} (rc={1})", VcomConstants.getRcText(
                            distribution.getReturnCode()), distribution.getReturnCode());
                    switch (distribution.getReturnCode()) {
                    // Return code -20 is not retried: the send fails at once, whatever restart
                    // trials remain.
                    case -20:
                        throw new FordResourceException("Failed to connect to VCOM partner \"" + partnerName + 
                                "\". Additional info: " + additionalInfo);
                    default:
                        logger.warn("Could not connect to VCOM partner \"" + partnerName + 
                                "\". Additional info: " + additionalInfo);
                        // Any other return code counts as a failed trial, and the next pass
                        // reconnects the server before trying again.
                        restartCount++;
                        // continue -> retry on any other return code
                        continue;
                    }
                }
                // Taken after a successful connect; it is returned only if the later release also
                // succeeds.
                distributionId = distribution.getDistributionId();
                
                // send request record
                if (!distribution.dssend(requestBuf)) {
                    logger.warn(MessageFormat.format("Failed to send request record. Additional info: " +
                            "{0} (rc={1})", VcomConstants.getRcText(distribution.getReturnCode()), 
                            distribution.getReturnCode()));
                    // we don't need the rest of the data (in case there is any in the buffers), just release the distribution:
                    distribution.setRValue(-1);
                    distribution.dsrlse();
                    // Counted after the distribution is released, so the next pass starts from a
                    // fresh reconnect and a new distribution.
                    restartCount++;
                    continue;
                }
                
                // release distribution
                messageSent = distribution.dsrlse();
                // A message counts as sent only when the normal release succeeds, not when dssend
                // alone succeeds.
                if (!messageSent) {
                    logger.warn(MessageFormat.format("Failed to release request distribution normally. Additional " +
                            "info: {0} (rc={1})", VcomConstants.getRcText(distribution.getReturnCode()), 
                            distribution.getReturnCode()));
                    // we don't need the rest of the data (in case there is any in the buffers), just release the distribution:
                    distribution.setRValue(-1);
                    distribution.dsrlse();
                    restartCount++;
                    continue;
                }
                // Once the message is sent the loop ends, so this reset only affects the count
                // left behind for logging and the next send, which starts at 0 anyway.
                if (restartCount > 0) {
                    logger.info("Request message sent after endpoint restart.");
                    // reset restart trial counter
                    restartCount = 0;
                }
            }
            
            // no message sent?
            if (!messageSent && closeRequest) {
                // close request
                throw new FordResourceException("Failed to send request message due to close request.");
            }
            // After the loop, messageSent is false only if close was requested or the limit was
            // passed, so when neither check throws the message was sent.
            if (!messageSent && restartCount > restartTrialsOnError && restartTrialsOnError >= 0) {
                // failed to send message after N restart trials
                throw new FordResourceException(MessageFormat.format("Failed to send request message after {0} " + 
                        "restart trials.", restartTrialsOnError));
            }
            // TODO: send receipt distribution ID if dssend is asynchronous
            
            // return distribution ID
            return distributionId;
        }
    }

    /**
     * Same connect, send, release and retry flow as send, for a reply to a received distribution.
     * The new distribution's sender tag is set to the request's distribution ID. Content is
     * encoded once into responseOutputStream, and the method holds both the instance lock and
     * sendSemaphore.
     */
    @Override
    @SneakyThrows
    public synchronized String sendResponse(Object responseContent, VcomDistribution requestDistribution) 
            throws FordResourceException {
        synchronized (sendSemaphore) {
            // encode content to stream
            responseOutputStream.reset();
            // Encoded once before the retry loop, so every attempt sends the same reply bytes.
            messageEncoding.encodeToStream(responseOutputStream, responseContent);
            byte[] responseBuf = responseOutputStream.toByteArray();

            // read partner name from request distribution: 
            String replyToPartnerName = requestDistribution.getSenderTag().trim();
               
            // TODO: handle different partners
            if ((replyToPartnerName == null) || (replyToPartnerName.length() == 0)) {
                replyToPartnerName = partnerName;
            }
            
            VcomDistribution distribution = null;
            String distributionId = null;
            // Each reply starts with a fresh trial count, as in send.
            restartCount = 0;
            
            // initialize VCOM server
            try {
                // As in send, a failed connect here turns into a reconnect on the first loop pass.
                initializeVcomServer();
            } catch (VcomServerConnectException e) {
                logger.warn(MessageFormat.format("Failed to start endpoint. Additional info: " +
                        "{0}, retrying...", e.getMessage()));
                restartCount++;
            }
            
            // send outbound message
            boolean messageSent = false;
            // Same exit rule as send: stops when sent, when close() was called, or when
            // restartCount passes a non-negative restartTrialsOnError.
            while (!closeRequest && !messageSent & (restartCount <= restartTrialsOnError || restartTrialsOnError < 0)) {
                // restart endpoint
                if (restartCount > 0) {
                    // wait & restart
                    if (secsBetweenRestartTrials > 0) {
                        logger.warn(MessageFormat.format("Restarting the endpoint in {0} seconds...", 
                                secsBetweenRestartTrials));
                    }
                    // Reconnect runs on the scheduler thread after the delay; close() cancels it
                    // to end the wait.
                    ScheduledFuture<Integer> future = scheduler.schedule(new Callable<Integer>() {
                        @Override
                        public Integer call() throws VcomServerConnectException{
                            logger.warn(MessageFormat.format("Restarting the endpoint (trial {0} of {1}).", 
                                    restartCount, restartTrialsOnError));
                            reconnectVcomServer();
                            return restartCount;
                        }
                    }, secsBetweenRestartTrials, TimeUnit.SECONDS);
                    
                    Integer restartedTrial;
                    try {
                        restartedTrial = future.get();
                    } catch (CancellationException ce) {
                        // Cancelled by close(); the loop then ends because closeRequest is already
                        // true.
                        continue;
                    } catch (InterruptedException ie) {
                        // stop restart trials
                        Thread.currentThread().interrupt();
                        throw new FordResourceException("Interrupted while restarting the endpoint.");
                    } catch (ExecutionException ee) {
                        // failed to restart endpoint
                        logger.warn(MessageFormat.format("Failed to restart endpoint. Additional info: " +
                                "{0}.", ee.getCause().getMessage()));
                        // A failed reconnect counts as one more trial, and the next pass schedules
                        // another.
                        restartCount++;
                        continue;
                    }
                    logger.info(MessageFormat.format("Endpoint successfully restarted after {0} trials.", 
                            restartedTrial));
                }
                // create VCOM distribution
                distribution = server.newVcomDistribution();
                // set properties
                distribution.setSenderTag(requestDistribution.getDistributionId());
                // The reply distribution gets the same expiry setting as requests.
                distribution.setTimeOutExpire(timeoutExpire);
                // connect to partner
                if (!distribution.dscons(partnerName)) {
                    String additionalInfo = MessageFormat.format("{0} (rc={1})", VcomConstants.getRcText(
                            distribution.getReturnCode()), distribution.getReturnCode());
                    switch (distribution.getReturnCode()) {
                    // As in send, -20 fails the reply at once without further trials.
                    case -20:
                        throw new FordResourceException("Failed to connect to VCOM partner \"" + partnerName + 
                                "\". Additional info: " + additionalInfo);
                    default:
                        logger.warn("Could not connect to VCOM partner \"" + partnerName + 
                                "\". Additional info: " + additionalInfo);
                        // Other return codes are retried after a reconnect.
                        restartCount++;
                        // continue -> retry on any other return code
                        continue;
                    }
                }
                // Returned to the caller only once the release below succeeds.
                distributionId = distribution.getDistributionId();
                
                // send response record
                if (!distribution.dssend(responseBuf)) {
                    logger.warn(MessageFormat.format("Failed to send response record. Additional info: " +
                            "{0} (rc={1})", VcomConstants.getRcText(distribution.getReturnCode()), 
                            distribution.getReturnCode()));
                    // we don't need the rest of the data (in case there is any in the buffers), just release the distribution:
                    distribution.setRValue(-1);
                    distribution.dsrlse();
                    // Counts a trial; the next pass reconnects and builds a new distribution.
                    restartCount++;
                    continue;
                }
                
                // release distribution
                messageSent = distribution.dsrlse();
                // The reply counts as sent only when the normal release succeeds.
                if (!messageSent) {
                    logger.warn(MessageFormat.format("Failed to release response distribution normally. Additional " +
                            "info: {0} (rc={1})", VcomConstants.getRcText(distribution.getReturnCode()), 
                            distribution.getReturnCode()));
                    // we don't need the rest of the data (in case there is any in the buffers), just release the distribution:
                    distribution.setRValue(-1);
                    distribution.dsrlse();
                    restartCount++;
                    continue;
                }
                if (restartCount > 0) {
                    logger.info("Response message sent after endpoint restart.");
                    // reset restart trial counter
                    restartCount = 0;
                }
            }
            
            // no message sent?
            if (!messageSent && closeRequest) {
                // close request
                throw new FordResourceException("Failed to send response message due to endpoint stop request.");
            }
            // Reached without throwing only when the reply was sent, so distributionId belongs to
            // a released distribution.
            if (!messageSent && restartCount > restartTrialsOnError && restartTrialsOnError >= 0) {
                // failed to send message after N restart trials
                throw new FordResourceException(MessageFormat.format("Failed to send response message after " + 
                        "{0} restart trials.", restartTrialsOnError));
            }
            // TODO: send receipt distribution ID if dssend is asynchronous

            // return distribution ID of the response message
            return distributionId;
        }
    }
    /**
     * Initialize VCOM server connection if not connected yet.
     * 
     * @throws VcomServerConnectException if the connection to the VCOM server fails
     */
    private void initializeVcomServer() throws VcomServerConnectException {
        // After a successful connect, later sends skip connecting and reuse the existing server.
        if (!vcomServerConnected) {
            connectVcomServer();
        }
    }
    
    /**
     * Reconnect VCOM server.
     * 
     * @throws VcomServerConnectException if the connection to the VCOM server fails
     */
    private void reconnectVcomServer() throws VcomServerConnectException {

        // The old server is closed and cleared before a new instance is created, so two
        // connections are not held at once.
        disconnectVcomServer();
        connectVcomServer();
    }
    
    
    /**
     * Connect to VCOM server.
     * 
     * @throws VcomServerConnectException if the connection to the VCOM server fails
     */
    private void connectVcomServer() throws VcomServerConnectException {
        // A new VcomServer is built on every connect, replacing any instance given through
        // setServer.
        server = new VcomServer(serverHostName, serverPort);
        server.setTrace(trace);  
        // The flag mirrors consrv's result, so a failed connect lets the next send try again from
        // scratch.
        vcomServerConnected = server.consrv();
        if (!vcomServerConnected) {
            throw new VcomServerConnectException(MessageFormat.format("Failed to connect to VCOM " + 
                    "server [host={0}, port={1}]", serverHostName, serverPort));
        }
    }
  
    /**
     * Disconnect from VCOM server.
     */
    private void disconnectVcomServer() {
        // The null check lets reconnect and close run even when no connection was ever made.
        if (server != null) {
            server.discsrv();
            server.close();
            server = null;
        }
    }
    
    @Override
    public void close() {
        logger.info("Stopping outbound endpoint...");
        // Set first, so a sender looping in send or sendResponse stops at its next condition
        // check.
        closeRequest = true;
        // Pending restarts returned by shutdownNow are cancelled, which wakes a sender blocked on future.get().
        for (Runnable pending : scheduler.shutdownNow()) {
            if (pending instanceof Future) {
                ((Future<?>) pending).cancel(false);
            }
        }
        
        // disconnect VCOM server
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
        } catch (InterruptedException ignored) {
            // Restores the interrupt flag so callers of close() can still see it.
            Thread.currentThread().interrupt();
        } catch (ExecutionException e) {
            logger.warn(MessageFormat.format("Failed to disconnect VCOM server. " + 
                    "Additional info: {0}", e.getCause().getMessage()), e);
        } catch (TimeoutException e) {
            logger.warn("Timed out while waiting for VCOM server to disconnect.");
        } finally {
            es.shutdown();
        }
    }

    public void setSenderTag(String senderTag) {
        this.senderTag = senderTag;
    }
    
    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }
    
    /**
     * Any server given here is replaced by the new instance created at the first connect.
     */
    public void setServer(VcomServer vcomServer) {
        this.server = vcomServer;
    }
    
    public void setServerHostName(String serverHostName) {
        this.serverHostName = serverHostName;
    }
    
    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }
    
    public void setTrace(boolean trace) {
        this.trace = trace;
    }
    
    public void setMessageEncoding(MessageEncoding messageEncoding) {
        this.messageEncoding = messageEncoding;
    }
    
    /**
     * Negative means unlimited retries; 0 allows one attempt only.
     */
    public void setRestartTrialsOnError(int restartTrialsOnError) {
        this.restartTrialsOnError = restartTrialsOnError;
    }
    
    public void setSecsBetweenRestartTrials(int secsBetweenRestartTrials) {
        this.secsBetweenRestartTrials = secsBetweenRestartTrials;
    }

    public void setTimeoutExpire(int timeoutExpire) {
        this.timeoutExpire = timeoutExpire;
    }
    
}
