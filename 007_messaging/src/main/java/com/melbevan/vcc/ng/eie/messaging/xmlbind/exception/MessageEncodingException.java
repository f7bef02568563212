package com.melbevan.vcc.ng.eie.messaging.xmlbind.exception;

import com.melbevan.vcc.ng.eie.common.exception.EieSemanticException;

/**
 * This exception is thrown when Message encoding operations fail
 */
public class MessageEncodingException extends EieSemanticException
{
    /**
     * Constructs a MessageEncodingException
     *
     * @param errorMsg A description of the error condition.
     * @param caller The caller of the exception.
     * @param keyId The key to the format of the error message.
     */
    public MessageEncodingException(String errorMsg, Object caller, String keyId)
    {
        // The key id selects the message format for this error; the caller is passed on so the
        // base exception can report where it arose.
        super(errorMsg, caller, keyId);
    }

    /**
     * Constructs a MessageEncodingException
     *
     * @param errorMsg A description of the error condition.
     * @param caller The caller of the exception.
     * @param keyId The key to the format of the error message.
     * @param parentException The root exception that caused this exception.
     */
    public MessageEncodingException(String errorMsg, Object caller, String keyId,
                                    Throwable parentException)
    {
        // Same as the three-argument form, but keeps the underlying failure as the cause so its
        // stack trace is not lost.
        super(errorMsg, caller, keyId, parentException);
    }
}
