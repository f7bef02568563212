/*
 * Marks the ChannelOperationModeResponse root element, whose content is the
 * JaxbChannelOperationModeType fields.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderesponse;

import javax.xml.bind.Element;

public interface JaxbChannelOperationModeResponse
    extends Element, com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderesponse.JaxbChannelOperationModeType
{


}
