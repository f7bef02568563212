package com.melbevan.vcc.cme.devicecomm.core.common;

/**
 * A {@link Sink} which delegates to a subordinate {@link Sink}. 
 */
public interface FilterSink extends Sink {
	
	/**
	 * Sets the delegate {@link Sink}
	 */
	void setSubSink(Sink subSink);
}
