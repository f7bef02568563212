package com.melbevan.vcc.ng.eie.messaging.messages.response;

import com.melbevan.vcc.ng.eie.common.enums.RequestReplyErrors;
import com.melbevan.vcc.ng.eie.messaging.messages.Header;

/**
 * Encapsulates the response to a write request
 */
public class WriteResponse extends RequestResponse {

    /**
     ************************************************************************************************************
     * Construct a new response object
     **/
    public WriteResponse() {
        // Keeps the parent defaults: success TRUE and no error code, with a null header.
        super();
    }//WriteResponse

    /**
     ************************************************************************************************************
     * Construct a new response object
     * 
     * @param header
     *        The request header
     * @param success
     *        Operation success indicator
     * @param errorCode
     *        Operation error code
     **/
    public WriteResponse(final Header header, final com.melbevan.vcc.ng.eie.common.datatypes.Boolean success, final RequestReplyErrors.ERROR_TYPE errorCode) {
        // A write response carries no body, only the status and error code that RequestResponse
        // holds.
        super(header, success, errorCode);
    }

    /**
     ************************************************************************************************************
     * Construct a new response object
     * 
     * @param header
     *        The request header
     * @param success
     *        Operation success indicator
     * @param errorCode
     *        Operation error code
     **/
    public WriteResponse(final Header header, final boolean success, final RequestReplyErrors.ERROR_TYPE errorCode) {
        // The primitive form always stores one of the shared TRUE/FALSE constants, so success is
        // never null.
        super(header, success, errorCode);
    }//WriteResponse

}//WriteResponse
