package com.melbevan.vcc.vida.data.webservices.administration.licensekeyhandler;

import javax.jws.WebService;
import javax.xml.ws.WebServiceException;

/**
 * Stand-in for the central administration's licence key service (which can't be had here), for
 * publishing on loopback with javax.xml.ws.Endpoint. It always refuses: no licence key is issued.
 */
@WebService(targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws",
        serviceName = "LicenceKeyHandlerService", portName = "LicenceKeyHandler",
        endpointInterface = "com.melbevan.vcc.vida.data.webservices.administration.licensekeyhandler.LicenceKeyHandler")
public class LicenceKeyHandlerStandIn implements LicenceKeyHandler {

    public byte[] getLicenceKeyByUserId(String userId) {
        throw new WebServiceException("No licence key is issued for user " + userId);
    }
}
