package com.melbevan.vcc.vida.access.web.util;

import com.melbevan.vcc.vadis2004.common.config.VidaConfig;
import com.melbevan.vcc.vida.bl.util.ProxyUtils;
import com.melbevan.vcc.vida.access.web.vo.CustomerOrgSessionVO;
import com.melbevan.vcc.vida.dms.client.impl.DMSImplFactory;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

import org.apache.log4j.Logger;

public class DmsUtils {

	/**
	 * The static Logger is keyed on this class, loaded once by name and stored in cachedClass.
	 */
	private static Logger log = Logger.getLogger((DmsUtils.cachedClass != null) ? DmsUtils.cachedClass : (DmsUtils.cachedClass = loadClassOrFail("com.melbevan.vcc.vida.access.web.util.DmsUtils")));
	static Class cachedClass;
	
	/**
	 * Logic for how to select the DMS URL
	 * 
	 * @param urlOrg
	 * @param customerOrgVo
	 * @param userId
	 * @param dmsUserId
	 */
	public static String buildDMSUrl(String urlOrg, CustomerOrgSessionVO customerOrgVo, String userId, String dmsUserId) {
		
		String url = null;
		
		// The URL is built only for a non-blank DMS user id. Otherwise null is returned and only
		// an info line is logged.
		if (dmsUserId != null && dmsUserId.trim().length() > 0) {
		
			// Check which URL to be used
			// Use the URL on the user; fall back to the customerOrg one if missing
			url = urlOrg;
			// An empty or null user URL falls back to the customer org URL, which may itself be
			// empty.
			if (url == null || "".equals(url)) {
				log.debug("No DMS URL found on user, checking customerOrg instead");
				url = customerOrgVo.getDMSUrl();
			}
			
			// Overriding on CAS
			if (VidaConfig.isCASServer()) {
				String urlCAS = customerOrgVo.getDmsUrlCAS();
				if (urlCAS != null && !"".equals(urlCAS)) {
				  log.info(new StringBuffer().append("Using DMS URL for Vida on web: ").append(urlCAS).toString());
				  url = urlCAS;
				} else {
					log.debug("DMS URL for Vida on web is null or empty");
				}
			}
			
			// Let the DMS factory generate the final URL
			url = DMSImplFactory.getGeneratedDmsUrl(url);
			  
			// Used proxy for DMS?
			if (!VidaConfig.isCASServer() && customerOrgVo.isUseProxyForDMSOnAIOC()) {
				log.debug("Using proxy for DMS");
				// Encoded like the other proxied URLs, so the DMS URL's own query stays in the
				// proxy's url parameter.
				try {
					url = ProxyUtils.addUrlAndUserIdToUrl(url == null ? null : URLEncoder.encode(url, "UTF-8"), userId);
				} catch (UnsupportedEncodingException e) {
					throw new IllegalStateException(e);
				}
			}

		}
		else {
			log.info("DMS user id must be filled in when DMS URL is on customer org");
		}
		
		log.debug(new StringBuffer().append("URL to DMS: ").append(url).toString());
		return url;
	}
	
	
	
	static Class loadClassOrFail(String className) {
		try {
			return Class.forName(className);
		}catch(ClassNotFoundException e) {
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
}
