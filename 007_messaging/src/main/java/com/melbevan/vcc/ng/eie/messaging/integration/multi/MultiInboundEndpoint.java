/*
 * Treats a list of inbound endpoints as one endpoint, forwarding start and stop to each in list
 * order. Either setter can supply the list, with the later call replacing it, and it must be set
 * before start or stop.
 */
package com.melbevan.vcc.ng.eie.messaging.integration.multi;

import com.melbevan.vcc.ng.eie.messaging.integration.InboundEndpoint;
import com.melbevan.vcc.ng.eie.messaging.integration.exception.StartInboundEndpointException;

import java.util.List;

public class MultiInboundEndpoint implements InboundEndpoint {

    private List<InboundEndpoint> inboundEndpointList;

    public MultiInboundEndpoint() {
    }

    @Override
    public void start() throws StartInboundEndpointException {
        // A start failure ends the loop, leaving earlier endpoints started and later ones not
        // started.
        for (InboundEndpoint inboundEndpoint : inboundEndpointList) {
            inboundEndpoint.start();
        }
    }

    @Override
    public void stop() {
        for (InboundEndpoint inboundEndpoint : inboundEndpointList) {
            inboundEndpoint.stop();
        }
    }

    public void setInboundEndpointList(List<InboundEndpoint> inboundEndpointList) {
        this.inboundEndpointList = inboundEndpointList;
    }

    public void setMultiInboundEndpointProvider(MultiInboundEndpointProvider endpointProvider) {
        inboundEndpointList = endpointProvider.provideInboundEndpoints();
    }

}
