/*
 * Wraps another MessageSender so that written bytes pass through a BufferCharTermSink feeding that
 * sender, while open and close go to the sender directly. setSubSender must come before open,
 * close or write.
 */
package com.melbevan.vcc.cme.devicecomm.protocol.charterm.messaging;

import com.melbevan.vcc.cme.devicecomm.core.messaging.MessageSender;
import com.melbevan.vcc.cme.devicecomm.protocol.charterm.common.BufferCharTermSink;

import java.io.IOException;

public class BufferCharTermMessageSender implements MessageSender {

	private MessageSender subSender;
	/**
	 * Built without a terminator, so the newline held in charTerminator reaches this sink only
	 * when setCharTerminator is called; until then the sink's own default applies.
	 */
	private BufferCharTermSink sink = new BufferCharTermSink();
	private char charTerminator = '\n';
	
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
		sink.setSubSink(this.subSender);
	}

	public void setCharTerminator(char charTerminator) {
		this.charTerminator = charTerminator;
		sink.setCharTerminator(this.charTerminator);
	}
}
