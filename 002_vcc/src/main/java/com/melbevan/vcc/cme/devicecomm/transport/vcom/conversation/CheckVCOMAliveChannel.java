/*
 * Wraps a PullSourcePushSinkChannel whose pull source is a VCOMConversation and whose push sink is
 * a DelegateSink. The constructor configures the inner channel, and setConversation must be called
 * before open.
 */
package com.melbevan.vcc.cme.devicecomm.transport.vcom.conversation;

import com.melbevan.vcc.cme.devicecomm.core.common.Channel;
import com.melbevan.vcc.cme.devicecomm.core.common.DelegateSink;
import com.melbevan.vcc.cme.devicecomm.core.common.PullSourcePushSinkChannel;

import java.io.IOException;

public class CheckVCOMAliveChannel implements Channel {

	private PullSourcePushSinkChannel pullSourcePushSinkChannel = new PullSourcePushSinkChannel();
	private VCOMConversation conversation = null;
	
	public CheckVCOMAliveChannel() {
		pullSourcePushSinkChannel.setSleepBetweenReadsMilliSecs(1000);
		pullSourcePushSinkChannel.setPushSink(new DelegateSink());
		pullSourcePushSinkChannel.setNoDataRaiseException(false);
		pullSourcePushSinkChannel.setOnExceptionStopPulling(false);
	}
	
	public void setConversation(VCOMConversation conversation) {
		this.conversation = conversation;
	}

	public void close() throws IOException {
		pullSourcePushSinkChannel.close();
	}

	public void open() throws IOException {
		// Without a conversation, open returns silently and the inner channel stays unopened.
		if (conversation != null) {
			pullSourcePushSinkChannel.setPullSource(conversation);
			pullSourcePushSinkChannel.open();
		}
	}
}
