/*
 * Wraps another MessageSender: bytes written here pass into a RemoveCharTermSink whose sub-sink is
 * that sender, while open and close go straight to the sender. setSubSender must run before open,
 * close or write, because the sender field and the sink's sub-sink both start unset.
 */
package com.melbevan.vcc.cme.devicecomm.protocol.charterm.messaging;

import com.melbevan.vcc.cme.devicecomm.core.messaging.MessageSender;
import com.melbevan.vcc.cme.devicecomm.protocol.charterm.common.RemoveCharTermSink;

import java.io.IOException;

public class AddCharTermDecodeMessageSender implements MessageSender {

	private MessageSender subSender;
	private char charTerminator = '\n';
	private RemoveCharTermSink sink;
	
	public AddCharTermDecodeMessageSender() {
		// The sink starts with the default newline, and setTermChar pushes later changes into this
		// same sink.
		sink = new RemoveCharTermSink(charTerminator);
	}
	
	@Override
	public void close() throws IOException {
		subSender.close();
	}

	@Override
	public void open() throws IOException {
		subSender.open();
	}

	@Override
	public void write(byte[] data) throws IOException {
		sink.write(data);
	}

	@Override
	public void write(byte[] data, int off, int len) throws IOException {
		sink.write(data, off, len);
	}
	
	public void setSubSender(MessageSender subSender) {
		this.subSender = subSender;
		sink.setSubSink(subSender);
	}

	public void setTermChar(char charTerminator) {
		this.charTerminator = charTerminator;
		sink.setCharTerminator(charTerminator);
	}
}
