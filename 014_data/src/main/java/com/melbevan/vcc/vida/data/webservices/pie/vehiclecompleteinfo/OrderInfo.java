/*
 * A JAXB-bound record of three required string elements, orderId, softwareProductNo and
 * invoicePart, written in that order. VehicleCompleteInfoResponse holds it as a single required
 * element.
 */
package com.melbevan.vcc.vida.data.webservices.pie.vehiclecompleteinfo;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * FIELD access binds the protected fields directly, and the accessors are plain pass-throughs.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "OrderInfo", propOrder = {"orderId", "softwareProductNo", "invoicePart"})
public class OrderInfo {

  @XmlElement(required = true)
  protected String orderId;
  @XmlElement(required = true)
  protected String softwareProductNo;
  @XmlElement(required = true)
  protected String invoicePart;

  public String getOrderId() {
    return orderId;
  }

  public void setOrderId(String value) {
    this.orderId = value;
  }

  public String getSoftwareProductNo() {
    return softwareProductNo;
  }

  public void setSoftwareProductNo(String value) {
    this.softwareProductNo = value;
  }

  public String getInvoicePart() {
    return invoicePart;
  }

  public void setInvoicePart(String value) {
    this.invoicePart = value;
  }

}
