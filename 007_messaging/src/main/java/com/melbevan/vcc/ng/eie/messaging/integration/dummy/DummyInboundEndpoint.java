/*
 * Inbound endpoint whose start() and stop() do nothing and never throw, so no messages are ever
 * received.
 */
package com.melbevan.vcc.ng.eie.messaging.integration.dummy;

import com.melbevan.vcc.ng.eie.messaging.integration.InboundEndpoint;
import com.melbevan.vcc.ng.eie.messaging.integration.exception.StartInboundEndpointException;

public class DummyInboundEndpoint implements InboundEndpoint {

	@Override
	public void start() throws StartInboundEndpointException {
		
	}

	@Override
	public void stop() {

	}

}
