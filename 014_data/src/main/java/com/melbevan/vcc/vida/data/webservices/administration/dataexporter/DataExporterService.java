/*
 * Builds a JAX-WS client for the DataExporter port. A static block works out the WSDL location
 * once, when the class loads. The no-argument constructor uses that location, and getDataExporter
 * asks the base Service for a proxy that implements DataExporter.
 */
package com.melbevan.vcc.vida.data.webservices.administration.dataexporter;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "DataExporterService", 
                  wsdlLocation = "file:/E:/CC/jdoe01_build_VIDAR/VADIS_NG/Implementation/common/administration/AdministrationEJB/DataExporter.wsdl",
                  targetNamespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws") 
public class DataExporterService extends Service {

    /**
     * This is null when the static block cannot build the URL, and the no-argument constructor
     * passes it on unchanged.
     */
    private final static URL DATAEXPORTERSERVICE_WSDL_LOCATION;
    private final static Logger logger = Logger.getLogger(com.melbevan.vcc.vida.data.webservices.administration.dataexporter.DataExporterService.class.getName());

    static {
        URL url = null;
        try {
            URL baseUrl = com.melbevan.vcc.vida.data.webservices.administration.dataexporter.DataExporterService.class.getResource(".");
            // The spec has its own scheme and an absolute path, so the result points at that file
            // whatever the class location is.
            url = new URL(baseUrl, "file:/E:/CC/jdoe01_build_VIDAR/VADIS_NG/Implementation/common/administration/AdministrationEJB/DataExporter.wsdl");
        } catch (MalformedURLException e) {
            logger.warning("Failed to create URL for the wsdl Location: 'file:/E:/CC/jdoe01_build_VIDAR/VADIS_NG/Implementation/common/administration/AdministrationEJB/DataExporter.wsdl', retrying as a local file");
            logger.warning(e.getMessage());
        }
        DATAEXPORTERSERVICE_WSDL_LOCATION = url;
    }

    /**
     * Lets callers supply their own WSDL location and service name in place of the built-in ones.
     */
    public DataExporterService(URL wsdlLocation, QName serviceName) {
        super(wsdlLocation, serviceName);
    }

    public DataExporterService() {
        super(DATAEXPORTERSERVICE_WSDL_LOCATION, new QName("http://www.volvocars.com/namespaces/vadis2004/administration/ws", "DataExporterService"));
    }

    /**
     *
     * @return
     *     returns DataExporter
     */
    @WebEndpoint(name = "DataExporter")
    public DataExporter getDataExporter() {
        // The port QName must name a port in the loaded WSDL, or no proxy is returned.
        return super.getPort(new QName("http://www.volvocars.com/namespaces/vadis2004/administration/ws", "DataExporter"), DataExporter.class);
    }

}
