/*
 * A JAXB-bound record describing one hardware node as five required string elements, written in
 * the order given in propOrder. Instances appear in the hardware list of
 * VehicleCompleteInfoResponse. The object only holds data and carries no behaviour of its own.
 */
package com.melbevan.vcc.vida.data.webservices.pie.vehiclecompleteinfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder fixes the element sequence on the wire, so reordering the fields in the class does not
 * change the XML, but renaming a field does.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Hardware", propOrder = {"hardwareNodeAddress", "hardwareNodeName", "hardwarePartNo", "hardwareSerialNo", "currentHardware"})
public class Hardware {

  // Software entries have a field with this same name.
  @XmlElement(required = true)
  protected String hardwareNodeAddress;
  @XmlElement(required = true)
  protected String hardwareNodeName;
  @XmlElement(required = true)
  protected String hardwarePartNo;
  @XmlElement(required = true)
  protected String hardwareSerialNo;
  // This field is a plain string, not a boolean, so any flag meaning it carries is left to the
  // caller to interpret.
  @XmlElement(required = true)
  protected String currentHardware;

  public String getHardwareNodeAddress() {
    return hardwareNodeAddress;
  }

  public void setHardwareNodeAddress(String value) {
    this.hardwareNodeAddress = value;
  }

  public String getHardwareNodeName() {
    return hardwareNodeName;
  }

  public void setHardwareNodeName(String value) {
    this.hardwareNodeName = value;
  }

  public String getHardwarePartNo() {
    return hardwarePartNo;
  }

  public void setHardwarePartNo(String value) {
    this.hardwarePartNo = value;
  }

  public String getHardwareSerialNo() {
    return hardwareSerialNo;
  }

  public void setHardwareSerialNo(String value) {
    this.hardwareSerialNo = value;
  }

  public String getCurrentHardware() {
    return currentHardware;
  }

  public void setCurrentHardware(String value) {
    this.currentHardware = value;
  }

}
