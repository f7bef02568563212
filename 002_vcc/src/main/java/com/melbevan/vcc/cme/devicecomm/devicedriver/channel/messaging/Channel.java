/*
 * Message-based channel that keeps all of AbstractChannel's setup and plugs a single MessageSender
 * in as both its channel and its sink.
 */
package com.melbevan.vcc.cme.devicecomm.devicedriver.channel.messaging;

import com.melbevan.vcc.cme.devicecomm.core.messaging.MessageSender;
import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.common.AbstractChannel;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelCreationException;
import com.melbevan.vcc.cme.equipment.devicedriver.driver.DeviceDriverBase;
import com.melbevan.vcc.cme.equipment.devicedriver.vo.ChannelConfigVO;
import com.melbevan.vcc.ng.eie.common.statemachine.exception.IllegalInitialStateException;

public class Channel extends AbstractChannel {

	public Channel(ChannelConfigVO channelConfig, DeviceDriverBase deviceDriver)
		throws IllegalInitialStateException, ChannelCreationException {
		super(channelConfig, deviceDriver);
	}

	public void setMessageSender(MessageSender messageSender) {
		// The same sender object is passed as both the channel and the sink, so one object serves
		// both roles.
		super.setChannel(messageSender);
		super.setSink(messageSender);
	}

}
