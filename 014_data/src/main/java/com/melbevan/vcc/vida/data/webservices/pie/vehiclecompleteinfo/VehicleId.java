/*
 * A JAXB-bound vehicle identifier holding an optional vin string, an optional CompositeVehicleId
 * and a required fyon string, written in that order. Nothing here enforces that the vin or the
 * composite identifier is present.
 */
package com.melbevan.vcc.vida.data.webservices.pie.vehiclecompleteinfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VehicleId", propOrder = {"vin", "compositeVehicleId", "fyon"})
public class VehicleId {

  // This field has no required flag, so a null value marshals as no element at all.
  protected String vin;
  protected CompositeVehicleId compositeVehicleId;
  // Only this field of the three is marked required.
  @XmlElement(required = true)
  protected String fyon;

  public String getVin() {
    return vin;
  }

  public void setVin(String value) {
    this.vin = value;
  }

  public CompositeVehicleId getCompositeVehicleId() {
    return compositeVehicleId;
  }

  public void setCompositeVehicleId(CompositeVehicleId value) {
    this.compositeVehicleId = value;
  }

  public String getFyon() {
    return fyon;
  }

  public void setFyon(String value) {
    this.fyon = value;
  }

}
