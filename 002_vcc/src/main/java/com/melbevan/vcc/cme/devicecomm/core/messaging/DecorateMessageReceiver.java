package com.melbevan.vcc.cme.devicecomm.core.messaging;

import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.cme.devicecomm.core.common.SinkFactory;

/**
 * DecorateMessageReceiver is a message receiver decorator that enables you to
 * decorate the receiving sink using a decorator pattern.
 *
 */
public class DecorateMessageReceiver extends DelegateMessageReceiver {

    /**
     * Must be set before setReceivingSink is called; while it is null that call throws
     * NullPointerException.
     */
    private SinkFactory sinkFactory = null;

    /**
     * Sets the receiving sink, wrapped by the sink factory's decode sink, on the message receiver.
     * @param receivingSink The receiving sink.
     */
    @Override
    public void setReceivingSink(Sink receivingSink) {
        // The sink is wrapped by the factory's decode sink before being handed on, so received
        // data passes through the decoder first.
        super.setReceivingSink(sinkFactory.createDecodeSink(receivingSink));
    }

    /**
     * Sets the sink factory used to decorate the receiving sink.
     * @param sinkFactory SinkFactory used to decorate the receiving sink.
     */
    public void setSinkFactory(SinkFactory sinkFactory) {
        this.sinkFactory = sinkFactory;
    }

}
