package com.melbevan.vcc.cme.devicecomm.transport.vcom.messaging;

import com.melbevan.vcc.cme.devicecomm.core.messaging.MessageSender;
import com.melbevan.vcc.cme.devicecomm.transport.vcom.VCOMServerProvider;
import com.melbevan.vcc.cme.devicecomm.transport.vcom.VcomServerHolder;
import com.melbevan.vcc.ng.eie.common.constants.ErrorCode;
import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.common.util.TypeHelper;
import com.melbevan.vcc.ng.eie.messaging.integration.vcom.VcomDsOutputStream;
import com.vcom.client.VcomConstants;
import com.vcom.client.VcomDistribution;

import java.io.IOException;
import java.text.MessageFormat;

/**
 * Represents a message sender. This class is capable of sending messages by VCOM distribution.
 * It supports reconnecting after failure, and notifying status changes on
 * the connection or delivery.
 * To get an instance, use the VCOMMessageSenderProvider, which sets it up properly.
 * You need to have a VCOM client API installed in order to get this class working.
 */
public class VCOMMessageSender implements MessageSender {

    private static Logger logger = Logger.getLogger(VCOMMessageSender.class);

    /**
     * Sentinel default for both connect and expire timeouts; it is passed unchanged to the
     * distribution when no timeout is configured.
     */
    public static final int TIMEOUT_EXPIRE = -1;

    /**
     * Return values set on the distribution before release: rollback marks a failed write, normal
     * is restored right after so the next release commits.
     */
    private static final int VCOM_RC_NORMAL = 1;
    private static final int VCOM_RC_ROLLBACK = -1;

    private String serverHostName;
    private int serverPort;
    private boolean trace = false;
    /**
     * Both timeouts start at TIMEOUT_EXPIRE and keep it unless a setter overrides them.
     */
    private int timeOutConnect = TIMEOUT_EXPIRE;
    private int timeOutExpire = TIMEOUT_EXPIRE;
    private String partnerName;
    private String senderTag = "";
    /**
     * A negative value makes write retry without limit; zero means a single attempt and no
     * retries.
     */
    private int restartTrialsOnError = 0;
    private int secsBetweenRestartTrials = 0;

    private VcomServerHolder serverHolder;

    private VCOMServerProvider serverProvider;

    /**
     * Built at field initialisation so it always exists; it forwards to externalStatusCallback
     * only when that is non-null at call time.
     */
    private StatusCallback internalStatusCallback = createInternalStatusCallback();
    private StatusCallback externalStatusCallback = null;

    /**
     * One stream is shared by every write and re-attached to a new distribution each time, so
     * write is synchronized.
     */
    private VcomDsOutputStream outputStream = new VcomDsOutputStream();

    public VCOMMessageSender() {

    }

    /**
     * Sends a message by using VCOM Distribution, having the bytes
     * located in buffer as the message content.
     *
     * @param buffer message bytes to send
     * @throws IOException if an IO error occurs sending the message
     */
    public void write(byte[] buffer) throws IOException {
        // A null buffer throws NullPointerException here, before any distribution is created.
        write(buffer, 0, buffer.length);
    }

    /**
     * Sends a message by using VCOM Distribution, composed by the bytes
     * in the range [off,off+len[ located in buffer.
     * If any error occurs in the process, it retries to send the message,
     * up to the configured number of times.
     * These retries have a delay between them also configured.
     * If the configured number of retries is reached, the method logs an error
     * an does not even try to retry again. This means that the message gets lost.
     * These type of errors are expected to be handled at an upper
     * level. Status change interface may be useful in this case,
     * as it provides actual error notification handling in the form of
     * delegation to an external component.
     *
     * @param buffer the bytes to construct the message with
     * @param off the offset within buffer to start reading the bytes from
     * @param len the number of bytes to read from buffer
     * @throws IOException if an IO error occurs sending the message
     */
    public synchronized void write(byte[] buffer, int off, int len) throws IOException {

        VcomDistribution dis = null;
        // Requires open() or setServerHolder() first; with a null holder this throws
        // NullPointerException. One distribution is reused across all retries of this call.
        dis = this.serverHolder.getVcomServer().newVcomDistribution();

        dis.setSenderTag(this.senderTag);
        dis.setTimeOutExpire(this.timeOutExpire);
        dis.setTimeOutConnect(this.timeOutConnect);

        int restartCounter = 0;

        boolean writeSuccessful = false;
        // The counter counts failed attempts, so restartTrialsOnError = 2 allows up to 3 attempts
        // (counter 0, 1, 2) before giving up.
        while (!writeSuccessful && (restartCounter <= this.restartTrialsOnError || this.restartTrialsOnError < 0)) {

            // The first attempt skips the delay and server validation; only retries pay for them.
            if (restartCounter > 0) {
                if (this.secsBetweenRestartTrials > 0) {
                    /* Waits before retrying to send */
                    logger.warn(MessageFormat.format("Restarting the endpoint in {0} seconds...", secsBetweenRestartTrials));
                    try {
                        // Seconds are turned into milliseconds; 5 seconds sleeps 5000 ms. A large
                        // value can overflow int.
                        Thread.sleep(1000 * this.secsBetweenRestartTrials);
                    } catch (InterruptedException ie) {
                        /* We can safely ignore this */
                    }
                }

                logger.warn(MessageFormat.format("Restarting the endpoint (trial {0} of {1}).", restartCounter, this.restartTrialsOnError));


                // If the server cannot be validated the attempt is counted as failed without
                // trying to connect.
                if(!serverHolder.validateVcomServer()) {
                    restartCounter++;
                    continue;
                }
            }//end if
            

            /* Connect */
            boolean connectSuccessful = dis.dscons(this.partnerName);

            if (!connectSuccessful) {
                int vcomReturnCode = dis.getReturnCode();
                String errorInfo = new StringBuffer().append(VcomConstants.getRcText(vcomReturnCode)).append(" (rc=").append(vcomReturnCode).append(")").toString();

                // Return code -20 aborts at once with an IOException and no further retries or
                // writeFailed notification; any other code counts as a failed attempt and retries.
                switch (vcomReturnCode) {
                    case -20:
                        logger.error(ErrorCode.FAILED_SENDING_MESSAGE_TO_ESB, new StringBuffer().append("Failed to connect to VCOM partner \"").append(this.partnerName).append("\". Additional info: ").toString() + errorInfo);
                        throw new IOException(new StringBuffer().append("Failed to connect to VCOM partner \"").append(this.partnerName).append("\". Additional info: ").toString() + errorInfo);
                    default:
                        logger.warn(new StringBuffer().append("Could not connect to VCOM partner \"").append(this.partnerName).append("\". Additional info: ").toString() + errorInfo);
                        restartCounter++;
                        continue;
                }
            }//end if

            try {
                this.outputStream.attachDistribution(dis);
                this.outputStream.write(buffer, off, len); // write the bytes to Vcom OutputStream
                this.outputStream.flush(); // send bytes to Vcom

                writeSuccessful = true;
                // The release after a successful flush ends this attempt with the normal return
                // value.
                dis.dsrlse();
            } catch (Throwable t) {
                //unexpected exception
                logger.warn((new StringBuffer()).append("Could not write to VCOM partner \"").append(this.partnerName).append("\".").toString(), t);

                // Release with rollback so the partner discards the partial message, then reset
                // the return value so a later success is not rolled back.
                dis.setRValue(VCOM_RC_ROLLBACK);
                dis.dsrlse();
                dis.setRValue(VCOM_RC_NORMAL);
                restartCounter++;
                continue;
            }

            // Reset so the failure check after the loop does not fire on a write that eventually
            // succeeded.
            restartCounter = 0;
            this.internalStatusCallback.writeSuccess(buffer, off, len);
        }

        // Only reached with a finite retry limit; with a negative limit the loop runs until
        // success, so this never fires. Failure is reported through the callback and not thrown,
        // so the message is dropped.
        if (restartCounter > this.restartTrialsOnError && this.restartTrialsOnError >= 0) {
            logger.error(ErrorCode.FAILED_SENDING_MESSAGE_TO_ESB, MessageFormat.format("Permanently closed the endpoint after {0} restart trials.", this.restartTrialsOnError));
            this.internalStatusCallback.writeFailed(buffer, off, len, "Failed sending data");
        }
    }

    /**
     * Always drops the current holder first; with a server provider the holder comes from it,
     * otherwise a new one is built from host, port and trace.
     */
    private void reconnectVcomServer() throws IOException {
        disconnectVcomServer();
        if (logger.isDebugEnabled()) {
            logger.debug("Establishing vcom serverHolder connection...");
        }

        if( this.serverProvider == null ) {
            this.serverHolder = new VcomServerHolder(this.serverHostName, this.serverPort, this.trace);
        } else {
            this.serverHolder = this.serverProvider.provideVcomServer();
        }

        if (logger.isDebugEnabled()) {
            logger.debug("Vcom serverHolder connection established.");
        }
    }

    /**
     * A holder from a server provider is only forgotten, not disconnected, because the provider
     * may share it; only a self-built holder is disconnected.
     */
    private void disconnectVcomServer() {

        if( this.serverProvider == null ) {
            if( this.serverHolder != null ) {
                if (logger.isDebugEnabled()) {
                    logger.debug("Disconnecting from vcom serverHolder...");
                }
                this.serverHolder.disconnectVcomServer();
                if (logger.isDebugEnabled()) {
                    logger.debug("Disconnected from vcom serverHolder.");
                }
            }
        }
        this.serverHolder = null;
    }

    /**
     * Disconnects from the VCOM server.
     *
     * @throws IOException if an I/O error occurs closing this channel's socket
     */
    public void close() throws IOException {
        // closeSuccess is reported even when no holder was open.
        disconnectVcomServer();
        this.internalStatusCallback.closeSuccess();
    }

    /**
     * Establishes connection with the VCOM server. It provides a VCOM serverHolder instance.
     *
     * @throws IOException if an I/O error occurs opening this channel's socket
     */
    public void open() throws IOException {
        reconnectVcomServer();
        this.internalStatusCallback.openSuccess();
    }

    /**
     * This is the status callback used internally to this class. It logs
     * each status change and forwards it to the external status callback, if set.
     *
     * @return the status callback for this channel
     */
    private StatusCallback createInternalStatusCallback() {
        // Every method logs at debug level and then forwards unchanged to the external callback,
        // so the external callback sees the same events in the same order.
        return new StatusCallback() {
            public void writeSuccess(byte[] dataWritten, int dataWrittenOff,
                    int dataWrittenLen) {
                if (logger.isDebugEnabled()) {
                    logger.debug("writeSuccess [dataWritten="
                            + TypeHelper.bytes2ReadableString(dataWritten,
                            dataWrittenOff, dataWrittenLen) + "]");
                }

                if (VCOMMessageSender.this.externalStatusCallback != null) {
                    VCOMMessageSender.this.externalStatusCallback.writeSuccess(
                            dataWritten, dataWrittenOff, dataWrittenLen);
                }
            }

            public void writeFailed(byte[] dataWritten, int dataWrittenOff,
                    int dataWrittenLen, String reason, Throwable cause) {
                if (logger.isDebugEnabled()) {
                    logger.debug("writeFailed [reason=" + reason + "]", cause);
                }

                if (VCOMMessageSender.this.externalStatusCallback != null) {
                    VCOMMessageSender.this.externalStatusCallback.writeFailed(
                            dataWritten, dataWrittenOff, dataWrittenLen,
                            reason, cause);
                }
            }

            public void writeFailed(byte[] dataWritten, int dataWrittenOff,
                    int dataWrittenLen, String reason) {
                if (logger.isDebugEnabled()) {
                    logger.debug("writeFailed [reason=" + reason + "]");
                }

                if (VCOMMessageSender.this.externalStatusCallback != null) {
                    VCOMMessageSender.this.externalStatusCallback.writeFailed(
                            dataWritten, dataWrittenOff, dataWrittenLen,
                            reason);
                }
            }

            public void openSuccess() {
                if (logger.isDebugEnabled()) {
                    logger.debug("openSuccess");
                }

                if (VCOMMessageSender.this.externalStatusCallback != null) {
                    VCOMMessageSender.this.externalStatusCallback
                            .openSuccess();
                }
            }

            public void openFailure(String reason, Throwable cause) {
                if (logger.isDebugEnabled()) {
                    logger.debug("openFailure [reason=" + reason + "]", cause);
                }

                if (VCOMMessageSender.this.externalStatusCallback != null) {
                    VCOMMessageSender.this.externalStatusCallback
                            .openFailure(reason, cause);
                }
            }

            public void openFailure(String reason) {
                if (logger.isDebugEnabled()) {
                    logger.debug("openFailure [reason=" + reason + "]");
                }

                if (VCOMMessageSender.this.externalStatusCallback != null) {
                    VCOMMessageSender.this.externalStatusCallback
                            .openFailure(reason);
                }
            }

            public void eventReceiveSuccess(byte[] eventReceived) {
                if (logger.isDebugEnabled()) {
                    logger.debug("eventRecieveSuccess. [dataReceived="
                            + TypeHelper.bytes2OctetString(eventReceived)
                            + "]");
                }

                if (VCOMMessageSender.this.externalStatusCallback != null) {
                    VCOMMessageSender.this.externalStatusCallback
                            .eventReceiveSuccess(eventReceived);
                }
            }

            public void eventReceiveFailed(String reason,
                    Throwable cause) {
                if (logger.isDebugEnabled()) {
                    logger.debug("eventRecieveFailed [reason=" + reason + "]",
                            cause);
                }

                if (VCOMMessageSender.this.externalStatusCallback != null) {
                    VCOMMessageSender.this.externalStatusCallback
                            .eventReceiveFailed(reason, cause);
                }
            }

            public void eventReceiveFailed(String reason) {
                if (logger.isDebugEnabled()) {
                    logger.debug("eventRecieveFailed [reason=" + reason + "]");
                }

                if (VCOMMessageSender.this.externalStatusCallback != null) {
                    VCOMMessageSender.this.externalStatusCallback
                            .eventReceiveFailed(reason);
                }
            }

            public void closeSuccess() {
                if (logger.isDebugEnabled()) {
                    logger.debug("closeSuccess");
                }

                if (VCOMMessageSender.this.externalStatusCallback != null) {
                    VCOMMessageSender.this.externalStatusCallback
                            .closeSuccess();
                }
            }

            public void closeFailure(String reason, Throwable cause) {
                if (logger.isDebugEnabled()) {
                    logger.debug("closeFailure [reason=" + reason + "]", cause);
                }

                if (VCOMMessageSender.this.externalStatusCallback != null) {
                    VCOMMessageSender.this.externalStatusCallback
                            .closeFailure(reason, cause);
                }
            }

            public void closeFailure(String reason) {
                if (logger.isDebugEnabled()) {
                    logger.debug("closeFailure [reason=" + reason + "]");
                }

                if (VCOMMessageSender.this.externalStatusCallback != null) {
                    VCOMMessageSender.this.externalStatusCallback
                            .closeFailure(reason);
                }
            }
        };
    }
    
    /**
     * Sets the StatusCallback instance to use for notifying connection and
     * delivery status changes on this VCOM channel.
     *
     * @param statusCallback the StatusCallback instance to use
     */
    public void setStatusCallback(StatusCallback statusCallback) {
        this.externalStatusCallback = statusCallback;
    }

    /**
     * Sets the senderTag.
     * 
     * @param senderTag the senderTag to set
     */
    public void setSenderTag(String senderTag) {
        this.senderTag = senderTag;
    }
    
    /**
     * Injecting a holder directly lets write work without open(); a later open() or close()
     * replaces or drops it.
     */
    public void setServerHolder(VcomServerHolder serverHolder) {
        this.serverHolder = serverHolder;
    }
    /**
     * Sets the serverHostName.
     * 
     * @param serverHostName the serverHostName to set
     */
    public void setServerHostName(String serverHostName) {
        this.serverHostName = serverHostName;
    }
    
    /**
     * Sets the timeOutConnect.
     * 
     * @param timeOutConnect the timeOutConnect to set
     */
    public void setTimeOutConnect(int timeOutConnect) {
        this.timeOutConnect = timeOutConnect;
    }
    /**
     * Sets the partnerName.
     * 
     * @param partnerName the partnerName to set
     */
    public void setPartnerName(String partnerName) {
        this.partnerName = partnerName;
    }
    /**
     * Sets the serverPort.
     * 
     * @param serverPort the serverPort to set
     */
    public void setServerPort(int serverPort) {
        this.serverPort = serverPort;
    }
    /**
     * Sets the trace.
     * 
     * @param trace the trace to set
     */
    public void setTrace(boolean trace) {
        this.trace = trace;
    }

    /**
     * Negative means retry without limit; see write.
     */
    public void setRestartTrialsOnError(int noRestartTrials) {
        this.restartTrialsOnError = noRestartTrials;
    }

    public void setSecsBetweenRestartTrials(int secsBetweenRestarts) {
        this.secsBetweenRestartTrials = secsBetweenRestarts;
    }

    public void setServerProvider(VCOMServerProvider serverProvider) {
        this.serverProvider = serverProvider;
    }

    /**
     * Sets the time out expire value.
     * @param timeOutExpire the time out expire value to set
     */
    public void setTimeOutExpire(int timeOutExpire) {
        this.timeOutExpire = timeOutExpire;
    }
}
