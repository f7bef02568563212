/*
 * Holds the values of one usage record, which UsageLogger.log turns into an XML Usage element.
 * Callers fill it through the setters and then pass it to the logger. The logger skips any element
 * whose string value is null or empty, so the "" defaults mean "leave this out". Only profileIDs
 * is built from its input rather than stored as given. The dates get the current time from their
 * no-argument setters.
 */
package com.melbevan.vcc.vida.bl.logger;

import java.util.Date;
import java.util.Iterator;
import java.util.List;

public class UsageLogInfo {

  /**
   * Each string field starts as "" rather than null, so a field that is never set reads as empty
   * and the logger leaves its element out.
   */
  private String id = "";
  private String hostname = "";
  private String customerOrgId = "";
  private String customerOrgName = "";
  private String customerOrgCountry = "";
  private String customerOrgType = "";
  private String profileIDs = "";
  private String partnerGroup = "";
  private String vehicleModel = "";
  private String modelYear = "";
  private String transmission = "";
  private String engine = "";
  private String steering = "";
  private String bodystyle = "";
  private String chassiNo = "";
  private String servInfoSubIENum = "";
  private String documentID = "";
  private String languageCode = "";
  private String vidaVersion = "";
  private String partSectionNum = "";
  private String sectionNum = "";
  /**
   * Both dates stay null until a setter is called; UsageLogger passes them to
   * DateHelper.formatDateAndTime as they are, null included.
   */
  private Date date;
  private Date creationDate;
  private String sessionID = "";
  
  public String getBodystyle() {
    return bodystyle;
  }
  
  public String getChassiNo() {
    return chassiNo;
  }
  
  public Date getDate() {
    return date;
  }
  
  public String getDocumentID() {
    return documentID;
  }
  
  public String getEngine() {
    return engine;
  }
  
  public String getLanguageCode() {
    return languageCode;
  }
  
  public String getModelYear() {
    return modelYear;
  }
  
  public String getPartnerGroup() {
    return partnerGroup;
  }
  
  public String getPartSectionNum() {
    return partSectionNum;
  }
  
  public String getSectionNum() {
    return sectionNum;
  }
  
  public String getServInfoSubIENum() {
    return servInfoSubIENum;
  }
  
  public String getSteering() {
    return steering;
  }
  
  public String getTransmission() {
    return transmission;
  }
  
  public String getVidaVersion() {
    return vidaVersion;
  }
  
  public String getVehicleModel() {
    return vehicleModel;
  }
  
  public void setBodystyle(String value) {
    bodystyle = value;
  }
  
  public void setChassiNo(String value) {
    chassiNo = value;
  }
  
  /**
   * Sets the date to the current time. Unlike setCreationDate, there is no overload that takes a
   * given date.
   */
  public void setDate() {
    date = new Date();
  }
  
  public void setDocumentID(String value) {
    documentID = value;
  }
  
  public void setEngine(String value) {
    engine = value;
  }
  
  public void setLanguageCode(String value) {
    languageCode = value;
  }
  
  public void setModelYear(String value) {
    modelYear = value;
  }
  
  public void setPartnerGroup(String value) {
    partnerGroup = value;
  }
  
  public void setPartSectionNum(String value) {
    partSectionNum = value;
  }
  
  public void setSectionNum(String value) {
    sectionNum = value;
  }
  
  public void setServInfoSubIENum(String value) {
    servInfoSubIENum = value;
  }
  
  public void setSteering(String value) {
    steering = value;
  }
  
  public void setTransmission(String value) {
    transmission = value;
  }
  
  public void setVidaVersion(String value) {
    vidaVersion = value;
  }
  
  public void setVehicleModel(String value) {
    vehicleModel = value;
  }
  
  public String getProfileIDs() {
    return profileIDs;
  }
  
  /**
   * Joins the list into one bracketed, comma-separated string. For ["A", "B"] the loop builds "[A,
   * B, ", the delete removes the trailing ", ", and the append gives "[A, B]". Every element must
   * be a String, or the cast throws ClassCastException. A null or empty list leaves the current
   * value unchanged; it does not clear it.
   */
  public void setProfileIDs(List profileIdList) {
    if ((profileIdList != null) && (profileIdList.size() > 0)) {
      StringBuffer buffer = new StringBuffer("[");
      Iterator iter = profileIdList.iterator();
      while (iter.hasNext()) {
        buffer.append((String)iter.next());
        buffer.append(", ");
      }
      buffer = buffer.delete((buffer.length() - 2), buffer.length());
      buffer.append("]");
      profileIDs = buffer.toString();
    }
  }
  
  public Date getCreationDate() {
    return creationDate;
  }
  
  /**
   * Sets the creation date to the current time; the overload at the end of the class sets a given
   * date instead, including null.
   */
  public void setCreationDate() {
    creationDate = new Date();
  }
  
  public String getHostname() {
    return hostname;
  }
  
  public String getId() {
    return id;
  }
  
  public void setSessionID(String value) {
    sessionID = value;
  }

  public void setHostname(String value) {
    hostname = value;
  }
  
  public void setId(String value) {
    id = value;
  }
  
  public String getCustomerOrgCountry() {
    return customerOrgCountry;
  }
  
  public String getCustomerOrgId() {
    return customerOrgId;
  }
  
  public String getCustomerOrgName() {
    return customerOrgName;
  }
  
  public String getCustomerOrgType() {
    return customerOrgType;
  }
  
  public void setCustomerOrgCountry(String value) {
    customerOrgCountry = value;
  }
  
  public void setCustomerOrgId(String value) {
    customerOrgId = value;
  }
  
  public void setCustomerOrgName(String value) {
    customerOrgName = value;
  }
  
  public void setCustomerOrgType(String value) {
    customerOrgType = value;
  }
  
  public void setCreationDate(Date date) {
    creationDate = date;
  }
}
