/*
 * Turns a JAXB event notification back into a domain EventNotification. The JAXB header becomes a
 * Header, the data point ID is copied, and the JAXB payload is converted through
 * SupportedDataTypeUtil. The only checked failure, a MixedTypesException from that payload
 * conversion, is rethrown as ObjectGraphConversionException.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb;

import com.melbevan.vcc.ng.eie.common.datatypes.exception.MixedTypesException;
import com.melbevan.vcc.ng.eie.common.xmlbind.ObjectGraphConverter;
import com.melbevan.vcc.ng.eie.common.xmlbind.exception.ObjectGraphConversionException;
import com.melbevan.vcc.ng.eie.messaging.messages.Header;
import com.melbevan.vcc.ng.eie.messaging.messages.eventnotification.EventNotification;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.eventnotification.JaxbEventNotificationType;

/**
 * Class <code>EventNotificationFromJaxbConverter</code> has the implementation
 * for converting {@link JaxbEventNotificationType} to
 * {@link EventNotification}.
 */
public class EventNotificationFromJaxbConverter implements ObjectGraphConverter
{
    /**
     * Error key attached when payload conversion reports a MixedTypesException.
     */
    private static final String ERROR_CODE_MIX_TYPE_ERROR = "mix.type.error";

    /**
     * Converts a {@link JaxbEventNotificationType} object graph into a
     * {@link EventNotification} object graph.
     * 
     * @see com.melbevan.vcc.ng.eie.common.xmlbind.ObjectGraphConverter#convert(java.lang.Object)
     */
    public Object convert(Object object) throws ObjectGraphConversionException
    {
        // The input must be a JaxbEventNotificationType; any other object fails here with
        // ClassCastException.
        JaxbEventNotificationType jaxbEventNotificationType = (JaxbEventNotificationType) object;
        // build header
        JaxbHeaderType jaxbHeaderType = jaxbEventNotificationType
                .getHeader();

        // Unlike EventNotificationConverter, all three header fields, including the comment, are
        // carried over.
        Header header = new Header(jaxbHeaderType.getComment(),
                jaxbHeaderType.getTimestamp(), jaxbHeaderType.getUniqueID());

        // Build EventNotification
        EventNotification eventNotification = new EventNotification();
        // The notification is filled through setters on an empty instance, with the header and
        // data point ID set before the payload, which is the one step that can fail.
        eventNotification.setHeader(header);
        eventNotification
                .setDataPointID(jaxbEventNotificationType
                        .getDataPointID());

        try
        {
            eventNotification.setData(SupportedDataTypeUtil
                    .buildSupportedDataType(jaxbEventNotificationType
                            .getData()));
        }
        catch (MixedTypesException e)
        {
            // The MixedTypesException is kept as the cause, so its detail survives in the rethrown
            // exception.
            throw new ObjectGraphConversionException(
                    "Got a mixed types exception when parsing jaxb-sdt.",
                    this, ERROR_CODE_MIX_TYPE_ERROR, e);
        }

        return eventNotification;
    }

}
