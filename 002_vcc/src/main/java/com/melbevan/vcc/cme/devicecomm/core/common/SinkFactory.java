/*
 * Declares factory methods for encode and decode sinks, each with an overload taking an output
 * sink.
 */
package com.melbevan.vcc.cme.devicecomm.core.common;

public interface SinkFactory
{

	public abstract Sink createEncodeSink();

	public abstract Sink createEncodeSink(Sink outSink);

	public abstract Sink createDecodeSink();

	public abstract Sink createDecodeSink(Sink outSink);

}
