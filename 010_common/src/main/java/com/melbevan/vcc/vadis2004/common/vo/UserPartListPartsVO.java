/*
 * Mutable bean for one part line. It holds the part and section codes, vehicle identifiers,
 * description, quantity, price, job number and prefix, plus flags for manual addition, software
 * product and software manager state, and the time of last change. Its members only store and
 * return values, with no validation or computation.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import java.util.Date;

public class UserPartListPartsVO {

  private int id = 0;

  /**
   * Stays 0 until set, and nothing here checks that it matches an existing list.
   */
  private int fkShoppingList = 0;

  private boolean isAddedManually = false;

  /**
   * String fields start as empty strings, so getters return non-null values unless a setter is
   * passed null.
   */
  private String partNumber = "";

  private String sectionCode = "";

  private String selectedVehicleProfiles = "";

  private String chassisNumber = "";

  private String vin = "";

  private String registrationNumber = "";

  private boolean isSoftwareProduct = false;

  private String description = "";

  /**
   * A double, so fractional quantities are possible, and neither this nor the price is checked for
   * being negative.
   */
  private double quantity = 0;

  private double price = 0;

  private int jobNumber = 0;

  private String partsPrefix = "";

  private boolean isAddedToSoftwareManager = false;

  /**
   * The only field without a non-null default: it is null until setChanged is called. The given
   * Date is stored without copying, so later changes to that object show here.
   */
  private Date changed = null;

  public Date getChanged() {
    return changed;
  }

  public String getChassisNumber() {
    return chassisNumber;
  }

  public String getDescription() {
    return description;
  }

  public int getFkShoppingList() {
    return fkShoppingList;
  }

  public int getId() {
    return id;
  }

  public int getJobNumber() {
    return jobNumber;
  }

  public String getPartNumber() {
    return partNumber;
  }

  public String getPartsPrefix() {
    return partsPrefix;
  }

  public double getPrice() {
    return price;
  }

  public double getQuantity() {
    return quantity;
  }

  public String getRegistrationNumber() {
    return registrationNumber;
  }

  public String getSectionCode() {
    return sectionCode;
  }

  public String getSelectedVehicleProfiles() {
    return selectedVehicleProfiles;
  }

  public String getVin() {
    return vin;
  }

  /**
   * The boolean accessors follow the JavaBeans is/set pattern, so a bean tool sees the property as
   * addedManually rather than isAddedManually.
   */
  public boolean isAddedManually() {
    return isAddedManually;
  }

  public boolean isAddedToSoftwareManager() {
    return isAddedToSoftwareManager;
  }

  public boolean isSoftwareProduct() {
    return isSoftwareProduct;
  }

  public void setAddedManually(boolean b) {
    isAddedManually = b;
  }

  public void setAddedToSoftwareManager(boolean b) {
    isAddedToSoftwareManager = b;
  }

  public void setChanged(Date date) {
    changed = date;
  }

  public void setChassisNumber(String string) {
    chassisNumber = string;
  }

  public void setDescription(String string) {
    description = string;
  }

  public void setFkShoppingList(int i) {
    fkShoppingList = i;
  }

  public void setId(int i) {
    id = i;
  }

  public void setJobNumber(int i) {
    jobNumber = i;
  }

  public void setPartNumber(String string) {
    partNumber = string;
  }

  public void setPartsPrefix(String string) {
    partsPrefix = string;
  }

  public void setPrice(double d) {
    price = d;
  }

  public void setQuantity(double d) {
    quantity = d;
  }

  public void setRegistrationNumber(String string) {
    registrationNumber = string;
  }

  public void setSectionCode(String string) {
    sectionCode = string;
  }

  public void setSelectedVehicleProfiles(String string) {
    selectedVehicleProfiles = string;
  }

  public void setSoftwareProduct(boolean b) {
    isSoftwareProduct = b;
  }

  public void setVin(String string) {
    vin = string;
  }

}
