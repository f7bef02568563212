/*
 * Derives installation settings and file locations from JVM system properties. Installation type
 * and application server are reread on every call and compared case-insensitively, while the home
 * directory is read once and cached. Each path is built by string concatenation from that home, so
 * the log, EAR, WAR and image directories move together with vida.home.
 */
package com.melbevan.vcc.vida.data.file;

/**
 * This class represents the VidaConfig.
 */
public abstract class VidaConfig {
    
    private static String vidaHome = null;
    
    private static final String INSTALLATION_TYPE = "installation_type";
    private static final String APPLICATIONSERVER = "application.server";
    private static final String AIOC = "AIOC";
    private static final String CAS = "CAS";
    private static final String LAN = "LAN";
    private static final String WAS = "WAS";
    private static final String JBOSS = "JBOSS";
    
    private static final String VIDA_HOME = "vida.home";

    private static final String CLIENT_LOGFILE = "VidaClient.log";
    private static final String USAGE_LOGFILE = "VidaUsage.log";

    private static final String EAR_DIR = "/jboss/server/vida/deploy/VidaEAR.ear";
    private static final String WAR_DIR = "VidaWEB.war";
    private static final String IMAGE_DIR = "DataImages";


    public static String getInstallationType() {
        // Defaults to CAS when installation_type is unset, so isCASServer is true by default.
        return System.getProperty(INSTALLATION_TYPE, CAS);
    }

    public static String getApplicationServer() {
        // Defaults to WAS when application.server is unset.
        return System.getProperty(APPLICATIONSERVER, WAS);
    }

    public static String getAIOCInstallationType() {
        // Returns the AIOC constant itself, not the configured installation type.
        return AIOC;
    }

    public static boolean isLANServer() {
        return LAN.equalsIgnoreCase(getInstallationType());
    }

    public static boolean isCASServer() {
        return CAS.equalsIgnoreCase(getInstallationType());
    }

    public static boolean isAIOCServer() {
        return AIOC.equalsIgnoreCase(getInstallationType());
    }

    public static boolean isWASApplicationServer() {
        return WAS.equalsIgnoreCase(getApplicationServer());
    }

    public static boolean isJBOSSApplicationServer() {
        return JBOSS.equalsIgnoreCase(getApplicationServer());
    }

    public static String getVidaHome() {
        if (vidaHome == null) {
            // Cached after the first call, so later changes to the vida.home property have no
            // effect.
            vidaHome = System.getProperty(VIDA_HOME, "C:/Vida");
        }

        return vidaHome;
    }

    public static String getLogDir() {
        // With the default home this gives C:/Vida/System/Log/; the trailing slash lets file names
        // be appended directly.
        return getVidaHome() + "/System/Log/";
    }

    public static String getDiagnosticsLogDir() {
        return getLogDir() + "Diagnostics/";
    }

    public static String getClientLogfileName() {
        return CLIENT_LOGFILE;
    }

    public static String getClientLogfile() {
        return getLogDir() + CLIENT_LOGFILE;
    }

    public static String getUsageLogfilename() {
        return USAGE_LOGFILE;
    }

    public static String getUsageLogfile() {
        return getLogDir() + USAGE_LOGFILE;
    }

    public static String getEarDir() {
        return getVidaHome() + EAR_DIR;
    }

    public static String getWarDir() {
        return getEarDir() + "/" + WAR_DIR;
    }

    public static String getImageDir() {
        // With the default home this yields
        // C:/Vida/jboss/server/vida/deploy/VidaEAR.ear/VidaWEB.war/DataImages.
        return getWarDir() + "/" + IMAGE_DIR;
    }
}
