/*
 * Specializes BufferCharTermConversationFactory so that it builds AddCharTermConversation,
 * AddCharTermSink, AddCharTermSource and RemoveCharTermSink objects instead of the buffer
 * variants, each set with the inherited termChar. The inherited no-argument methods such as
 * createChannel and createSource call createConversation, which dispatches to the override here,
 * so they also return AddCharTermConversation instances.
 */
package com.melbevan.vcc.cme.devicecomm.protocol.charterm.conversation;

import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.cme.devicecomm.core.common.Source;
import com.melbevan.vcc.cme.devicecomm.core.conversation.Conversation;
import com.melbevan.vcc.cme.devicecomm.core.conversation.ConversationFactory;
import com.melbevan.vcc.cme.devicecomm.protocol.charterm.common.AddCharTermSink;
import com.melbevan.vcc.cme.devicecomm.protocol.charterm.common.AddCharTermSource;
import com.melbevan.vcc.cme.devicecomm.protocol.charterm.common.RemoveCharTermSink;

public class AddCharTermConversationFactory extends BufferCharTermConversationFactory
{

    public AddCharTermConversationFactory()
    {
    }

    public AddCharTermConversationFactory(char termChar)
    {
        super(termChar);
    }

    public AddCharTermConversationFactory(Conversation protocol, char termChar)
    {
        super(protocol, termChar);
    }

    public AddCharTermConversationFactory(ConversationFactory protocolFactory, char termChar)
    {
        super(protocolFactory, termChar);
    }

    @Override
    public Conversation createConversation()
    {
        AddCharTermConversation charTermProtocol = new AddCharTermConversation();

        // termChar is read at creation time, so a later setTermChar affects only objects built
        // afterwards.
        charTermProtocol.setCharTerminator(termChar);
        // protocolFactory is null unless a constructor or setter supplied one, and this call then
        // throws NullPointerException.
        charTermProtocol.setSubConversation(protocolFactory.createConversation());

        return charTermProtocol;
    }

    @Override
    public Conversation createConversation(Conversation subProtocol)
    {
        AddCharTermConversation charTermProtocol = new AddCharTermConversation();

        charTermProtocol.setCharTerminator(termChar);
        charTermProtocol.setSubConversation(subProtocol);

        return charTermProtocol;
    }

    @Override
    public Sink createEncodeSink(Sink subSink)
    {
        AddCharTermSink charTermSink = new AddCharTermSink();

        charTermSink.setCharTerminator(termChar);
        charTermSink.setSubSink(subSink);

        return charTermSink;
    }

    @Override
    public Sink createDecodeSink(Sink subSink)
    {
        // Decoding splits rather than adds: RemoveCharTermSink passes each terminator-delimited
        // message to subSink without the terminator and buffers the tail; with '\n', writing
        // "ab\ncd" delivers "ab" and keeps "cd" until a later '\n' arrives.
        RemoveCharTermSink charTermSink = new RemoveCharTermSink();

        charTermSink.setCharTerminator(termChar);
        charTermSink.setSubSink(subSink);

        return charTermSink;
    }

    @Override
    public Source createSource(Source subSource)
    {
        AddCharTermSource charTermSource = new AddCharTermSource();

        charTermSource.setCharTerminator(termChar);
        charTermSource.setSubSource(subSource);

        return charTermSource;
    }
}
