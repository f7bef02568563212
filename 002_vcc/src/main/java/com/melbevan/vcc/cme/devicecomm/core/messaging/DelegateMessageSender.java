/*
 * Sender that forwards writes to a delegate sink and open and close to a delegate channel, which
 * may be separate objects or absent. A missing delegate makes the matching call a logged no-op, so
 * a sender built with only a sink can still write while open and close do nothing.
 */
package com.melbevan.vcc.cme.devicecomm.core.messaging;

import com.melbevan.vcc.cme.devicecomm.core.common.Channel;
import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;

public class DelegateMessageSender implements MessageSender {

    private static final Logger log = Logger.getLogger(DelegateMessageSender.class);

    private Channel delegateChannel = null;
    private Sink delegateSink = null;

    public DelegateMessageSender() {
    }

    /**
     * MessageSender extends both Channel and Sink, so passing a MessageSender or a bare null to a
     * one-argument constructor is ambiguous to the Java compiler; use the two-argument form or a
     * cast.
     */
    public DelegateMessageSender(Sink delegateSink) {
        this(null, delegateSink);
    }

    /**
     * Goes through the setters so that construction and later rewiring follow the same path.
     */
    public DelegateMessageSender(Channel delegateChannel, Sink delegateSink) {
        setDelegateChannel(delegateChannel);
        setDelegateSink(delegateSink);
    }

    public DelegateMessageSender(Channel delegateChannel) {
        this(delegateChannel, null);
    }

    @Override
    public void close() throws IOException {
        if (delegateChannel != null) {
            this.delegateChannel.close();
        } else {
            log.debug("Close not performed - No delegate channel implementation set");
        }
    }

    @Override
    public void open() throws IOException {
        if (delegateChannel != null) {
            this.delegateChannel.open();
        } else {
            log.debug("Open not performed - No delegate channel implementation set");
        }
    }

    @Override
    public void write(byte[] data) throws IOException {
        if (delegateSink != null) {
            this.delegateSink.write(data);
        } else {
            log.debug("Write not performed - No delegate sink implementation set");
        }
    }

    @Override
    public void write(byte[] data, int off, int len) throws IOException {
        if (delegateSink != null) {
            this.delegateSink.write(data, off, len);
        } else {
            log.debug("Write not performed - No delegate sink implementation set");
        }
    }

    public void setDelegateSink(Sink delegateSink) {
        this.delegateSink = delegateSink;
    }

    public void setDelegateChannel(Channel delegateChannel) {
        this.delegateChannel = delegateChannel;
    }

}
