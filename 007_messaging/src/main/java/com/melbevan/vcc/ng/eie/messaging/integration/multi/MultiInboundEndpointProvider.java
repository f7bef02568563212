/*
 * Supplies the list of inbound endpoints that a multi-endpoint adopts when given this provider.
 */
package com.melbevan.vcc.ng.eie.messaging.integration.multi;

import com.melbevan.vcc.ng.eie.messaging.integration.InboundEndpoint;

import java.util.List;

public interface MultiInboundEndpointProvider {

    List<InboundEndpoint> provideInboundEndpoints();

}
