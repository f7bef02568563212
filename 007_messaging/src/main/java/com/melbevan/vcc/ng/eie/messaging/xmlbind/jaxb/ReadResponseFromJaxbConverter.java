/*
 * Turns a JAXB read response into a ReadResponse. It copies the header strings into a new Header,
 * wraps the success flag in the library Boolean type, maps the XML error enum to
 * RequestReplyErrors.ERROR_TYPE, and rebuilds the body through SupportedDataTypeUtil. The error
 * mapping lives in convertErrorCode, a package-private helper that falls back to NO_ERROR. A
 * MixedTypesException from the body step is the only failure translated into
 * ObjectGraphConversionException; other failures propagate unchanged.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb;

import com.melbevan.vcc.ng.eie.common.datatypes.exception.MixedTypesException;
import com.melbevan.vcc.ng.eie.common.enums.RequestReplyErrors;
import com.melbevan.vcc.ng.eie.common.xmlbind.ObjectGraphConverter;
import com.melbevan.vcc.ng.eie.common.xmlbind.exception.ObjectGraphConversionException;
import com.melbevan.vcc.ng.eie.messaging.messages.Header;
import com.melbevan.vcc.ng.eie.messaging.messages.response.ReadResponse;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readresponse.JaxbReadResponseType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.request.ErrorType;

/**
 * Responsible for converting a XML ReadResponse to a
 * ReadResponse Pojo object.
 */
public class ReadResponseFromJaxbConverter implements ObjectGraphConverter {

    /**
     * Error code used when the body conversion below fails.
     */
    private static final String EIE_MESSAGING_JAXBCONVERTER_FAILURE = "eie.messaging.jaxbconverter.failure";

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.melbevan.vcc.ng.eie.common.xmlbind.ObjectGraphConverter#convert(java.lang
     * .Object)
     */
    @Override
    public Object convert(final Object sourceObjectGraph) throws ObjectGraphConversionException {
        // Input must be a JaxbReadResponseType whose header and success element are set, since
        // both are dereferenced without checks.
        JaxbReadResponseType jaxbResponseType = (JaxbReadResponseType) sourceObjectGraph;

        // Do the conversion of the header object to POJO
        JaxbHeaderType jaxbHeaderType = jaxbResponseType.getHeader();
        Header header = new Header(
                jaxbHeaderType.getComment(), jaxbHeaderType.getTimestamp(),
                jaxbHeaderType.getUniqueID());

        // Do the conversion of the response body
        ReadResponse response = new ReadResponse();

        response.setHeader(header);
        // isValue gives the primitive flag, which is rewrapped in the library's own Boolean
        // datatype rather than java.lang.Boolean.
        response.setSuccess(new com.melbevan.vcc.ng.eie.common.datatypes.Boolean(jaxbResponseType.getSuccess().isValue()));
        response.setErrorCode(convertErrorCode(jaxbResponseType.getErrorCode()));
        // The body is converted last; if it throws MixedTypesException, the partly filled response
        // is discarded and the cause is kept in the new exception.
        try {
            response.setBody(SupportedDataTypeUtil.buildSupportedDataType(jaxbResponseType
                    .getData()));
        } catch (MixedTypesException e) {
            throw new ObjectGraphConversionException(
                    "Failed to convert the body to SupportedDataType from the ReadResponse JAXB object.",
                    this,
                    EIE_MESSAGING_JAXBCONVERTER_FAILURE,
                    e);
        }

        return response;
    }

    /**
     * Convert XML error code to EieType code.
     * 
     * @param theErrorCode Error property from XSD generated classes.
     * @return ERROR_TYPE EieType version of error.
     */
    RequestReplyErrors.ERROR_TYPE convertErrorCode(final ErrorType theErrorCode) {
        // Starting from NO_ERROR means a null code, or any ErrorType not listed below, yields
        // NO_ERROR; for example, null stays NO_ERROR while ErrorType.HARDWARE_FAULT becomes
        // ERROR_TYPE.HARDWARE_FAULT.
        RequestReplyErrors.ERROR_TYPE reply = RequestReplyErrors.ERROR_TYPE.NO_ERROR;
        // Each branch maps one constant to the constant of the same name; a new ErrorType value
        // needs its own branch or it becomes NO_ERROR.
        if (theErrorCode == ErrorType.DATAPOINT_ACCESS_DENIED) {
            reply = RequestReplyErrors.ERROR_TYPE.DATAPOINT_ACCESS_DENIED;
        } else if (theErrorCode == ErrorType.DATAPOINT_ACCESS_UNSUPPORTED) {
            reply = RequestReplyErrors.ERROR_TYPE.DATAPOINT_ACCESS_UNSUPPORTED;
        } else if (theErrorCode == ErrorType.DATAPOINT_NON_EXISTENT) {
            reply = RequestReplyErrors.ERROR_TYPE.DATAPOINT_NON_EXISTENT;
        } else if (theErrorCode == ErrorType.DATAPOINT_UNDEFINED) {
            reply = RequestReplyErrors.ERROR_TYPE.DATAPOINT_UNDEFINED;
        } else if (theErrorCode == ErrorType.HARDWARE_FAULT) {
            reply = RequestReplyErrors.ERROR_TYPE.HARDWARE_FAULT;
        } else if (theErrorCode == ErrorType.UNKNOWN_ERROR) {
            reply = RequestReplyErrors.ERROR_TYPE.UNKNOWN_ERROR;
        } else if (theErrorCode == ErrorType.INVALID_ADDRESS) {
            reply = RequestReplyErrors.ERROR_TYPE.INVALID_ADDRESS;
        } else if (theErrorCode == ErrorType.TEMPORARILY_UNAVAILABLE) {
            reply = RequestReplyErrors.ERROR_TYPE.TEMPORARILY_UNAVAILABLE;
        } else if (theErrorCode == ErrorType.VALUE_INVALID) {
            reply = RequestReplyErrors.ERROR_TYPE.VALUE_INVALID;
        } else if (theErrorCode == ErrorType.TYPE_UNSUPPORTED) {
            reply = RequestReplyErrors.ERROR_TYPE.TYPE_UNSUPPORTED;
        } else if (theErrorCode == ErrorType.VIRTUAL_DEVICE_INTERNAL_ERROR) {
            reply = RequestReplyErrors.ERROR_TYPE.VIRTUAL_DEVICE_INTERNAL_ERROR;
        } else if (theErrorCode == ErrorType.NO_ERROR) {
            reply = RequestReplyErrors.ERROR_TYPE.NO_ERROR;
        }

        // At most one branch can match, so the order of the chain does not affect the result.
        return reply;
    }
}
