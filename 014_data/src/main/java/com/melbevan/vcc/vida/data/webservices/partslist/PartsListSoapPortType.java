/*
 * Defines the two SOAP operations that the proxy from PartsListService implements. GetPartsLists
 * takes a GetPartsListsRequest and returns a GetPartsListsResponse. AddParts sends an
 * AddPartsRequest and returns nothing to the caller.
 */
package com.melbevan.vcc.vida.data.webservices.partslist;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * With the bare style, each request object is the SOAP body itself. The parameter element names
 * and namespace must therefore match the root elements and the namespace set for this package.
 */
@WebService(name = "PartsListSoapPortType", targetNamespace = "http://vadis.melbevan.com/e3c/partslistservice/wsdl/")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface PartsListSoapPortType {


    /**
     * 
     * @param getPartsListsRequest
     * @return
     *     returns GetPartsListsResponse
     */
    @WebMethod(operationName = "GetPartsLists", action = "http://vadis.melbevan.com/e3c/partslistservice/wsdlns/GetPartsLists")
    @WebResult(name = "GetPartsListsResponse", targetNamespace = "http://vadis.melbevan.com/e3c/partslistservice/types/", partName = "body")
    public GetPartsListsResponse getPartsLists(
        @WebParam(name = "GetPartsListsRequest", targetNamespace = "http://vadis.melbevan.com/e3c/partslistservice/types/", partName = "body")
        GetPartsListsRequest getPartsListsRequest);

    /**
     * 
     * @param addPartsRequest
     */
    @WebMethod(operationName = "AddParts", action = "http://vadis.melbevan.com/e3c/partslistservice/wsdlns/AddParts")
    public void addParts(
        @WebParam(name = "AddPartsRequest", targetNamespace = "http://vadis.melbevan.com/e3c/partslistservice/types/", partName = "body")
        AddPartsRequest addPartsRequest);

}
