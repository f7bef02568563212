/*
 * Turns a messaging-layer WriteRequest into a generated JAXB write-request tree ready for
 * marshalling. convert casts its argument and creates an empty JAXB write request from the
 * write-request factory. It then copies the data point ID and builds a JAXB header from the
 * request header's comment, timestamp and unique ID. The request data goes to
 * SupportedDataTypeUtil for the data part. The two generated factories are made once in the
 * constructor and reused by every call. A JAXBException from either factory is wrapped in an
 * ObjectGraphConversionException that carries one of two message keys.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb;

import com.melbevan.vcc.ng.eie.common.xmlbind.ObjectGraphConverter;
import com.melbevan.vcc.ng.eie.common.xmlbind.exception.ObjectGraphConversionException;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbSupportedDataType;
import com.melbevan.vcc.ng.eie.messaging.messages.request.WriteRequest;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writerequest.JaxbWriteRequestType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writerequest.ObjectFactory;

import javax.xml.bind.JAXBException;

/**
 * Provides Jaxb-specific conversion routines.
 */
public class WriteRequestToJaxbConverter implements ObjectGraphConverter {
    /**
     * Message key sent with the exception when the write request itself cannot be created; the
     * header failure has its own key, so callers can tell the two apart.
     */
    private static final String COULD_NOT_CREATE_WRITE_REQUEST =
        "could.not.create.write.request";

    private static final String COULD_NOT_CREATE_HEADER =
        "could.not.create.header";

    private ObjectFactory jaxbWriteRequestFactory;

    /**
     * Held under its full name because the simple name ObjectFactory is already imported for the
     * write-request package.
     */
    private com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.ObjectFactory jaxbHeaderFactory;

    /**
     * Ctor.
     */
    public WriteRequestToJaxbConverter() {
        jaxbWriteRequestFactory = new ObjectFactory();

        jaxbHeaderFactory = new com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.ObjectFactory();
    }

    /**
     * Convert the given source object graph into another object graph.
     * @param sourceObjectGraph -
     *            the object graph to be converted to another
     * @return converted object graph
     * @throws ObjectGraphConversionException
     *             if a JAXB object could not be created
     */
    public Object convert(final Object sourceObjectGraph)
        throws ObjectGraphConversionException {

        // An argument of any other type fails here with a ClassCastException before anything is
        // built.
        WriteRequest writeRequest = (WriteRequest) sourceObjectGraph;

        JaxbWriteRequestType jaxbWriteRequest = null;

        try {
            jaxbWriteRequest = jaxbWriteRequestFactory
                .createJaxbWriteRequest();
        }
        catch (JAXBException je) {
            String err = "Couldn't create JaxbWriteRequest";

            // The catch always throws, so jaxbWriteRequest is never null in the code below it.
            throw new ObjectGraphConversionException(
                err,
                this, COULD_NOT_CREATE_WRITE_REQUEST,
                je
                );
        }

        // Put the Data point ID here
        jaxbWriteRequest.setDataPointID(writeRequest.getDataPointID());

        // Create a new JaxbHeader object
        String comment = writeRequest.getHeader().getComment();

        String timestamp = writeRequest.getHeader().getTimestamp();

        String uid = writeRequest.getHeader().getUniqueID();

        JaxbHeaderType jaxbHeader;
        try {
            jaxbHeader = jaxbHeaderFactory
                .createJaxbHeaderType();
        }
        catch (JAXBException e) {
            String err = "Couldn't create JaxbHeader";

            throw new ObjectGraphConversionException(
                err,
                this,
                COULD_NOT_CREATE_HEADER,
                e
                );
        }

        jaxbHeader.setComment(comment);
        jaxbHeader.setTimestamp(timestamp);
        jaxbHeader.setUniqueID(uid);
        jaxbWriteRequest.setHeader(jaxbHeader);

        /* Data */
        JaxbSupportedDataType jaxbSupportedDataType =
            SupportedDataTypeUtil.buildJaxbSupportedDataType(
                writeRequest.getData()
            );

        jaxbWriteRequest.setData(jaxbSupportedDataType);

        return jaxbWriteRequest;
    }

}
