package com.melbevan.vcc.cme.equipment.devicedriver.channel;

import com.melbevan.vcc.ng.eie.common.enums.RequestReplyErrors;

/**
 * Holds the request reply state of an operation: unique request id, success flag and error details.
 */
public class RequestReply {

    /**
     * Internal variable to hold number that is used by requester to check if reply belongs to original request
     */
    private String uniqueRequestID;
    /**
     * Internal variable to hold status of success of operation
     */
    private boolean success = false;
    /**
     * Internal variable to hold ERROR_TYPE of identified issue with operation
     */
    private RequestReplyErrors.ERROR_TYPE errorCode = null;
    /**
     * Internal variable to hold textual descriptor of additional details about identified issue with operation
     */
    private String additionalDetails = null;

    /**
     * Constructor that initializes class to initial state and assigns uniqueRequestID
     *
     * @param uniqueRequestID asisgned uniqueID for request
     */
    public RequestReply(String uniqueRequestID) {
        // Success starts false with no error code or details until operationSucceeded or
        // operationFailed is called.
        this.uniqueRequestID = uniqueRequestID;
    }

    /**
     * Retrieves uniqueRequestID of request/reply
     *
     * @return uniqueRequestID
     */
    public String getUniqueRequestID() {
        return this.uniqueRequestID;
    }

    /**
     * Determines if Request/Reply operation was successful (EIE only)
     *
     * @return true if operation completed successful
     */
    public boolean isSuccess() {
        return this.success;
    }

    /**
     * Engages success mode and resets error data
     */
    public void operationSucceeded() {
        // Clearing the error fields keeps a reused reply from reporting success together with
        // stale error data.
        success = true;
        errorCode = null;
        additionalDetails = null;
    }

    /**
     * Retrieves ERROR_TYPE of operation (EIE only)
     *
     * @return Operation ERROR_TYPE
     */
    public RequestReplyErrors.ERROR_TYPE getErrorCode() {
        return errorCode;
    }

    /**
     * Retrieves any additional details of operation ERROR_TYPE (EIE only)
     *
     * @return Additional error details
     */
    public String getAdditionalDetails() {
        return additionalDetails;
    }

    /**
     * Engages failure mode and sets error type, leaving additional details unchanged
     *
     * @param errorCode the occurred ERROR_TYPE
     */
    public void operationFailed(RequestReplyErrors.ERROR_TYPE errorCode) {
        // Unlike the two-argument form, details from an earlier failure are kept and still
        // returned by getAdditionalDetails.
        success = false;
        this.errorCode = errorCode;
    }

    /**
     * Engages failure mode, sets error type and additional details
     *
     * @param errorCode   the occurred ERROR_TYPE
     * @param description additional details describing the ERROR_TYPE
     */
    public void operationFailed(RequestReplyErrors.ERROR_TYPE errorCode, String description) {
        success = false;
        this.errorCode = errorCode;
        // A null description clears any earlier details.
        additionalDetails = description;
    }
}
