package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb;

import com.melbevan.vcc.ng.eie.common.logging.LoggerThreadInfo;
import com.melbevan.vcc.ng.eie.common.xmlbind.ObjectGraphConverter;
import com.melbevan.vcc.ng.eie.common.xmlbind.exception.ObjectGraphConversionException;
import com.melbevan.vcc.ng.eie.messaging.messages.Header;
import com.melbevan.vcc.ng.eie.messaging.messages.request.ReadRequest;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readrequest.JaxbReadRequestType;

/**
 * This class is the controlling class to convert a {@link JaxbReadRequestType} back into its pojo
 *         equivalent {@link ReadRequest} object.
 */
public class ReadRequestFromJaxbConverter implements ObjectGraphConverter {

    /**
     * Converts an object graph from the XML JAXB format back into the POJO format
     * @param sourceObjectGraph the object graph to be converted. This object should be an instance of {@link JaxbReadRequestType}
     * @return The converted POJO {@link ReadRequest}
     */
    public Object convert(final Object sourceObjectGraph)
            throws ObjectGraphConversionException {
        // The caller must pass a JaxbReadRequestType; any other type fails here with a
        // ClassCastException, and null fails at the header read.
        JaxbReadRequestType jaxbReadRequest = (JaxbReadRequestType) sourceObjectGraph;

        String comment = jaxbReadRequest.getHeader().getComment();
        String timestamp = jaxbReadRequest.getHeader().getTimestamp();
        // A null header in the source throws before any state is stored.
        String uid = jaxbReadRequest.getHeader().getUniqueID();

        // Store the request id so the logger can use it for the current thread.
        LoggerThreadInfo.setUniqueRequestId(uid);

        // The thread-local id is set before the POJO is built, so it stays set for this thread
        // even if a later step throws.
        Header header = new Header(comment, timestamp, uid);
        return new ReadRequest(header,
                jaxbReadRequest.getDataPointID());
    }

}
