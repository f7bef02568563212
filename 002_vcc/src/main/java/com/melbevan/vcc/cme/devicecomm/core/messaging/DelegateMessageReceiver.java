/*
 * Open and close do nothing but log while no channel is set, and setReceivingSink does the same
 * while no sink receiver is set. The two roles can be wired from one MessageReceiver or from
 * separate objects.
 */
package com.melbevan.vcc.cme.devicecomm.core.messaging;

import com.melbevan.vcc.cme.devicecomm.core.common.Channel;
import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.cme.devicecomm.core.common.SinkReceiver;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;

/**
 * Message receiver that delegates to a channel and a sink receiver.
 */
public class DelegateMessageReceiver implements MessageReceiver {

    private static final Logger log = Logger.getLogger(DelegateMessageReceiver.class);

    private Channel delegateChannel = null;
    private SinkReceiver delegateSinkReceiver = null;

    /**
     * The sink is passed on immediately and not kept here, so the sink receiver delegate must be
     * set first. A sink set earlier is lost, and replacing the delegate later does not carry it
     * over.
     */
    @Override
    public void setReceivingSink(Sink receivingSink) {
        if (delegateSinkReceiver != null) {
            this.delegateSinkReceiver.setReceivingSink(receivingSink);
        } else {
            log.debug("Receiving sink couldn't be set - No delegate SinkReceiver implementation set");
        }
    }

    @Override
    public void close() throws IOException {
        if (delegateChannel != null) {
            this.delegateChannel.close();
        } else {
            log.debug("Close not performed - No delegate Channel implementation set");
        }
    }

    @Override
    public void open() throws IOException {
        if (delegateChannel != null) {
            this.delegateChannel.open();
        } else {
            log.debug("Open not performed - No delegate Channel implementation set");
        }
    }

    /**
     * Sets the MessageReceiver used as both delegate channel and delegate sink receiver.
     * @param delegateMessageReceiver MessageReceiver
     */
    public void setDelegateMessageReceiver(MessageReceiver delegateMessageReceiver) {
        // Both fields now point at the same object; a later setDelegateChannel or
        // setDelegateSinkReceiver call replaces just one role and splits them again.
        this.delegateChannel = delegateMessageReceiver;
        this.delegateSinkReceiver = delegateMessageReceiver;
    }

    public void setDelegateChannel(Channel delegateChannel) {
        this.delegateChannel = delegateChannel;
    }

    public void setDelegateSinkReceiver(SinkReceiver delegateSinkReceiver) {
        this.delegateSinkReceiver = delegateSinkReceiver;
    }

}
