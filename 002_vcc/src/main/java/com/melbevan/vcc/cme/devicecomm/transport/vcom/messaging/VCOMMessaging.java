/*
 * Joins one receiver and one sender into a single messaging object. The constructor registers the
 * sender and then the receiver with a MultiChannel, which becomes the delegate channel, and makes
 * only the sender the delegate sink. Connection settings that both sides need are passed to both
 * of them. Settings that only concern receiving or sending go to just that side.
 */
package com.melbevan.vcc.cme.devicecomm.transport.vcom.messaging;

import com.melbevan.vcc.cme.devicecomm.core.common.MultiChannel;
import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.cme.devicecomm.core.messaging.DelegateMessageSender;
import com.melbevan.vcc.cme.devicecomm.core.messaging.Messaging;

/**
 * {@link VCOMMessaging} is composed by the classes {@link VCOMMessageReceiver}
 * and {@link VCOMMessageSender}.
 *
 */
public class VCOMMessaging extends DelegateMessageSender implements Messaging {

    /**
     * Both objects are created eagerly, and the constructor wires these exact instances into the
     * delegates, so the fields must not be replaced afterwards.
     */
    private VCOMMessageReceiver incomingChannel = new VCOMMessageReceiver();
    private VCOMMessageSender outgoingSink = new VCOMMessageSender();

    public VCOMMessaging() {
        MultiChannel multiChannel = new MultiChannel();
        // The sender is added before the receiver, which fixes the order in which the MultiChannel
        // holds them.
        multiChannel.addChannel(this.outgoingSink);
        multiChannel.addChannel(this.incomingChannel);

        setDelegateChannel(multiChannel);
        // Only the outgoing side acts as the sink, so written data goes to the sender and never to
        // the receiver.
        setDelegateSink(outgoingSink);
    }

    /**
     * Sets the expediterName.
     *
     * @param expediterName
     *            the expediterName to set
     */
    public void setExpediterName(String expediterName) {
        this.incomingChannel.setExpediterName(expediterName);
    }

    /**
     * The same retry count and delay are applied to both sides, so sending and receiving recover
     * from errors alike.
     */
    public void setRestartTrialsOnError(int noRestartTrials) {
        this.incomingChannel.setRestartTrialsOnError(noRestartTrials);
        this.outgoingSink.setRestartTrialsOnError(noRestartTrials);
    }

    public void setSecsBetweenRestartTrials(int secsBetweenRestarts) {
        this.incomingChannel.setSecsBetweenRestartTrials(secsBetweenRestarts);
        this.outgoingSink.setSecsBetweenRestartTrials(secsBetweenRestarts);
    }

    public void setServerHostName(String serverHostName) {
        this.incomingChannel.setServerHostName(serverHostName);
        this.outgoingSink.setServerHostName(serverHostName);
    }

    public void setServerPort(int serverPort) {
        this.incomingChannel.setServerPort(serverPort);
        this.outgoingSink.setServerPort(serverPort);
    }

    /**
     * Received messages are handed to this sink; only the receiver uses it.
     */
    public void setReceivingSink(Sink receivingSink) {
        this.incomingChannel.setReceivingSink(receivingSink);
    }

    public void setErrorVCOMReturnValue(int errorVCOMReturnValue) {
        this.incomingChannel.setErrorVCOMReturnValue(errorVCOMReturnValue);
    }

    public void setTrace(boolean trace) {
        this.incomingChannel.setTrace(trace);
        this.outgoingSink.setTrace(trace);
    }

    /**
     * Partner name, sender tag and connect timeout concern only sending, so the receiver is left
     * unchanged.
     */
    public void setPartnerName(String partnerName) {
        this.outgoingSink.setPartnerName(partnerName);
    }

    public void setSenderTag(String senderTag) {
        this.outgoingSink.setSenderTag(senderTag);
    }

    public void setTimeOutConnect(int timeOutSecs) {
        this.outgoingSink.setTimeOutConnect(timeOutSecs);
    }

    /**
     * Gets the incoming channel.
     *
     * @return the incomingChannel
     */
    public VCOMMessageReceiver getIncomingChannel() {
        return incomingChannel;
    }

    /**
     * Gets the outgoing sink.
     *
     * @return the outgoingSink
     */
    public VCOMMessageSender getOutgoingSink() {
        return outgoingSink;
    }

}
