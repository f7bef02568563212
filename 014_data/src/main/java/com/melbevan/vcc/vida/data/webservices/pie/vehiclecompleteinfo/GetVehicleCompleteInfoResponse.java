/*
 * The root element returned by both service operations, wrapping a single
 * VehicleCompleteInfoResponse. Callers unwrap it with getVehicleCompleteInfoResponse.
 */
package com.melbevan.vcc.vida.data.webservices.pie.vehiclecompleteinfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Like the request wrappers, the anonymous type plus the root element annotation let JAXB bind
 * this class directly to the SOAP body.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"vehicleCompleteInfoResponse"})
@XmlRootElement(name = "getVehicleCompleteInfoResponse")
public class GetVehicleCompleteInfoResponse {

  @XmlElement(required = true)
  protected VehicleCompleteInfoResponse vehicleCompleteInfoResponse;

  public VehicleCompleteInfoResponse getVehicleCompleteInfoResponse() {
    return vehicleCompleteInfoResponse;
  }

  public void setVehicleCompleteInfoResponse(VehicleCompleteInfoResponse value) {
    this.vehicleCompleteInfoResponse = value;
  }

}
