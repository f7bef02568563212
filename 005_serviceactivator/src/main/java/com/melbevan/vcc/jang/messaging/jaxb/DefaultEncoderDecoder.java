package com.melbevan.vcc.jang.messaging.jaxb;

import com.melbevan.vcc.jang.messaging.AbstractMessagingException;
import com.melbevan.vcc.jang.messaging.InvalidXmlException;
import com.melbevan.vcc.jang.messaging.MessageDecoding;
import com.melbevan.vcc.jang.messaging.MessageEncoding;

import java.io.InputStream;
import java.io.OutputStream;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;

/**
 * Encodes and decodes the JAXB object graphs of one root element type, using the JAXB context of
 * the package the root element type stands in.
 */
public class DefaultEncoderDecoder implements MessageEncoding, MessageDecoding {

    /**
     * Must be set before the first encode or decode, because getContext reads its package and
     * class loader.
     */
    private Class rootElementType;

    private JAXBContext context;

    public DefaultEncoderDecoder() {
    }

    public DefaultEncoderDecoder(Class rootElementType) {
        setRootElementType(rootElementType);
    }

    public synchronized void setRootElementType(Class rootElementType) {
        this.rootElementType = rootElementType;
        // Drops the context built for the old type, so the next use builds one for the new
        // package.
        this.context = null;
    }

    /**
     * Built once on first use and then reused. JAXB resolves a context path through the package's
     * ObjectFactory or jaxb.index.
     */
    private synchronized JAXBContext getContext() throws JAXBException {
        if (context == null) {
            context = JAXBContext.newInstance(rootElementType.getPackage().getName(),
                                              rootElementType.getClassLoader());
        }
        return context;
    }

    public Object decodeFromStream(InputStream instream) throws AbstractMessagingException {
        Object decoded;
        try {
            // A new unmarshaller per call, since JAXB unmarshallers are not thread-safe while the
            // context is.
            decoded = getContext().createUnmarshaller().unmarshal(instream);
        } catch (JAXBException e) {
            throw new InvalidXmlException("Could not decode the message as "
                                          + rootElementType.getName() + ": " + e, e);
        }
        // The package context can decode any of its root elements, so the result is checked
        // against the configured type.
        if (!rootElementType.isInstance(decoded)) {
            throw new InvalidXmlException("The message decoded as " + decoded.getClass().getName()
                                          + ", not as " + rootElementType.getName());
        }
        return decoded;
    }

    public void encodeToStream(OutputStream outstream, Object content) throws AbstractMessagingException {
        try {
            // A new marshaller per call for the same reason as the unmarshaller.
            getContext().createMarshaller().marshal(content, outstream);
        } catch (JAXBException e) {
            throw new InvalidXmlException("Could not encode " + content + " as "
                                          + rootElementType.getName() + ": " + e, e);
        }
    }
}
