package com.melbevan.vcc.vida.bl.util;

import com.melbevan.vcc.vida.data.file.VidaConfig;

import org.apache.log4j.Logger;

/**
 * Handle things like construct TIE URLs
 */
public class TieUtils {

    private static Logger log = Logger.getLogger(TieUtils.class);

    public static final String INTRANET = "corp-intranet.example";
    public static final String INTERNET = "dealer-portal.example";
    public static final String EXTRANET = "partner-extranet.example";
    
    public static String buildTieUrl(String tieUserId, String hostName) {
        // Returns an empty string when the TIE user id is blank.
        String tieUrl = "";
        
        if ((tieUserId != null) && (tieUserId.trim().length() > 0)) {
            // If server are running in vow as compared to aioc
            if (VidaConfig.isCASServer()) {
                log.debug("Host name: " + hostName);
                if (hostName.endsWith(INTERNET)) {
                    // Internet TIE for hosts in the internet domain
                    tieUrl = System.getProperty("tieurl.volvocars.dealerconnection.com", "https://tie.dealer-portal.example");        	    
                }    
                    
                 // Each suffix reads its own system property and falls back to the default given
                 // when that property is unset.
                 if(hostName.endsWith(INTRANET)) {
                    // Intranet TIE for hosts in the intranet domain
                    tieUrl = System.getProperty("tieurl.vcc.melbevan.com", "http://tie.corp-intranet.example");     
                } else if(hostName.endsWith(EXTRANET)) {
                    // Extranet TIE for hosts in the extranet domain
                    tieUrl = System.getProperty("tieurl.retailer.volvocars.com", "http://tie.partner-extranet.example"); 
                } else {
                    log.debug("There is no valid TIE URL set up in the system properties. " +
                    "Check the jacl file settings");
                }
            } else {
                // Non-CAS servers always use the tie.url property or its default, whatever the
                // host name.
                tieUrl = System.getProperty("tie.url", "http://tie.partner-extranet.example");
            } 
        }
        
        log.debug("TIE url after: " + tieUrl);
        return tieUrl;
    }

}
