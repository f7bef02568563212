/*
 * Keeps a set of boolean flags and a few descriptive values in a Hashtable supplied by the caller,
 * keyed by the string constants below, plus a user id held in its own field. Flags are written as
 * the strings "true" or "false" and parsed back on each read. The system name, interface version
 * and synch date are stored as objects of their own type. The table is held by reference, so every
 * setter writes straight into the caller's table, and anything the caller puts there is seen by
 * the getters. Construction stamps the synch date, so the table must be non-null and writable.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import java.io.Serializable;
import java.sql.Timestamp;
import java.util.Date;
import java.util.Hashtable;

/**
 * This is DMSCacheVO.
 */

public class DMSCacheVO implements Serializable {

  /**
   * Backing store for every value except the user id. It is the caller's table, not a copy. As a
   * Hashtable it rejects null keys and values, so every put needs a non-null value.
   */
  private Hashtable hash;
  /**
   * Kept outside the table, so it never appears in or changes the caller's table.
   */
  private String userId;

  /**
   * Keys into the table. Each flag key maps to a String and SYNCH_DATE maps to a Timestamp. The
   * getters cast to those types, so a table filled elsewhere with other types fails with
   * ClassCastException on read.
   */
  public final static String SYSTEM_NAME = "SystemName";
  public final static String INTERFACE_VERSION = "InterfaceVersion";
  public final static String SYNCH_DATE = "SynchDate";
  public final static String CAN_SEND_CSC_CODES = "CanSendCscCodes";
  public final static String CAN_FIND_VEHICLE_DETAILS_BY_LICENSE_NUMBER = "CanFindVehicleDetailsByLicenseNumber";
  public final static String CAN_FIND_VEHICLE_DETAILS_BY_VIN = "CanFindVehicleDetailsByVin";
  public final static String CAN_FIND_VEHICLE_DETAILS_BY_WORK_ORDER_ID = "CanFindVehicleDetailsByWorkOrderId";
  public final static String CAN_FIND_VEHICLE_DETAILS_BY_PART_ORDER_ID = "CanFindVehicleDetailsByPartOrderId";
  public final static String CAN_GET_PART_DETAILS = "CanGetPartDetails";
  public final static String CAN_USE_WORK_ORDER_JOBS = "CanUseWorkOrderJobs";
  public final static String CAN_USE_PARTS_PREFIX = "CanUsePartsPrefix";
  public final static String CAN_CREATE_PARTS_ORDER = "CanCreatePartsOrder";
  public final static String CAN_CREATE_WORK_ORDER = "CanCreateWorkOrder";
  public final static String CAN_FIND_CUSTOMER_DETAILS_BY_CUSTOMER_ID = "CanFindCustomerDetailsByCustomerId";
  public final static String CAN_FIND_CUSTOMER_DETAILS_BY_CUSTOMER_NAME = "CanFindCustomerDetailsByCustomerName";
  public final static String CAN_FIND_CUSTOMER_DETAILS_BY_VIN = "CanFindCustomerDetailsByVin";
  public final static String CAN_UPDATE_PARTS_ORDER = "CanUpdatePartsOrder";
  public final static String CAN_UPDATE_WORK_ORDER = "CanUpdateWorkOrder";

  /* ========================= Constructors ============================== */

	/** Wraps the given table and sets the synch date to the current time. */
  public DMSCacheVO(Hashtable hashDMSCache) {
    // Stores the reference as given, so later puts by either this object or the caller are visible
    // to the other.
    this.hash = hashDMSCache;
    // Replaces any SYNCH_DATE already in the supplied table with the construction time; a null
    // table makes this put throw NullPointerException.
    this.setSynchDate(new java.sql.Timestamp(System.currentTimeMillis()));
  }

  public boolean getCanCreatePartsOrder() {
    // new Boolean(String) yields true only for "true" in any letter case. A missing key (null) or
    // any other text, such as "yes" or "1", reads as false. Every flag getter below parses the
    // same way.
    Boolean B = new Boolean((String) hash.get(CAN_CREATE_PARTS_ORDER));
    return B.booleanValue();
  }

  public boolean getCanCreateWorkOrder() {
    Boolean B = new Boolean((String) hash.get(CAN_CREATE_WORK_ORDER));
    return B.booleanValue();
  }

  public boolean getCanFindCustomerDetailsByCustomerId() {
    Boolean B = new Boolean((String) hash.get(CAN_FIND_CUSTOMER_DETAILS_BY_CUSTOMER_ID));
    return B.booleanValue();
  }

  public boolean getCanFindCustomerDetailsByCustomerName() {
    Boolean B = new Boolean((String) hash.get(CAN_FIND_CUSTOMER_DETAILS_BY_CUSTOMER_NAME));
    return B.booleanValue();
  }

  public boolean getCanFindCustomerDetailsByVin() {
    Boolean B = new Boolean((String) hash.get(CAN_FIND_CUSTOMER_DETAILS_BY_VIN));
    return B.booleanValue();
  }

  public boolean getCanFindVehicleDetailsByLicenseNumber() {
    Boolean B = new Boolean((String) hash.get(CAN_FIND_VEHICLE_DETAILS_BY_LICENSE_NUMBER));
    return B.booleanValue();
  }

  public boolean getCanFindVehicleDetailsByPartOrderId() {
    Boolean B = new Boolean((String) hash.get(CAN_FIND_VEHICLE_DETAILS_BY_PART_ORDER_ID));
    return B.booleanValue();
  }

  public boolean getCanFindVehicleDetailsByVin() {

    Boolean B = new Boolean((String) hash.get(CAN_FIND_VEHICLE_DETAILS_BY_VIN));
    return B.booleanValue();
  }

  public boolean getCanFindVehicleDetailsByWorkOrderId() {
    Boolean B = new Boolean((String) hash.get(CAN_FIND_VEHICLE_DETAILS_BY_WORK_ORDER_ID));
    return B.booleanValue();
  }

  public boolean getCanGetPartDetails() {
    Boolean B = new Boolean((String) hash.get(CAN_GET_PART_DETAILS));
    return B.booleanValue();
  }

  public boolean getCanSendCscCodes() {
    Boolean B = new Boolean((String) hash.get(CAN_SEND_CSC_CODES));
    return B.booleanValue();
  }

  public boolean getCanUpdatePartsOrder() {
    Boolean B = new Boolean((String) hash.get(CAN_UPDATE_PARTS_ORDER));
    return B.booleanValue();
  }

  public boolean getCanUpdateWorkOrder() {
    Boolean B = new Boolean((String) hash.get(CAN_UPDATE_WORK_ORDER));
    return B.booleanValue();
  }

  public boolean getCanUsePartsPrefix() {
    Boolean B = new Boolean((String) hash.get(CAN_USE_PARTS_PREFIX));
    return B.booleanValue();
  }

  public boolean getCanUseWorkOrderJobs() {
    Boolean B = new Boolean((String) hash.get(CAN_USE_WORK_ORDER_JOBS));
    return B.booleanValue();
  }

  public String getInterfaceVersion() {
      
    // Returns null if the key was never set; after setInterfaceVersion(null) it returns ""
    // instead.
    return (String)hash.get(INTERFACE_VERSION);
  }

  public Date getSynchDate () {
    // The cast needs a java.sql.Timestamp under SYNCH_DATE. The constructor puts one there, so
    // this is non-null unless the entry is later removed from the shared table.
    return (java.sql.Timestamp)hash.get(SYNCH_DATE);
  }

  public String getSystemName() {
    return (String)hash.get(SYSTEM_NAME);
  }

  /**
   * @return Returns the userId.
   */
  public String getUserId() {
    return userId;
  }

  public void setCanCreatePartsOrder(boolean aCanCreatePartsOrder) {
    // String.valueOf(boolean) writes exactly "true" or "false", the forms the getters parse back,
    // so a set followed by a get round-trips. Every other flag setter follows this pattern.
    hash.put(CAN_CREATE_PARTS_ORDER, String.valueOf(aCanCreatePartsOrder));
  }

  public void setCanCreateWorkOrder(boolean aCanCreateWorkOrder) {
    hash.put(CAN_CREATE_WORK_ORDER, String.valueOf(aCanCreateWorkOrder));
  }

  public void setCanFindCustomerDetailsByCustomerId(boolean aCanFindCustomerDetailsByCustomerId) {
    hash.put(CAN_FIND_CUSTOMER_DETAILS_BY_CUSTOMER_ID, String.valueOf(aCanFindCustomerDetailsByCustomerId));
  }

  public void setCanFindCustomerDetailsByCustomerName(boolean aCanFindCustomerDetailsByCustomerName) {
    hash.put(CAN_FIND_CUSTOMER_DETAILS_BY_CUSTOMER_NAME, String.valueOf(aCanFindCustomerDetailsByCustomerName));
  }

  public void setCanFindCustomerDetailsByVin(boolean aCanFindCustomerDetailsByVin) {
    hash.put(CAN_FIND_CUSTOMER_DETAILS_BY_VIN, String.valueOf(aCanFindCustomerDetailsByVin));
  }

  public void setCanFindVehicleDetailsByLicenseNumber(boolean aCanFindVehicleDetailsByLicenseNumber) {
    hash.put(CAN_FIND_VEHICLE_DETAILS_BY_LICENSE_NUMBER, String.valueOf(aCanFindVehicleDetailsByLicenseNumber));
  }

  public void setCanFindVehicleDetailsByPartOrderId(boolean aCanFindVehicleDetailsByPartOrderId) {
    hash.put(CAN_FIND_VEHICLE_DETAILS_BY_PART_ORDER_ID, String.valueOf(aCanFindVehicleDetailsByPartOrderId));
  }

  public void setCanFindVehicleDetailsByVin(boolean aCanFindVehicleDetailsByVin) {
    hash.put(CAN_FIND_VEHICLE_DETAILS_BY_VIN, String.valueOf(aCanFindVehicleDetailsByVin));
  }

  public void setCanFindVehicleDetailsByWorkOrderId(boolean aCanFindVehicleDetailsByWorkOrderId) {
    hash.put(CAN_FIND_VEHICLE_DETAILS_BY_WORK_ORDER_ID, String.valueOf(aCanFindVehicleDetailsByWorkOrderId));
  }

  public void setCanGetPartDetails(boolean aCanGetPartDetails) {
    hash.put(CAN_GET_PART_DETAILS, String.valueOf(aCanGetPartDetails));
  }

  public void setCanSendCscCodes(boolean aCanSendCscCodes) {
    hash.put(CAN_SEND_CSC_CODES, String.valueOf(aCanSendCscCodes));
  }

  public void setCanUpdatePartsOrder(boolean aCanUpdatePartsOrder) {
    hash.put(CAN_UPDATE_PARTS_ORDER, String.valueOf(aCanUpdatePartsOrder));
  }

  public void setCanUpdateWorkOrder(boolean aCanUpdateWorkOrder) {
    hash.put(CAN_UPDATE_WORK_ORDER, String.valueOf(aCanUpdateWorkOrder));
  }

  public void setCanUsePartsPrefix(boolean aCanUsePartsPrefix) {
    hash.put(CAN_USE_PARTS_PREFIX, String.valueOf(aCanUsePartsPrefix));
  }

  public void setCanUseWorkOrderJobs(boolean aCanUseWorkOrderJobs) {
    hash.put(CAN_USE_WORK_ORDER_JOBS, String.valueOf(aCanUseWorkOrderJobs));
  }

  public void setInterfaceVersion(String aInterfaceVersion) {

    // Hashtable.put throws NullPointerException on a null value, so null is stored as an empty
    // string here.
    if (aInterfaceVersion == null) aInterfaceVersion = "";
    hash.put(INTERFACE_VERSION,aInterfaceVersion);
  }

  public void setSynchDate(Timestamp aSynchDate) {
    // A null timestamp reaches Hashtable.put unchanged and throws NullPointerException.
    hash.put(SYNCH_DATE,aSynchDate);
  }

  public void setSystemName(String aSystemName) {
    // Unlike setInterfaceVersion, null is not replaced, so a null name makes the put throw
    // NullPointerException.
    hash.put(SYSTEM_NAME,aSystemName);
  }

  /**
   * @param userId The userId to set.
   */
  public void setUserId(String userId) {
    this.userId = userId;
  }

}
