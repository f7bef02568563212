package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusrequest;

import javax.xml.bind.Element;

/**
 * Interface for the StatusRequest root element. It adds element identity to JaxbStatusRequestType.
 */
public interface JaxbStatusRequest extends Element, JaxbStatusRequestType
{


}
