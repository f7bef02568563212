/*
 * Holds one encoder and one decoder fixed at construction and returns them for the unchained
 * requests: the encoder for encode senders and sinks, and the decoder for decode ones. Every
 * caller shares those two objects, and any chained request throws UnsupportedOperationException.
 */
package com.melbevan.vcc.cme.devicecomm.core.messaging;

import com.melbevan.vcc.cme.devicecomm.core.common.Sink;

/**
 * Singleton implementation of a factory that returns the same encoder or decoder whenever a message sender or sink is produced.
 */
public class SingletonMessageSenderFactory implements MessageSenderFactory {

    private MessageSender messageEncoder = null;
    private MessageSender messageDecoder = null;

    /**
     * Neither argument is checked, so a null encoder or decoder makes the matching factory methods
     * return null.
     */
    public SingletonMessageSenderFactory(MessageSender messageEncoder, MessageSender messageDecoder){
        this.messageEncoder = messageEncoder;
        this.messageDecoder = messageDecoder;
    }

    @Override
    public MessageSender createDecodeMessageSender() {
        return messageDecoder;
    }

    @Override
    public MessageSender createDecodeMessageSender(MessageSender subSender) {
        throw new UnsupportedOperationException("Chained messagesenders not supported!");
    }

    @Override
    public MessageSender createEncodeMessageSender() {
        return this.messageEncoder;
    }

    @Override
    public MessageSender createEncodeMessageSender(MessageSender subSender) {
       throw new UnsupportedOperationException("Chained messagesenders not supported!");
    }

    @Override
    public Sink createDecodeSink() {
        // The decoder is returned as a Sink too, which works because MessageSender extends Sink.
        return messageDecoder;
    }

    @Override
    public Sink createDecodeSink(Sink subSink) {
        throw new UnsupportedOperationException("Chained sinks not supported!");
    }

    @Override
    public Sink createEncodeSink() {
        return messageEncoder;
    }

    @Override
    public Sink createEncodeSink(Sink subSink) {
        throw new UnsupportedOperationException("Chained sinks not supported!");
    }

}
