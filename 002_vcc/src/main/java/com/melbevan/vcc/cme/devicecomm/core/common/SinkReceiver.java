/*
 * Declares one method through which an implementer is handed a sink.
 */
package com.melbevan.vcc.cme.devicecomm.core.common;

public interface SinkReceiver
{
	public void setReceivingSink(Sink sink);
}
