/*
 * Builds charterm senders and sinks using the terminator and inner factory that the parent's
 * constructors store, but pairs decoding with the RemoveCharTerm classes and encoding with the
 * AddCharTerm classes. The overloads that take a sender or sink wrap it directly. The no-argument
 * ones take a fresh inner sender from messageSenderFactory, so a constructor or setter must set
 * that factory first, because these overrides call it without the parent's null check.
 */
package com.melbevan.vcc.cme.devicecomm.protocol.charterm.messaging;

import com.melbevan.vcc.cme.devicecomm.core.common.Sink;
import com.melbevan.vcc.cme.devicecomm.core.messaging.MessageSender;
import com.melbevan.vcc.cme.devicecomm.core.messaging.MessageSenderFactory;
import com.melbevan.vcc.cme.devicecomm.protocol.charterm.common.AddCharTermSink;
import com.melbevan.vcc.cme.devicecomm.protocol.charterm.common.RemoveCharTermSink;

public class AddCharTermMessageSenderFactory extends BufferCharTermMessageSenderFactory {

	public AddCharTermMessageSenderFactory() {
		super();
	}

	public AddCharTermMessageSenderFactory(char termChar) {
		super(termChar);
	}
	
	public AddCharTermMessageSenderFactory(MessageSender messageSender, char termChar) {
		super(messageSender, termChar);
	}
	
	public AddCharTermMessageSenderFactory(MessageSenderFactory messageSenderFactory, char termChar) {
		super(messageSenderFactory, termChar);
	}

	@Override
	public MessageSender createDecodeMessageSender() {
		AddCharTermDecodeMessageSender messageSender = new AddCharTermDecodeMessageSender();
		messageSender.setTermChar(charTerminator);
		messageSender.setSubSender(messageSenderFactory.createDecodeMessageSender());
		return messageSender;
	}
	
	@Override
	public MessageSender createDecodeMessageSender(MessageSender subSender) {
		AddCharTermDecodeMessageSender messageSender = new AddCharTermDecodeMessageSender();
		messageSender.setTermChar(charTerminator);
		messageSender.setSubSender(subSender);
		return messageSender;
	}
	
	@Override
	public MessageSender createEncodeMessageSender() {
		AddCharTermEncodeMessageSender messageSender = new AddCharTermEncodeMessageSender();
		messageSender.setTermChar(charTerminator);
		messageSender.setSubSender(messageSenderFactory.createEncodeMessageSender());
		return messageSender;
	}
	
	@Override
	public MessageSender createEncodeMessageSender(MessageSender subSender) {
		AddCharTermEncodeMessageSender messageSender = new AddCharTermEncodeMessageSender();
		messageSender.setTermChar(charTerminator);
		messageSender.setSubSender(subSender);
		return messageSender;
	}

	@Override
	public Sink createDecodeSink() {
		// Returns a full decode sender rather than a bare sink, built the same way as in
		// createDecodeMessageSender(), so open and close still reach the inner sender.
		AddCharTermDecodeMessageSender messageSender = new AddCharTermDecodeMessageSender();
		messageSender.setTermChar(charTerminator);
		messageSender.setSubSender(messageSenderFactory.createDecodeMessageSender());
		return messageSender;
	}

	@Override
	public Sink createDecodeSink(Sink subSink) 	{
		// Builds a bare RemoveCharTermSink that writes into the given sink, with no sender
		// wrapper. The terminator is set after construction because the no-argument constructor is
		// used.
		RemoveCharTermSink sink = new RemoveCharTermSink();
		sink.setCharTerminator(charTerminator);
		sink.setSubSink(subSink);
		return sink;
	}

	@Override
	public Sink createEncodeSink() {
		// Like createDecodeSink(), returns an encode sender that is used as a Sink.
		AddCharTermEncodeMessageSender messageSender = new AddCharTermEncodeMessageSender();
		messageSender.setTermChar(charTerminator);
		messageSender.setSubSender(messageSenderFactory.createEncodeMessageSender());
		return messageSender;
	}
	
	@Override
	public Sink createEncodeSink(Sink subSink) {
		AddCharTermSink sink = new AddCharTermSink();
		sink.setCharTerminator(charTerminator);
		sink.setSubSink(subSink);
		return sink;
	}
}
