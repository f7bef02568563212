package com.melbevan.vcc.vida.dms.client.impl;
/*
 * Stand-in for the DMS (dealer management system) client library, an outside product that
 * cannot be had here: only the members the project calls.
 */

/** A vehicle as the DMS knows it. */
public interface IVehicle {
    String getAssemblyPlant();
    String getBodyStyle();
    String getBrakesCode();
    String getChassisNumber();
    String getChassisCode();
    ICid getEngineCode();
    String getExteriorColorCode();
    ICid getGearboxCode();
    String getInteriorColorCode();
    String getLicenseNumber();
    String getMarketCode();
    String getMileage();
    String getMileageMeasure();
    String getModelYear();
    String getSteeringCode();
    String getStructureWeek();
    String getSuspensionCode();
    String getVIN();
    String getType();
    ICustomer getCustomer();
}
