package com.melbevan.vcc.cme.equipment.devicedriver.channel;

/**
 * Interface for notification of channel state changes
 */
public interface ChannelOwner {

    /**
     * Notifies the channel's owner of a channel's state change to closed.
     *
     * @param channel the channel that was closed.
     */
    void channelClosed(ChannelBase channel);

    /**
     * Notifies the channel's owner of a channel's state change to opened
     *
     * @param channel the channel that was opened
     */
    void channelOpened(ChannelBase channel);

    /**
     * Notifies the channel's owner of a channel's state change to aborted
     *
     * @param channel the channel that was aborted
     */
    void channelAborted(ChannelBase channel);

    /**
     * Notifies the channel's owner to open a channel.
     *
     * @param channel the channel to be opened
     */
    void openChannel(ChannelBase channel);
}
