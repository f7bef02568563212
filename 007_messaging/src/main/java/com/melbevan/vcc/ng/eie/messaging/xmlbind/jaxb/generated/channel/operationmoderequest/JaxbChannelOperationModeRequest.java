/*
 * Marks the channel operation-mode request content type as a JAXB root element.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderequest;

import javax.xml.bind.Element;

public interface JaxbChannelOperationModeRequest extends Element, JaxbChannelOperationModeRequestType {

}
