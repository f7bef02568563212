package com.melbevan.vcc.cme.devicecomm.devicedriver.channel.conversation;

import com.melbevan.vcc.cme.devicecomm.core.conversation.Conversation;
import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.common.AbstractChannel;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelCreationException;
import com.melbevan.vcc.cme.equipment.devicedriver.driver.DeviceDriverBase;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.ChannelConfigVO;
import com.melbevan.vcc.ng.eie.common.statemachine.exception.IllegalInitialStateException;

/**
 * Channel implementation for handling conversations and by loose coupling avoiding concrete conversations to decide 
 * which sink to use.
 * <p>
 * A conversation protocol may have several different conversation scenarios besides the common Conversation, 
 * like multiple-messages conversation, where all {@link DataPoint#write(Object)} payload data must be 
 * stored until a valid and complete message has been put together and sent as one single message across the 
 * channel.
 * <p> 
 * Using this channel implementation saves the trouble for the specific conversation creator of managing 
 * sink logic.
 */
public class Channel extends AbstractChannel {
	
	/**
	 * Construction is delegated entirely to AbstractChannel, which may reject the configuration or
	 * its initial state.
	 */
	public Channel (ChannelConfigVO channelConfig, DeviceDriverBase deviceDriver) throws IllegalInitialStateException, ChannelCreationException {
		super(channelConfig,deviceDriver);
	}
	/**
	 * For internal use only. <br>
	 * Sets the conversation used as channel, sink and source.
	 * 
	 * @param conversation
	 * 		conversation to use
	 */
	public void setConversation(Conversation conversation) {
		// One conversation object fills all three roles, so the channel's reads, writes and
		// transport always go through the same conversation instance.
		super.setChannel(conversation);
		super.setSink(conversation);
		// All three setters must be called together; setting only some would leave the channel
		// split between this conversation and whatever was set before.
		super.setSource(conversation);
	}
}
