/*
 * Start-up failure of an inbound endpoint, thrown by JMSInboundEndpoint.start(); both constructors
 * pass message, caller and key id to EieSemanticException, and one also passes a cause.
 */
package com.melbevan.vcc.ng.eie.messaging.integration.exception;

import com.melbevan.vcc.ng.eie.common.exception.EieSemanticException;

public class StartInboundEndpointException extends EieSemanticException {
	
	
	public StartInboundEndpointException(String errorMsg, Object caller, String keyId) {
		super(errorMsg, caller, keyId);
	}
	
	public StartInboundEndpointException(String errorMsg, Object caller, String keyId, Throwable parentException) {
		super(errorMsg, caller, keyId, parentException);
	}

}
