/*
 * Carries a message and, optionally, a causing exception up to AbstractMessagingException. It adds
 * no state or behaviour of its own.
 */
package com.melbevan.vcc.cme.devicecomm.transport.vcom.messaging;

import com.melbevan.vcc.jang.messaging.AbstractMessagingException;

public class VCOMMessagingIOException extends AbstractMessagingException {

    public VCOMMessagingIOException(String message) {
        super(message);
    }

    public VCOMMessagingIOException(String message, Exception cause) {
        super(message, cause);
    }

}
