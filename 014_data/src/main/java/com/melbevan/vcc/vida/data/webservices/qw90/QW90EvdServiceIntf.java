/*
 * SOAP endpoint interface with two operations. Each sends one root request element and receives
 * one root response element. Because the parameter style is BARE, the request object itself is the
 * whole message body rather than being wrapped in an operation element.
 */
package com.melbevan.vcc.vida.data.webservices.qw90;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Request and response elements use the interface namespace set by package-info, while the port
 * type here uses the service namespace.
 */
@WebService(targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/integration/qw90/evd/service", name = "QW90EvdServiceIntf")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface QW90EvdServiceIntf {


    /**
     * 
     * @param qW90VehicleRequest
     * @return
     *     returns QW90VehicleResponse
     */
    @WebMethod(operationName = "queryQw90getVehicleDetails")
    @WebResult(name = "QW90VehicleResponse", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/integration/qw90/evd/interface", partName = "return")
    public QW90VehicleResponse queryQw90GetVehicleDetails(
        @WebParam(name = "QW90VehicleRequest", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/integration/qw90/evd/interface", partName = "parameters")
        QW90VehicleRequest qW90VehicleRequest);

    /**
     * 
     * @param qW90OptionRequest
     * @return
     *     returns QW90OptionResponse
     */
    @WebMethod(operationName = "queryQw90getOptions")
    @WebResult(name = "QW90OptionResponse", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/integration/qw90/evd/interface", partName = "return")
    public QW90OptionResponse queryQw90GetOptions(
        @WebParam(name = "QW90OptionRequest", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/integration/qw90/evd/interface", partName = "parameters")
        QW90OptionRequest qW90OptionRequest);

}
