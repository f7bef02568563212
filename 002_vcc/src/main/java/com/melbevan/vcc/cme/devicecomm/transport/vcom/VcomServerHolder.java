package com.melbevan.vcc.cme.devicecomm.transport.vcom;

import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.vcom.client.VcomConstants;
import com.vcom.client.VcomDistribution;
import com.vcom.client.VcomServer;

public class VcomServerHolder {

    private static final Logger logger = Logger.getLogger(VcomServerHolder.class);

    public static final int VCOM_RC_ROLLBACK = -1;
    public static final String LOCAL_EXPEDITER = "LOCAL";

    private String serverHost;
    private int serverPort;
    private boolean trace;
    private volatile VcomServer vcomServer;

    private boolean validating;
    private boolean validatingResult;

    public VcomServerHolder(String serverHost, int serverPort, boolean trace) {
        this.serverHost = serverHost;
        this.serverPort = serverPort;
        this.trace = trace;
    }

    /**
     * Retrieve a single VcomServer instance. Will connect to vcom if no instance exists.
     * @return VcomServer instance
     */
    public VcomServer getVcomServer() {
        // Double-checked lazy creation; vcomServer is volatile.
        if (vcomServer == null) {
            synchronized (this) {
                if (vcomServer == null) {
                    initializeVcomServer();
                }
            }
        }

        return vcomServer;
    }

    /**
     * Method should only be called from one thread at one time, if called by another thread
     * this thread will block and returned the value returned by the thread that started the
     * verification.
     * @return True if vcom-connection were verified ok, false connection could not be verified
     * even after a reconnect.
     */
    public boolean validateVcomServer() {
        synchronized (this) {
            // A thread arriving during another validation waits and reuses that result instead of
            // testing again. An interrupt counts as failure.
            if (validating) {
                try {
                    wait();
                    return validatingResult;
                } catch (InterruptedException ex) {
                    return false;
                }
            }

            try {
                validating = true;
                validatingResult = false;

                validatingResult = testVCOMConnection(getVcomServer(), LOCAL_EXPEDITER);
                // Even on success the test runs a second time below, so a healthy validation costs
                // two test connections.
                if (!validatingResult) {
                    // Do a full reconnect against vcom since this could happen if vcom
                    // is restarted. Just to make sure reinitialize.
                    reinitializeVcomServer();
                }

                // Redo a new test
                validatingResult = testVCOMConnection(getVcomServer(), LOCAL_EXPEDITER);

                // When returning wake up all blocked threads
                return validatingResult;
            } finally {
                validating = false;
                // Wakes threads waiting in the validating branch; runs even if the test throws.
                notifyAll();
            }
        } // synch
    } // method

    /**
     * Releases the vcom-server instance (closes connection).
     */
    public synchronized void disconnectVcomServer() {
        if (vcomServer != null) {
            vcomServer.close();
            vcomServer = null;
        }
    }

    /**
     * Releases and initialized the vcom-server.
     */
    private synchronized void reinitializeVcomServer() {
        disconnectVcomServer();
        initializeVcomServer();
    }

    private void initializeVcomServer() {
        VcomServer server = new VcomServer(this.serverHost, this.serverPort);
        server.setTrace(this.trace);
        // A failed connect is only logged and the unconnected instance is kept; the next
        // validation test reveals it.
        if (!server.consrv()) {
            logger.warn("Failed open connection to vcom-server [serverHost=" + serverHost + ", serverPort=" + serverPort + "].");
        }
        vcomServer = server;
    }

    private boolean testVCOMConnection(VcomServer vcomServer, String expediterName) {
        VcomDistribution vcomDistribution = vcomServer.newVcomDistribution();
        // Zero connect timeout for the test distribution.
        vcomDistribution.setTimeOutConnect(0);   // set timeout

        // On success the distribution is released with the rollback value, so the test leaves no
        // committed effect.
        if (vcomDistribution.dsconr(expediterName)) {
            vcomDistribution.setRValue(VcomServerHolder.VCOM_RC_ROLLBACK);
            vcomDistribution.dsrlse();
        } else {
            // Return code -41 is not treated as a failure
            if (vcomDistribution.getReturnCode() != -41) {
                String errorMsg = new StringBuffer("VCOM: ").
                        append(VcomConstants.getRcText(vcomDistribution.getReturnCode())).append(" (rc=").
                        append(vcomDistribution.getReturnCode()).append(")").toString();

                logger.warn("Failed testing vcom-connection, " + errorMsg);

                return false;
            }
        }

        return true;
    }
}
