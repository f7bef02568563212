/*
 * Connects a VCOMConversation by calling csconr with the configured expediter name and maps a
 * failed call to an exception, logging each step at debug level.
 */
package com.melbevan.vcc.cme.devicecomm.transport.vcom.conversation;

import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.vcom.client.VcomConversation;

import java.io.IOException;

public class VCOMConversationServer extends VCOMConversation {

	private static Logger logger = Logger.getLogger(VCOMConversationServer.class);
	private String expediterName;

	/**
	 * Sets the name passed to csconr on every connect attempt, so call it before open.
	 */
	public void setExpediterName(String partnerName) {
		this.expediterName= partnerName;
	}

	@Override
	protected void openConversation(VcomConversation conversation) throws IOException {
		
		if(logger.isDebugEnabled()) {
			logger.debug("before csconr. [expediterName=" + expediterName + "]");
		}
		if (!conversation.csconr(expediterName)) {
			int returnCode = conversation.getReturnCode();
			if(logger.isDebugEnabled()) {
				logger.debug("after unsuccessful csconr. [expediterName=" + expediterName + "]" + getAdditonalInfo());
			}
			// Return code -31 becomes VCOMConnectTimeOutException so the base class's retry loop
			// tries again; any other failure is a plain IOException that ends the opening at once.
			if (returnCode == -31) {
				throw new VCOMConnectTimeOutException("VCOM Connection timed out, \"" + expediterName + "\". Additional info: " + getAdditonalInfo());
			}
			throw new IOException("Could not connect to VCOM  expediter \"" + expediterName + "\". Additional info: " + getAdditonalInfo());
		}
		if(logger.isDebugEnabled()) {
			logger.debug("after successful csconr. [expediterName=" + expediterName + "]");
		}
		if(logger.isDebugEnabled()) {
			logger.debug("vcom conversation connected to expediter:" + expediterName + ".");
		}
	}
	
}
