/*
 * A JAXB-bound record of three required string elements describing a software item on a node.
 * Instances appear in the software list of VehicleCompleteInfoResponse.
 */
package com.melbevan.vcc.vida.data.webservices.pie.vehiclecompleteinfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * The field hardwareNodeAddress shares its name with the field on Hardware. Nothing in this class
 * links the two objects.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Software", propOrder = {"hardwareNodeAddress", "softwarePartNo", "currentSoftware"})
public class Software {

  @XmlElement(required = true)
  protected String hardwareNodeAddress;
  @XmlElement(required = true)
  protected String softwarePartNo;
  // This field is a string, not a boolean.
  @XmlElement(required = true)
  protected String currentSoftware;

  public String getHardwareNodeAddress() {
    return hardwareNodeAddress;
  }

  public void setHardwareNodeAddress(String value) {
    this.hardwareNodeAddress = value;
  }

  public String getSoftwarePartNo() {
    return softwarePartNo;
  }

  public void setSoftwarePartNo(String value) {
    this.softwarePartNo = value;
  }

  public String getCurrentSoftware() {
    return currentSoftware;
  }

  public void setCurrentSoftware(String value) {
    this.currentSoftware = value;
  }

}
