/*
 * Keeps one cookie string in a static field shared across the whole JVM, not per session;
 * setCookie and invalidateCookie change it only when VidaConfig reports an AIOC server.
 */
package com.melbevan.vcc.vida.access.web.session;

import com.melbevan.vcc.vadis2004.common.config.VidaConfig;

import org.apache.log4j.Logger;

/**
 * Class to handle session to hold current cookie information.
 *
 */
public class SessionCookieManager {

//	 Get logger
private static Logger log = Logger.getLogger(
		SessionCookieManager.class);

/**
 * Starts empty, so getCookie returns "" rather than null until setCookie stores a value.
 */
static private String cookie = "";


static public String getCookie()  
{
	return cookie;
}

static public void invalidateCookie()
{
	if(VidaConfig.isAIOCServer())
	{
		log.debug("Invalidating SessionCookieManager");
		setCookie("");
	}
}

public static void setCookie(String cookieValue)
{
	if(VidaConfig.isAIOCServer())
	{
		log.debug("Setting SessionCookieManager");
		cookie = cookieValue;
	}
}

}
