package com.melbevan.vcc.cme.devicecomm.core.common;

/**
 * A {@link Source} which delegates to a subordinate {@link Source}. 
 */
public interface FilterSource extends Source {
	
	/**
	 * Sets the delegate {@link Source}
	 */
	void setSubSource(Source subSource);
}
