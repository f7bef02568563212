/*
 * Holds a single receiving Sink and returns it; a later set replaces the earlier one.
 */
package com.melbevan.vcc.cme.devicecomm.core.common;

public class DefaultSinkReceiver implements SinkReceiver {

	private Sink receivingSink;
	
	public void setReceivingSink(Sink receivingSink) {
		this.receivingSink = receivingSink;
	}
	
	public Sink getReceivingSink() {
		return receivingSink;
	}
	
}
