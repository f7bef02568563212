package com.melbevan.vcc.vida.data.webservices.administration.checkforsync;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * JAX-WS service endpoint interface for the CheckForSync service.
 * 
 */
@WebService(targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws", name = "CheckForSync")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface CheckForSync {


    /**
     * 
     * @param parameters
     * @return
     *     returns ChangedSinceLastSyncResponse
     */
    @WebMethod
    @WebResult(name = "changedSinceLastSyncResponse", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo", partName = "parameters")
    public ChangedSinceLastSyncResponse changedSinceLastSynchronization(
        @WebParam(name = "changedSinceLastSyncRequest", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo", partName = "parameters")
        ChangedSinceLastSyncRequest parameters);

}
