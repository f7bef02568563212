package com.melbevan.vcc.ng.eie.messaging.messages.request;

import com.melbevan.vcc.ng.eie.messaging.messages.Header;

/**
 * Base of the requests sent to a data point or channel; the subclasses set the header.
 */
public abstract class DataPointRequest {

    /**
     * This stays null until a subclass constructor assigns it, and getHeader returns it unchanged.
     */
    protected Header header;

    public Header getHeader() {
        return header;
    }
}
