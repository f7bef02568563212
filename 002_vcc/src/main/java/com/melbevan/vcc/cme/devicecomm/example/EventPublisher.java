package com.melbevan.vcc.cme.devicecomm.example;

import com.melbevan.it.exception.FordResourceException;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.ChannelBase;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.ChannelOwner;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.eventnotification.EventData;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.eventnotification.EventNotificationListener;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelOpenException;
import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.common.util.TypeHelper;
import com.melbevan.vcc.ng.eie.messaging.integration.OutboundEndpoint;
import com.melbevan.vcc.ng.eie.messaging.messages.Header;
import com.melbevan.vcc.ng.eie.messaging.messages.eventnotification.EventNotification;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.EventNotificationConverter;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

/**
 * Owner of the example's channels: opens a channel when it is enabled, and publishes each event a
 * channel notifies as an EventNotification through the outbound endpoint.
 */
public class EventPublisher implements ChannelOwner, EventNotificationListener {

    private static final Logger logger = Logger.getLogger(EventPublisher.class);

    private final EventNotificationConverter converter = new EventNotificationConverter();
    private OutboundEndpoint outboundEndpoint;

    /**
     * Each event gets a fresh UUID and the current time in its header, independent of any request.
     */
    public void eventNotification(EventData eventData) throws FordResourceException {
        EventNotification event = new EventNotification();
        event.setHeader(new Header(TypeHelper.timestamp2String(System.currentTimeMillis()),
            UUID.randomUUID().toString()));
        event.setDataPointID(eventData.getDataPointID());
        event.setData(eventData.getData());
        Map<String, String> properties = new HashMap<String, String>();
        // Sent as a message property beside the body, so the data point can be read without
        // parsing the XML.
        properties.put("DataPointId", eventData.getDataPointID());
        try {
            outboundEndpoint.send(converter.convert(event), properties);
        } catch (FordResourceException e) {
            throw e;
        } catch (Exception e) {
            throw new FordResourceException("Publishing the event failed", e);
        }
    }

    /**
     * A failed open is logged, not thrown, so the channel stays closed and the caller goes on.
     */
    public void openChannel(ChannelBase channel) {
        try {
            channel.openTemplate();
        } catch (ChannelOpenException e) {
            logger.warn("Opening channel " + channel.getChannelConfig().getId() + " failed", e);
        }
    }

    public void channelOpened(ChannelBase channel) {
    }

    public void channelClosed(ChannelBase channel) {
    }

    /**
     * Only logged; the channel is not reopened here.
     */
    public void channelAborted(ChannelBase channel) {
        logger.warn("Channel " + channel.getChannelConfig().getId() + " aborted");
    }

    public void setOutboundEndpoint(OutboundEndpoint outboundEndpoint) {
        this.outboundEndpoint = outboundEndpoint;
    }
}
