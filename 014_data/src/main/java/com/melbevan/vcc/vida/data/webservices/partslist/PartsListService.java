/*
 * Client-side JAX-WS service that locates the parts list WSDL and hands out a typed proxy for its
 * SOAP port. A static block fixes the default WSDL URL once, at class load. The no-argument
 * constructor uses that URL with the service's qualified name, while the two-argument constructor
 * lets a caller supply both. Callers then take the proxy from getPartsListSoap and invoke
 * GetPartsLists or AddParts on it.
 */
package com.melbevan.vcc.vida.data.webservices.partslist;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "PartsListService", targetNamespace = "http://vadis.melbevan.com/e3c/partslistservice/wsdl/", wsdlLocation = "file:/E:/CC/user01_build_VIDAR/VADIS_NG/Implementation/Vida/VidaWEB/WebContent/WEB-INF/wsdl/PartsListService.wsdl")
public class PartsListService
    extends Service
{

    private final static URL PARTSLISTSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.melbevan.vcc.vida.data.webservices.partslist.PartsListService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            baseUrl = com.melbevan.vcc.vida.data.webservices.partslist.PartsListService.class.getResource(".");
            // The spec is an absolute file URL, so the base from getResource does not affect the
            // result.
            url = new URL(baseUrl, "file:/E:/CC/user01_build_VIDAR/VADIS_NG/Implementation/Vida/VidaWEB/WebContent/WEB-INF/wsdl/PartsListService.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'file:/E:/CC/user01_build_VIDAR/VADIS_NG/Implementation/Vida/VidaWEB/WebContent/WEB-INF/wsdl/PartsListService.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // If the URL could not be formed, this stays null and the default constructor passes null
        // on to Service.
        PARTSLISTSERVICE_WSDL_LOCATION = url;
    }

    public PartsListService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public PartsListService() {
        super(PARTSLISTSERVICE_WSDL_LOCATION, new QName("http://vadis.melbevan.com/e3c/partslistservice/wsdl/", "PartsListService"));
    }

    /**
     * 
     * @return
     *     returns PartsListSoapPortType
     */
    @WebEndpoint(name = "PartsListSoap")
    public PartsListSoapPortType getPartsListSoap() {
        // The port's local name and namespace must match the port in the WSDL for the proxy to
        // bind.
        return super.getPort(new QName("http://vadis.melbevan.com/e3c/partslistservice/wsdl/", "PartsListSoap"), PartsListSoapPortType.class);
    }

}
