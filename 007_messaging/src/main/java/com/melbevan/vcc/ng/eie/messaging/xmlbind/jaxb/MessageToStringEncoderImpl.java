package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb;

import com.melbevan.vcc.ng.eie.messaging.xmlbind.MessageToStringEncoder;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.exception.MessageEncodingException;

import java.io.StringWriter;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.MarshalException;
import javax.xml.bind.Marshaller;

/**
 * This implementation class for encoding
 * to an XML string using Jaxb 2
 */

public class MessageToStringEncoderImpl extends MessageToStringEncoder
{
    /**
     * Our standard Constructor
     *
     */
    public MessageToStringEncoderImpl()
    {
    }

    // /////////////////////
    // Encoding Functions
    // ///////////////////////

    /**
     * Encodes a Jaxb POJO into a String
     */
    @Override
    public String encodeToString(Object message) throws MessageEncodingException
    {

        // The context is rebuilt on each call from the root element type's package; the root
        // element type must be set first or this fails with a NullPointerException.
        try
        {
            // The context path is the package of the root element type
            JAXBContext context = JAXBContext.newInstance(
                    getRootElementType().getPackage().getName());
            StringWriter sw = new StringWriter();
            Marshaller mr = context.createMarshaller();
            mr.marshal(message, sw);
            return sw.toString();

        }
        catch (MarshalException me)
        {
            // Both marshalling failures map to the same key; the MarshalException catch comes
            // first because it is a subclass of JAXBException.
            String log = "Decoded Object was invalid.";
            throw new MessageEncodingException(log, this, "xml_invalid_decoded_object", me);
        }
        catch (JAXBException je)
        {
            String log = "Decoded Object was invalid.";
            throw new MessageEncodingException(log, this, "xml_invalid_decoded_object", je);            
        }

    }

}
