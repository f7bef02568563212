/*
 * Builds a JAXB read request from a ReadRequest. It creates the JAXB request through its generated
 * factory, copies the data point ID, then builds a JAXB header from the three header strings and
 * attaches it. Factory failures become ObjectGraphConversionException carrying the JAXBException
 * as cause, with a separate error code for the request step and the header step.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb;

import com.melbevan.vcc.ng.eie.common.xmlbind.ObjectGraphConverter;
import com.melbevan.vcc.ng.eie.common.xmlbind.exception.ObjectGraphConversionException;
import com.melbevan.vcc.ng.eie.messaging.messages.request.ReadRequest;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readrequest.JaxbReadRequestType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readrequest.ObjectFactory;

import javax.xml.bind.JAXBException;

/**
 * Responsible for converting a {@code ReadRequest} pojo to its JAXB equivalent.
 */
public class ReadRequestToJaxbConverter implements ObjectGraphConverter {

    private static final String COULD_NOT_CREATE_READ_REQUEST = "could.not.create.read.request";
    private static final String COULD_NOT_CREATE_HEADER = "could.not.create.header";

    /**
     * Both factories are created once per converter and reused by every convert call on this
     * instance.
     */
    private ObjectFactory jaxbReadRequestFactory = new ObjectFactory();
    private com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.ObjectFactory jaxbHeaderFactory = new com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.ObjectFactory();

    @Override
    public Object convert(final Object sourceObjectGraph) throws ObjectGraphConversionException {
        // Input must be a ReadRequest with a non-null header; any other type fails here with
        // ClassCastException rather than ObjectGraphConversionException.
        ReadRequest readRequest = (ReadRequest) sourceObjectGraph;

        // Do the conversion of the ReadRequest object graph
        JaxbReadRequestType jaxbReadRequest = null;
        try {
            jaxbReadRequest = jaxbReadRequestFactory.createJaxbReadRequest();
        } catch (JAXBException je) {
            throw new ObjectGraphConversionException("Could not create JaxbReadRequest",
                    this, COULD_NOT_CREATE_READ_REQUEST,
                    je);
        }
        jaxbReadRequest.setDataPointID(readRequest.getDataPointID());
        // Read the contents of the request header
        String comment = readRequest.getHeader().getComment();
        String timestamp = readRequest.getHeader().getTimestamp();
        // The JAXB header is a new object; only the immutable string values are shared with the
        // source Header.
        String uid = readRequest.getHeader().getUniqueID();

        // Do the conversion of the Header object graph
        JaxbHeaderType jaxbHeader;

        try {
            jaxbHeader = jaxbHeaderFactory.createJaxbHeaderType();
        } catch (JAXBException e) {
            throw new ObjectGraphConversionException("Could not create JaxbHeader",
                    this, COULD_NOT_CREATE_HEADER,
                    e);
        }
        jaxbHeader.setComment(comment);
        jaxbHeader.setTimestamp(timestamp);
        jaxbHeader.setUniqueID(uid);
        // Without this call the returned request would carry no header, even though all three
        // header fields were filled.
        jaxbReadRequest.setHeader(jaxbHeader);

        return jaxbReadRequest;
    }

}
