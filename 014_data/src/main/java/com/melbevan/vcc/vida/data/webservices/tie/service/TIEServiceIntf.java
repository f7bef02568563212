/*
 * Declares the single remote operation: one TieRequest is sent as the SOAP body and one
 * TieResponse comes back.
 */
package com.melbevan.vcc.vida.data.webservices.tie.service;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/integration/tie/service", name = "TIEServiceIntf")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface TIEServiceIntf {

    /**
     * With BARE style, the request and response elements form the body themselves rather than
     * being wrapped in an operation element. The action value is sent as the SOAPAction.
     */
    @WebMethod(action = "http://www.volvocars.com/namespaces/vadis2004/integration/tie/sendDataToTie")
    @WebResult(targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/integration/tie/interface", name = "TieResponse", partName = "return")
    public TieResponse sendDataToTie(
        @WebParam(targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/integration/tie/interface", name = "TieRequest", partName = "parameters")
        TieRequest parameters);
}
