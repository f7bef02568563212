/*
 * Produces char-terminator framing objects configured with termChar: whole
 * BufferCharTermConversation instances around a sub conversation, or standalone BufferCharTermSink
 * and BufferCharTermSource decorators around a given sink or source. The no-argument creators for
 * encode sink, decode sink, channel and source all return a new conversation from
 * createConversation, which takes its sub conversation from protocolFactory. Subclasses override
 * the create methods and read the protected fields directly.
 */
package com.melbevan.vcc.cme.devicecomm.protocol.charterm.conversation;

import com.melbevan.vcc.cme.devicecomm.core.common.Channel;
import com.melbevan.vcc.cme.devicecomm.core.common.DelegateChannel;
import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.cme.devicecomm.core.common.Source;
import com.melbevan.vcc.cme.devicecomm.core.conversation.Conversation;
import com.melbevan.vcc.cme.devicecomm.core.conversation.ConversationFactory;
import com.melbevan.vcc.cme.devicecomm.core.conversation.SingletonConversationFactory;
import com.melbevan.vcc.cme.devicecomm.protocol.charterm.common.BufferCharTermSink;
import com.melbevan.vcc.cme.devicecomm.protocol.charterm.common.BufferCharTermSource;

public class BufferCharTermConversationFactory implements ConversationFactory
{
    /**
     * Stays null with the first two constructors, and createConversation() then throws
     * NullPointerException until setConversationFactory or setConversation is called; the
     * overloads that take a sub object do not read it.
     */
    protected ConversationFactory protocolFactory = null;

    protected char termChar = '\n';

    public BufferCharTermConversationFactory()
    {
    }

    public BufferCharTermConversationFactory(char termChar)
    {
        setTermChar(termChar);
    }

    /**
     * Create factory that configures the protocol.
     * 
     * @param protocol
     *            Protocol to wrap each message into.
     * @param termChar
     *            Char to terminate end of messages.
     */
    public BufferCharTermConversationFactory(Conversation protocol, char termChar)
    {
        setConversation(protocol);
        setTermChar(termChar);
    }

    /**
     * Create factory that configures the protocol factory.
     * 
     * @param protocolFactory
     *            Factory that creates the conversation to write messages to.
     * @param termChar
     *            Char to terminate end of messages.
     */
    public BufferCharTermConversationFactory(ConversationFactory protocolFactory, char termChar)
    {
        setConversationFactory(protocolFactory);
        setTermChar(termChar);
    }

    public void setConversationFactory(ConversationFactory protocolFactory)
    {
        this.protocolFactory = protocolFactory;
    }

    public void setConversation(Conversation protocol)
    {
        // A single Conversation is wrapped in a SingletonConversationFactory so createConversation
        // can draw from protocolFactory the same way whichever setter was used.
        this.protocolFactory = new SingletonConversationFactory(protocol);
    }

    public void setTermChar(char termChar)
    {
        this.termChar = termChar;
    }

    public Sink createEncodeSink()
    {
        // Because createConversation is overridable, a subclass override also changes what this
        // and the other no-argument creators return.
        return createConversation();
    }

    public Conversation createConversation()
    {
        BufferCharTermConversation charTermProtocol = new BufferCharTermConversation();

        charTermProtocol.setCharTerminator(termChar);
        charTermProtocol.setSubConversation(protocolFactory.createConversation());

        return charTermProtocol;
    }

    public Channel createChannel()
    {
        return createConversation();
    }

    public Source createSource()
    {
        return createConversation();
    }

    public Conversation createConversation(Conversation subProtocol)
    {
        BufferCharTermConversation charTermProtocol = new BufferCharTermConversation();

        charTermProtocol.setCharTerminator(termChar);
        charTermProtocol.setSubConversation(subProtocol);

        return charTermProtocol;
    }

    public Sink createEncodeSink(Sink subSink)
    {
        BufferCharTermSink charTermSink = new BufferCharTermSink();

        charTermSink.setCharTerminator(termChar);
        charTermSink.setSubSink(subSink);

        return charTermSink;
    }

    public Channel createChannel(Channel subConversation)
    {
        // Unlike the other wrappers this one applies no terminator: termChar is not read and the
        // channel is simply wrapped in a DelegateChannel.
        return new DelegateChannel(subConversation);
    }

    public Source createSource(Source subSource)
    {
        BufferCharTermSource charTermSource = new BufferCharTermSource();

        charTermSource.setCharTerminator(termChar);
        charTermSource.setSubSource(subSource);

        return charTermSource;
    }

    public Sink createDecodeSink()
    {
        return createConversation();
    }

    public Sink createDecodeSink(Sink subSink)
    {
        // Built the same way as createEncodeSink(Sink), so the decode side gets an identical
        // BufferCharTermSink wrapper.
        BufferCharTermSink charTermSink = new BufferCharTermSink();

        charTermSink.setCharTerminator(termChar);
        charTermSink.setSubSink(subSink);

        return charTermSink;
    }

}
