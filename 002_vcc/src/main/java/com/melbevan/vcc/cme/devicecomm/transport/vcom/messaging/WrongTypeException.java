/*
 * Passes a message, and optionally an inner exception, straight to AbstractMessagingException. It
 * defines no fields or logic beyond those two constructors.
 */
package com.melbevan.vcc.cme.devicecomm.transport.vcom.messaging;

import com.melbevan.vcc.jang.messaging.AbstractMessagingException;

public class WrongTypeException extends AbstractMessagingException {

    public WrongTypeException(String exceptionMessage, Exception innerException) {
        super(exceptionMessage, innerException);
    }

    public WrongTypeException(String exceptionMessage) {
        super(exceptionMessage);
    }

}
