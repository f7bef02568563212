/*
 * Declares the single remote operation of the file-sending service, which a JAX-WS proxy
 * implements at run time. sendFile uses the default wrapped style: the FileRequest travels inside
 * a sendFile element mapped to SendFile, and the FileResponse comes back inside sendFileResponse
 * mapped to SendFileResponse. Both are in the interface namespace rather than the service
 * namespace used for the port type, and the action value is sent with each call.
 */
package com.melbevan.vcc.vida.data.webservices.dasig.service;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.xml.ws.RequestWrapper;
import javax.xml.ws.ResponseWrapper;

@WebService(name = "FileReceiverServiceIntf", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/integration/dasig/service")
public interface FileReceiverServiceIntf {


    /**
     * 
     * @param fileRequest
     * @return
     *     returns com.melbevan.vcc.vida.data.webservices.dasig.service.FileResponse
     */
    @WebMethod(action = "http://www.volvocars.com/namespaces/vadis2004/integration/dasig/sendFile")
    @WebResult(name = "fileResponse", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/integration/dasig/interface")
    @RequestWrapper(localName = "sendFile", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/integration/dasig/interface", className = "com.melbevan.vcc.vida.data.webservices.dasig.service.SendFile")
    @ResponseWrapper(localName = "sendFileResponse", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/integration/dasig/interface", className = "com.melbevan.vcc.vida.data.webservices.dasig.service.SendFileResponse")
    public FileResponse sendFile(
        @WebParam(name = "fileRequest", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/integration/dasig/interface")
        FileRequest fileRequest);

}
