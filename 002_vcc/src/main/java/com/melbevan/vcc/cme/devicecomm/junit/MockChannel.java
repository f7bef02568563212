/*
 * Test double for a Channel that records each open and close call, in call order, in a public list
 * instead of touching any device.
 */
package com.melbevan.vcc.cme.devicecomm.junit;

import com.melbevan.vcc.cme.devicecomm.core.common.Channel;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class MockChannel implements Channel {

    public enum EventType { OPEN, CLOSE }
    /**
     * Grows with every call and is never cleared; getEvents returns this same list.
     */
    public List<EventType> events = new ArrayList<MockChannel.EventType>();

    @Override
    public void close() throws IOException {
        events.add(EventType.CLOSE);
    }

    @Override
    public void open() throws IOException {
        events.add(EventType.OPEN);
    }

    public List<EventType> getEvents() {
        return events;
    }

}
