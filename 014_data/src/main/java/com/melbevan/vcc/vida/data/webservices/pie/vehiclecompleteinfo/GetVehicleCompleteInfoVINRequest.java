/*
 * The root element for the getVehicleCompleteInfoVIN operation, wrapping one
 * VehicleCompleteInfoVINRequest. Its reply uses the same GetVehicleCompleteInfoResponse type as
 * the other operation.
 */
package com.melbevan.vcc.vida.data.webservices.pie.vehiclecompleteinfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The empty type name keeps this wrapper anonymous, so only the element name defined below appears
 * on the wire.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"vehicleCompleteInfoVINRequest"})
@XmlRootElement(name = "getVehicleCompleteInfoVINRequest")
public class GetVehicleCompleteInfoVINRequest {

  @XmlElement(required = true)
  protected VehicleCompleteInfoVINRequest vehicleCompleteInfoVINRequest;

  public VehicleCompleteInfoVINRequest getVehicleCompleteInfoVINRequest() {
    return vehicleCompleteInfoVINRequest;
  }

  public void setVehicleCompleteInfoVINRequest(VehicleCompleteInfoVINRequest value) {
    this.vehicleCompleteInfoVINRequest = value;
  }

}
