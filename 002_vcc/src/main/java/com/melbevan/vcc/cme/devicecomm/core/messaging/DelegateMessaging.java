/*
 * Joins a message sender and a message receiver behind one Messaging. Writes go to the sender, the
 * receiving sink goes to the receiver, and open and close are handed to a MultiChannel. The
 * setters remove the old delegate from that MultiChannel before adding the new one, so lifecycle
 * calls reach the delegates set at that moment. Either side may be absent, and its calls then
 * become logged no-ops.
 */
package com.melbevan.vcc.cme.devicecomm.core.messaging;

import com.melbevan.vcc.cme.devicecomm.core.common.MultiChannel;
import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;

/**
 * Messaging that hooks a message sender and a message receiver together; opening and closing applies to both.
 */
public class DelegateMessaging implements Messaging {

    private static final Logger log = Logger.getLogger(DelegateMessaging.class);

    private MessageSender delegateMessageSender = null;
    private MessageReceiver delegateMessageReceiver = null;
    /**
     * Created once per instance and changed only through the two setters below.
     */
    private MultiChannel multiChannel = new MultiChannel();

    public DelegateMessaging() {
    }

    /**
     * A Messaging is both a MessageSender and a MessageReceiver, so passing one here, or passing
     * null, is ambiguous to the compiler; the two-argument constructor avoids that.
     */
    public DelegateMessaging(MessageReceiver delegateMessageReceiver) {
        this(null, delegateMessageReceiver);
    }

    public DelegateMessaging(MessageSender delegateMessageSender, MessageReceiver delegateMessageReceiver) {
        setDelegateMessageSender(delegateMessageSender);
        setDelegateMessageReceiver(delegateMessageReceiver);
    }

    public DelegateMessaging(MessageSender delegateMessageSender) {
        this(delegateMessageSender, null);
    }

    @Override
    public void close() throws IOException {
        multiChannel.close();
    }

    @Override
    public void open() throws IOException {
        multiChannel.open();
    }

    /**
     * Passing null only detaches the current receiver. A receiving sink given earlier is not
     * stored here, so it must be set again on a new receiver.
     */
    public void setDelegateMessageReceiver(MessageReceiver delegateMessageReceiver) {
        if (this.delegateMessageReceiver != null) {
            multiChannel.removeChannel(this.delegateMessageReceiver);
        }
        
        this.delegateMessageReceiver = delegateMessageReceiver;

        if (this.delegateMessageReceiver != null) {
            multiChannel.addChannel(this.delegateMessageReceiver);
        }
    }

    public void setDelegateMessageSender(MessageSender delegateMessageSender) {
        if (this.delegateMessageSender != null) {
            multiChannel.removeChannel(this.delegateMessageSender);
        }

        this.delegateMessageSender = delegateMessageSender;

        if (this.delegateMessageSender != null) {
            multiChannel.addChannel(this.delegateMessageSender);
        }
    }

    @Override
    public void setReceivingSink(Sink receivingSink) {
        if (delegateMessageReceiver != null) {
            this.delegateMessageReceiver.setReceivingSink(receivingSink);
        } else {
            log.debug("Cannot set receiving sink since the message receiver is not set");
        }
    }

    @Override
    public void write(byte[] data, int off, int len) throws IOException {
        if (delegateMessageSender != null) {
            this.delegateMessageSender.write(data, off, len);
        } else {
            log.debug("Cannot write data since message sender not set");
        }
    }

    @Override
    public void write(byte[] data) throws IOException {
        if (delegateMessageSender != null) {
            this.delegateMessageSender.write(data);
        } else {
            log.debug("Cannot write data since message sender not set");
        }
    }

}
