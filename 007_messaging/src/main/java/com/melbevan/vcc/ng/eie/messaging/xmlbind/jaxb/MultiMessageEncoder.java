/*
 * Routes each encode call to an encoder chosen by the exact runtime class name of the content. The
 * encoders come from a map that must be set through setEncoderMap before the first encode. Null
 * content and unregistered types raise a MultiMessageEncoderException. That exception, like any
 * EieSemanticException from the chosen encoder, is caught and rethrown as an ExceptionWrapper.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb;

import com.melbevan.vcc.jang.messaging.AbstractMessagingException;
import com.melbevan.vcc.jang.messaging.MessageEncoding;
import com.melbevan.vcc.ng.eie.common.exception.EieSemanticException;

import java.io.OutputStream;
import java.util.Map;

/**
 * <p>
 * This class acts as a pluggable facade for encoding objects to different XML format.
 */
public class MultiMessageEncoder implements MessageEncoding {

    //Property name constants
    private static final String ERROR_CODE_CONTENT_NULL = "content.null";
    private static final String ERROR_CODE_ENCODER_NULL = "encoder.null";

    // Map registered encoders
    private Map<String, MessageEncoding> encoderMap = null;

    /*
     * (non-Javadoc)
     * 
     * @see
     * com.melbevan.vcc.jang.messaging.MessageEncoding#encodeToStream(java.io.OutputStream
     * , java.lang.Object)
     */
    public void encodeToStream(final OutputStream outstream, final Object content)
            throws AbstractMessagingException {
        try {
            if (content == null) {
                throw new MultiMessageEncoderException(
                        "Content is null", this, ERROR_CODE_CONTENT_NULL);
            }
            String className = content.getClass().getName();
            // Lookup uses the exact class name, so a subclass of a registered type finds no
            // encoder; for example, ReadRequest content needs the key
            // com.melbevan.vcc.ng.eie.messaging.messages.request.ReadRequest.
            MessageEncoding messageEncoding = encoderMap.get(className);
            if (messageEncoding == null) {
                throw new MultiMessageEncoderException(
                        "No message encoder registered for content of type '"
                                + className + "'", this, ERROR_CODE_ENCODER_NULL);
            }
            messageEncoding.encodeToStream(outstream, content);
        } catch (EieSemanticException e) {
            // Callers therefore see the null-content and missing-encoder cases as
            // ExceptionWrapper, with the original exception passed along as its cause.
            throw new ExceptionWrapper("Wrapped EieSemanticException", e);
        }
    }

    /**
     * Setter for configuration of map.
     * 
     * @param encoderMap
     *            the encoderMap to set
     */
    public void setEncoderMap(final Map<String, MessageEncoding> encoderMap) {
        this.encoderMap = encoderMap;
    }

}
