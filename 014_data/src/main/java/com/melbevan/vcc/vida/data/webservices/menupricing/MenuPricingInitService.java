/*
 * Builds a JAX-WS client for the menu pricing service. A static initializer fixes a default WSDL
 * location once per class load, and the constructors pass a WSDL location and service name to
 * Service. getMenuPricingServicePort asks Service for a proxy implementing MenuPricingServiceIntf.
 * Callers use either the built-in location or their own URL and QName, then call sendData on the
 * port.
 */
package com.melbevan.vcc.vida.data.webservices.menupricing;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "menuPricingInitService", targetNamespace = "http://www.volvocars.com/namespaces/menupricing/init/service", wsdlLocation = "file:/E:/CC/devuser01_build_VIDAR/VADIS_NG/Implementation/menupricing/menupricingStartUpWeb/WebContent/wsdl/menupricing.wsdl")
public class MenuPricingInitService
    extends Service
{

    private final static URL MENUPRICINGINITSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.melbevan.vcc.vida.data.webservices.menupricing.MenuPricingInitService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            // The location below is an absolute file: URL, so its path is used as given rather
            // than resolved against this base.
            baseUrl = com.melbevan.vcc.vida.data.webservices.menupricing.MenuPricingInitService.class.getResource(".");
            url = new URL(baseUrl, "file:/E:/CC/devuser01_build_VIDAR/VADIS_NG/Implementation/menupricing/menupricingStartUpWeb/WebContent/wsdl/menupricing.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'file:/E:/CC/devuser01_build_VIDAR/VADIS_NG/Implementation/menupricing/menupricingStartUpWeb/WebContent/wsdl/menupricing.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // If building the URL failed, url is still null here, and the no-argument constructor
        // passes that null on.
        MENUPRICINGINITSERVICE_WSDL_LOCATION = url;
    }

    public MenuPricingInitService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public MenuPricingInitService() {
        super(MENUPRICINGINITSERVICE_WSDL_LOCATION, new QName("http://www.volvocars.com/namespaces/menupricing/init/service", "menuPricingInitService"));
    }

    /**
     * 
     * @return
     *     returns MenuPricingServiceIntf
     */
    @WebEndpoint(name = "menuPricingServicePort")
    public MenuPricingServiceIntf getMenuPricingServicePort() {
        // The port name menuPricingServicePort differs from the service name and must match a port
        // in the WSDL.
        return super.getPort(new QName("http://www.volvocars.com/namespaces/menupricing/init/service", "menuPricingServicePort"), MenuPricingServiceIntf.class);
    }

}
