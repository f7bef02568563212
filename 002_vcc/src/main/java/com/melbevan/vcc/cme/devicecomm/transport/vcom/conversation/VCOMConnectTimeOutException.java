/*
 * Marks a failed connect attempt that the retry loop in VCOMConversation may repeat, unlike a
 * plain IOException.
 */
package com.melbevan.vcc.cme.devicecomm.transport.vcom.conversation;

import java.io.IOException;

public class VCOMConnectTimeOutException extends IOException {

	public VCOMConnectTimeOutException() {
		super();
	}

	public VCOMConnectTimeOutException(String mess) {
		super(mess);
	}
}
