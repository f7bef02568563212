/*
 * Root-element type combining the WriteRequest content properties with JAXB's Element marker.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writerequest;

import javax.xml.bind.Element;

public interface JaxbWriteRequest extends Element, JaxbWriteRequestType {


}
