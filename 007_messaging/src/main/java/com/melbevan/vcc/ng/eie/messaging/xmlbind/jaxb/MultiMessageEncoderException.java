package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb;

import com.melbevan.vcc.ng.eie.common.exception.EieSemanticException;

/**
 * <p>
 * This exception is thrown when a message cannot be encoded.
 */
public class MultiMessageEncoderException extends EieSemanticException {

    /**
     * Kept fixed so serialized instances stay compatible while the fields are unchanged.
     */
    private static final long serialVersionUID = 1L;
    
    /**
     * Constructor to provide application specific messages.
     * 
     * @param errorDetail
     *            The context specific error detail to pass to the super class.
     * @param callerObj
     *            the caller object
     * @param errMsgPropCode
     *            the property code
     */
    public MultiMessageEncoderException(final String errorDetail, final Object callerObj, final String errMsgPropCode) {
        // The property code selects the message text; this class passes content.null or
        // encoder.null.
        super(errorDetail, callerObj, errMsgPropCode);
    }

    /**
     * Constructor to provide application specific messages.
     * 
     * @param errorDetail
     *            The context specific error detail to pass to the super class.
     * @param callerObj
     *            the caller object
     * @param errMsgPropCode
     *            the property code
     * @param parentException
     *            parent exception with further trace info
     */
    public MultiMessageEncoderException(final String errorDetail, final Object callerObj, final String errMsgPropCode,
            final Throwable parentException) {
        // Use this form when a lower-level failure caused the encoding error, so its trace is
        // kept.
        super(errorDetail, callerObj, errMsgPropCode, parentException);
    }
}
