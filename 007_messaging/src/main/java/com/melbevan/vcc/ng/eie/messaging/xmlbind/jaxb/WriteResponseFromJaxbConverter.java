/*
 * Turns a generated JAXB write-response tree back into a messaging-layer WriteResponse. convert
 * casts its argument and rebuilds a Header from the JAXB header's comment, timestamp and unique
 * ID. It wraps the JAXB success flag in the project's own Boolean datatype and translates the JAXB
 * error code through convertErrorCode. Nothing is stored between calls, so one instance can
 * convert any number of responses. No JAXB factory is used here, and the code shown raises no
 * ObjectGraphConversionException of its own.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb;

import com.melbevan.vcc.ng.eie.common.enums.RequestReplyErrors;
import com.melbevan.vcc.ng.eie.common.xmlbind.ObjectGraphConverter;
import com.melbevan.vcc.ng.eie.common.xmlbind.exception.ObjectGraphConversionException;
import com.melbevan.vcc.ng.eie.messaging.messages.Header;
import com.melbevan.vcc.ng.eie.messaging.messages.response.WriteResponse;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.request.ErrorType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writeresponse.JaxbWriteResponseType;

/**
 * Provides Jaxb-specific conversion routines.
 */
public class WriteResponseFromJaxbConverter implements ObjectGraphConverter {

    /**
     * Ctor.
     */
    public WriteResponseFromJaxbConverter() {
        // do nothing
    }

    /**
     * Convert the given source object graph into another object graph.
     * 
     * @param object
     *            the object graph to be converted to another
     * 
     * @return converted object graph
     * 
     * @throws ObjectGraphConversionException
     *             if conversion fails
     */
    public Object convert(final Object object)
        throws ObjectGraphConversionException {

        // An argument of any other type fails here with a ClassCastException.
        JaxbWriteResponseType jaxbResponseType =
            (JaxbWriteResponseType) object;

        /* Create the Header object */
        JaxbHeaderType jaxbHeaderType = jaxbResponseType.getHeader();

        // The values go in the order comment, timestamp, unique ID, which mirrors the order the
        // to-JAXB converters set them on the JAXB header.
        Header header =
            new Header(
                jaxbHeaderType.getComment(),
                jaxbHeaderType.getTimestamp(),
                jaxbHeaderType.getUniqueID()
                );

        /* Create the WriteResponse object */
        WriteResponse response = new WriteResponse();

        /* Set the header */
        response.setHeader(header);

        /* Set the boolean */
        com.melbevan.vcc.ng.eie.common.datatypes.Boolean success =
            new com.melbevan.vcc.ng.eie.common.datatypes.Boolean(
                jaxbResponseType.getSuccess().isValue()
                );

        response.setSuccess(success);

        /* Set the Error code */
        RequestReplyErrors.ERROR_TYPE error_code = convertErrorCode(jaxbResponseType.getErrorCode());
        
        response.setErrorCode(error_code);
        
        return response;
    }
    
    
    
    
    /**
     * Maps a generated ErrorType to the RequestReplyErrors constant of the same name by testing it
     * against each of twelve ErrorType constants by identity. The result starts as NO_ERROR, so an
     * argument equal to none of the listed constants comes back as NO_ERROR, just like an explicit
     * NO_ERROR code. For example, ErrorType.HARDWARE_FAULT fails the first four tests and returns
     * ERROR_TYPE.HARDWARE_FAULT. The method is package-private, so only code in this package can
     * call it directly.
     */
    RequestReplyErrors.ERROR_TYPE convertErrorCode (ErrorType theErrorCode) {
    	RequestReplyErrors.ERROR_TYPE reply = RequestReplyErrors.ERROR_TYPE.NO_ERROR;
    	
    	if (theErrorCode == ErrorType.DATAPOINT_ACCESS_DENIED) {
    		reply =  RequestReplyErrors.ERROR_TYPE.DATAPOINT_ACCESS_DENIED;
    	}
    	else if (theErrorCode == ErrorType.DATAPOINT_ACCESS_UNSUPPORTED) {
    		reply =  RequestReplyErrors.ERROR_TYPE.DATAPOINT_ACCESS_UNSUPPORTED;
    	}
    	else if (theErrorCode == ErrorType.DATAPOINT_NON_EXISTENT) {
    		reply =  RequestReplyErrors.ERROR_TYPE.DATAPOINT_NON_EXISTENT;
    	}
    	else if (theErrorCode == ErrorType.DATAPOINT_UNDEFINED) {
    		reply = RequestReplyErrors.ERROR_TYPE.DATAPOINT_UNDEFINED;
    	}
    	else if (theErrorCode == ErrorType.HARDWARE_FAULT) {
    		reply = RequestReplyErrors.ERROR_TYPE.HARDWARE_FAULT;
    	}
    	else if (theErrorCode == ErrorType.UNKNOWN_ERROR) {
    		reply = RequestReplyErrors.ERROR_TYPE.UNKNOWN_ERROR;
    	}
    	else if (theErrorCode == ErrorType.INVALID_ADDRESS) {
    		reply = RequestReplyErrors.ERROR_TYPE.INVALID_ADDRESS;
    	}
    	else if (theErrorCode == ErrorType.TEMPORARILY_UNAVAILABLE) {
    		reply = RequestReplyErrors.ERROR_TYPE.TEMPORARILY_UNAVAILABLE;
    	}
    	else if (theErrorCode == ErrorType.VALUE_INVALID) {
    		reply = RequestReplyErrors.ERROR_TYPE.VALUE_INVALID;
    	}
    	else if (theErrorCode == ErrorType.TYPE_UNSUPPORTED) {
    		reply = RequestReplyErrors.ERROR_TYPE.TYPE_UNSUPPORTED;
    	}
    	else if (theErrorCode == ErrorType.VIRTUAL_DEVICE_INTERNAL_ERROR) {
    		reply = RequestReplyErrors.ERROR_TYPE.VIRTUAL_DEVICE_INTERNAL_ERROR;
    	}
    	else if (theErrorCode == ErrorType.NO_ERROR) {
    		reply = RequestReplyErrors.ERROR_TYPE.NO_ERROR;
    	}
    
    	// Any new ErrorType constant without a branch above reaches this point still set to
    	// NO_ERROR.
    	return (reply);
    }
}
