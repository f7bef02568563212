/*
 * Holds the vehicle and dealer-system fields of a Struts form bean, plus an error message, and
 * tracks through two flags whether any of them received a value. Each setter stores its argument,
 * then asks one of the two filled overloads whether that value counts as present. If it does, the
 * setter raises hasData, and the eight non-dms setters also raise showableData. The flags only
 * move from false to true inside this class, so the order of setter calls does not matter and a
 * later blank value never clears a flag raised earlier.
 */
package com.melbevan.vcc.vida.access.web.action;

import org.apache.struts.action.ActionForm;

public class VehicleDetailsForm extends ActionForm {
  private String chassisCode;
  /**
   * Starts as an empty string rather than null, so getColor returns "" until setColor runs; this
   * initial value raises no flag because no setter is involved.
   */
  private String color = "";
  /**
   * Multi-valued field; the array overload of filled checks only the length, so an array holding a
   * single blank entry still counts as filled.
   */
  private String[] dmsAddressLine;
  private String dmsAssemblyPlant;
  private String dmsBodyStyle;
  private String dmsBrakesCode;
  private String dmsChassiNr;
  private String dmsChassisCode;
  private String dmsCity;
  private String dmsCompanyName;
  private String dmsCountry;
  private String dmsCustomerId;
  private String dmsCustomerName;
  private String dmsEngineCode;
  /**
   * Like color, starts as "" so the getter never returns null before the setter runs.
   */
  private String dmsExteriorColorCode = "";
  private String dmsGearBoxCode;
  private String dmsInteriorColorCode;
  private String dmsLicenseNumber;
  private String dmsMarketCode;
  private String dmsMileage;
  private String dmsModelYear;
  private String dmsPostalCode;
  private String dmsStateOrProvince;
  private String dmsSteeringCode;
  private String dmsStructureWeek;
  private String dmsSuspensionCode;
  private String[] dmsTelephone;
  private String dmsTransmissionCode;
  private String dmsType;
  private String dmsTypeId;
  private String dmsVin;  
  private String errorMessage;
  /**
   * Set to true once any setter except setDmsTypeId receives a filled value; no method here sets
   * it back to false.
   */
  private boolean hasData = false;
  /**
   * Raised only by the setters for chassis code, color, licence plate, market code, sales version,
   * speedo unit, steering and upholstery. The dms fields and the error message never raise it, so
   * hasData can be true while this stays false.
   */
  private boolean showableData = false;
  private String licencePlate;
  private String marketCode;
  private String salesVersion;
  private String speedoUnit;
  private String upholstery;
  private String steering;
  
  /**
   * A string counts as filled when it is non-null and has at least one character after trimming:
   * null, "" and "   " all give false, while " x " gives true.
   */
  private boolean filled(String value) {
    boolean answer = true;
    if (value == null) {
      answer = false;
    } else {
      if (value.trim().length() == 0) {
        answer = false;
      }
    }
    return answer;
  }
  
  /**
   * An array counts as filled when it is non-null and has at least one element; the elements are
   * not inspected, so {""} or {null} give true.
   */
  private boolean filled(String[] values) {
    boolean answer = true;
    if (values == null) {
      answer = false;
    } else {
      if (values.length == 0) {
        answer = false;
      }
    }
    return answer;
  }
  
  public String getChassisCode() {
    return chassisCode;
  }
  
  public String getColor() {
    return color;
  }
  
  public String[] getDmsAddressLine() {
    return dmsAddressLine;
  }
  
  public String getDmsAssemblyPlant() {
    return dmsAssemblyPlant;
  }
  
  public String getDmsBodyStyle() {
    return dmsBodyStyle;
  }
  
  public String getDmsBrakesCode() {
    return dmsBrakesCode;
  }
  
  public String getDmsChassiNr() {
    return dmsChassiNr;
  }
  
  public String getDmsChassisCode() {
    return dmsChassisCode;
  }
  
  public String getDmsCity() {
    return dmsCity;
  }
  
  public String getDmsCompanyName() {
    return dmsCompanyName;
  }
  
  public String getDmsCountry() {
    return dmsCountry;
  }
  
  public String getDmsCustomerId() {
    return dmsCustomerId;
  }
  
  public String getDmsCustomerName() {
    return dmsCustomerName;
  }
  
  public String getDmsEngineCode() {
    return dmsEngineCode;
  }
  
  public String getDmsExteriorColorCode() {
    return dmsExteriorColorCode;
  }
  
  public String getDmsGearBoxCode() {
    return dmsGearBoxCode;
  }
  
  public String getDmsInteriorColorCode() {
    return dmsInteriorColorCode;
  }
  
  public String getDmsLicenseNumber() {
    return dmsLicenseNumber;
  }
  
  public String getDmsMarketCode() {
    return dmsMarketCode;
  }
  
  public String getDmsMileage() {
    return dmsMileage;
  }
  
  public String getDmsModelYear() {
    return dmsModelYear;
  }
  
  public String getDmsPostalCode() {
    return dmsPostalCode;
  }
  
  public String getDmsStateOrProvince() {
    return dmsStateOrProvince;
  }
  
  public String getDmsSteeringCode() {
    return dmsSteeringCode;
  }
  
  public String getDmsStructureWeek() {
    return dmsStructureWeek;
  }
  
  public String getDmsSuspensionCode() {
    return dmsSuspensionCode;
  }
  
  public String[] getDmsTelephone() {
    return dmsTelephone;
  }
  
  public String getDmsTransmissionCode() {
    return dmsTransmissionCode;
  }
  
  public String getDmsType() {
    return dmsType;
  }
  
  public String getDmsTypeId() {
    return dmsTypeId;
  }
  
  public String getDmsVin() {
    return dmsVin;
  }
  
  public String getErrorMessage() {
    return errorMessage;
  }
  
  /**
   * Returns hasData as the text "true" or "false"; isHasData returns the same flag as a boolean.
   */
  public String getFilledWithData() {
    String answer = "false";
    if (hasData) {
      answer = "true";
    }
    return answer;
  }
  
  /**
   * Returns showableData as the text "true" or "false"; isShowableData returns the same flag as a
   * boolean.
   */
  public String getHasShowableData() {
    String answer = "false";
    if (showableData) {
      answer = "true";
    }
    return answer;
  }
  
  public String getLicencePlate() {
    return licencePlate;
  }

  public String getMarketCode() {
    return marketCode;
  }
  
  public String getSalesVersion() {
    return salesVersion;
  }
  
  public String getSpeedoUnit() {
    return speedoUnit;
  }
  
  public String getSteering() {
    return steering;
  }
    
  public String getUpholstery() {
    return upholstery;
  }

  public boolean isHasData() {
    return hasData;
  }
  
  public boolean isShowableData() {
    return showableData;
  }
    
  /**
   * Like the other seven non-dms setters, it raises both flags; a null or blank value is still
   * stored but leaves the flags as they were.
   */
  public void setChassisCode(String value) {
    chassisCode = value;
    if (filled(value)) {
      hasData = true;
      showableData = true;
    }
  }
  
  public void setColor(String value) {
    color = value;
    if (filled(value)) {
      hasData = true;
      showableData = true;
    }
  }
  
  /**
   * Raises only hasData; for example, one empty address line still arrives as a one-element array
   * and so sets hasData.
   */
  public void setDmsAddressLine(String[] values) {
    dmsAddressLine = values;
    if (filled(values)) {
      hasData = true;
    }
  }
  
  /**
   * Each dms setter from here on follows this pattern: store the value, then raise hasData alone
   * when the value is filled.
   */
  public void setDmsAssemblyPlant(String value) {
    dmsAssemblyPlant = value;
    if (filled(value)) {
      hasData = true;
    }
  }
  
  public void setDmsBodyStyle(String value) {
    dmsBodyStyle = value;
    if (filled(value)) {
      hasData = true;
    }
  }
  
  public void setDmsBrakesCode(String value) {
    dmsBrakesCode = value;
    if (filled(value)) {
      hasData = true;
    }
  }
  
  public void setDmsChassiNr(String value) {
    dmsChassiNr = value;
    if (filled(value)) {
      hasData = true;
    }
  }
  
  public void setDmsChassisCode(String value) {
    dmsChassisCode = value;
    if (filled(value)) {
      hasData = true;
    }
  }
  
  public void setDmsCity(String value) {
    dmsCity = value;
    if (filled(value)) {
      hasData = true;
    }
  }
  
  public void setDmsCompanyName(String value) {
    dmsCompanyName = value;
    if (filled(value)) {
      hasData = true;
    }
  }
  
  public void setDmsCountry(String value) {
    dmsCountry = value;
    if (filled(value)) {
      hasData = true;
    }
  }
  
  public void setDmsCustomerId(String value) {
    dmsCustomerId = value;
    if (filled(value)) {
      hasData = true;
    }
  }
  
  public void setDmsCustomerName(String value) {
    dmsCustomerName = value;
    if (filled(value)) {
      hasData = true;
    }
  }
  
  public void setDmsEngineCode(String value) {
    dmsEngineCode = value;
    if (filled(value)) {
      hasData = true;
    }
  }
  
  public void setDmsExteriorColorCode(String value) {
    dmsExteriorColorCode = value;
    if (filled(value)) {
      hasData = true;
    }
  }
  
  public void setDmsGearBoxCode(String value) {
    dmsGearBoxCode = value;
    if (filled(value)) {
      hasData = true;
    }
  }
  
  public void setDmsInteriorColorCode(String value) {
    dmsInteriorColorCode = value;
    if (filled(value)) {
      hasData = true;
    }
  }
  
  public void setDmsLicenseNumber(String value) {
    dmsLicenseNumber = value;
    if (filled(value)) {
      hasData = true;
    }
  }
  
  public void setDmsMarketCode(String value) {
    dmsMarketCode = value;
    if (filled(value)) {
      hasData = true;
    }
  }
  
  public void setDmsMileage(String value) {
    dmsMileage = value;
    if (filled(value)) {
      hasData = true;
    }
  }
  
  public void setDmsModelYear(String value) {
    dmsModelYear = value;
    if (filled(value)) {
      hasData = true;
    }
  }
  
  public void setDmsPostalCode(String value) {
    dmsPostalCode = value;
    if (filled(value)) {
      hasData = true;
    }
  }
  
  public void setDmsStateOrProvince(String value) {
    dmsStateOrProvince = value;
    if (filled(value)) {
      hasData = true;
    }
  }
  
  public void setDmsSteeringCode(String value) {
    dmsSteeringCode = value;
    if (filled(value)) {
      hasData = true;
    }
  }
  
  public void setDmsStructureWeek(String value) {
    dmsStructureWeek = value;
    if (filled(value)) {
      hasData = true;
    }
  }
  
  public void setDmsSuspensionCode(String value) {
    dmsSuspensionCode = value;
    if (filled(value)) {
      hasData = true;
    }
  }
  
  public void setDmsTelephone(String[] values) {
    dmsTelephone = values;
    if (filled(values)) {
      hasData = true;
    }
  }
  
  public void setDmsTransmissionCode(String value) {
    dmsTransmissionCode = value;
    if (filled(value)) {
      hasData = true;
    }
  }
  
  public void setDmsType(String value) {
    dmsType = value;
    if (filled(value)) {
      hasData = true;
    }
  }
  
  /**
   * Unlike every other setter, this stores the value without raising either flag, so a form that
   * receives only a type id keeps hasData false.
   */
  public void setDmsTypeId(String value) {
    dmsTypeId = value;
  }
  
  public void setDmsVin(String value) {
    dmsVin = value;
    if (filled(value)) {
      hasData = true;
    }
  }
  
  /**
   * A non-blank error message raises hasData but not showableData, so getFilledWithData can report
   * "true" for a form that holds only an error.
   */
  public void setErrorMessage(String value) {
    errorMessage = value;
    if (filled(value)) {
      hasData = true;
    }
  }
  
  public void setLicencePlate(String value) {
    licencePlate = value;
    if (filled(value)) {
      hasData = true;
      showableData = true;
    }
  }

  public void setMarketCode(String value) {
    marketCode = value;
    if (filled(value)) {
      hasData = true;
      showableData = true;
    }
  }
  
  public void setSalesVersion(String value) {
    salesVersion = value;
    if (filled(value)) {
      hasData = true;
      showableData = true;
    }
  }
  
  public void setSpeedoUnit(String value) {
    speedoUnit = value;
    if (filled(value)) {
      hasData = true;
      showableData = true;
    }
  }
  
  public void setSteering(String value) {
    steering = value;
    if (filled(value)) {
      hasData = true;
      showableData = true;
    }
  }
  
  public void setUpholstery(String value) {
    upholstery = value;
    if (filled(value)) {
      hasData = true;
      showableData = true;
    }
  }

} // end VehicleDetailsForm
