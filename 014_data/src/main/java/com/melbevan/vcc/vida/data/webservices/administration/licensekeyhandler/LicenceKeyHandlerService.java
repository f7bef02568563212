/*
 * Builds a JAX-WS client for the LicenceKeyHandler port. A static block works out the WSDL
 * location once, when the class loads. The no-argument constructor uses that location with the
 * fixed service name, and getLicenceKeyHandler asks the base Service for a proxy that implements
 * LicenceKeyHandler.
 */
package com.melbevan.vcc.vida.data.webservices.administration.licensekeyhandler;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "LicenceKeyHandlerService", 
                  wsdlLocation = "file:/E:/CC/jdoe01_build_VIDAR/VADIS_NG/Implementation/common/administration/AdministrationEJB/LicenseKeyHandler.wsdl",
                  targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws") 
public class LicenceKeyHandlerService extends Service {

    /**
     * This is null if the URL cannot be built, and the no-argument constructor then passes null on
     * unchanged.
     */
    private final static URL LICENCEKEYHANDLERSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.melbevan.vcc.vida.data.webservices.administration.licensekeyhandler.LicenceKeyHandlerService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl = com.melbevan.vcc.vida.data.webservices.administration.licensekeyhandler.LicenceKeyHandlerService.class.getResource(".");
            // The spec has its own scheme and an absolute path, so the class-relative base does
            // not change the result.
            url = new URL(baseUrl, "file:/E:/CC/jdoe01_build_VIDAR/VADIS_NG/Implementation/common/administration/AdministrationEJB/LicenseKeyHandler.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'file:/E:/CC/jdoe01_build_VIDAR/VADIS_NG/Implementation/common/administration/AdministrationEJB/LicenseKeyHandler.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        LICENCEKEYHANDLERSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Lets callers point the client at another WSDL and service name, for example a deployed
     * endpoint's WSDL.
     */
    public LicenceKeyHandlerService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public LicenceKeyHandlerService() {
        super(LICENCEKEYHANDLERSERVICE_WSDL_LOCATION, new QName("http://www.volvocars.com/namespaces/vadis2004/administration/ws", "LicenceKeyHandlerService"));
    }

    /**
     *
     * @return
     *     returns LicenceKeyHandler
     */
    @WebEndpoint(name = "LicenceKeyHandler")
    public LicenceKeyHandler getLicenceKeyHandler() {
        // The port QName must name a port in the loaded WSDL for getPort to return a proxy.
        return super.getPort(new QName("http://www.volvocars.com/namespaces/vadis2004/administration/ws", "LicenceKeyHandler"), LicenceKeyHandler.class);
    }

}
