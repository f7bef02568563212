package com.melbevan.vcc.cme.devicecomm.core.messaging;

import com.melbevan.vcc.cme.devicecomm.core.common.Sink;

/**
 * Messaging Factory is used to produce messaging implementations.
 */
public interface MessagingFactory {
    public Messaging createMessaging();
    public Messaging createMessaging(Sink subSink);
    /**
     * subSender is the sender chained below for outgoing data, and subSink receives decoded
     * incoming data.
     */
    public Messaging createMessaging(MessageSender subSender, Sink subSink);

}
