/*
 * Wraps a blocking TCP client socket. Setters fix the host, ports, read timeout and buffer sizes.
 * open binds and connects with those settings, and read and write pass bytes through the socket's
 * streams. The open flag gates reads, writes and the remote-address getters. Each write is
 * flushed, and end of stream on read becomes an IOException. Changed settings take effect only at
 * the next open.
 */
package com.melbevan.vcc.cme.devicecomm.transport.socket.client.conversation;

import com.melbevan.vcc.cme.devicecomm.core.conversation.Conversation;
import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.common.util.TypeHelper;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class SocketClient implements Conversation {
	
	private static final Logger logger = Logger.getLogger(SocketClient.class);
    protected String remoteHost;
	protected int remotePort;
    /**
     * Zero lets the system pick a free local port when binding.
     */
    protected int localPort = 0;
    protected Socket socket = null;
    protected InputStream inStream = null;
    protected OutputStream outStream = null;
    protected boolean open = false;
    protected int readTimeOutMilliSecs = 0; //infinity
    private int writeBufferSize = 1024;
	private int readBufferSize = 1024;
	
	/**
	 * Host name of the connected peer, or null before a successful open and after close.
	 */
	public String getRemoteHostName() {
		if (this.open) {
			return socket.getInetAddress().getHostName();
		}
		return null;
	}

    public void setRemoteHostName(String remoteHost) {
    	this.remoteHost = remoteHost; 
    }
	
	public int getRemotePort() {
		return this.remotePort;
	}

	public void setRemotePort(int remotePort) {
		this.remotePort = remotePort;
	}
	
	public void open() throws IOException {
        // A new socket is made on each open, and its options are set before connect so they apply
        // to this connection.
        socket = new Socket();
        socket.setSoTimeout(readTimeOutMilliSecs);
        socket.setSendBufferSize(writeBufferSize);
        socket.setReceiveBufferSize(readBufferSize);
        socket.bind(new InetSocketAddress(localPort));
        // This call has no connect timeout, so it blocks until the connection succeeds or the
        // platform reports a failure.
        socket.connect(new InetSocketAddress(remoteHost, remotePort));
        this.inStream = socket.getInputStream();
        this.outStream = socket.getOutputStream();
        // The flag is set only once connected, so a failed connect leaves the client closed.
        open = true;
        logger.debug("Socket opened");
    }

    public void close() throws IOException {
    	// The flag is cleared first, so reads and writes throw "not open" while the streams are
    	// being closed.
    	open = false;
    	if (outStream != null) {
    		try {
    			outStream.close();
    		}
    		catch (IOException e) {
    			//ignore
    		}
    		outStream = null;	
    	}
    	if (inStream != null) {
    		try {
    			inStream.close();
    		}
    		catch (IOException e) {
    			//ignore
    		}
    		inStream = null;	
    	}
        // Stream close errors are ignored, but a socket close error reaches the caller. The field
        // is still set to null in either case.
        if (socket != null) {
        	try {
        		socket.close();
        	}	
        	finally {
        		socket = null;
            }
        }
        logger.debug("Socket closed");
    }

    public void write(byte[] data) throws IOException {
        write(data, 0, data.length);
    }

    public void write(byte[] data, int off, int len) throws IOException {
    	if (open) {
    		outStream.write(data, off, len);
			// Flushing after every write sends the bytes at once instead of leaving them buffered.
			outStream.flush();
            if (logger.isDebugEnabled()) {
				logger.debug("Socket write [dataWritten=" 
	            		+ TypeHelper.bytes2ReadableString(data, off, len) + "]");
    		}
    	}
    	else {
			throw new IOException("Socket not open!");
		}
    }

    public int read(byte[] data, int off, int len) throws IOException {
    	if (open) {
    		// Blocks until at least one byte arrives, the stream ends, or the read timeout runs
    		// out. With a nonzero timeout, running out throws SocketTimeoutException.
    		int read  =  inStream.read(data, off, len);
    		// End of stream is turned into an exception, so callers never get -1. For example, a
    		// request for 10 bytes that gets 4 returns 4.
    		if (read == -1) {
                if (logger.isDebugEnabled()) {
    				logger.debug("Socket closed detected on read.");
    			}
    			throw new IOException("Socket is closed");
    		}
    		if (logger.isDebugEnabled()) {
				// Only the bytes actually read are logged, not the whole requested range.
				logger.debug("Socket read [dataRead=" 
	            		+ TypeHelper.bytes2ReadableString(data, off, read) + "]");
    		}
    		return read;
    	}
    	else {
			throw new IOException("Socket not open");
		}
    }

    public int read(byte[] data) throws IOException  {
        return read(data, 0, data.length);
    }

    public int getLocalPort() {
        return localPort;
    }

    public void setLocalPort(int localPort) {
        this.localPort = localPort;
    }

    public String getRemoteAddress() {
    	if (this.open) {
    		// IP text of the connected peer, or null when the client is not open.
    		return socket.getInetAddress().getHostAddress();
		}
		return null;	
    }

    /**
     * setRemoteHost, setRemoteHostName and this method all write the same field, which open uses
     * as the connect target.
     */
    public void setRemoteAddress(String remoteAddress) {
        this.remoteHost = remoteAddress;	
    }

	public void setReadTimeOutMilliSecs(int readTimeOutMilliSecs) {
		this.readTimeOutMilliSecs = readTimeOutMilliSecs;
	}
	
	public String getRemoteHost() {
		return this.remoteHost;
	}

	public void setRemoteHost(String remoteHost) {
		this.remoteHost = remoteHost;
	}

	public int getWriteBufferSize() {
		return writeBufferSize;
	}

	public void setWriteBufferSize(int writeBufferSize) {
		this.writeBufferSize = writeBufferSize;
	}

	public int getReadBufferSize() {
		return readBufferSize;
	}

	public void setReadBufferSize(int readBufferSize) {
		this.readBufferSize = readBufferSize;
	}
	
}
