/*
 * Forwards open and close to the Channel given at construction and adds no behaviour of its own.
 */
package com.melbevan.vcc.cme.devicecomm.core.common;

import java.io.IOException;

public class DelegateChannel implements Channel {

	private Channel delegateChannel = null;
	
	/**
	 * A null delegate is accepted here and only fails on the first open or close.
	 */
	public DelegateChannel(Channel delegateChannel) {
		this.delegateChannel = delegateChannel; 
	}
	
	public void close() throws IOException {
		delegateChannel.close();
	}

	public void open() throws IOException {
		delegateChannel.open();
	}

}
