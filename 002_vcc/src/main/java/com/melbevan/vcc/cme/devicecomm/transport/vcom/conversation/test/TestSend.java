/*
 * Opens a VCOMConversationClient to partner VDP-OUT on port 10002 of the host named by
 * vcom.server.host (default localhost), writes the fixed messageBytes array once, then closes.
 * Open, write and close run in that order, and any IOException is printed.
 */
package com.melbevan.vcc.cme.devicecomm.transport.vcom.conversation.test;

import com.melbevan.vcc.cme.devicecomm.transport.vcom.conversation.VCOMConversationClient;

import java.io.IOException;

public class TestSend {
	final static byte[] messageBytes = {72, 101, 108, 108, 111, 32, 87, 111, 114, 108, 100, 32, 67, 111, 110, 118, 101, 114, 115, 97, 116, 105, 111, 110, 63};

	public TestSend() {
	}
	
	static public void main( String[] args ) {
		
		VCOMConversationClient conv = new VCOMConversationClient();
		conv.setServerHostName(System.getProperty("vcom.server.host", "localhost"));
		conv.setServerPort(10002);
		conv.setTimeOutConnect(20);
		conv.setPartnerName("VDP-OUT");
		conv.setSenderTag("MessageFromVCOMConsTest");

		try {
			conv.open();
			conv.write(messageBytes);
			conv.close();
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
