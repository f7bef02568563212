/*
 * Defines the JAX-WS service endpoint interface for four remote operations on AS instances. Each
 * operation takes plain strings and returns an ASInstanceSynchronizationResponse, which holds an
 * int error code, an error message and an XML string. The request and response wrapper classes
 * named in the annotations carry the parameters and the return value on the wire. Parameters use
 * the ws namespace, while return elements use the ws/vo namespace. createASInstance2 takes the
 * same arguments as createASInstance plus macAddress and motherBoardId. Callers get an
 * implementation from ASInstanceSynchronizationService.getASInstanceSynchronization.
 */
package com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

/**
 * The name and target namespace must match the port type in the WSDL. The service class looks up
 * its port with a QName in this same namespace, so changing either value here breaks that lookup.
 */
@WebService(name = "ASInstanceSynchronization", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws")
public interface ASInstanceSynchronization {


    /**
     * 
     * @param customerOrgId
     * @param computerName
     * @param asConfigType
     * @param macAddress
     * @param motherBoardId
     * @return
     *     returns com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch.ASInstanceSynchronizationResponse
     */
    @WebMethod
    @WebResult(name = "createASInstance2Return", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo")
    @RequestWrapper(localName = "createASInstance2", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws", className = "com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch.CreateASInstance2")
    @ResponseWrapper(localName = "createASInstance2Response", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo", className = "com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch.CreateASInstance2Response")
    public ASInstanceSynchronizationResponse createASInstance2(
        @WebParam(name = "customerOrgId", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws")
        String customerOrgId,
        @WebParam(name = "computerName", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws")
        String computerName,
        @WebParam(name = "asConfigType", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws")
        String asConfigType,
        @WebParam(name = "macAddress", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws")
        String macAddress,
        @WebParam(name = "motherBoardId", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws")
        String motherBoardId);

    /**
     * 
     * @param customerOrgId
     * @param computerName
     * @param asConfigType
     * @return
     *     returns com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch.ASInstanceSynchronizationResponse
     */
    @WebMethod
    @WebResult(name = "createASInstanceReturn", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo")
    @RequestWrapper(localName = "createASInstance", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws", className = "com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch.CreateASInstance")
    @ResponseWrapper(localName = "createASInstanceResponse", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo", className = "com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch.CreateASInstanceResponse")
    public ASInstanceSynchronizationResponse createASInstance(
        @WebParam(name = "customerOrgId", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws")
        String customerOrgId,
        @WebParam(name = "computerName", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws")
        String computerName,
        @WebParam(name = "asConfigType", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws")
        String asConfigType);

    /**
     * 
     * @param strASInstanceXML
     * @return
     *     returns com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch.ASInstanceSynchronizationResponse
     */
    @WebMethod
    @WebResult(name = "updateASInstanceReturn", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo")
    @RequestWrapper(localName = "updateASInstance", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws", className = "com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch.UpdateASInstance")
    @ResponseWrapper(localName = "updateASInstanceResponse", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo", className = "com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch.UpdateASInstanceResponse")
    public ASInstanceSynchronizationResponse updateASInstance(
        @WebParam(name = "strASInstanceXML", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws")
        String strASInstanceXML);

    /**
     * 
     * @param strASInstanceXML
     * @return
     *     returns com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch.ASInstanceSynchronizationResponse
     */
    @WebMethod
    @WebResult(name = "deleteASInstanceReturn", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo")
    @RequestWrapper(localName = "deleteASInstance", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws", className = "com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch.DeleteASInstance")
    @ResponseWrapper(localName = "deleteASInstanceResponse", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo", className = "com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch.DeleteASInstanceResponse")
    public ASInstanceSynchronizationResponse deleteASInstance(
        @WebParam(name = "strASInstanceXML", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws")
        String strASInstanceXML);

}
