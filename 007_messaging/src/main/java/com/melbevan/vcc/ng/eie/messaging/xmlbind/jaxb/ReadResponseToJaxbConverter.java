package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb;

import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;
import com.melbevan.vcc.ng.eie.common.xmlbind.ObjectGraphConverter;
import com.melbevan.vcc.ng.eie.common.xmlbind.exception.ObjectGraphConversionException;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbSupportedDataType;
import com.melbevan.vcc.ng.eie.messaging.messages.response.ReadResponse;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.ObjectFactory;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readresponse.JaxbReadResponse;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.request.ErrorType;

import javax.xml.bind.JAXBException;

/**
 * Responsible for converting a {@link ReadResponse} pojo into its XML JAXB equivalent {@link JaxbReadResponse}.
 */
public class ReadResponseToJaxbConverter implements ObjectGraphConverter {

    private static final String COULD_NOT_CREATE_JAXB_HEADER = "could.not.create.jaxb.header";
    private static final String COULD_NOT_CREATE_JAXB_READ_RESPONSE = "could.not.create.jaxb.read.response";

    /**
     * Converts an object graph in the POJO format to the equivalent XML JAXB format.
     * @param sourceObjectGraph the object graph to be converted. This object should be a POJO Object {@link ReadResponse}
     * @return The converted XML JAXB object graph. This will be a {@link JaxbReadResponse}
     */
    public Object convert(final Object sourceObjectGraph)
            throws ObjectGraphConversionException {
        ReadResponse readResponse = (ReadResponse) sourceObjectGraph;

        // *********** Build the common JaxbHeader portion of the response

        // Create the object graph using the root element object factory
        ObjectFactory jaxbHeaderFactory = new ObjectFactory();
        JaxbHeaderType jaxbHeader = null;
        try {
            jaxbHeader = jaxbHeaderFactory.createJaxbHeaderType();
        } catch (JAXBException je) {
            String err = "Error while converting message. Additional info: "
                    + "The 'JaxbHeader' object could not be created.";
            // The JAXBException is not passed on, so its stack trace is lost in this error.
            throw new ObjectGraphConversionException(err, this, COULD_NOT_CREATE_JAXB_HEADER);
        }

        jaxbHeader.setComment(readResponse.getHeader().getComment());
        jaxbHeader.setTimestamp(readResponse.getHeader().getTimestamp());
        jaxbHeader.setUniqueID(readResponse.getHeader().getUniqueID());

        // ********** Build the JaxbReadResponse portion of the overall response

        // Create the object graph using the root element object factory
        com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readresponse.ObjectFactory jaxbReadResponseFactory = new com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readresponse.ObjectFactory();
        JaxbReadResponse jaxbReadResponse = null;
        try {
            jaxbReadResponse = jaxbReadResponseFactory.createJaxbReadResponse();
        } catch (JAXBException je) {
            String err = "Error while converting message. Additional info: "
                    + "The 'JaxbDataPointReadResponse' object could not be created.";
            throw new ObjectGraphConversionException(err, this, COULD_NOT_CREATE_JAXB_READ_RESPONSE);
        }

        // Add the Header to the JaxbReadResponse root element
        jaxbReadResponse.setHeader(jaxbHeader);

        // Set the response's success indicator flag

        JaxbSupportedDataType jaxbData = null;
        com.melbevan.vcc.ng.eie.common.datatypes.Boolean success = readResponse.getSuccess();

        // Success passes through the generic data type builder and only its boolean part is kept.
        jaxbReadResponse.setSuccess(
                SupportedDataTypeUtil.buildJaxbSupportedDataType(success).getBoolean());

        // Set the error code of the response, if any

        ErrorType error = readResponse.getErrorCodeAsXmlEnum();
        jaxbReadResponse.setErrorCode(error);

        // Set the response's returned datum, if any.
        SupportedDataType data = readResponse.getBody();
        // The body goes through the shared builder whatever its type, including when no datum was
        // returned.
        jaxbData = SupportedDataTypeUtil.buildJaxbSupportedDataType(data);
        jaxbReadResponse.setData(jaxbData);

        return jaxbReadResponse;
    }

}
