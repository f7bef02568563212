/*
 * Builds the JAX-WS client for the AS instance synchronization service. A static block computes
 * the default WSDL URL once, and the no-argument constructor binds to it.
 * getASInstanceSynchronization then returns a proxy implementing ASInstanceSynchronization, and
 * calls on that proxy go to the remote endpoint.
 */
package com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "ASInstanceSynchronizationService", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws", wsdlLocation = "file:/E:/CC/bldusr01_build_VIDAR/VADIS_NG/Implementation/common/administration/AdministrationEJB/ASInstanceSynchronization.wsdl")
public class ASInstanceSynchronizationService
    extends Service
{

    private final static URL ASINSTANCESYNCHRONIZATIONSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch.ASInstanceSynchronizationService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch.ASInstanceSynchronizationService.class.getResource(".");
            // The spec string is an absolute file URL, so it replaces the base URL from
            // getResource("."). The base may also be null.
            url = new URL(baseUrl, "file:/E:/CC/bldusr01_build_VIDAR/VADIS_NG/Implementation/common/administration/AdministrationEJB/ASInstanceSynchronization.wsdl");
        } catch (MalformedURLException e) {
            // Only logs here. url stays null, and that null becomes the default WSDL location.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/E:/CC/bldusr01_build_VIDAR/VADIS_NG/Implementation/common/administration/AdministrationEJB/ASInstanceSynchronization.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        ASINSTANCESYNCHRONIZATIONSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Lets callers supply a different WSDL location and service name instead of the built-in
     * defaults.
     */
    public ASInstanceSynchronizationService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public ASInstanceSynchronizationService() {
        super(ASINSTANCESYNCHRONIZATIONSERVICE_WSDL_LOCATION, new QName("http://www.volvocars.com/namespaces/vadis2004/administration/ws", "ASInstanceSynchronizationService"));
    }

    /**
     * 
     * @return
     *     returns ASInstanceSynchronization
     */
    @WebEndpoint(name = "ASInstanceSynchronization")
    public ASInstanceSynchronization getASInstanceSynchronization() {
        // The QName must name a port in the loaded WSDL, and the proxy is typed as
        // ASInstanceSynchronization.
        return super.getPort(new QName("http://www.volvocars.com/namespaces/vadis2004/administration/ws", "ASInstanceSynchronization"), ASInstanceSynchronization.class);
    }

}
