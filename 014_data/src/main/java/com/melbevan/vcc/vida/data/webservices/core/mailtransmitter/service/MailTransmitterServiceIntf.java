/*
 * SOAP contract for the mail transmitter: a single operation, sendMail, takes a
 * MailTransmitterRequest and returns a MailTransmitterResult.
 */
package com.melbevan.vcc.vida.data.webservices.core.mailtransmitter.service;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * With BARE style, the request object itself is the body element, with no wrapper for the
 * operation. Its request and result elements use the interface namespace, while the port type uses
 * the service namespace.
 */
@WebService(targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/integration/core/mailtransmitter/service", name = "MailTransmitterServiceIntf")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface MailTransmitterServiceIntf {

    /**
     * Sends email to specific address
     */
    @WebResult(name = "MailTransmitterResult", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/integration/core/mailtransmitter/interface", partName = "return")
    @WebMethod(action = "http://www.volvocars.com/namespaces/vadis2004/integration/core/mailtransmitter/sendMail")
    public MailTransmitterResult sendMail(
            @WebParam(partName = "parameters", name = "MailTransmitterRequest", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/integration/core/mailtransmitter/interface")
            MailTransmitterRequest parameters
    );
}
