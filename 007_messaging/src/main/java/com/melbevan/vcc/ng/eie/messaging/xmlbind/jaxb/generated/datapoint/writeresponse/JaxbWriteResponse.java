/*
 * Marks the WriteResponse root element by joining the JAXB Element marker with the response type's
 * properties.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writeresponse;

import javax.xml.bind.Element;

public interface JaxbWriteResponse
    extends Element, JaxbWriteResponseType
{


}
