package com.melbevan.vcc.jang.messaging;

/**
 * A message body that is missing, unreadable or not the XML expected.
 */
public class InvalidXmlException extends AbstractMessagingException {

    private static final long serialVersionUID = 1L;

    public InvalidXmlException(String message) {
        super(message);
    }

    /**
     * The cause carries the JAXB or IO error behind the bad body.
     */
    public InvalidXmlException(String message, Throwable cause) {
        super(message, cause);
    }
}
