/*
 * Declares encode and decode message-sender factories, each either standalone or wrapping a given
 * sub-sender; sink creation comes from SinkFactory.
 */
package com.melbevan.vcc.cme.devicecomm.core.messaging;

import com.melbevan.vcc.cme.devicecomm.core.common.SinkFactory;

public interface MessageSenderFactory extends SinkFactory {

    public MessageSender createEncodeMessageSender();
    public MessageSender createEncodeMessageSender(MessageSender subSender);
    public MessageSender createDecodeMessageSender();
    public MessageSender createDecodeMessageSender(MessageSender subSender);

}
