/*
 * Joins the JAXB Element role with JaxbVirtualDeviceDataType's content accessors.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datatype;

import javax.xml.bind.Element;

public interface JaxbVirtualDeviceData
    extends
    Element,
    com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datatype.JaxbVirtualDeviceDataType
{


}
