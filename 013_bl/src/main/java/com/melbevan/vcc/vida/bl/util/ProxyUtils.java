/*
 * Builds URLs that route a request through the proxy servlet set in the cached server config.
 */
package com.melbevan.vcc.vida.bl.util;

import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConfigVO;

import org.apache.log4j.Logger;

/**
 * 
 * Utility class to handle AIOCProxyServlet
 *
 */
public class ProxyUtils {

    private static Logger log = Logger.getLogger(ProxyUtils.class);
    
    /**
     * Build proxyServletUrl?url=url&userId=userId
     * @param url
     * @param userId (for some external URL:s)
     * @return the finished url
     */
    public static String addUrlAndUserIdToUrl(String url, String userId) {
        String newUrl = null;

        ServerConfigVO vo = CacheHandler.getServerConfigVO();
        String proxyServletUrl = vo.getProxyServletUrl();
        // Neither url nor userId is encoded here, so callers must URL-encode url first, and a null
        // userId is appended as the text null. Example: proxy /p, url a and userId u give
        // /p?url=a&userId=u.
        if ((proxyServletUrl != null) && !"".equals(proxyServletUrl)) {
            StringBuffer buffer = new StringBuffer(proxyServletUrl);
            buffer.append("?url=");
            buffer.append(url);
            buffer.append("&userId=");
            buffer.append(userId);
            newUrl = buffer.toString();
        } else {
            log.error("ProxyServletUrl is not allowed to be null");
            throw new NullPointerException();
        }		
        return newUrl;
    }
}
