package com.melbevan.vcc.cme.devicecomm.core.messaging.pool;

import com.melbevan.vcc.cme.devicecomm.core.messaging.MessageSender;

import java.util.List;

/**
 * Provides message-senders, to be used by PooledMessageSender. 
 */
public interface MessageSenderProvider {
    /**
     * The returned list becomes both the pool contents and the set opened and closed as a group,
     * so every sender should appear once.
     */
    List<MessageSender> provideMessageSenders();
}
