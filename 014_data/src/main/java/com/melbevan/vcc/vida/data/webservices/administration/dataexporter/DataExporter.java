/*
 * Declares the client contract for one SOAP operation that sends a user id string and gets a
 * string back. JAX-WS wraps each call in a GetUserData request element and unwraps a
 * GetUserDataResponse element, so the element names and namespaces here must match the service's
 * WSDL.
 */
package com.melbevan.vcc.vida.data.webservices.administration.dataexporter;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws", name = "DataExporter")
public interface DataExporter {

    /**
     * The result and parameter elements use the namespace ending in vo, not the service namespace
     * declared on the interface.
     */
    @WebResult(name = "getUserDataReturn", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo")
    @RequestWrapper(localName = "getUserData", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo", className = "com.melbevan.vcc.vida.data.webservices.administration.dataexporter.GetUserData")
    @ResponseWrapper(localName = "getUserDataResponse", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo", className = "com.melbevan.vcc.vida.data.webservices.administration.dataexporter.GetUserDataResponse")
    @WebMethod
    public java.lang.String getUserData(
        @WebParam(targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo", name = "userId")
        java.lang.String userId
    );
}
