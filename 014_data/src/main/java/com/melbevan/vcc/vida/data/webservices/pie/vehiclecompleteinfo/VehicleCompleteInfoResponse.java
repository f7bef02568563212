package com.melbevan.vcc.vida.data.webservices.pie.vehiclecompleteinfo;

import java.util.ArrayList;
import java.util.List;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "VehicleCompleteInfoResponse", propOrder = {"latestVersionDate", "structureWeek", "hardware", "software", "vdn", "orderInfo", "errorCode"})
public class VehicleCompleteInfoResponse {

  @XmlElement(required = true)
  protected String latestVersionDate;
  // Primitive ints default to 0 when the element is absent, so an absent value cannot be told
  // apart from 0.
  protected int structureWeek;
  // Repeated elements with no setter; read and fill them through the lazy getters below.
  protected List<Hardware> hardware;
  protected List<Software> software;
  protected List<Vdn> vdn;
  @XmlElement(required = true)
  protected OrderInfo orderInfo;
  // Also a primitive, so 0 is what an absent error code looks like.
  protected int errorCode;

  public String getLatestVersionDate() {
    return latestVersionDate;
  }

  public void setLatestVersionDate(String value) {
    this.latestVersionDate = value;
  }

  public int getStructureWeek() {
    return structureWeek;
  }

  public void setStructureWeek(int value) {
    this.structureWeek = value;
  }

  /**
   * Gets the value of the hardware property.
   *
   * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list
   * will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the hardware property.</p>
   *
   * <p>For example, to add a new item, do as follows:</p>
   * <pre>
   *    getHardware().add(newItem);
   * </pre>
   *
   *
   * <p>Objects of the following type(s) are allowed in the list {@link Hardware }</p>
   */
  public List<Hardware> getHardware() {
    if (hardware == null) {
      hardware = new ArrayList<Hardware>();
    }
    return this.hardware;
  }

  /**
   * Gets the value of the software property.
   *
   * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list
   * will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the software property.</p>
   *
   * <p>For example, to add a new item, do as follows:</p>
   * <pre>
   *    getSoftware().add(newItem);
   * </pre>
   *
   *
   * <p>Objects of the following type(s) are allowed in the list {@link Software }</p>
   */
  public List<Software> getSoftware() {
    if (software == null) {
      software = new ArrayList<Software>();
    }
    return this.software;
  }

  /**
   * Gets the value of the vdn property.
   *
   * <p>This accessor method returns a reference to the live list, not a snapshot. Therefore any modification you make to the returned list
   * will be present inside the JAXB object. This is why there is not a <CODE>set</CODE> method for the vdn property.</p>
   *
   * <p>For example, to add a new item, do as follows:</p>
   * <pre>
   *    getVdn().add(newItem);
   * </pre>
   *
   * <p>Objects of the following type(s) are allowed in the list {@link Vdn }</p>
   */
  public List<Vdn> getVdn() {
    if (vdn == null) {
      vdn = new ArrayList<Vdn>();
    }
    return this.vdn;
  }

  public OrderInfo getOrderInfo() {
    return orderInfo;
  }

  public void setOrderInfo(OrderInfo value) {
    this.orderInfo = value;
  }

  public int getErrorCode() {
    return errorCode;
  }

  public void setErrorCode(int value) {
    this.errorCode = value;
  }

}
