package com.melbevan.vcc.ng.eie.messaging.integration.vcom;

import com.melbevan.it.exception.FordResourceException;
import com.melbevan.vcc.jang.messaging.AbstractMessagingException;
import com.melbevan.vcc.ng.eie.messaging.integration.OutboundEndpoint;
import com.melbevan.vcc.ng.eie.messaging.integration.exception.RequestFailedException;
import com.melbevan.vcc.ng.eie.messaging.integration.exception.ResponseFailedException;
import com.vcom.client.VcomDistribution;

import java.util.Map;

/**
 * Outbound side of VCOM; the inbound endpoint uses sendResponse to reply on the same distribution
 * the request came from, before that distribution is released.
 */
public interface VCOMOutboundEndpoint extends OutboundEndpoint {

    /**
     * Sends the specified message, attaching the specified properties.
     * @param message The messages content.
     */
    public String send(Object message, Map<String, String> properties)
            throws AbstractMessagingException, FordResourceException, RequestFailedException;

    /**
     * Sends the specified response message with the specified VcomDistribution instance.
     */
    public String sendResponse(Object message, VcomDistribution distribution)
            throws AbstractMessagingException, FordResourceException, ResponseFailedException;

}
