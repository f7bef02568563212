/*
 * A JAXB-bound request body for the VIN operation. It carries a wsdlVersion string, a VehicleId, a
 * Variants list and three boolean flags, written in that order.
 */
package com.melbevan.vcc.vida.data.webservices.pie.vehiclecompleteinfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The XML element names hardware and software are also used on the response for lists of a
 * different shape.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VehicleCompleteInfoVINRequest", propOrder = {"wsdlVersion", "vehicleId", "variants", "descr", "hardware", "software"})
public class VehicleCompleteInfoVINRequest {

  @XmlElement(required = true)
  protected String wsdlVersion;
  // The VehicleId itself sets which of its identifiers are filled in.
  @XmlElement(required = true)
  protected VehicleId vehicleId;
  // A null value is omitted when marshalled, because required only affects the schema unless
  // validation is enabled.
  @XmlElement(required = true)
  protected Variants variants;
  // Primitive booleans cannot be null, so these three flags are always marshalled and default to
  // false until set.
  protected boolean descr;
  protected boolean hardware;
  protected boolean software;

  public String getWsdlVersion() {
    return wsdlVersion;
  }

  public void setWsdlVersion(String value) {
    this.wsdlVersion = value;
  }

  public VehicleId getVehicleId() {
    return vehicleId;
  }

  public void setVehicleId(VehicleId value) {
    this.vehicleId = value;
  }

  public Variants getVariants() {
    return variants;
  }

  public void setVariants(Variants value) {
    this.variants = value;
  }

  public boolean isDescr() {
    return descr;
  }

  public void setDescr(boolean value) {
    this.descr = value;
  }

  public boolean isHardware() {
    return hardware;
  }

  public void setHardware(boolean value) {
    this.hardware = value;
  }

  public boolean isSoftware() {
    return software;
  }

  public void setSoftware(boolean value) {
    this.software = value;
  }

}
