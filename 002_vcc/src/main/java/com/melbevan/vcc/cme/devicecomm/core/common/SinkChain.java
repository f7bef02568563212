package com.melbevan.vcc.cme.devicecomm.core.common;

import java.io.IOException;
import java.util.LinkedList;

/**
 * Class which chains Sinks after each other.
 */
public class SinkChain implements FilterSink
{
	/** Queue of all sinks */
	private LinkedList<FilterSink> sinkChain = new LinkedList<FilterSink>();
	
	private Sink firstSink = null;
	
	private Sink subSink;
	
	/**
	 * Re-links the last chained sink to the new sub-sink, so the order of setSubSink and chainSink
	 * calls does not matter.
	 */
	public void setSubSink(Sink subSink)
	{
		this.subSink = subSink;
		chainLastToSubSink();
	}
	
	@Override
	public void write(byte[] data, int off, int len) throws IOException
	{
		// With no chained sinks, data goes straight to the sub-sink.
		if (firstSink != null)
		{
			firstSink.write(data, off, len);
		}
		else
		{
			subSink.write(data, off, len);
		}
	}
	
	@Override
	public void write(byte[] data) throws IOException
	{
		this.write(data, 0, data.length);
	}
	
	/**
	 * Add a sink to the chain, last in the chain will be connected
	 * to the sub-sink.
	 * 
	 * @param sink the sink to append to the chain
	 */
	public void chainSink(FilterSink sink)
	{
		// The previous last sink now feeds the new one, and the new one becomes last.
		if (!sinkChain.isEmpty())
		{
			sinkChain.getLast().setSubSink(sink);	
		}
		else
		{
			firstSink = sink;
		}
		sinkChain.add(sink);
		// The new last sink must point at the sub-sink, so the end of the chain stays connected.
		chainLastToSubSink();
		
	}
	
	private void chainLastToSubSink()
	{
		if (!sinkChain.isEmpty())
		{
			sinkChain.getLast().setSubSink(subSink);
		}
	}
	

}
