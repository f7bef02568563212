package com.melbevan.vcc.cme.devicecomm.transport.datagram.server;

import com.melbevan.vcc.cme.devicecomm.core.common.Channel;
import com.melbevan.vcc.cme.devicecomm.core.common.ExceptionHandler;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.InetSocketAddress;

/**
 * Represents the UDP Server.
 * 
 * 
 */

public class DatagramServer implements Channel {

    /** logger */
    private static final Logger logger = Logger.getLogger(DatagramServer.class);

    /** The default size of datagram socket receive buffer. (see DatagramSocket.setReceiveBufferSize) */
    private static final int DEFAULT_RECEIVE_BUFFER_SIZE = 512;

    /** local port. */
    private int localPort;

    /** local host. */
    private String localHost;

    /** The receive buffer size */
    private int receiveBufferSize = DEFAULT_RECEIVE_BUFFER_SIZE;

    /** datagram packet receiver instance */
    private DatagramPacketReceiver datagramPacketReceiver = null;

    /** datagram socket */
    private DatagramSocket datagramSocket = null;

    /** UDP datagram listener */
    private DatagramListener datagramListener;

    /** thread */
    private Thread receiveThread = null;

    /**
     * The exception handler.
     */
    private ExceptionHandler internalExceptionHandler = null;

    /**
     * The external exception handler.
     */
    private ExceptionHandler externalExceptionHandler = null;

    /**
     * Ctor with initialization of exception handler.
     */
    public DatagramServer() {
        initExceptionHandler();
    }

    /**
     * {@inheritDoc}
     */
    public void close() throws IOException {
        // The listener is stopped before the socket is closed, so the receive failure that the
        // close causes is logged at debug level rather than reported as an error.
        if (datagramListener != null) {
            datagramListener.stopListener();
        }
        if (receiveThread != null) {
            // Interrupting does not unblock DatagramSocket.receive; closing the socket below is
            // what ends the listener thread.
            receiveThread.interrupt();
            receiveThread = null;
        }
        if (datagramSocket != null) {
            datagramSocket.close();
        }
    }

    /**
     * {@inheritDoc}
     */
    public void open() throws IOException {
        
        // A null localHost makes InetAddress.getByName return the loopback address, so the server
        // would accept only local traffic.
        datagramSocket = new DatagramSocket(this.localPort, InetAddress.getByName(this.localHost));
        datagramSocket.setReceiveBufferSize(receiveBufferSize);
        if(logger.isDebugEnabled()) {
            logger.debug("Setting receive buffer size to" + receiveBufferSize);  
        }
        // The system may adjust the requested size, so the value it reports back replaces the
        // setting and sizes the listener's buffer, which caps the longest datagram that can be
        // read.
        receiveBufferSize = datagramSocket.getReceiveBufferSize();
        if(logger.isDebugEnabled()) {
            logger.debug("Receive buffer size reported back from socket" + receiveBufferSize);  
        }
        datagramListener = new DatagramListener();
        // The receiver must be set before open, because it is copied into the listener only here.
        datagramListener.setDatagramPacketReceiver(datagramPacketReceiver);
        datagramListener.setDatagramSocket(datagramSocket);
        datagramListener.setReceiveBufferSize(receiveBufferSize);
        datagramListener.setInternalExceptionHandler(internalExceptionHandler);
        receiveThread = new Thread(datagramListener); 
        // A daemon thread does not keep the JVM running after the other threads have ended.
        receiveThread.setDaemon(true);
        receiveThread.start();

    }

    /**
     * Sets the local port.
     * 
     * @param localPort The local port.
     */
    public void setLocalPort(int localPort) {
        this.localPort = localPort;
    }

    /**
     * Sets the local host name.
     * 
     * @param localHost The local host.
     */
    public void setLocalHost(String localHost) {
        this.localHost = localHost;
    }


    /**
     * Iniializes internal exception handler.
     */

    private void initExceptionHandler() {
        this.internalExceptionHandler = new ExceptionHandler() {

            public void handleException(String mess, Throwable thr) {
                if (externalExceptionHandler == null) {
                    logger.warn("Connection failed", thr);
                } else {
                    externalExceptionHandler.handleException(mess, thr);
                }
            }
        };
    }

    /**
     * This method should be configured by invoking code before attempting to start the server. The method is invoked
     * when a datagram is received by server.
     *
     * @param datagramPacketReceiver datagram packet receiver.
     */
    public void setDatagramPacketReceiver(DatagramPacketReceiver datagramPacketReceiver) {
        this.datagramPacketReceiver = datagramPacketReceiver;
    }

    /**
     * Sends data to a given host/port.
     *
     * @param remoteHostAddress adress of the host, where data sent to.
     * @param remotePort port of the host, where data sent to.
     * @param data the data to be sent.
     * @throws IOException when sending is failed.
     */
    public void send(String remoteHostAddress, int remotePort, byte[] data) throws IOException {
        send(remoteHostAddress, remotePort, data, 0, data.length);
    }


    /**
     * @return DatagramListener instance.
     */
    public DatagramListener getDatagramListener() {
        return datagramListener;
    }

    /**
     * Sends data to a given host/port, using offset and length.
     *
     * @param remoteHostAddress adress of the host, where data sent to.
     * @param remotePort port of the host, where data sent to.
     * @param data the data to be sent.
     * @param off offset.
     * @param len length.
     * @throws IOException when sending is failed.
     */
    public void send(String remoteHostAddress, int remotePort, byte[] data, int off, int len) throws IOException {
        // The local variable is not used; the send below goes through the field, which holds the
        // same socket set in open.
        DatagramSocket datagramSocket =  getDatagramListener().getDatagramSocket();
        // The socket is not connected, so each packet can go to any host and port, and the send
        // leaves from the server's bound port.
        DatagramPacket datagramPacket =  new DatagramPacket(data, off, len, new InetSocketAddress(remoteHostAddress, remotePort));
        this.datagramSocket.send(datagramPacket);
    }

    /**
     * Sets the datagram socket receive buffer size. This socket receives
     * datagrams from remote end points.
     * 
     * @param receiveBufferSize the size of receive buffer.
     */
    public void setReceiveBufferSize(int receiveBufferSize) {
        this.receiveBufferSize = receiveBufferSize;    
    }

}
