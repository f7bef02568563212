/*
 * Combines the sink, source and channel roles, so one object can be written to, read from, and
 * opened and closed.
 */
package com.melbevan.vcc.cme.devicecomm.core.conversation;

import com.melbevan.vcc.cme.devicecomm.core.common.Channel;
import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.cme.devicecomm.core.common.Source;

public interface Conversation extends Sink, Source, Channel {

}
