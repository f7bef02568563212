package com.melbevan.vcc.vida.bl.util;

import com.melbevan.vcc.vida.data.file.VidaConfig;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerOrgVO;
import com.melbevan.vcc.vida.dms.client.impl.DMSImplFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.log4j.Logger;

/**
 * Handle things like construct DMS URLs
 */
public class DmsUtils {
    private static Logger log = Logger.getLogger(DmsUtils.class);

    /**
     * Build DMS URL
     * @param urlOrg Url to the directory on org
     * @param customerOrgVo Object with data on customer org
     * @param userId Id of the user that want to request the URL
     * @param dmsUserId The ID of the user to be used on the DMS
     * @return Built URL
     */
    public static String buildDMSUrl(String urlOrg, CustomerOrgVO customerOrgVo, 
                                     String userId, String dmsUserId) {
        // Stays null when no DMS user id is given, so callers get null for DMS being off.
        String url = null;

        // Is DMS enabled or not
        if ((dmsUserId != null) && (dmsUserId.trim().length() > 0)) {
            // A URL given for the user wins; the customer org's URL is used only when it is null
            // or empty. customerOrgVo must then be non-null.
            url = urlOrg;
            if ((url == null) || "".equals(url)) {
                log.debug("No DMS URL found on user, checking customerOrg instead");
                url = customerOrgVo.getDMSUrl();
            }
            
            if (VidaConfig.isCASServer()) {
                // If server are running in vow as compared to aioc
                // change to use the new DMS url used for web
                String casUrl = customerOrgVo.getDMSUrlCAS();
                // An empty CAS URL keeps the URL chosen above instead of clearing it.
                if ((casUrl == null) || "".equals(casUrl)) {
                    log.debug("DMS URL for Vida on web is null or empty");
                } else {
                    log.info("Using DMS URL for Vida on web: " + casUrl);
                    url = casUrl;
                }	                
            }
            
            //Use the template design to decide on the final url
            url = DMSImplFactory.getGeneratedDmsUrl(url);
            
            // The proxy is only used on non-CAS servers. The wrapped URL depends on the proxy
            // servlet URL from the server config, and ProxyUtils throws if that is not set.
            if (!VidaConfig.isCASServer()) {
            	if(customerOrgVo.getUseProxyForDMSOnAIOC()) { 
            		log.debug("Using proxy for DMS");
            		// Encoded like the other proxied URLs, so the DMS URL's own query stays in the
            		// proxy's url parameter.
            		try {
            			url = ProxyUtils.addUrlAndUserIdToUrl(url == null ? null : URLEncoder.encode(url, "UTF-8"), userId);
            		} catch (UnsupportedEncodingException e) {
            			// UTF-8 is always supported by the Java platform, so this is not expected
            			// to happen.
            			throw new IllegalStateException(e);
            		}
                }
            }
        } else {
            log.info("DMS user id must be filled in when DMS URL is on customer org");
        }
        
        log.debug("URL to DMS: " + url);
        return url;
    }

}
