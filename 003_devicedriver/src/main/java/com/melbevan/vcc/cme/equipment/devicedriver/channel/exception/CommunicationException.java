/*
 * Carries a device-driver communication failure together with a request-reply error type that a
 * caller can report back. The type is set at construction and can be replaced later through the
 * setter.
 */
package com.melbevan.vcc.cme.equipment.devicedriver.channel.exception;

import com.melbevan.vcc.cme.equipment.devicedriver.exception.DeviceDriverSemanticException;
import com.melbevan.vcc.ng.eie.common.enums.RequestReplyErrors;

/**
 * A class that is used to pass information about an DeviceDriver communication report back to requester
 */
public class CommunicationException extends DeviceDriverSemanticException
{
    /**
     * Holds the error type the constructor or setter last received, including null, since neither
     * checks it.
     */
    private RequestReplyErrors.ERROR_TYPE errorType;
    private static final long serialVersionUID = 1L;

    public CommunicationException(String errorMsg, Object caller, String keyId, RequestReplyErrors.ERROR_TYPE error)
    {
        super(errorMsg, caller, keyId);
        errorType = error;
    }

    public CommunicationException(String errorMsg, Object caller, String keyId, Throwable parentException, RequestReplyErrors.ERROR_TYPE error)
    {
        super(errorMsg, caller, keyId, parentException);
        errorType = error;
    }

    public RequestReplyErrors.ERROR_TYPE getErrorType()
    {
        return errorType;
    }

    /**
     * Replaces the error type set by the constructor without creating a new exception.
     */
    public void setErrorType(RequestReplyErrors.ERROR_TYPE errorType)
    {
        this.errorType = errorType;
    }

}
