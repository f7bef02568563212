/*
 * Service contract for looking up the MailTransmitter port, either at the default address or at an
 * endpoint URL the caller supplies.
 */
package com.melbevan.vcc.vida.access.web.webservices.core.mailtransmitter.service;

public interface MailTransmitterService extends javax.xml.rpc.Service {
	public String getMailTransmitterServiceAddress();

	public MailTransmitterServiceIntf getMailTransmitterService() throws javax.xml.rpc.ServiceException;

	public MailTransmitterServiceIntf getMailTransmitterService(java.net.URL portAddress) throws javax.xml.rpc.ServiceException;
}
