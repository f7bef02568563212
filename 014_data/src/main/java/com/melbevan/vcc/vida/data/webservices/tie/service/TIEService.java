/*
 * Acts as a JAX-WS client for one SOAP service. A static initializer resolves a fixed WSDL
 * location once, when the class loads. The no-argument constructor pairs that location with the
 * service's qualified name, and getTIEService returns a proxy implementing TIEServiceIntf whose
 * calls go out as SOAP messages. The two-argument constructor lets callers supply their own WSDL
 * location and service name instead.
 */
package com.melbevan.vcc.vida.data.webservices.tie.service;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "TIEService", 
                  wsdlLocation = "file:/E:/CC/user01_build_VIDAR/VADIS_NG/Implementation/common/integration/TieWEB/TieService.wsdl",
                  targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/integration/tie/service") 
public class TIEService extends Service {

    private final static URL TIESERVICE_WSDL_LOCATION;

    private final static Logger logger = Logger.getLogger(com.melbevan.vcc.vida.data.webservices.tie.service.TIEService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = com.melbevan.vcc.vida.data.webservices.tie.service.TIEService.class.getResource(".");
            url = new URL(baseUrl, "file:/E:/CC/user01_build_VIDAR/VADIS_NG/Implementation/common/integration/TieWEB/TieService.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'file:/E:/CC/user01_build_VIDAR/VADIS_NG/Implementation/common/integration/TieWEB/TieService.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // If the URL is malformed, the location is left null and only warnings are logged, so the
        // class still loads.
        TIESERVICE_WSDL_LOCATION = url;
    }

    public TIEService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public TIEService() {
        super(TIESERVICE_WSDL_LOCATION, new QName("http://www.volvocars.com/namespaces/vadis2004/integration/tie/service", "TIEService"));
    }

    

    @WebEndpoint(name = "TIEService")
    public TIEServiceIntf getTIEService() {
        // The QName must match the port name in the WSDL. getPort returns a dynamic proxy that
        // turns each interface call into a SOAP request.
        return super.getPort(new QName("http://www.volvocars.com/namespaces/vadis2004/integration/tie/service", "TIEService"), TIEServiceIntf.class);
    }
}
