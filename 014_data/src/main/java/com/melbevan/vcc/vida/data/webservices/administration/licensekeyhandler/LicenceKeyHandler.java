/*
 * Declares the client contract for one SOAP operation that sends a user id string and gets the
 * licence key back as raw bytes. JAX-WS wraps calls in GetLicenceKeyByUserId and unwraps
 * GetLicenceKeyByUserIdResponse, so the element names and namespaces must match the service's
 * WSDL.
 */
package com.melbevan.vcc.vida.data.webservices.administration.licensekeyhandler;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws", name = "LicenceKeyHandler")
public interface LicenceKeyHandler {

    /**
     * The byte array travels as a base64Binary element, so JAXB encodes and decodes it and callers
     * see plain bytes.
     */
    @WebResult(name = "getLicenceKeyByUserIdReturn", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo")
    @RequestWrapper(localName = "getLicenceKeyByUserId", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo", className = "com.melbevan.vcc.vida.data.webservices.administration.licensekeyhandler.GetLicenceKeyByUserId")
    @ResponseWrapper(localName = "getLicenceKeyByUserIdResponse", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo", className = "com.melbevan.vcc.vida.data.webservices.administration.licensekeyhandler.GetLicenceKeyByUserIdResponse")
    @WebMethod
    public byte[] getLicenceKeyByUserId(
        @WebParam(targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo", name = "userId")
        java.lang.String userId
    );
}
