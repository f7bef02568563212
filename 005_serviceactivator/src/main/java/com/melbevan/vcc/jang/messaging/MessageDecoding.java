package com.melbevan.vcc.jang.messaging;

import com.melbevan.vcc.jang.core.exception.SemanticException;

import java.io.InputStream;

/**
 * Turns the bytes of an incoming message into a message object.
 */
public interface MessageDecoding {

    /**
     * AbstractMessagingException covers bodies that cannot be read or decoded.
     */
    Object decodeFromStream(InputStream instream)
        throws AbstractMessagingException, SemanticException;
}
