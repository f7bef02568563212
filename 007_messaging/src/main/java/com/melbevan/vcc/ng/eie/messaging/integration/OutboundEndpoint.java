package com.melbevan.vcc.ng.eie.messaging.integration;

import com.melbevan.it.exception.FordResourceException;
import com.melbevan.vcc.jang.messaging.AbstractMessagingException;
import com.melbevan.vcc.ng.eie.messaging.integration.exception.RequestFailedException;

import java.util.Map;

/**
 * Sending side of the ESB integration; implementations own the underlying connections until
 * close() is called.
 */
public interface OutboundEndpoint {
	
	/**
	 * Sends a message to an ESB facility (may be queue).
	 * Note that this method could be synchronous or asynchronous;
	 * even if it is synchronous, you can use another thread to call this method if needed
	 *
	 * @param message Message to send to the remote ESB queue
	 * @param headers Optional param, contains key-value pairs to pass in the message headers (if possible)
	 * @return The message returned by the ESB remote facility
	 * @throws RequestFailedException In case of errors on ESB side, or message not routed or deliverable,
	 *                                or in general communication errors (not system error)
	 * @throws FordResourceException  In case of configuration error, or invalid message format (bytes where text expected or vice-versa...)
	 * @throws AbstractMessagingException In case of not classified messaging error
	 */
	public String send(Object message, Map<String, String> headers) throws AbstractMessagingException, FordResourceException, RequestFailedException;
		
	/** Implement this method to release resources (connections, sockets...) */
	public void close();
	
}
