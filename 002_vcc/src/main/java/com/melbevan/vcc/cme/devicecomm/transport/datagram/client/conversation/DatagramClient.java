package com.melbevan.vcc.cme.devicecomm.transport.datagram.client.conversation;

import com.melbevan.vcc.cme.devicecomm.core.conversation.Conversation;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.net.SocketAddress;

/**
 *
 *
 * Represents the UDP Client
 */

public class DatagramClient implements Conversation {

    /**
     * The size of DatagramSocket receive buffer if not set.
     */
    private static final int DEFAULT_RECEIVE_BUFFER_SIZE = 1024;

    /**
     * Created in open and set back to null in close, so after close a new open builds a fresh
     * socket.
     */
    private DatagramSocket datagramSocket = null;

    private SocketAddress socketAddress;

    /**
     * Checked by read and write before the socket is touched, so use before open or after close
     * fails with an IOException instead of a NullPointerException.
     */
    private boolean open = false;

    private int remotePort;

    private String remoteHost;

    /**
     * Only values above zero bind a fixed local port; the default of -1 and zero let the system
     * choose one.
     */
    private int localPort = -1;

    private int receiveBufferSize = DEFAULT_RECEIVE_BUFFER_SIZE;
    
    /**
     * Passed to setSoTimeout on open; zero means receive waits with no limit, and a positive value
     * makes read throw SocketTimeoutException when nothing arrives in time.
     */
    protected int readTimeOutMilliSecs = 0;

    /**
     * Writes given data to the destination. Blocks on writing until the data is
     * written.
     *
     * @param data the data to be written
     * @throws IOException ExceptionHandler for read and write
     */

    public void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    /**
     * Writes given data with offset and length to the destination. Blocks on
     * writing until the data is written.
     *
     * @param data the data to be written
     * @param off offset
     * @param len length to write
     * @throws IOException ExceptionHandler for read and write
     */

    public void write(byte[] data, int off, int len) throws IOException {
        if (!open) {
            throw new IOException("DatagramClient is not open");
        }
        // The destination address matches the address the socket is connected to, since a
        // connected DatagramSocket rejects packets addressed anywhere else.
        DatagramPacket datagramPacket = new DatagramPacket(data, off, len, socketAddress);
        datagramSocket.send(datagramPacket);
    }

    /**
     * Reads data from the source. If no data, the method blocks.
     *
     * @param data array to read data to
     * @return returns number of bytes.
     *
     * @throws IOException If unable to read
     */

    public int read(byte[] data) throws IOException {
        return read(data, 0, data.length);
    }

    /**
     * Reads data from the source. If no data, the method blocks.
     *
     * @param data buffer to read bytes into.
     * @param off offset
     * @param len length which indicates the maximum number of bytes to read.
     * @return returns number of bytes.
     *
     * @throws IOException When unable to read
     */

    public int read(byte[] data, int off, int len) throws IOException {
        if (!open) {
            throw new IOException("DatagramClient is not open");
        }
        // A datagram longer than len is cut to len bytes and the rest of it is lost.
        DatagramPacket datagramPacket = new DatagramPacket(data, off, len);
        
        datagramSocket.receive(datagramPacket);
        // Returns the length of the datagram that was received, not the size of the buffer, so a
        // 20 byte datagram read into a 1024 byte buffer returns 20.
        return datagramPacket.getLength();
    }

    /**
     * Closes the channel and releases the datagram socket. {@inheritDoc}.
     */

    public void close() throws IOException {
        // Cleared first so that read and write refuse to run even when closing the socket throws.
        open = false;
        if (datagramSocket != null) {
            try {
                datagramSocket.close();
            } finally {
                // In finally so the reference is dropped even when close throws, and a second
                // close does nothing.
                datagramSocket = null;
            }
        }

    }

    /**
     * Opens the channel. Called before the channel starts to be used (that is,
     * before sink.write(chunk)/source.read(chunk) for very first chunk).
     * Creates the datagram socket and connects it to the remote host and port.
     * {@inheritDoc}.
     */

    public void open() throws IOException {
        if (localPort > 0) {
            datagramSocket = new DatagramSocket(localPort);
        } else {
            datagramSocket = new DatagramSocket();
        }
        // Timeout and buffer size are applied only here, so setters called after open have no
        // effect until the next open.
        datagramSocket.setSoTimeout(readTimeOutMilliSecs);
        datagramSocket.setReceiveBufferSize(receiveBufferSize);
        // Host and port must be set before open; the name is resolved at this point, and an
        // unresolvable host still connects and only fails on send.
        socketAddress = new InetSocketAddress(remoteHost, remotePort);
        // Connecting means receive accepts only datagrams from this remote address and port.
        datagramSocket.connect(socketAddress);
        open = true;
    }

    /**
     * Sets the local port. A non-positive value lets the system pick one.
     *
     * @param localPort The local port.
     */
    public void setLocalPort(int localPort) {
        this.localPort = localPort;
    }

    /**
     * Sets the remote host name.
     *
     * @param remoteHost The remote host.
     */
    public void setRemoteHost(String remoteHost) {
        this.remoteHost = remoteHost;
    }

    /**
     * Sets the remote port.
     *
     * @param remotePort The remote port.
     */
    public void setRemotePort(int remotePort) {
        this.remotePort = remotePort;
    }

    /**
     * Gets datagram socket's receive buffer size.  See socket.setReceiveBufferSize(int)
     * @return the buffer size.
     */
    public int getReceiveBufferSize() {
        return receiveBufferSize;
    }

    /**
     * Sets datagram socket's receive buffer size.  See socket.setReceiveBufferSize(int).
     * If not set, DEFAULT_RECEIVE_BUFFER_SIZE is used when this client is opened. 
     * @param receiveBufferSize the buffer size.
     */
    public void setReceiveBufferSize(int receiveBufferSize) {
        this.receiveBufferSize = receiveBufferSize;
    }   
    
    /**
     * Sets the read timeout for receiving a UDP message
     * @param readTimeOutMilliSecs the timeout in milli seconds
     */
    public void setReadTimeOutMilliSecs(int readTimeOutMilliSecs) {
        this.readTimeOutMilliSecs = readTimeOutMilliSecs;
    }      
    
}
