package com.melbevan.vcc.cme.devicecomm.core.messaging;

import com.melbevan.vcc.cme.devicecomm.core.common.Channel;
import com.melbevan.vcc.cme.devicecomm.core.common.SinkReceiver;

/**
 * A channel that passes received messages on to a receiving sink.
 */
public interface MessageReceiver extends Channel, SinkReceiver {

}
