package com.melbevan.vcc.jang.messaging;

import java.io.OutputStream;

/**
 * Writes a message object as the bytes of an outgoing message.
 */
public interface MessageEncoding {

    /**
     * Encoding failures, such as JAXB errors, come back as AbstractMessagingException.
     */
    void encodeToStream(OutputStream outstream, Object content)
        throws AbstractMessagingException;
}
