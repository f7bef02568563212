/*
 * Declares the remote SOAP contract with two operations, each taking one request object and
 * returning one response object. With the bare parameter style, the request object itself forms
 * the message body under the element named in WebParam, in the interface namespace, instead of
 * being wrapped in an element named after the operation.
 */
package com.melbevan.vcc.vida.data.webservices.tie.service;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

/**
 * Each WebMethod action string is sent as the SOAP action of its call, and each WebResult names
 * the response element that the returned object is read from.
 */
@WebService(name = "VidaInteractionServiceIntf", targetNamespace = "http://new.webservice.namespace")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface VidaInteractionServiceIntf {


    /**
     * 
     * @param createReportOrTjsRequest
     * @return
     *     returns com.melbevan.vcc.vida.data.webservices.tie.service.Response
     */
    @WebMethod(action = "urn:#createReportOrTjs")
    @WebResult(name = "createReportOrTjsResponse", targetNamespace = "http://new.webservice.namespace/interface", partName = "parameter")
    public Response createReportOrTjs(
        @WebParam(name = "createReportOrTjsRequest", targetNamespace = "http://new.webservice.namespace/interface", partName = "parameter")
        CreateReportOrTjsRequest createReportOrTjsRequest);

    /**
     * 
     * @param getCalmDataRequest
     * @return
     *     returns com.melbevan.vcc.vida.data.webservices.tie.service.GetCalmDataResponse
     */
    @WebMethod(action = "urn:#getCalmData")
    @WebResult(name = "getCalmDataResponse", targetNamespace = "http://new.webservice.namespace/interface", partName = "parameter")
    public GetCalmDataResponse getCalmData(
        @WebParam(name = "getCalmDataRequest", targetNamespace = "http://new.webservice.namespace/interface", partName = "parameter")
        GetCalmDataRequest getCalmDataRequest);

}
