/*
 * A JAXB-bound request body of two required strings, wsdlVersion then fyon, wrapped by
 * GetVehicleCompleteInfoRequest for the getVehicleCompleteInfo operation.
 */
package com.melbevan.vcc.vida.data.webservices.pie.vehiclecompleteinfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Compared with the VIN request, this type carries only the fyon string and none of the flags or
 * vehicle-identity structure.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VehicleCompleteInfoRequest", propOrder = {"wsdlVersion", "fyon"})
public class VehicleCompleteInfoRequest {

  @XmlElement(required = true)
  protected String wsdlVersion;
  @XmlElement(required = true)
  protected String fyon;

  public String getWsdlVersion() {
    return wsdlVersion;
  }

  public void setWsdlVersion(String value) {
    this.wsdlVersion = value;
  }

  public String getFyon() {
    return fyon;
  }

  public void setFyon(String value) {
    this.fyon = value;
  }

}
