/*
 * Builds BufferCharTermMessageSender and BufferCharTermSink objects, each given the terminator
 * held at creation time. The overloads that take a sub-sender or sub-sink attach it directly. The
 * no-argument ones ask the optional inner factory for a fresh decode or encode counterpart, and
 * leave the sub unset when there is no factory. setMessageSender lets a single sender stand in for
 * the inner factory, and subclasses such as AddCharTermMessageSenderFactory read the protected
 * fields.
 */
package com.melbevan.vcc.cme.devicecomm.protocol.charterm.messaging;

import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.cme.devicecomm.core.messaging.MessageSender;
import com.melbevan.vcc.cme.devicecomm.core.messaging.MessageSenderFactory;
import com.melbevan.vcc.cme.devicecomm.core.messaging.SingletonMessageSenderFactory;
import com.melbevan.vcc.cme.devicecomm.protocol.charterm.common.BufferCharTermSink;

public class BufferCharTermMessageSenderFactory implements MessageSenderFactory {

	/**
	 * Source of sub-senders and sub-sinks for the no-argument create methods; it stays null unless
	 * a constructor or setter assigns it.
	 */
	protected MessageSenderFactory  messageSenderFactory;
	/**
	 * Newline unless a constructor or setTermChar changes it; each create method copies the
	 * current value into the new object.
	 */
	protected char charTerminator = '\n';
	
	public BufferCharTermMessageSenderFactory() {
		super();
	}
	
	public BufferCharTermMessageSenderFactory(char termChar) {
		super();
		setTermChar(termChar);
	}

	public BufferCharTermMessageSenderFactory(MessageSender messageSender, char termChar) {
		super();
		setMessageSender(messageSender);
		setTermChar(termChar);
	}
	
	public BufferCharTermMessageSenderFactory(MessageSenderFactory messageSenderFactory, char termChar) {
		super();
		setMessageSenderFactory(messageSenderFactory);
		setTermChar(termChar);
	}
	
	@Override
	public MessageSender createDecodeMessageSender() {
		BufferCharTermMessageSender bufferCharTermMessageSender = new BufferCharTermMessageSender();
		bufferCharTermMessageSender.setCharTerminator(charTerminator);
		// With no inner factory, the sender is returned without a sub-sender and needs
		// setSubSender before use.
		if (messageSenderFactory != null) {
			bufferCharTermMessageSender.setSubSender(messageSenderFactory.createDecodeMessageSender());
		}
		return bufferCharTermMessageSender;
	}
	
	@Override
	public MessageSender createDecodeMessageSender(MessageSender subSender) {
		BufferCharTermMessageSender bufferCharTermMessageSender = new BufferCharTermMessageSender();
		bufferCharTermMessageSender.setCharTerminator(charTerminator);
		bufferCharTermMessageSender.setSubSender(subSender);
		return bufferCharTermMessageSender;
	}
	
	@Override
	public MessageSender createEncodeMessageSender() {
		BufferCharTermMessageSender bufferCharTermMessageSender = new BufferCharTermMessageSender();
		bufferCharTermMessageSender.setCharTerminator(charTerminator);
		if (messageSenderFactory != null) {
			bufferCharTermMessageSender.setSubSender(messageSenderFactory.createEncodeMessageSender());
		}
		return bufferCharTermMessageSender;
	}

	@Override
	public MessageSender createEncodeMessageSender(MessageSender subSender) {
		BufferCharTermMessageSender bufferCharTermMessageSender = new BufferCharTermMessageSender();
		bufferCharTermMessageSender.setCharTerminator(charTerminator);
		bufferCharTermMessageSender.setSubSender(subSender);
		return bufferCharTermMessageSender;
	}
	
	@Override
	public Sink createDecodeSink() {
		BufferCharTermSink bufferCharTermSink = new BufferCharTermSink();
		bufferCharTermSink.setCharTerminator(charTerminator);
		if (messageSenderFactory != null) {
			bufferCharTermSink.setSubSink(messageSenderFactory.createDecodeSink());
		}
		return bufferCharTermSink;
	}

	@Override
	public Sink createDecodeSink(Sink subSink) {
		BufferCharTermSink bufferCharTermSink = new BufferCharTermSink();
		bufferCharTermSink.setCharTerminator(charTerminator);
		bufferCharTermSink.setSubSink(subSink);
		return bufferCharTermSink;
	}

	@Override
	public Sink createEncodeSink() {
		BufferCharTermSink bufferCharTermSink = new BufferCharTermSink();
		bufferCharTermSink.setCharTerminator(charTerminator);
		if (messageSenderFactory != null) {
			bufferCharTermSink.setSubSink(messageSenderFactory.createEncodeSink());
		}
		return bufferCharTermSink;
	}
	
	@Override
	public Sink createEncodeSink(Sink subSink) {
		BufferCharTermSink bufferCharTermSink = new BufferCharTermSink();
		bufferCharTermSink.setCharTerminator(charTerminator);
		bufferCharTermSink.setSubSink(subSink);
		return bufferCharTermSink;
	}

	/**
	 * Objects already created keep the terminator they were built with.
	 */
	public void setTermChar(char termChar) {
		charTerminator = termChar;
	}

	public void setMessageSenderFactory(MessageSenderFactory messageSenderFactory) {
		this.messageSenderFactory = messageSenderFactory;
	}

	public void setMessageSender(MessageSender messageSender) {
		// Passes the same sender as both arguments. This setter and setMessageSenderFactory write
		// the same field, so whichever runs last decides the inner factory.
		this.messageSenderFactory = new SingletonMessageSenderFactory(messageSender, messageSender);
	}
}
