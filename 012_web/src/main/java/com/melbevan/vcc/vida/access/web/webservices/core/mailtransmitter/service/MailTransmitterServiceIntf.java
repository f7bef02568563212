package com.melbevan.vcc.vida.access.web.webservices.core.mailtransmitter.service;

import com.melbevan.vcc.vida.access.web.webservices.core.mailtransmitter.vo._MailTransmitterRequest;
import com.melbevan.vcc.vida.access.web.webservices.core.mailtransmitter.vo._MailTransmitterResult;

import java.rmi.RemoteException;

/**
 * Remote endpoint interface; callers must handle RemoteException from each call.
 */
public interface MailTransmitterServiceIntf extends java.rmi.Remote {


	public _MailTransmitterResult sendMail(_MailTransmitterRequest request) throws RemoteException;

}
