/*
 * A FilterSink that forwards both write forms unchanged to one replaceable target Sink. While no
 * target is set, each write is dropped and only a debug message is logged, so callers see no
 * error.
 */
package com.melbevan.vcc.cme.devicecomm.core.common;

import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;

public class DelegateSink implements FilterSink
{
    private static final Logger logger = Logger.getLogger(DelegateSink.class);
    
    private Sink delegateSink = null;

    public DelegateSink(Sink delegateSink) {
        setDelegateSink(delegateSink);
    }
    
    /**
     * Leaves the target null, so writes are discarded until setDelegateSink or setSubSink is
     * called.
     */
    public DelegateSink() {
    }

    public void setDelegateSink(Sink delegateSink) {
        this.delegateSink = delegateSink;
    }
    
	/**
	 * FilterSink entry point, with the same effect as setDelegateSink.
	 */
	public void setSubSink(Sink subSink) {
		setDelegateSink(subSink);
	}

    public void write(byte[] data, int off, int len) throws IOException {
        if (delegateSink != null) {
            delegateSink.write(data, off, len);
        } else {
            logger.debug("Write will be discarded - no sink is set");
        }
    }

    public void write(byte[] data) throws IOException {
        if (delegateSink != null) {
            delegateSink.write(data);
        } else {
            logger.debug("Write will be discarded - no sink is set");
        }
    }
}
