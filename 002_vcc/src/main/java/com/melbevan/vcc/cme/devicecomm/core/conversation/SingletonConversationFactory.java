/*
 * Hands out one fixed conversation for every unchained request. Whether a caller asks for a sink,
 * source, channel or conversation, it gets the same object given to the constructor, so all
 * callers share its state. Any request to wrap a sub-protocol, sub-sink, sub-channel or sub-source
 * throws UnsupportedOperationException instead.
 */
package com.melbevan.vcc.cme.devicecomm.core.conversation;

import com.melbevan.vcc.cme.devicecomm.core.common.Channel;
import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.cme.devicecomm.core.common.Source;

/**
 * SingletonConversationFactory is a factory that will always return the same
 * conversation instance given by calling any of the non-chained factory methods.
 */
public class SingletonConversationFactory implements ConversationFactory {

    /**
     * Set once by the constructor and never replaced; a null argument is stored as is, and then
     * every unchained factory method returns null.
     */
    private Conversation protocol = null;

    public SingletonConversationFactory(Conversation conversation) {
        this.protocol = conversation;
    }

    @Override
    public Sink createEncodeSink() {
        return this.protocol;
    }

    @Override
    public Conversation createConversation() {
        return this.protocol;
    }

    @Override
    public Source createSource() {
        return this.protocol;
    }

    @Override
    public Channel createChannel() {
        return this.protocol;
    }

    @Override
    public Conversation createConversation(
            Conversation subProtocol) {
        throw new UnsupportedOperationException("Chained protocols not supported!");
    }

    @Override
    public Sink createEncodeSink(Sink subSink) {
        throw new UnsupportedOperationException("Chained sinks not supported!");
    }

    @Override
    public Channel createChannel(Channel subChannel) {
        throw new UnsupportedOperationException("Chained channels not supported!");
    }

    @Override
    public Source createSource(Source subSource) {
        throw new UnsupportedOperationException("Chained sources not supported!");
    }

    /**
     * Decode and encode sinks are the same object here, and the chained decode variant below
     * reuses createEncodeSink(Sink), so it also throws.
     */
    @Override
    public Sink createDecodeSink() {
        return createEncodeSink();
    }

    @Override
    public Sink createDecodeSink(Sink subSink) {
        return createEncodeSink(subSink);
    }

}
