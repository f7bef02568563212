/*
 * Remote endpoint interface for the MailTransmitter service: a single sendMail call takes a
 * request, returns a result and may throw RemoteException.
 */
package com.melbevan.vcc.vida.access.web.webservices.core.mailtransmitter.service;

import com.melbevan.vcc.vida.data.webservices.core.mailtransmitter.service.MailTransmitterRequest;
import com.melbevan.vcc.vida.data.webservices.core.mailtransmitter.service.MailTransmitterResult;

import java.rmi.RemoteException;

public interface MailTransmitterServiceIntf extends java.rmi.Remote {


	public MailTransmitterResult sendMail(MailTransmitterRequest request) throws RemoteException;

}
