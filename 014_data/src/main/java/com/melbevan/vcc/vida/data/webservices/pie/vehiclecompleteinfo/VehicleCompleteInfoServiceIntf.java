/*
 * A JAX-WS service endpoint interface with two SOAP operations. Each operation takes one
 * root-element wrapper and returns GetVehicleCompleteInfoResponse.
 * VehicleCompleteInfo.getVehicleCompleteInfo returns a proxy implementing this interface. The
 * request and response elements live in the interface namespace, while the SOAP actions use the
 * service namespace.
 */
package com.melbevan.vcc.vida.data.webservices.pie.vehiclecompleteinfo;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "VehicleCompleteInfoServiceIntf", targetNamespace = "http://webservice.volvo.com/pie/vehiclecompleteinfo/service")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface VehicleCompleteInfoServiceIntf {


  /**
   * @param parameters
   * @return returns GetVehicleCompleteInfoResponse
   */
  @WebMethod(action = "http://webservice.volvo.com/pie/vehiclecompleteinfo/service/getVehicleCompleteInfo")
  @WebResult(name = "getVehicleCompleteInfoResponse", targetNamespace = "http://webservice.volvo.com/pie/vehiclecompleteinfo/interface", partName = "parameters")
  public GetVehicleCompleteInfoResponse getVehicleCompleteInfo(
          @WebParam(name = "getVehicleCompleteInfoRequest", targetNamespace = "http://webservice.volvo.com/pie/vehiclecompleteinfo/interface", partName = "parameters")
                  GetVehicleCompleteInfoRequest parameters);

  /**
   * @param parameters
   * @return returns GetVehicleCompleteInfoResponse
   */
  @WebMethod(action = "http://webservice.volvo.com/pie/vehiclecompleteinfo/service/getVehicleCompleteInfoVIN")
  @WebResult(name = "getVehicleCompleteInfoResponse", targetNamespace = "http://webservice.volvo.com/pie/vehiclecompleteinfo/interface", partName = "parameters")
  public GetVehicleCompleteInfoResponse getVehicleCompleteInfoVIN(
          @WebParam(name = "getVehicleCompleteInfoVINRequest", targetNamespace = "http://webservice.volvo.com/pie/vehiclecompleteinfo/interface", partName = "parameters")
                  GetVehicleCompleteInfoVINRequest parameters);

}
