package com.melbevan.vcc.ng.eie.messaging.messages.response;

import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;
import com.melbevan.vcc.ng.eie.common.enums.RequestReplyErrors;
import com.melbevan.vcc.ng.eie.messaging.messages.Header;

/**
 * Encapsulates the response to a read request
 * <p><b>Responsibilities:</b>
 * <p><ul>
 * Allow the controller or virtual device driver to communicate the status of it enclosed request</li>
 * <li>Carry the value returned by the read operation
 * </li></ul>
 */
public class ReadResponse extends RequestResponse {

    /**
     * The returned content from a read operation
     */
    private SupportedDataType body = null;

    /**
     ************************************************************************************************************
     * Construct a new response object
     **/
    public ReadResponse() {
        // Body stays null and success keeps the TRUE default from RequestResponse, so an empty
        // response reads as a successful read with no value.
        super();
    }

    /**
     ************************************************************************************************************
     * Construct a new response object
     * 
     * @param header
     *        The request header
     * @param body
     *        The object containing the return value
     **/
    public ReadResponse(final Header header, final SupportedDataType body) {
        // Uses the header-only parent constructor, so success stays TRUE and errorCode stays null;
        // this is the plain success form.
        super(header);
        this.body = body;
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
    public ReadResponse(final Header header, final boolean success, final RequestReplyErrors.ERROR_TYPE errorCode) {
        // Failure form: body stays null, so callers must check success before using getBody.
        super(header, success, errorCode);
    }

    /**
     ************************************************************************************************************
     * Construct a new response object
     * 
     * @param header
     *        The request header
     * @param body
     *        The object containing the return value
     * @param success
     *        Operation success indicator
     * @param errorCode
     *        Operation error code
     **/
    public ReadResponse(final Header header, final SupportedDataType body, final boolean success, final RequestReplyErrors.ERROR_TYPE errorCode) {
        // Carries both a value and a status, so a body may be present even when success is false.
        super(header, success, errorCode);
        this.body = body;
    }

    /**
     ************************************************************************************************************
     * Get the body of the response
     * 
     * @return The object containing a read value body.
     **/
    public SupportedDataType getBody() {
        // May return null for failure responses or after the no-argument constructor.
        return body;
    }//GetBody

    /**
     ************************************************************************************************************
     * Set the body for the response (the read value)
     * 
     * @param body
     *        The object containing the body.
     **/
    public void setBody(final SupportedDataType body) {
        this.body = body;
    }//setBody

}//ReadResponse
