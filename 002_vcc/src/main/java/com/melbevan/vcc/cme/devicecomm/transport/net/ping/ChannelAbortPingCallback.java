/*
 * Closes and aborts a given channel when a ping fails, and does nothing when a ping succeeds. The
 * aborting flag is checked once outside and once inside a lock on this object, so two failures
 * reported at the same time do not close the same channel together. The flag is cleared
 * afterwards, so a later failure can abort again.
 */
package com.melbevan.vcc.cme.devicecomm.transport.net.ping;

import com.melbevan.vcc.cme.devicecomm.devicedriver.channel.common.AbstractChannel;
import com.melbevan.vcc.cme.equipment.devicedriver.channel.exception.ChannelCloseException;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

public class ChannelAbortPingCallback implements PingCallback {

	private static final Logger logger = Logger.getLogger(ChannelAbortPingCallback.class);
	
	private AbstractChannel abstractChannel;

	private boolean aborting = false;
	
	public ChannelAbortPingCallback() {
	}
	
	/**
	 * Must be called before any ping failure, because pingFailed reads the channel's config id for
	 * its log message before anything else.
	 */
	public void setAbstractChannel(AbstractChannel abstractChannel) {
		this.abstractChannel = abstractChannel;
	}
	
	@Override
	public void pingFailed(String remoteAddress) {
		logger.warn("Ping failed [remoteAddress=" + remoteAddress 
				+ "] will abort channel[id=" + abstractChannel.getChannelConfig().getId() + "]");
		if (!this.aborting) {
			synchronized (this) {
				if (!this.aborting) {
					this.aborting = true;
					try {
						
						//closing channel
			            try {
			            	// A close failure is only logged, so onAbort still runs and the
			            	// channel is told why it was aborted.
			            	abstractChannel.close();
			            } catch (ChannelCloseException e) {
			                logger.warn("Caught exception when closing channel", e);
			            }

			            abstractChannel.onAbort("Ping failed [remoteAddress=" + remoteAddress 
								+ "] will abort channel[id=" + abstractChannel.getChannelConfig().getId() + "]");
					}
					finally {
						this.aborting = false;
					}
		        }
		    }
		}
	}

	@Override
	public void pingSucceeded(String remoteAddress) {
	}

}
