/*
 * Maps a channel operation mode request in both directions between the domain
 * ChannelOperationModeRequest and its JAXB-generated counterpart. convert reads the JAXB header's
 * comment, timestamp and unique ID into a new Header, then copies the channel ID and the operation
 * mode string. convertToJaxb does the reverse, building the JAXB header and the JAXB request
 * through their generated ObjectFactory classes. Each direction casts its argument first, so an
 * object of the wrong type fails with ClassCastException rather than
 * ObjectGraphConversionException.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb;

import com.melbevan.vcc.ng.eie.common.xmlbind.ObjectGraphConverter;
import com.melbevan.vcc.ng.eie.common.xmlbind.exception.ObjectGraphConversionException;
import com.melbevan.vcc.ng.eie.messaging.messages.Header;
import com.melbevan.vcc.ng.eie.messaging.messages.request.ChannelOperationModeRequest;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderequest.JaxbChannelOperationModeRequest;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderequest.OperationModeType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.ObjectFactory;

import javax.xml.bind.JAXBException;

/**
 * This class {@link ChannelOperationModeRequestConverter} has implementation to
 * convert data between {@link ChannelOperationModeRequest} and
 * {@link JaxbChannelOperationModeRequest}.
 */
public class ChannelOperationModeRequestConverter implements
        ObjectGraphConverter
{

    /**
     * Converts a JaxbChannelOperationModeRequest object graph into a
     * ChannelOperationModeRequest object graph.
     */
    public Object convert(Object sourceObjectGraph)
            throws ObjectGraphConversionException
    {
        // build the ChannelOperationModeRequest header

        JaxbChannelOperationModeRequest jaxbChannelOperationModeRequest = (JaxbChannelOperationModeRequest) sourceObjectGraph;
        // The header is dereferenced without a null check, so a JAXB request that has no header
        // ends in a NullPointerException here.
        String comment = jaxbChannelOperationModeRequest.getHeader()
                .getComment();
        String timestamp = jaxbChannelOperationModeRequest.getHeader()
                .getTimestamp();
        String uid = jaxbChannelOperationModeRequest.getHeader().getUniqueID();

        // Header takes comment, timestamp and unique ID in that order, matching the three reads
        // above.
        Header header = new Header(comment, timestamp, uid);

        // The operation mode is passed on as the string held by the JAXB OperationModeType;
        // convertToJaxb turns it back with OperationModeType.fromString.
        return new ChannelOperationModeRequest(
                header, jaxbChannelOperationModeRequest.getChannelId(), jaxbChannelOperationModeRequest.getOperationMode().getValue());
    }

    /**
     * Converts a ChannelOperationModeRequest object graph into a
     * JaxbChannelOperationModeRequest object graph.
     */
    public Object convertToJaxb(Object sourceObjectGraph)
            throws ObjectGraphConversionException
    {
        ChannelOperationModeRequest channelOperationModeRequest = (ChannelOperationModeRequest) sourceObjectGraph;

        // This is the header package's ObjectFactory; the request factory below is written with
        // its full package name because both generated classes are named ObjectFactory.
        ObjectFactory headerObjectFactory = new ObjectFactory();
        JaxbHeaderType jaxbHeader = null;

        try
        {
            jaxbHeader = headerObjectFactory.createJaxbHeaderType();
        }
        catch (JAXBException je)
        {
            // The error key separates a header-creation failure from the request-creation failure
            // further down.
            String err = "Error while converting message. "
                    + "Additional info: The 'JaxbHeader' object could not be created.";
            throw new ObjectGraphConversionException(err, this, "could_not_create_jaxb_header");
        }

        // All three header fields are copied one to one, so a round trip through convertToJaxb and
        // convert keeps comment, timestamp and unique ID.
        jaxbHeader.setComment(channelOperationModeRequest.getHeader()
                .getComment());
        jaxbHeader.setTimestamp(channelOperationModeRequest.getHeader()
                .getTimestamp());
        jaxbHeader.setUniqueID(channelOperationModeRequest.getHeader()
                .getUniqueID());

        com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderequest.ObjectFactory operationModeRequestObjectFactory = new com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderequest.ObjectFactory();
        JaxbChannelOperationModeRequest jaxbChannelOperationModeRequest = null;
        try
        {
            // The request object is created only after the header is filled, so a failure here
            // discards the finished header.
            jaxbChannelOperationModeRequest = operationModeRequestObjectFactory.createJaxbChannelOperationModeRequest();
        }
        catch (JAXBException je)
        {
            String err = "Error while converting message. "
                    + "Additional info: The 'JaxbChannelOperationModeRequest' object could not be created.";
            throw new ObjectGraphConversionException(err, this,
                    "could_not_create_jaxb_channel_operation_mode_request");
        }

        jaxbChannelOperationModeRequest.setHeader(jaxbHeader);
        // The domain mode string is turned into the generated OperationModeType before it is set,
        // which is the reverse of getValue in convert.
        jaxbChannelOperationModeRequest.setOperationMode(OperationModeType.fromString(channelOperationModeRequest.getOperationMode()));
        jaxbChannelOperationModeRequest.setChannelId(channelOperationModeRequest.getChannelId());
        // The result goes back as Object under the ObjectGraphConverter signature.
        return jaxbChannelOperationModeRequest;
    }
}
