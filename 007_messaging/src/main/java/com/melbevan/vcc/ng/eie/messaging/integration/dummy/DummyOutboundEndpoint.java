/*
 * Outbound endpoint that sends nothing: send() only writes a debug log line and returns an empty
 * string, and close() holds no resources to release.
 */
package com.melbevan.vcc.ng.eie.messaging.integration.dummy;

import com.melbevan.it.exception.FordResourceException;
import com.melbevan.vcc.jang.messaging.AbstractMessagingException;
import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.messaging.integration.OutboundEndpoint;

import java.util.Map;

public class DummyOutboundEndpoint implements OutboundEndpoint {
	
	private static Logger logger = Logger.getLogger(DummyOutboundEndpoint.class);

	@Override
	public String send(Object message, Map<String, String> headers)
			throws AbstractMessagingException, FordResourceException {
		
		if (logger.isDebugEnabled())
			logger.debug("send() method called.");
	
		// Callers always get an empty reply here, never null.
		return "";
	}

	@Override
	public void close() {
	}

}
