/*
 * Wraps another MessageSender: bytes written here pass into an AddCharTermSink whose sub-sink is
 * that sender, while open and close go straight to the sender. setSubSender must run before open,
 * close or write, because the sender field and the sink's sub-sink both start unset.
 */
package com.melbevan.vcc.cme.devicecomm.protocol.charterm.messaging;

import com.melbevan.vcc.cme.devicecomm.core.messaging.MessageSender;
import com.melbevan.vcc.cme.devicecomm.protocol.charterm.common.AddCharTermSink;

import java.io.IOException;

public class AddCharTermEncodeMessageSender implements MessageSender {

	private MessageSender subSender;
	private char charTerminator = '\n';
	private AddCharTermSink sink;
	
	public AddCharTermEncodeMessageSender() {
		sink = new AddCharTermSink(charTerminator);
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

	/**
	 * Updates the field and the existing sink together, so the sink picks up the new terminator
	 * without being rebuilt.
	 */
	public void setTermChar(char charTerminator) {
		this.charTerminator = charTerminator;
		sink.setCharTerminator(charTerminator);
	}
}
