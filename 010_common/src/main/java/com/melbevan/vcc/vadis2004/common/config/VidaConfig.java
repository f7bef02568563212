package com.melbevan.vcc.vadis2004.common.config;

public abstract class VidaConfig {

	/**
	 * Cached after the first lookup, so changes to the system property made later are not seen.
	 */
	private static String enigmaHome = null;
	private static final String INSTALLATION_TYPE = "installation_type";	//$NON-NLS-1$
	private static final String AIOC = "AIOC";								//$NON-NLS-1$
	private static final String CAS = "CAS";								//$NON-NLS-1$
	private static final String LAN = "LAN";								//$NON-NLS-1$
	private static final String ENIGMA_HOME = "enigma.home";				//$NON-NLS-1$	
	private static final String CLIENT_LOGFILE = "VidaClient.log";
	private static final String USAGE_LOGFILE = "VidaUsage.log";
 
	public static String getAIOCInstallationType() {
		return AIOC;
	}
	
	/**
	 * Get absolute path to Client logfile
	 */
	public static String getClientLogfile(){
		return getLogDir() + CLIENT_LOGFILE;
	}
	
	/**
	 * Get Client logfile filename
	 */
	public static String getClientLogfileName(){
		return CLIENT_LOGFILE;
	}
	
	public static String getDiagnosticsLogDir(){
		return getLogDir() + "Diagnostics/";
	}
	
	/**
	 * Get absolute path to Enigma home directory
	 */
	public static String getEnigmaHome() {
		if (enigmaHome == null) {
			// Falls back to "C:/Vida" when the enigma.home system property is not set.
			enigmaHome = System.getProperty(ENIGMA_HOME, "C:/Vida");	//$NON-NLS-1$
		}
		return enigmaHome;
	}
	
	public static String getInstallationType() {
		// With no installation_type property the type defaults to AIOC, yet isAIOCServer returns
		// false in that same case.
		return (System.getProperty(INSTALLATION_TYPE) == null ? AIOC : System
				.getProperty(INSTALLATION_TYPE));
	}
	
	/**
	 * Get the absolute path to log directory
	 */
	public static String getLogDir() {
		// Example: with the default home this gives "C:/Vida/System/Log/", and the client log
		// becomes "C:/Vida/System/Log/VidaClient.log".
		return (getEnigmaHome() + "/System/Log/");
	}

	/**
	 * Get absolute path to Usage logfile
	 */
	public static String getUsageLogfile() {
		return getLogDir() + USAGE_LOGFILE;
	}

	/**
	 * Get Usage logfile filename
	 */
	public static String getUsageLogfilename() {
		return USAGE_LOGFILE;
	}

	public static boolean isAIOCServer() {
		// Compared case-insensitively; when the property is unset equalsIgnoreCase receives null
		// and returns false.
		return AIOC.equalsIgnoreCase(System.getProperty(INSTALLATION_TYPE));
	}
	
	public static boolean isCASServer() {
		return CAS.equalsIgnoreCase(System.getProperty(INSTALLATION_TYPE));
	}

	public static boolean isLANServer() {
		return LAN.equalsIgnoreCase(System.getProperty(INSTALLATION_TYPE));
	}
	
}
