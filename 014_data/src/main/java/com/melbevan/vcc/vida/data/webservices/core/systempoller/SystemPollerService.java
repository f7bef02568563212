/*
 * JAX-WS client for the system poller service. A static block resolves a fixed WSDL location once,
 * when the class loads. The constructors pass a WSDL location and a service name to the Service
 * base class, and getSystemPollerService returns a proxy implementing SystemPollerServiceIntf for
 * the poll operations.
 */
package com.melbevan.vcc.vida.data.webservices.core.systempoller;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "SystemPollerService", 
                  wsdlLocation = "file:/E:/CC/builder_build_VIDAR/VADIS_NG/Implementation/common/integration/SystemPollerEJB/SystemPollerService.wsdl",
                  targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/integration/core/systempoller/service") 
public class SystemPollerService extends Service {

    private final static URL SYSTEMPOLLERSERVICE_WSDL_LOCATION;

    private static final Logger logger = Logger
            .getLogger(SystemPollerService.class.getName());
    
    static {
        // If the URL cannot be built, url stays null, and that null becomes the WSDL location used
        // by the no-argument constructor.
        URL url = null;
        try {
            URL baseUrl = SystemPollerService.class.getResource(".");
            // The spec is an absolute file URL, so it replaces baseUrl entirely and the result
            // does not depend on where the class was loaded from.
            url = new URL(baseUrl, "file:/E:/CC/builder_build_VIDAR/VADIS_NG/Implementation/common/integration/SystemPollerEJB/SystemPollerService.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'file:/E:/CC/builder_build_VIDAR/VADIS_NG/Implementation/common/integration/SystemPollerEJB/SystemPollerService.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        } 
        SYSTEMPOLLERSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Lets a caller supply its own WSDL location and service name instead of the fixed ones.
     */
    public SystemPollerService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public SystemPollerService() {
        super(SYSTEMPOLLERSERVICE_WSDL_LOCATION, new QName("http://www.volvocars.com/namespaces/vadis2004/integration/core/systempoller/service", "SystemPollerService"));
    }
    

    /**
     *
     * @return
     *     returns SystemPollerServiceIntf
     */
    @WebEndpoint(name = "SystemPollerService")
    public SystemPollerServiceIntf getSystemPollerService() {
        // The port QName is the same as the service QName.
        return super.getPort(new QName("http://www.volvocars.com/namespaces/vadis2004/integration/core/systempoller/service", "SystemPollerService"), SystemPollerServiceIntf.class);
    }
}
