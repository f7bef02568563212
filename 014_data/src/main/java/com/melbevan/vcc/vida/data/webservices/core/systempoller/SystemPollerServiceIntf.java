package com.melbevan.vcc.vida.data.webservices.core.systempoller;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * 
 * This web service provides methods to access information about the systems
 * in the delivery situation
 * 
 */
@WebService(targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/integration/core/systempoller/service", name = "SystemPollerServiceIntf")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface SystemPollerServiceIntf {

    /**
     * BARE parameter style on the interface means the request object itself is the whole SOAP
     * body, so both operations take their root element types directly. Element names and
     * namespaces here must match the WSDL exactly.
     */
    @WebMethod(action = "http://www.volvocars.com/namespaces/vadis2004/integration/core/systempoller/service/getPollSystemsResult")
    @WebResult(name = "SystemPollerResult", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/integration/core/systempoller/interface", partName = "return")
    public SystemPollerResult getPollSystemsResult(
        @WebParam(partName = "parameter", name = "GetPollSystemsResultRequest", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/integration/core/systempoller/interface")
        GetPollSystemsResultRequest getPollSystemsResultRequest
    );

    /**
     * Web service operation to get a list with systems currently available in
     * VADIS
     * <p>
     * 
     * @param forcePollSystemsRequest request
     * @return the result returned from method call.
     */
    @WebMethod(action = "http://www.volvocars.com/namespaces/vadis2004/integration/core/systempoller/service/forcePollSystems")
    @WebResult(name = "SystemPollerResult", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/integration/core/systempoller/interface",partName = "return")
    public SystemPollerResult forcePollSystems(
        @WebParam(partName = "parameter", name = "ForcePollSystemsRequest", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/integration/core/systempoller/interface")
        ForcePollSystemsRequest forcePollSystemsRequest
       );
}
