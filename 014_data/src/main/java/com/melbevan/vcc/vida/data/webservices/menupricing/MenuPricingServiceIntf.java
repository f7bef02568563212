/*
 * Declares the menu pricing operation that a JAX-WS proxy implements. With bare parameter style,
 * the MenuPricingRequest object is itself the SOAP body element rather than being wrapped in an
 * operation element, and the MenuPricingResponse returned is the reply body; partName sets the
 * WSDL message part names.
 */
package com.melbevan.vcc.vida.data.webservices.menupricing;

import javax.jws.WebMethod;
import javax.jws.WebParam;
import javax.jws.WebResult;
import javax.jws.WebService;
import javax.jws.soap.SOAPBinding;

@WebService(name = "MenuPricingServiceIntf", targetNamespace = "http://www.volvocars.com/namespaces/menupricing/init/service")
@SOAPBinding(parameterStyle = SOAPBinding.ParameterStyle.BARE)
public interface MenuPricingServiceIntf {


    /**
     * 
     * @param menuPricingRequest
     * @return
     *     returns com.melbevan.vcc.vida.data.webservices.menupricing.MenuPricingResponse
     */
    @WebMethod
    @WebResult(name = "MenuPricingResponse", targetNamespace = "http://www.volvocars.com/namespaces/menupricing/init/interface", partName = "responsedata")
    public MenuPricingResponse sendData(
        @WebParam(name = "MenuPricingRequest", targetNamespace = "http://www.volvocars.com/namespaces/menupricing/init/interface", partName = "startupdata")
        MenuPricingRequest menuPricingRequest);

}
