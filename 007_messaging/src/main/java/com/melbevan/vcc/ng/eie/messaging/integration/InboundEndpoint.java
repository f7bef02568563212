/*
 * Contract for endpoints that receive messages: start() can fail with
 * StartInboundEndpointException, stop() cannot, and the int constants name lifecycle states.
 */
package com.melbevan.vcc.ng.eie.messaging.integration;

import com.melbevan.vcc.ng.eie.messaging.integration.exception.StartInboundEndpointException;

public interface InboundEndpoint {
	
	public static final int STATE_NOT_STARTED = 0;
	public static final int STATE_STARTED     = 1;
	public static final int STATE_ERROR       = 2;
	public static final int STATE_STOPPED     = 3;
	
	public void start() throws StartInboundEndpointException;
	public void stop();
	
}
