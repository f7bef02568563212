/*
 * Builds a JAX-WS client for the sync-check service. A static block resolves one fixed WSDL
 * location when the class loads. The no-argument constructor binds that location to the service
 * name, and getCheckForSync returns a typed proxy for the single port.
 */
package com.melbevan.vcc.vida.data.webservices.administration.checkforsync;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

/**
 * JAX-WS client for the CheckForSync service.
 * 
 */
@WebServiceClient(name = "CheckForSyncService", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws", wsdlLocation = "file:/E:/CC/jdoe01_build_2010A_EC/VADIS_NG/Implementation/common/administration/AdministrationEJB/CheckForSync.wsdl")
public class CheckForSyncService extends Service {
	
    private final static URL CHECKFORSYNCSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.melbevan.vcc.vida.data.webservices.administration.checkforsync.CheckForSyncService.class.getName());

    static {
        // Starts as null so the final static constant is assigned exactly once, even when building
        // the URL fails.
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = com.melbevan.vcc.vida.data.webservices.administration.checkforsync.CheckForSyncService.class.getResource(".");
            // The spec is an absolute file URL, so it does not depend on the base that getResource
            // returns.
            url = new URL(baseUrl, "file:/E:/CC/jdoe01_build_2010A_EC/VADIS_NG/Implementation/common/administration/AdministrationEJB/CheckForSync.wsdl");
        } catch (MalformedURLException e) {
            // The failure is logged and not rethrown, so the class still loads with a null
            // location.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/E:/CC/jdoe01_build_2010A_EC/VADIS_NG/Implementation/common/administration/AdministrationEJB/CheckForSync.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        CHECKFORSYNCSERVICE_WSDL_LOCATION = url;
    }

    public CheckForSyncService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public CheckForSyncService() {
        super(CHECKFORSYNCSERVICE_WSDL_LOCATION, new QName("http://www.volvocars.com/namespaces/vadis2004/administration/ws", "CheckForSyncService"));
    }

    /**
     * 
     * @return
     *     returns CheckForSync
     */
    @WebEndpoint(name = "CheckForSync")
    public CheckForSync getCheckForSync() {
        // Asks the service for a proxy typed to the CheckForSync interface and bound to the named
        // port.
        return super.getPort(new QName("http://www.volvocars.com/namespaces/vadis2004/administration/ws", "CheckForSync"), CheckForSync.class);
    }

}
