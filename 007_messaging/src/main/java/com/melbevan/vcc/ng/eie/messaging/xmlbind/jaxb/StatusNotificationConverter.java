/*
 * Builds a JAXB status notification from a StatusResponse. It creates a JAXB header and copies the
 * comment, timestamp and unique ID into it. It then creates the notification, attaches the header,
 * and fills in the local detail, physical status and channel ID. New header and notification
 * factories are made on each call, and a failure to create either JAXB object becomes an
 * ObjectGraphConversionException.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb;

import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;
import com.melbevan.vcc.ng.eie.common.datatypes.UTF8String;
import com.melbevan.vcc.ng.eie.common.xmlbind.ObjectGraphConverter;
import com.melbevan.vcc.ng.eie.common.xmlbind.exception.ObjectGraphConversionException;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbSupportedDataType;
import com.melbevan.vcc.ng.eie.messaging.messages.response.StatusResponse;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusresponse.JaxbStatusNotification;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusresponse.PhysicalStatusType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.ObjectFactory;

import javax.xml.bind.JAXBException;

/**
 * Converts a {@link StatusResponse} pojo into its XML JAXB status notification.
 */
public class StatusNotificationConverter implements ObjectGraphConverter {


    @Override
    public Object convert(final Object sourceObjectGraph)
            throws ObjectGraphConversionException {
        // Input must be a StatusResponse with a non-null header, physical status and channel ID,
        // since each is dereferenced without checks.
        StatusResponse statusResponse = (StatusResponse) sourceObjectGraph;
        // *********** Build the common JaxbHeader portion of the response

        // Create the object graph using the root element object factory
        ObjectFactory headerObjectFactory = new ObjectFactory();
        JaxbHeaderType jaxbHeader = null;
        try {
            jaxbHeader = headerObjectFactory.createJaxbHeaderType();
        } catch (JAXBException je) {
            String err = "Error while converting message. Additional info: "
                    + "The 'JaxbHeader' object could not be created.";
            throw new ObjectGraphConversionException(err, this, "could_not_create_jaxb_header");
        }
        // The header is filled before the notification exists, so if creating the notification
        // fails, this header is discarded.
        jaxbHeader.setComment(statusResponse.getHeader().getComment());
        jaxbHeader.setTimestamp(statusResponse.getHeader().getTimestamp());
        jaxbHeader.setUniqueID(statusResponse.getHeader().getUniqueID());

        // ********** Build the JaxbStatusNotification portion of the overall response

        // Create the object graph using the root element object factory
        com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusresponse.ObjectFactory statusRespObjectFactory = new com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusresponse.ObjectFactory();
        JaxbStatusNotification jaxbStatusNotification = null;
        try {
            // The notification comes from the status-response factory, a different generated
            // package from the header factory above.
            jaxbStatusNotification = statusRespObjectFactory.createJaxbStatusNotification();
        } catch (JAXBException je) {
            String err = "Error while converting message. Additional info: "
                    + "The 'JaxbDataPointReadResponse' object could not be created.";
            throw new ObjectGraphConversionException(err, this, "could_not_create_jaxb_read_response");
        }

        // Add the Header to the JaxbStatusNotification root element
        jaxbStatusNotification.setHeader(jaxbHeader);

        JaxbSupportedDataType jaxbData = null;
        SupportedDataType data = statusResponse.getLocalDetail();
        // The local detail goes through the same SupportedDataTypeUtil conversion that read
        // responses use for their body.
        jaxbData = SupportedDataTypeUtil.buildJaxbSupportedDataType(data);
        jaxbStatusNotification.setLocalDetail(jaxbData);

        UTF8String physicalStatusTypeString = statusResponse.getPhysicalStatus();
        // The physical status string must equal one of PhysicalStatusType's XML values; this
        // lookup is not inside a try, so its failure is not converted to
        // ObjectGraphConversionException.
        PhysicalStatusType physicalStatusType = PhysicalStatusType.fromValue(physicalStatusTypeString.getValue());
        jaxbStatusNotification.setPhysicalStatus(physicalStatusType);

        // The channel ID is stored in its readable string form, not as a structured object.
        jaxbStatusNotification.setChannelId(statusResponse.getChannelId().toReadableString());

        return jaxbStatusNotification;
    }

}
