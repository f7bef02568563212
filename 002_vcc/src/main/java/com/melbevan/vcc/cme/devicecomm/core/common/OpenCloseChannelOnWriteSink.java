/*
 * Wraps each write in an open/close cycle of a Channel: the channel is opened, the data goes to
 * the sub-sink, and a finally block closes the channel even when open or the write fails.
 */
package com.melbevan.vcc.cme.devicecomm.core.common;

import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;

public class OpenCloseChannelOnWriteSink implements Sink {
	private static final Logger logger = Logger.getLogger(OpenCloseChannelOnWriteSink.class);

	private Channel channelToOpenClose;
	private Sink subSink;
	
	public void write(byte[] data, int off, int len) throws IOException {
		try{
			if(logger.isDebugEnabled()){
				logger.debug("Before open.");
			}
			// Both channelToOpenClose and subSink must be set before writing.
			channelToOpenClose.open();
			if(logger.isDebugEnabled()){
				logger.debug("After open.");
				
				logger.debug("Before write.");
			}
			subSink.write(data, off, len);
			if(logger.isDebugEnabled()){
				logger.debug("After write.");
			}
			
		}finally{
			if(channelToOpenClose != null){
				if(logger.isDebugEnabled()){
					logger.debug("Before close.");
				}
				// If close throws, its exception replaces any exception already thrown by open or
				// by the write.
				channelToOpenClose.close();
				if(logger.isDebugEnabled()){
					logger.debug("After close.");
				}
			}
		}
	}

	public void write(byte[] data) throws IOException {
		write(data, 0, data.length);
	}

	public Channel getChannelToOpenClose() {
		return channelToOpenClose;
	}

	public void setChannelToOpenClose(Channel channelToOpenClose) {
		this.channelToOpenClose = channelToOpenClose;
	}

	public Sink getSubSink() {
		return subSink;
	}

	public void setSubSink(Sink subSink) {
		this.subSink = subSink;
	}
	
	

}
