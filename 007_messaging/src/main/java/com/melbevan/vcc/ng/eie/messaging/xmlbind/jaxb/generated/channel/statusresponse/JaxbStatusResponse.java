/*
 * Java content interface bound to the StatusResponse root element.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusresponse;

import javax.xml.bind.Element;

public interface JaxbStatusResponse extends Element, JaxbStatusReportType
{


}
