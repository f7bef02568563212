/*
 * Builds a JAXB event notification from a domain EventNotification, in that direction only;
 * EventNotificationFromJaxbConverter handles the reverse. A JAXB header is created and filled with
 * timestamp and unique ID. The JAXB notification then receives the data point ID, the header and
 * the payload, which SupportedDataTypeUtil turns into a JaxbSupportedDataType.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb;

import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;
import com.melbevan.vcc.ng.eie.common.xmlbind.ObjectGraphConverter;
import com.melbevan.vcc.ng.eie.common.xmlbind.exception.ObjectGraphConversionException;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbSupportedDataType;
import com.melbevan.vcc.ng.eie.messaging.messages.eventnotification.EventNotification;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.ObjectFactory;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.eventnotification.JaxbEventNotification;

import javax.xml.bind.JAXBException;

/**
 * This class {@link EventNotificationConverter} has implementation
 * for converting from {@link EventNotification} to
 * {@link JaxbEventNotification}.
 */
public class EventNotificationConverter implements ObjectGraphConverter
{
    /**
     * Converts a {@link EventNotification} object graph into a
     * {@link JaxbEventNotification} object graph.
     */
    public Object convert(Object sourceObjectGraph)
            throws ObjectGraphConversionException
    {
        // build the eventNotification header

        EventNotification eventNotification = (EventNotification) sourceObjectGraph;
        ObjectFactory headerObjectFactory = new ObjectFactory();
        JaxbHeaderType jaxbHeader = null;
        try
        {
            // A failure in the generated header factory stops the conversion before any
            // notification object exists.
            jaxbHeader = headerObjectFactory.createJaxbHeaderType();
        }
        catch (JAXBException je)
        {
            String err = "Error while converting message. "
                    + "Additional info: The 'JaxbHeader' object could not be created.";
            throw new ObjectGraphConversionException(err, this, "could_not_create_jaxb_header");
        }
        
        // Unlike the channel converters, the comment is not copied, so it keeps whatever value the
        // factory-created header holds.
        jaxbHeader.setTimestamp(eventNotification.getHeader().getTimestamp());
        jaxbHeader.setUniqueID(eventNotification.getHeader().getUniqueID());

        com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.eventnotification.ObjectFactory eventnotificationObjectFactory = new com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.eventnotification.ObjectFactory();
        JaxbEventNotification jaxbEventNotification = null;
        try
        {
            jaxbEventNotification = eventnotificationObjectFactory.createJaxbEventNotification();
        }
        catch (JAXBException je)
        {
            String err = "Error while converting message. "
                    + "Additional info: The 'JaxbEventNotification' object could not be created.";
            // This failure uses the general key could_not_create_jaxb_object, unlike the header
            // failure above, which has its own key.
            throw new ObjectGraphConversionException(err, this, "could_not_create_jaxb_object");
        }

        // The data point ID is copied unchanged; it identifies which data point the payload
        // belongs to.
        jaxbEventNotification.setDataPointID(eventNotification.getDataPointID());
        jaxbEventNotification.setHeader(jaxbHeader);
        
        JaxbSupportedDataType jaxbData = null;

        SupportedDataType data = eventNotification.getData();

        // The whole converted wrapper is set as the data element, whereas the channel response
        // converter keeps only its boolean member.
        jaxbData = SupportedDataTypeUtil.buildJaxbSupportedDataType(data);
        jaxbEventNotification.setData(jaxbData);

        return jaxbEventNotification;
    }
}
