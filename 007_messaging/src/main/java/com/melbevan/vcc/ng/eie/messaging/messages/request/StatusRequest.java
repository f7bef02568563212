package com.melbevan.vcc.ng.eie.messaging.messages.request;

import com.melbevan.vcc.ng.eie.messaging.messages.Header;

/**
 * Request for the status of a channel
 */
public class StatusRequest extends DataPointRequest {

    private String channelID;

    /**
     * Neither argument is checked, so a null header or channel id is kept as given.
     */
    public StatusRequest(Header header, String channelID) {
        this.header = header;
        this.channelID = channelID;
    }

    public String getChannelID() {
        return channelID;
    }
}
