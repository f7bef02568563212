/*
 * Turns a messaging-layer WriteResponse into a generated JAXB write-response element ready for
 * marshalling. convert builds a JAXB header from the response header's comment, timestamp and
 * unique ID. It then creates the JAXB write response, attaches that header, and fills in the
 * success flag and the error code. Both generated factories are created again on every call
 * instead of being held in fields. If either factory fails with a JAXBException, it is rethrown as
 * an ObjectGraphConversionException with its own message key.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb;

import com.melbevan.vcc.ng.eie.common.xmlbind.ObjectGraphConverter;
import com.melbevan.vcc.ng.eie.common.xmlbind.exception.ObjectGraphConversionException;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbSupportedDataType;
import com.melbevan.vcc.ng.eie.messaging.messages.response.WriteResponse;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.ObjectFactory;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.request.ErrorType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writeresponse.JaxbWriteResponse;

import javax.xml.bind.JAXBException;

public class WriteResponseToJaxbConverter implements ObjectGraphConverter {
    private static final String COULD_NOT_CREATE_HEADER = "could.not.create.header";

    /**
     * Key for a failure of the write-response factory, kept separate from the header key above.
     */
    private static final String COULD_NOT_CREATE_WRITE_RESPONSE =
        "could.not.create.write.response";

    /**
     * Ctor.
     */
    public WriteResponseToJaxbConverter() {
        // do nothing
    }

    /**
     * Convert the given source object graph into another object graph.
     * 
     * @param sourceObjectGraph
     *            the WriteResponse to be converted
     * 
     * @return the resulting JaxbWriteResponse
     * 
     * @throws ObjectGraphConversionException
     *             if a JAXB object could not be created
     */
    public Object convert(final Object sourceObjectGraph)
        throws ObjectGraphConversionException {

        // Initializations
        WriteResponse writeResponse = (WriteResponse) sourceObjectGraph;

        ObjectFactory jaxbHeaderFactory = new ObjectFactory();

        JaxbHeaderType jaxbHeader = null;

        try {
            jaxbHeader = jaxbHeaderFactory.createJaxbHeaderType();
        }
        catch (JAXBException je) {
            String err =
                "Error while converting message."
                    + " Additional info: The 'JaxbHeader' object could not"
                    + " be created.";

            throw new ObjectGraphConversionException(
                err,
                this, COULD_NOT_CREATE_HEADER,
                je
                );
        }

        jaxbHeader.setComment(writeResponse.getHeader().getComment());

        jaxbHeader.setTimestamp(writeResponse.getHeader().getTimestamp());

        jaxbHeader.setUniqueID(writeResponse.getHeader().getUniqueID());

        //
        // Write response
        //
        com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writeresponse.ObjectFactory jaxbWriteResponseFactory =
            new com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writeresponse.ObjectFactory();

        // Assigned inside the try; the catch always throws, so the value is set once the block
        // completes.
        JaxbWriteResponse jaxbWriteResponse = null;
        try {
            jaxbWriteResponse =
                jaxbWriteResponseFactory.createJaxbWriteResponse();
        }
        catch (JAXBException je) {
            String err =
                "Error while converting message."
                    + " Additional info: The 'JaxbDataPointWriteResponse'"
                    + " object could not be created.";

            throw new ObjectGraphConversionException(
                err,
                this,
                COULD_NOT_CREATE_WRITE_RESPONSE,
                je
                );
        }

        jaxbWriteResponse.setHeader(jaxbHeader);

        //
        // Build the success part
        //
        JaxbSupportedDataType jaxbData = null;

        com.melbevan.vcc.ng.eie.common.datatypes.Boolean success =
            writeResponse.getSuccess();

        // The success flag goes through the same helper the request converter uses for its data.
        // That gives a whole JaxbSupportedDataType, and only its boolean member is kept in the
        // next step.
        jaxbData =
            SupportedDataTypeUtil.buildJaxbSupportedDataType(success);

        jaxbWriteResponse.setSuccess(jaxbData.getBoolean());

        //
        // Build the error-code part
        //
        ErrorType errorCodeType = writeResponse.getErrorCodeAsXmlEnum();

        // The response already gives the error code in its XML enum form, so no mapping is done
        // here, unlike convertErrorCode in the reverse converter.
        jaxbWriteResponse.setErrorCode(errorCodeType);

        return jaxbWriteResponse;
    }

}
