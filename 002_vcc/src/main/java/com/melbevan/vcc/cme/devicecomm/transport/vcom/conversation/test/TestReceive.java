/*
 * Opens a VCOMConversationServer on port 10002 of the host named by the vcom.server.host system
 * property (default localhost), makes one read of up to 1024 bytes, prints those bytes as a string
 * and closes; any IOException is printed.
 */
package com.melbevan.vcc.cme.devicecomm.transport.vcom.conversation.test;

import com.melbevan.vcc.cme.devicecomm.transport.vcom.conversation.VCOMConversationServer;

import java.io.IOException;

public class TestReceive {
	
	public TestReceive() {
	}
	
	public static void main(String[] args) {

		VCOMConversationServer conv = new VCOMConversationServer();
		conv.setServerHostName(System.getProperty("vcom.server.host", "localhost"));
		conv.setServerPort(10002);
		conv.setTimeOutConnect(2000);
		conv.setExpediterName("VDE-OUT");
		conv.setSenderTag("MessageFromVCOMConsTest");

		try {
			conv.open();
			byte [] data = new byte[1024];
			int read;
			read = conv.read(data);
			System.out.println("Data read: " + new String(data,0,read));
			conv.close();
		} catch (IOException e) {
			e.printStackTrace();
		}

	}
}
