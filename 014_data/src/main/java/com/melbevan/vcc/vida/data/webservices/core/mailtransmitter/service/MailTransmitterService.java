/*
 * JAX-WS client for the mail transmitter service. A static initializer works out a default WSDL
 * URL once, and the class hands out typed MailTransmitterServiceIntf ports. Callers either pass
 * their own WSDL URL and service QName, or use the no-argument constructor with the static
 * location.
 */
package com.melbevan.vcc.vida.data.webservices.core.mailtransmitter.service;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "MailTransmitterService",
        targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/integration/core/mailtransmitter/service",
        wsdlLocation = "file:/E:/CC/builduser_build_VIDAR/VADIS_NG/Implementation/common/integration/MailTransmitterWEB/MailTransmitterService.wsdl")
public class MailTransmitterService extends Service {

    private final static URL MAILTRANSMITTERSERVICE_WSDL_LOCATION;

    private static final Logger logger = Logger.getLogger(MailTransmitterService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = MailTransmitterService.class.getResource(".");
            // The spec is an absolute file: URL, so the base URL from getResource has no effect on
            // the result.
            url = new URL(baseUrl, "file:/E:/CC/builduser_build_VIDAR/VADIS_NG/Implementation/common/integration/MailTransmitterWEB/MailTransmitterService.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'file:/E:/CC/builduser_build_VIDAR/VADIS_NG/Implementation/common/integration/MailTransmitterWEB/MailTransmitterService.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // The final field is assigned after the try, so it gets exactly one value on both paths.
        MAILTRANSMITTERSERVICE_WSDL_LOCATION = url;
    }

    /**
     * MailTransmitHelper uses this constructor, supplying the WSDL URL and service QName itself.
     */
    public MailTransmitterService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public MailTransmitterService() {
        super(MAILTRANSMITTERSERVICE_WSDL_LOCATION, new QName("http://www.volvocars.com/namespaces/vadis2004/integration/core/mailtransmitter/service", "MailTransmitterService"));
    }

    /**
     * @return returns MailTransmitterServiceIntf
     */
    @WebEndpoint(name = "MailTransmitterService")
    public MailTransmitterServiceIntf getMailTransmitterService() {
        // The port is looked up under a QName equal to the service QName and is typed to
        // MailTransmitterServiceIntf.
        return super.getPort(new QName("http://www.volvocars.com/namespaces/vadis2004/integration/core/mailtransmitter/service", "MailTransmitterService"), MailTransmitterServiceIntf.class);
    }

}
