package com.melbevan.vcc.vida.access.web.proxy;

import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConfigVO;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;

import org.apache.log4j.Logger;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

/**
 * This class contains helper functions for the Proxy Handler modules
 *
 */ 
 
public class ProxyUtils {
	
    // Logger
    private static Logger log = Logger.getLogger(com.melbevan.vcc.vida.access.web.proxy.ProxyUtils.class);    
    
    /**
     * Adds the original URL to recieve and the userId as paramaters to the ProxyServlet URL
     * @param originalUrl
     * @param userId
     * @return the ProxyServlet URL with the parameters appended
     */
    public static String addUrlAndUserIdToUrl( String originalUrl, String userId ){
        String proxyUrl=null;
        // Reads the proxy servlet URL from the server config cache on each call.
        ServerConfigVO serverConfigVO=CacheHandler.getServerConfigVO();
        proxyUrl=serverConfigVO.getProxyServletUrl();
        if ( proxyUrl == null || "".equals( proxyUrl ) ) {
            log.error( "ProxyServletUrl is not allowed to be null" );
            // An empty URL is treated the same as null and is reported as a NullPointerException.
            throw new NullPointerException();
        }
        StringBuffer sb = new StringBuffer(proxyUrl);
        // Both values are URL encoded so that an originalUrl containing '&' or '#'
        // reaches the servlet as a single url parameter.
        sb.append( "?url=" );
        sb.append( encodeParam( originalUrl ) );
        sb.append( "&userId=" );
        sb.append( encodeParam( userId ) );
        proxyUrl=sb.toString();
        return proxyUrl;
    }// End addUrlAndUserIdToUrl( String, String )

    private static String encodeParam( String value ){
        try {
            return URLEncoder.encode( String.valueOf( value ), "UTF-8" );
        } catch ( UnsupportedEncodingException e ) {
            throw new RuntimeException( e );
        }
    }
    	
}// End ProxyUtils()
