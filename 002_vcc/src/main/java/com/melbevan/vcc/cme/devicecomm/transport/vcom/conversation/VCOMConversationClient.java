/*
 * Connects a VCOMConversation by calling cscons with the configured partner name and maps a failed
 * call to an exception, logging each step at debug level.
 */
package com.melbevan.vcc.cme.devicecomm.transport.vcom.conversation;

import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.vcom.client.VcomConversation;

import java.io.IOException;

public class VCOMConversationClient extends VCOMConversation {

	private static Logger logger = Logger.getLogger(VCOMConversationClient.class);
	private String partnerName;

	@Override
	protected void openConversation(VcomConversation conversation) throws IOException {

		if(logger.isDebugEnabled()) {
			logger.debug("before cscons. [partnerName=" + partnerName + "]");
		}
		if (!conversation.cscons(partnerName)) {
			int returnCode = conversation.getReturnCode();
			if(logger.isDebugEnabled()) {
				logger.debug("after unsuccessful cscons. [partnerName=" + partnerName + "]" + getAdditonalInfo());
			}
			// Return code -31 becomes VCOMConnectTimeOutException so the base class's retry loop
			// tries again; any other failure is a plain IOException that ends the opening at once.
			if (returnCode == -31) {
				throw new VCOMConnectTimeOutException("VCOM Connection timed out, \"" + partnerName + "\". Additional info: " + getAdditonalInfo());
			}
			throw new IOException("Could not connect to VCOM partner \"" + partnerName + "\". Additional info: " + getAdditonalInfo());
		}
		if(logger.isDebugEnabled()) {
			logger.debug("after successful cscons. [partnerName=" + partnerName + "]");
		}
		if(logger.isDebugEnabled()) {
			logger.debug("vcom conversation connected to partner:" + partnerName + ".");
		}
	}

	/**
	 * Read at each connect attempt, so it has to be set before open.
	 */
	public void setPartnerName(String partnerName) {
		this.partnerName = partnerName;
	}

	
}
