/*
 * Declares factory methods for a source, with an overload taking an input source.
 */
package com.melbevan.vcc.cme.devicecomm.core.common;

public interface SourceFactory
{

	public abstract Source createSource();

	public abstract Source createSource(Source inSource);
	
}
