/*
 * The root element for the getVehicleCompleteInfo operation, wrapping a single
 * VehicleCompleteInfoRequest. Under the BARE SOAP binding this object is the whole message body.
 */
package com.melbevan.vcc.vida.data.webservices.pie.vehiclecompleteinfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {"vehicleCompleteInfoRequest"})
@XmlRootElement(name = "getVehicleCompleteInfoRequest")
public class GetVehicleCompleteInfoRequest {

  // A null value is not checked here and is simply omitted when marshalled.
  @XmlElement(required = true)
  protected VehicleCompleteInfoRequest vehicleCompleteInfoRequest;

  public VehicleCompleteInfoRequest getVehicleCompleteInfoRequest() {
    return vehicleCompleteInfoRequest;
  }

  public void setVehicleCompleteInfoRequest(VehicleCompleteInfoRequest value) {
    this.vehicleCompleteInfoRequest = value;
  }

}
