/*
 * Resolves each web service's WSDL file from the classpath: every public getter passes one fixed
 * file name to getResource, which tries three class loaders in turn and returns the first URL
 * found, or null when none finds the file.
 */
package com.melbevan.vcc.vida.data.webservices;

import java.net.URL;

public class WsdlUrlBuilder {
    /**
     * Created on the first lookup and used only as the receiver for getClass().
     */
    private static WsdlUrlBuilder _instance = null;

    private WsdlUrlBuilder() {
        // singleton
    }

    private static java.net.URL getResource(String resName) {
        if (_instance == null) {
            _instance = new WsdlUrlBuilder();
        }
        // A name without a leading slash, such as DASIG.wsdl, is looked up first in this class's
        // own package directory.
        java.net.URL url = _instance.getClass().getResource(resName);
        if (url == null) {
            // Next tries the classpath root of the system loader, then of the thread's context
            // loader. A null from all three goes back to the caller unchanged.
            url = ClassLoader.getSystemResource(resName);
        }
        if (url == null) {
            url = Thread.currentThread().getContextClassLoader().getResource(resName);
        }
        return url;
    }

    public static java.net.URL getASInstanceSynchronizationWsdlUrl() {
        return getResource("ASInstanceSynchronization.wsdl");
    }

    public static java.net.URL getDasigWsdlUrl() {
        return getResource("DASIG.wsdl");
    }

    public static java.net.URL getDataExporterWsdlUrl() {
        return getResource("DataExporter.wsdl");
    }

    public static java.net.URL getLicenseKeyHandlerWsdlUrl() {
        return getResource("LicenseKeyHandler.wsdl");
    }

    public static java.net.URL getMailTransmitterServiceWsdlUrl() {
        return getResource("MailTransmitterService.wsdl");
    }

    public static java.net.URL getMenupricingWsdlUrl() {
        return getResource("menupricing.wsdl");
    }

    public static java.net.URL getQw90Url() {
        return getResource("QW90Evd.wsdl");
    }

    public static java.net.URL getSystemPollerServiceWsdlUrl() {
        return getResource("SystemPollerService.wsdl");
    }

    public static java.net.URL getTieServiceWsdlUrl() {
        return getResource("TieService.wsdl");
    }

    public static java.net.URL getVehicleCompleteInfoUrl() {
        return getResource("VehicleCompleteInfo.wsdl");
    }

}
