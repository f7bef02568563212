/*
 * A JAX-WS service client that builds proxies for the VehicleCompleteInfoServiceIntf endpoint. A
 * static initializer resolves a fixed WSDL URL once per class load. The no-argument constructor
 * uses that URL together with the service QName, while the two-argument constructor lets the
 * caller supply both. Construct the service first and then call getVehicleCompleteInfo to get a
 * port for invoking the operations.
 */
package com.melbevan.vcc.vida.data.webservices.pie.vehiclecompleteinfo;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.logging.Logger;

import javax.xml.namespace.QName;
import javax.xml.ws.Service;
import javax.xml.ws.WebEndpoint;
import javax.xml.ws.WebServiceClient;

@WebServiceClient(name = "VehicleCompleteInfo", targetNamespace = "http://webservice.volvo.com/pie/vehiclecompleteinfo/service", wsdlLocation = "file:/E:/CC/builder01_build_VIDAR/VADIS_NG/Implementation/common/integration/PieVehicleCompleteInfoWEB/VehicleCompleteInfo.wsdl")
public class VehicleCompleteInfo extends Service {

  /**
   * This field is set once in the static block and stays null if building the URL throws.
   */
  private final static URL VEHICLECOMPLETEINFO_WSDL_LOCATION;
  private final static Logger logger = Logger.getLogger(com.melbevan.vcc.vida.data.webservices.pie.vehiclecompleteinfo.VehicleCompleteInfo.class.getName());

  static {
    URL url = null;
    try {
      URL baseUrl;
      // The lookup is relative to this class's package location.
      baseUrl = com.melbevan.vcc.vida.data.webservices.pie.vehiclecompleteinfo.VehicleCompleteInfo.class.getResource(".");
      // The spec is an absolute file URL, so it supplies its own scheme and path.
      url = new URL(baseUrl, "file:/E:/CC/builder01_build_VIDAR/VADIS_NG/Implementation/common/integration/PieVehicleCompleteInfoWEB/VehicleCompleteInfo.wsdl");
    } catch (MalformedURLException e) {
      // Only logging happens here. The local url stays null, and that null is what gets stored in
      // the constant.
      logger.warning("Failed to create URL for the wsdl Location: 'file:/E:/CC/builder01_build_VIDAR/VADIS_NG/Implementation/common/integration/PieVehicleCompleteInfoWEB/VehicleCompleteInfo.wsdl', retrying as a local file");
      logger.warning(e.getMessage());
    }
    VEHICLECOMPLETEINFO_WSDL_LOCATION = url;
  }

  /**
   * This constructor lets callers point at a different WSDL or service name than the fixed ones.
   */
  public VehicleCompleteInfo(URL wsdlLocation, QName serviceName) {
    super(wsdlLocation, serviceName);
  }

  public VehicleCompleteInfo() {
    // The namespace and local name must match the service element in the WSDL, or the JAX-WS
    // runtime cannot locate the service.
    super(VEHICLECOMPLETEINFO_WSDL_LOCATION, new QName("http://webservice.volvo.com/pie/vehiclecompleteinfo/service", "VehicleCompleteInfo"));
  }

  /**
   * @return returns VehicleCompleteInfoServiceIntf
   */
  @WebEndpoint(name = "VehicleCompleteInfo")
  public VehicleCompleteInfoServiceIntf getVehicleCompleteInfo() {
    // The port QName uses the same namespace and local name as the service, and the returned proxy
    // sends calls to the endpoint that the WSDL declares for that port.
    return super.getPort(new QName("http://webservice.volvo.com/pie/vehiclecompleteinfo/service", "VehicleCompleteInfo"), VehicleCompleteInfoServiceIntf.class);
  }

}
