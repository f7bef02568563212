/*
 * Creates Channel instances, either plain or given another Channel as an authenticator.
 */
package com.melbevan.vcc.cme.devicecomm.core.common;

public interface ChannelFactory {
	Channel createChannel();
	Channel createChannel(Channel authenticator);
}
