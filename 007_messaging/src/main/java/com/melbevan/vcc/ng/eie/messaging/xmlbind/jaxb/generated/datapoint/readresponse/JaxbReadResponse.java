package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readresponse;

import javax.xml.bind.Element;

/**
 * 
 *         Message for sending data to the VCC.
 *       
 */
public interface JaxbReadResponse
    extends Element, JaxbReadResponseType
{


}
