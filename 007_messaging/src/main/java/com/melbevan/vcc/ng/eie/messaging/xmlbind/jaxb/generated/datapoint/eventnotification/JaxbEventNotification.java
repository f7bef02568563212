package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.eventnotification;

import javax.xml.bind.Element;

/**
 * Interface for the EventNotification root element. It adds element identity to
 * JaxbEventNotificationType.
 */
public interface JaxbEventNotification extends Element, JaxbEventNotificationType {


}
