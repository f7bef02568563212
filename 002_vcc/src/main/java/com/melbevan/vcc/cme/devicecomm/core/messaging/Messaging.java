package com.melbevan.vcc.cme.devicecomm.core.messaging;

/**
 * Combines a message receiver and a message sender.
 */
public interface Messaging extends MessageReceiver, MessageSender {

}
