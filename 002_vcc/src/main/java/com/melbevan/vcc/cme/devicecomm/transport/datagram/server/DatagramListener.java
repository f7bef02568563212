package com.melbevan.vcc.cme.devicecomm.transport.datagram.server;

import com.melbevan.vcc.cme.devicecomm.core.common.ExceptionHandler;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;

/**
 * The DatagramListener class is responsible for listening to UDP packets in a background thread.
 *
 */

public class DatagramListener implements Runnable {

    /** logger */
    private static final Logger logger = Logger.getLogger(DatagramListener.class);
    /** datagram socket */
    private DatagramSocket datagramSocket;
    /** datagram packet receiver */
    private DatagramPacketReceiver datagramPacketReceiver;

    /** The internal exception handler */
    private ExceptionHandler internalExceptionHandler;

    /** The size of receive buffer */
    private int receiveBufferSize = 512;

    /** open flag */
    private volatile boolean open = true;

    /**
     * {@inheritDoc}
     */
    public void run() {

        // Receive packets until the listener is stopped; the buffer is reused for every packet.
        byte[] buffer = new byte[receiveBufferSize];
        // The flag is volatile, so a stopListener call from another thread is seen on the next
        // check; closing the socket makes receive throw and ends the wait.
        while (open) {

            // Wait for the next datagram
            DatagramPacket datagram = new DatagramPacket(buffer, buffer.length);

            try {
                // Blocks until a datagram arrives; datagrams longer than the buffer are cut to its
                // length.
                datagramSocket.receive(datagram);
                
                if (logger.isDebugEnabled()) {

                }
                // The packet wraps the shared buffer, so the receiver has to copy the data before
                // returning, because the next receive overwrites it.
                datagramPacketReceiver.receiveDatagramPacket(datagram);
            } catch (IOException e) {
                // An exception after stopListener is the expected result of closing the socket and
                // is only logged at debug level.
                if (open) {
                    internalExceptionHandler.handleException("Failed to receive datagram packet from socket", e);
                } else {
                    logger.debug("Exception caught when server is closed", e);
                }
            }
        }
    }

    /**
     * Stops listener.
     */
    public void stopListener() {
        this.open = false;
    }

    /**
     * Sets datagram packet receiver.
     *
     * @param datagramPacketReceiver
     */
    public void setDatagramPacketReceiver(DatagramPacketReceiver datagramPacketReceiver) {
        this.datagramPacketReceiver = datagramPacketReceiver;
    }

    /**
     * Sets datagram socket.
     *
     * @param datagramSocket
     */
    public void setDatagramSocket(DatagramSocket datagramSocket) {
        this.datagramSocket = datagramSocket;
    }

    public DatagramPacketReceiver getDatagramPacketReceiver() {
        return datagramPacketReceiver;
    }

    public DatagramSocket getDatagramSocket() {
        return datagramSocket;
    }


    /**
     * Sets the exception handler.
     *
     * @param internalExceptionHandler The exception handler.
     */
    public void setInternalExceptionHandler(ExceptionHandler internalExceptionHandler) {
        this.internalExceptionHandler = internalExceptionHandler;
    }

    /**
     * Sets datagram socket's receiver buffer size.
     * @param receiveBufferSize the size of the socket's receive buffer.
     */
    public void setReceiveBufferSize(int receiveBufferSize) {
        this.receiveBufferSize = receiveBufferSize;
    }
}
