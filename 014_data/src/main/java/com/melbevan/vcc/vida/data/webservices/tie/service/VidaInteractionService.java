/*
 * Supplies a JAX-WS client for a remote interaction service: a static initializer builds the WSDL
 * location once, and the constructors pass it, or a caller's own location and name, to the base
 * Service. The no-argument constructor uses the precomputed location with the fixed service QName.
 * getVidaInteractionService then asks the base Service for a proxy implementing
 * VidaInteractionServiceIntf, through which callers reach the remote operations.
 */
package com.melbevan.vcc.vida.data.webservices.tie.service;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "VidaInteractionService", targetNamespace = "http://new.webservice.namespace", wsdlLocation = "file:/E:/CC/user01_build_2010A_EC/VADIS_NG/Implementation/common/integration/TieWEB/VidaInteractionService.wsdl")
public class VidaInteractionService
    extends Service
{

    private final static URL VIDAINTERACTIONSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.melbevan.vcc.vida.data.webservices.tie.service.VidaInteractionService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = com.melbevan.vcc.vida.data.webservices.tie.service.VidaInteractionService.class.getResource(".");
            // The second argument is an absolute file URL, so it overrides baseUrl and the result
            // does not depend on where the class was loaded from.
            url = new URL(baseUrl, "file:/E:/CC/user01_build_2010A_EC/VADIS_NG/Implementation/common/integration/TieWEB/VidaInteractionService.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'file:/E:/CC/user01_build_2010A_EC/VADIS_NG/Implementation/common/integration/TieWEB/VidaInteractionService.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // When URL construction throws, url is still null here, so the default constructor hands a
        // null WSDL location to Service.
        VIDAINTERACTIONSERVICE_WSDL_LOCATION = url;
    }

    public VidaInteractionService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public VidaInteractionService() {
        super(VIDAINTERACTIONSERVICE_WSDL_LOCATION, new QName("http://new.webservice.namespace", "VidaInteractionService"));
    }

    /**
     * 
     * @return
     *     returns VidaInteractionServiceIntf
     */
    @WebEndpoint(name = "VidaInteractionService")
    public VidaInteractionServiceIntf getVidaInteractionService() {
        // The port QName matches the service QName, and each call asks the base Service for a
        // proxy bound to that port.
        return super.getPort(new QName("http://new.webservice.namespace", "VidaInteractionService"), VidaInteractionServiceIntf.class);
    }

}
