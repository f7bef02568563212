/*
 * Maps a channel operation mode response both ways between the domain ChannelOperationModeResponse
 * and its JAXB-generated form. convert copies the JAXB header into a Header and unwraps the
 * success flag with isValue. convertToJaxb builds a JAXB header and a JAXB response through the
 * generated factories. It then routes the domain Boolean success value through
 * SupportedDataTypeUtil to obtain the JAXB boolean element. The channel ID is copied as read in
 * one direction and converted with toReadableString in the other.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb;

import com.melbevan.vcc.ng.eie.common.xmlbind.ObjectGraphConverter;
import com.melbevan.vcc.ng.eie.common.xmlbind.exception.ObjectGraphConversionException;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbSupportedDataType;
import com.melbevan.vcc.ng.eie.messaging.messages.Header;
import com.melbevan.vcc.ng.eie.messaging.messages.response.ChannelOperationModeResponse;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderesponse.JaxbChannelOperationModeResponse;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.ObjectFactory;

import javax.xml.bind.JAXBException;

/**
 * The class {@link ChannelOperationModeResponseConverter} has implementation
 * for converting between {@link JaxbChannelOperationModeResponse} and
 * {@link ChannelOperationModeResponse}.
 */
public class ChannelOperationModeResponseConverter implements
        ObjectGraphConverter
{

    /**
     * Converts a JaxbChannelOperationModeResponse object graph into a
     * ChannelOperationModeResponse object graph.
     */
    public Object convert(Object sourceObjectGraph)
            throws ObjectGraphConversionException
    {
        // build the ChannelOperationModeResponse header

        JaxbChannelOperationModeResponse jaxbObject = (JaxbChannelOperationModeResponse) sourceObjectGraph;
        // Each header read calls getHeader again; if the header is missing, the first of these
        // lines fails with NullPointerException.
        String comment = jaxbObject.getHeader().getComment();
        String timestamp = jaxbObject.getHeader().getTimestamp();
        String uid = jaxbObject.getHeader().getUniqueID();

        Header header = new Header(comment, timestamp, uid);

        // getSuccess returns a JAXB wrapper, and isValue takes the primitive flag out of it for
        // the domain response.
        return new ChannelOperationModeResponse(
                header, jaxbObject.getChannelId(), jaxbObject.getSuccess().isValue());
    }

    /**
     * Converts a ChannelOperationModeResponse object graph into a
     * JaxbChannelOperationModeResponse object graph.
     */
    public Object convertToJaxb(Object sourceObjectGraph)
            throws ObjectGraphConversionException
    {
        ChannelOperationModeResponse channelOperationModeResponse = (ChannelOperationModeResponse) sourceObjectGraph;

        ObjectFactory headerObjectFactory = new ObjectFactory();
        JaxbHeaderType jaxbHeader = null;

        try
        {
            // The generated header factory can throw JAXBException, which is turned into
            // ObjectGraphConversionException so that callers see a single exception type.
            jaxbHeader = headerObjectFactory.createJaxbHeaderType();
        }
        catch (JAXBException je)
        {
            // The error key for header creation is kept separate from the response-factory key
            // below.
            String err = "Error while converting message. "
                    + "Additional info: The 'JaxbHeader' object could not be created.";
            throw new ObjectGraphConversionException(err, this, "could_not_create_jaxb_header");
        }

        jaxbHeader.setComment(channelOperationModeResponse.getHeader()
                .getComment());
        jaxbHeader.setTimestamp(channelOperationModeResponse.getHeader()
                .getTimestamp());
        jaxbHeader.setUniqueID(channelOperationModeResponse.getHeader()
                .getUniqueID());

        // This factory needs its full package name because the header package's ObjectFactory is
        // already imported under that simple name.
        com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderesponse.ObjectFactory operationModeResponseObjectFactory = new com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderesponse.ObjectFactory();
        JaxbChannelOperationModeResponse jaxbChannelOperationModeResponse = null;
        try
        {
            jaxbChannelOperationModeResponse = operationModeResponseObjectFactory.createJaxbChannelOperationModeResponse();
        }
        catch (JAXBException je)
        {
            String err = "Error while converting message. "
                    + "Additional info: The 'JaxbChannelOperationModeResponse' object could not be created.";
            throw new ObjectGraphConversionException(err, this,
                    "could_not_create_jaxb_channel_operation_mode_response");
        }

        // The header is attached before the payload fields, but it is fully built at this point,
        // so the order of the setters does not matter.
        jaxbChannelOperationModeResponse.setHeader(jaxbHeader);

        JaxbSupportedDataType jaxbData = null;
        // This success value is the common datatypes Boolean, not java.lang.Boolean, so it cannot
        // be set on the JAXB field directly.
        com.melbevan.vcc.ng.eie.common.datatypes.Boolean data = channelOperationModeResponse.getSuccess();

        // The shared utility wraps the value into a JaxbSupportedDataType, the same path
        // EventNotificationConverter uses for its payload.
        jaxbData = SupportedDataTypeUtil.buildJaxbSupportedDataType(data);
        // Only the boolean member of the wrapper is taken, because the JAXB response field holds a
        // boolean element rather than the whole supported-data wrapper.
        jaxbChannelOperationModeResponse.setSuccess(jaxbData.getBoolean());
        // The domain channel ID is an object, so toReadableString produces the string that the
        // JAXB field holds.
        jaxbChannelOperationModeResponse.setChannelId(channelOperationModeResponse.getChannelId().toReadableString());
        return jaxbChannelOperationModeResponse;
    }
}
