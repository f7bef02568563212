package com.melbevan.vcc.ng.eie.messaging.messages.response;

import com.melbevan.vcc.ng.eie.common.datatypes.UTF8String;
import com.melbevan.vcc.ng.eie.common.enums.RequestReplyErrors;
import com.melbevan.vcc.ng.eie.messaging.messages.Header;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.request.ErrorType;

/**
 * Encapsulates the generic response to any request
 */
public class RequestResponse {

    /**
     * The response header
     */
    private Header header = null;

    /**
     * The request status field
     */
    private com.melbevan.vcc.ng.eie.common.datatypes.Boolean success = com.melbevan.vcc.ng.eie.common.datatypes.Boolean.TRUE;

    /**
     * The request error code
     */
    private RequestReplyErrors.ERROR_TYPE errorCode = null;

    /**
     ************************************************************************************************************
     * Construct a new response object
     **/
    public RequestResponse() {

    }//RequestResponse

    /**
     ************************************************************************************************************
     * Construct a new response object
     * 
     * @param header
     *        The request header
     **/
    public RequestResponse(final Header header) {
        // Success keeps its TRUE default, so a response built from a header alone counts as
        // successful with no error code.
        this.header = header;
    }//RequestResponse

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
    public RequestResponse(final Header header, final com.melbevan.vcc.ng.eie.common.datatypes.Boolean success, final RequestReplyErrors.ERROR_TYPE errorCode) {
        this.header = header;
        // Stored as given; a null here replaces the TRUE default, so getSuccess can then return
        // null.
        this.success = success;
        this.errorCode = errorCode;
    }//RequestResponse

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
    public RequestResponse(final Header header, final boolean success, final RequestReplyErrors.ERROR_TYPE errorCode) {
        this.header = header;
        // Maps the primitive onto the shared TRUE/FALSE constants, so success is never null in
        // this form.
        if(success) {
            this.success = com.melbevan.vcc.ng.eie.common.datatypes.Boolean.TRUE;
        }
        else {
            this.success = com.melbevan.vcc.ng.eie.common.datatypes.Boolean.FALSE;
        }
        // The error code is stored independently of the flag; nothing stops a successful response
        // from also having an error code.
        this.errorCode = errorCode;
    }

    /**
     ************************************************************************************************************
     * Get the header for the response
     * 
     * @return The header object.
     **/
    public Header getHeader() {
        return header;
    }//getHeader

    /**
     ************************************************************************************************************
     * Gets the success flag of the response
     * 
     * @return the success flag of the response
     **/
    public com.melbevan.vcc.ng.eie.common.datatypes.Boolean getSuccess() {
        return this.success;
    }//getSuccess

    /**
     ************************************************************************************************************
     * Sets the success flag
     * 
     * @param success
     *        A com.melbevan.vcc.ng.eie.common.datatypes.Boolean indicating success or failure of the request operation
     **/
    public void setSuccess(final com.melbevan.vcc.ng.eie.common.datatypes.Boolean success) {
        this.success = success;
    }//setSuccess

    /**
     ************************************************************************************************************
     * Gets the error code of the response if the success flag is set FALSE
     * 
     * @return the error code of the response
     **/
    public RequestReplyErrors.ERROR_TYPE getErrorCode() {
        return this.errorCode;
    }//getErrorCode

    /**
     ************************************************************************************************************
     * Gets the error code of the response as an Webservice Error Type
     * 
     * @return the error code of the response
     **/
    public UTF8String getErrorCodeAsXmlString() {
        // Returns null both when no error code is set and when the code has no webservice
        // equivalent.
        final ErrorType err = getErrorCodeAsXmlEnum(this.errorCode);
        if(err != null) {
            return new UTF8String(err.getValue());
        }//if
        return null;
    }//getErrorCodeAsXmlString

    /**
     ************************************************************************************************************
     * Gets the error code of the response as an webservice Error Type
     * 
     * @return the error code of the response
     **/
    public ErrorType getErrorCodeAsXmlEnum() {
        return getErrorCodeAsXmlEnum(this.errorCode);
    }//getErrorCodeAsXmlEnum

    /**
     ************************************************************************************************************
     * Maps an internal error code to the webservice Error Type
     * 
     * @param errorCode
     *        The internal error code
     * @return the matching webservice Error Type, or null if there is none
     **/
    public static ErrorType getErrorCodeAsXmlEnum(RequestReplyErrors.ERROR_TYPE errorCode) {
        // A missing error code is not an error; it maps to no webservice type.
        if(errorCode == null) {
            return null;
        }//if
        ErrorType reply = null;
        // Each internal code maps to the webservice constant of the same name. A new ERROR_TYPE
        // value that is not added here falls to default and maps to null.
        switch (errorCode) {
            case DATAPOINT_ACCESS_DENIED:
                reply = ErrorType.DATAPOINT_ACCESS_DENIED;
                break;

            case DATAPOINT_ACCESS_UNSUPPORTED:
                reply = ErrorType.DATAPOINT_ACCESS_UNSUPPORTED;
                break;

            case DATAPOINT_NON_EXISTENT:
                reply = ErrorType.DATAPOINT_NON_EXISTENT;
                break;

            case DATAPOINT_UNDEFINED:
                reply = ErrorType.DATAPOINT_UNDEFINED;
                break;

            case HARDWARE_FAULT:
                reply = ErrorType.HARDWARE_FAULT;
                break;

            case UNKNOWN_ERROR:
                reply = ErrorType.UNKNOWN_ERROR;
                break;

            case INVALID_ADDRESS:
                reply = ErrorType.INVALID_ADDRESS;
                break;

            case TEMPORARILY_UNAVAILABLE:
                reply = ErrorType.TEMPORARILY_UNAVAILABLE;
                break;

            case VALUE_INVALID:
                reply = ErrorType.VALUE_INVALID;
                break;

            case TYPE_UNSUPPORTED:
                reply = ErrorType.TYPE_UNSUPPORTED;
                break;

            case VIRTUAL_DEVICE_INTERNAL_ERROR:
                reply = ErrorType.VIRTUAL_DEVICE_INTERNAL_ERROR;
                break;

            // Unmapped codes give null rather than UNKNOWN_ERROR, so callers see no error type at
            // all.
            default:
                break;
        }//switch
        return reply;
    }

    /**
     ************************************************************************************************************
     * Sets the error code of the response
     * 
     * @param newErrorCode
     *        the error code of the response
     **/
    public void setErrorCode(final RequestReplyErrors.ERROR_TYPE newErrorCode) {
        this.errorCode = newErrorCode;
    }//setErrorCode

    /**
     ************************************************************************************************************
     * Set the header for the response
     * 
     * @param header
     *        The header object.
     **/
    public void setHeader(final Header header) {
        this.header = header;
    }//setHeader

}//RequestResponse
