/*
 * JAX-WS client stub for the service. A static initializer resolves a fixed WSDL location once per
 * class load. The no-argument constructor binds the service to that location and its qualified
 * service name, and getQW90EvdServicePort returns a proxy implementing QW90EvdServiceIntf for the
 * named port. The two-argument constructor lets callers supply a different WSDL URL and service
 * name.
 */
package com.melbevan.vcc.vida.data.webservices.qw90;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "QW90EvdService", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/integration/qw90/evd/service", wsdlLocation = "file:/E:/CC/user01_build_VIDAR/VADIS_NG/Implementation/common/integration/Qw90WEB/QW90Evd.wsdl")
public class QW90EvdService extends Service {

    private static final URL QW90EVDSERVICE_WSDL_LOCATION;

    private final static Logger logger = Logger.getLogger(QW90EvdService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = com.melbevan.vcc.vida.data.webservices.qw90.QW90EvdService.class.getResource(".");
            // The spec is an absolute file URL, so the base from getResource(".") does not shape
            // the result, even when that base is null.
            url = new URL(baseUrl, "file:/E:/CC/user01_build_VIDAR/VADIS_NG/Implementation/common/integration/Qw90WEB/QW90Evd.wsdl");
        } catch (MalformedURLException e) {
            // On a malformed URL only warnings are logged and no retry happens here, so the
            // location stays null and the no-argument constructor passes null to Service.
            logger.warning("Failed to create URL for the wsdl Location: 'file:/E:/CC/user01_build_VIDAR/VADIS_NG/Implementation/common/integration/Qw90WEB/QW90Evd.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        QW90EVDSERVICE_WSDL_LOCATION = url;
    }

    public QW90EvdService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public QW90EvdService() {
        super(QW90EVDSERVICE_WSDL_LOCATION, new QName("http://www.volvocars.com/namespaces/vadis2004/integration/qw90/evd/service", "QW90EvdService"));
    }

    /**
     * 
     * @return
     *     returns QW90EvdServiceIntf
     */
    @WebEndpoint(name = "QW90EvdServicePort")
    public QW90EvdServiceIntf getQW90EvdServicePort() {
        // getPort looks up the port by its qualified name in the service's WSDL and returns a
        // dynamic proxy.
        return super.getPort(new QName("http://www.volvocars.com/namespaces/vadis2004/integration/qw90/evd/service", "QW90EvdServicePort"), QW90EvdServiceIntf.class);
    }

}
