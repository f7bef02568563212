/*
 * A JAXB-bound pair of required strings, a name and a description, listed in the vdn list of
 * VehicleCompleteInfoResponse.
 */
package com.melbevan.vcc.vida.data.webservices.pie.vehiclecompleteinfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * propOrder writes vdnName before vdnDescription.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Vdn", propOrder = {"vdnName", "vdnDescription"})
public class Vdn {

  @XmlElement(required = true)
  protected String vdnName;
  @XmlElement(required = true)
  protected String vdnDescription;

  public String getVdnName() {
    return vdnName;
  }

  public void setVdnName(String value) {
    this.vdnName = value;
  }

  public String getVdnDescription() {
    return vdnDescription;
  }

  public void setVdnDescription(String value) {
    this.vdnDescription = value;
  }

}
