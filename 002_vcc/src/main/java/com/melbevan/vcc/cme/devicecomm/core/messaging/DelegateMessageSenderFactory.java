/*
 * The chained methods wrap the given sub-sender in a DelegateSender or the given sub-sink in a
 * DelegateSink, and the encode and decode variants build the same kind of wrapper. The no-argument
 * methods return null, so callers must supply something to wrap.
 */
package com.melbevan.vcc.cme.devicecomm.core.messaging;

import com.melbevan.vcc.cme.devicecomm.core.common.DelegateSink;
import com.melbevan.vcc.cme.devicecomm.core.common.Sink;

public class DelegateMessageSenderFactory implements MessageSenderFactory {

    @Override
    public MessageSender createDecodeMessageSender() {
        return null;
    }

    /**
     * Each call creates a new wrapper, unlike the singleton factories, which return shared
     * instances.
     */
    @Override
    public MessageSender createDecodeMessageSender(MessageSender subSender) {
        return new DelegateSender(subSender);
    }

    @Override
    public MessageSender createEncodeMessageSender() {
        return null;
    }

    @Override
    public MessageSender createEncodeMessageSender(MessageSender subSender) {
        return new DelegateSender(subSender);
    }

    @Override
    public Sink createDecodeSink() {
        return null;
    }

    @Override
    public Sink createDecodeSink(Sink subSink) {
        return new DelegateSink(subSink);
    }

    @Override
    public Sink createEncodeSink() {
        return null;
    }

    @Override
    public Sink createEncodeSink(Sink subSink) {
        return new DelegateSink(subSink);
    }

}
