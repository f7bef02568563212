/*
 * Builds conversations either standalone or layered over a given sub-conversation, and through the
 * inherited factories also builds sink, source and channel views.
 */
package com.melbevan.vcc.cme.devicecomm.core.conversation;

import com.melbevan.vcc.cme.devicecomm.core.common.ChannelFactory;
import com.melbevan.vcc.cme.devicecomm.core.common.SinkFactory;
import com.melbevan.vcc.cme.devicecomm.core.common.SourceFactory;

public interface ConversationFactory extends SinkFactory, SourceFactory, ChannelFactory {

    public Conversation createConversation();
    public Conversation createConversation(Conversation subProtocol);

}
