package com.melbevan.vcc.cme.devicecomm.core.messaging;

import com.melbevan.vcc.cme.devicecomm.core.common.Channel;
import com.melbevan.vcc.cme.devicecomm.core.common.Sink;

/**
 * A channel that messages are written to.
 */
public interface MessageSender extends Channel, Sink {

}
