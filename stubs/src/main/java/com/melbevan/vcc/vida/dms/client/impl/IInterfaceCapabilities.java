package com.melbevan.vcc.vida.dms.client.impl;
/*
 * Stand-in for the DMS (dealer management system) client library, an outside product that
 * cannot be had here: only the members the project calls.
 */

/** What the DMS interface of a dealer supports. */
public interface IInterfaceCapabilities {
    String getSystemName();
    String getInterfaceVersion();
    boolean isCanSendCSCCodes();
    boolean isCanFindVehicleDetailsByVin();
    boolean isCanFindVehicleDetailsByLicenseNumber();
    boolean isCanFindVehicleDetailsByWorkOrderId();
    boolean isCanFindVehicleDetailsByPartOrderId();
    boolean isCanGetPartDetails();
    boolean isCanUseWorkOrderJobs();
    boolean isCanUsePartsPrefix();
    boolean isCanCreatePartsOrder();
    boolean isCanCreateWorkOrder();
    boolean isCanFindCustomerDetailsByCustomerId();
    boolean isCanFindCustomerDetailsByCustomerName();
    boolean isCanFindCustomerDetailsByVin();
    boolean isCanUpdatePartsOrder();
    boolean isCanUpdateWorkOrder();
}
