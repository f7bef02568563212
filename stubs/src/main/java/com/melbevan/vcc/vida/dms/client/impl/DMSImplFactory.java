package com.melbevan.vcc.vida.dms.client.impl;
/*
 * Stand-in for the DMS (dealer management system) client library, an outside product that
 * cannot be had here: only the members the project calls.
 */

import com.melbevan.vcc.vida.dms.client.impl.exception.DMSRemoteException;

/**
 * Entry to the DMS. No DMS can be reached from here, so every call to it ends the way the real
 * client ends when the DMS does not answer: with a DMSRemoteException naming the URL.
 */
public class DMSImplFactory {

    private static final DMSImplFactory INSTANCE = new DMSImplFactory();

    public static DMSImplFactory getInstance() {
        return INSTANCE;
    }

    /** The URL the client calls for a configured DMS URL; with no template to apply it is the URL itself. */
    public static String getGeneratedDmsUrl(String url) {
        return url;
    }

    private DMSRemoteException noContact(DMSSettings settings) {
        return new DMSRemoteException("No contact with the DMS at " + settings.getDmsUrl());
    }

    public IInterfaceCapabilities getInterfaceCapabilities(DMSSettings settings) throws DMSRemoteException {
        throw noContact(settings);
    }

    public IVehicleDetailsResult findVehicleDetailsByVin(IInterfaceCapabilities capabilities, DMSSettings settings, String vin) throws DMSRemoteException {
        throw noContact(settings);
    }

    public IVehicleDetailsResult findVehicleDetailsByLicenseNumber(IInterfaceCapabilities capabilities, DMSSettings settings, String licenseNumber) throws DMSRemoteException {
        throw noContact(settings);
    }

    public IVehicleDetailsResult findVehicleDetailsByWorkOrderId(IInterfaceCapabilities capabilities, DMSSettings settings, String workOrderId) throws DMSRemoteException {
        throw noContact(settings);
    }

    public IOrderNumberResult createWorkOrder(IInterfaceCapabilities capabilities, DMSSettings settings, String licenseNumber,
            String customerNo, String customerName, String orderReference) throws DMSRemoteException {
        throw noContact(settings);
    }

    public IResult sendCSCCodes(IInterfaceCapabilities capabilities, DMSSettings settings, ICscCode[] cscCodes, String orderNumber) throws DMSRemoteException {
        throw noContact(settings);
    }
}
