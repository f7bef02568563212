/*
 * Builds a JAX-WS client for the file-sending web service. A static initializer fixes a default
 * WSDL location once per class load, and the constructors pass a WSDL location and service name to
 * Service. getFileReceiverService then asks Service for a proxy that implements
 * FileReceiverServiceIntf. Callers use either the no-argument constructor with the built-in
 * location or their own WSDL URL and QName, and obtain the port before calling sendFile.
 */
package com.melbevan.vcc.vida.data.webservices.dasig.service;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "FileReceiverService", targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/integration/dasig/service", wsdlLocation = "file:/E:/CC/devuser01_build_VIDAR/VADIS_NG/Implementation/common/integration/DasigWEB/DASIG.wsdl")
public class FileReceiverService
    extends Service
{

    private final static URL FILERECEIVERSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.melbevan.vcc.vida.data.webservices.dasig.service.FileReceiverService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl;
            // The location below is an absolute file: URL, so its path is used as given rather
            // than resolved against this base.
            baseUrl = com.melbevan.vcc.vida.data.webservices.dasig.service.FileReceiverService.class.getResource(".");
            url = new URL(baseUrl, "file:/E:/CC/devuser01_build_VIDAR/VADIS_NG/Implementation/common/integration/DasigWEB/DASIG.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'file:/E:/CC/devuser01_build_VIDAR/VADIS_NG/Implementation/common/integration/DasigWEB/DASIG.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        // If building the URL failed, url is still null here, so the field, and with it the
        // no-argument constructor's WSDL location, is null.
        FILERECEIVERSERVICE_WSDL_LOCATION = url;
    }

    public FileReceiverService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public FileReceiverService() {
        super(FILERECEIVERSERVICE_WSDL_LOCATION, new QName("http://www.volvocars.com/namespaces/vadis2004/integration/dasig/service", "FileReceiverService"));
    }

    /**
     * 
     * @return
     *     returns FileReceiverServiceIntf
     */
    @WebEndpoint(name = "FileReceiverService")
    public FileReceiverServiceIntf getFileReceiverService() {
        // The QName must name a port in the WSDL; the returned proxy turns each interface call
        // into a service request.
        return super.getPort(new QName("http://www.volvocars.com/namespaces/vadis2004/integration/dasig/service", "FileReceiverService"), FileReceiverServiceIntf.class);
    }

}
