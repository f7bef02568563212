package com.melbevan.vcc.cme.devicecomm.devicedriver.datagram;

import com.melbevan.vcc.cme.devicecomm.core.common.Sink;

import java.io.IOException;

/**
 * Sink wrapper that remembers the remote port of the last datagram routed to it, so that the
 * write-back sink knows where to answer. The port is -1 until one has been recorded.
 */
public class PortAwareSink implements Sink {

	private final Sink sink;

	/**
	 * Volatile so that a port set on one thread is seen by a writer on another without locking.
	 */
	private volatile int port = DatagramSinkRegistry.NO_REMOTE_PORT_DEFINED;

	public PortAwareSink(Sink sink) {
		this.sink = sink;
	}

	public int getPort() {
		return port;
	}

	public void setPort(int port) {
		this.port = port;
	}

	/**
	 * Only the data is passed on; the recorded port plays no part in the write itself.
	 */
	public void write(byte[] data) throws IOException {
		sink.write(data);
	}

	public void write(byte[] data, int off, int len) throws IOException {
		sink.write(data, off, len);
	}
}
