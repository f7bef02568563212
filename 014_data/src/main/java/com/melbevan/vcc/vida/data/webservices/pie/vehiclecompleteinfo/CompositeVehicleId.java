/*
 * A JAXB-bound value that carries a vehicle identity as three required string elements, written in
 * the order chassis, vehType, modelYear. VehicleId holds it as an optional element, and the model
 * year travels as text, not as a number.
 */
package com.melbevan.vcc.vida.data.webservices.pie.vehiclecompleteinfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access makes JAXB read and write the protected fields directly, so the getters and setters
 * below are not used during marshalling.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CompositeVehicleId", propOrder = {"chassis", "vehType", "modelYear"})
public class CompositeVehicleId {

  // With required set and no schema attached for validation, JAXB leaves a null value out rather
  // than rejecting it.
  @XmlElement(required = true)
  protected String chassis;
  @XmlElement(required = true)
  protected String vehType;
  @XmlElement(required = true)
  protected String modelYear;

  public String getChassis() {
    return chassis;
  }

  public void setChassis(String value) {
    this.chassis = value;
  }

  public String getVehType() {
    return vehType;
  }

  public void setVehType(String value) {
    this.vehType = value;
  }

  public String getModelYear() {
    return modelYear;
  }

  public void setModelYear(String value) {
    this.modelYear = value;
  }

}
