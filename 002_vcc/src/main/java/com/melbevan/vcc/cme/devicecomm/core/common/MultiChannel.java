/*
 * Groups Channels so they open in insertion order and close in reverse order. Every change to the
 * list and each pass over it lock on the list itself.
 */
package com.melbevan.vcc.cme.devicecomm.core.common;

import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MultiChannel implements Channel {
	private static final Logger log = Logger.getLogger(MultiChannel.class);
	
	private List<Channel> channels = new ArrayList<Channel>();
	
	public void close() throws IOException {
		IOException exception = null;
		
		synchronized (channels) {
			// Because the copy is reversed, the last channel opened is closed first. A failure on
			// one channel does not stop the others from closing, and only the first IOException is
			// rethrown after all of them have been tried.
			List<Channel> closeOrder = new ArrayList<Channel>(channels);
			Collections.reverse(closeOrder);
			for(Channel channel : closeOrder){
				try{
					channel.close();
				}catch(IOException e){
					if(exception == null){
						exception = e;
					}
					log.warn("Closing channel raised exception", e);
				}
			}			
		}
		
		if(exception != null){
			throw exception;
		}
	}

	public void open() throws IOException {
		synchronized (channels) {
			// Stops at the first failing open and leaves the channels before it open.
			for(Channel channel : channels){
				channel.open();
			}
		}
	}
	
	public void addChannel(Channel channel) {
		synchronized (channels) {
			channels.add(channel);
		}
	}
	
	public void removeChannel(Channel channel){
		synchronized (channels) {
			channels.remove(channel);
		}
	}

	/**
	 * Replaces the list outright; the given list is used as is and becomes the lock object.
	 */
	public void setChannels(List<Channel> channels) {
		this.channels = channels;
	}
	
}
