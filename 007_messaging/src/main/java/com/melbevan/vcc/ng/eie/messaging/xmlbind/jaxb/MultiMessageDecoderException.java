package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb;

import com.melbevan.vcc.ng.eie.common.exception.EieSemanticException;

/**
 * 
 * The class <code>MultiMessageDecoderException</code> is thrown when the
 * message type cannot be determined or no decoder is found for it.
 * 
 */
public class MultiMessageDecoderException extends EieSemanticException
{
    private static final long serialVersionUID = 1L;

    public MultiMessageDecoderException(String errorMsg, Object caller,
            String msgCode)
    {
        // The message code selects the format for the error text.
        super(errorMsg, caller, msgCode);
    }

    public MultiMessageDecoderException(String errorMsg, Object caller,
            String msgCode, Throwable parentException)
    {
        super(errorMsg, caller, msgCode, parentException);
    }
}
