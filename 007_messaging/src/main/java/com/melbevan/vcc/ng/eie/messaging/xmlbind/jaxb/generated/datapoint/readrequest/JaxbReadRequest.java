/*
 * Declares no members of its own; joins javax.xml.bind.Element with the read-request accessors.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readrequest;

import javax.xml.bind.Element;

public interface JaxbReadRequest extends Element, JaxbReadRequestType
{


}
