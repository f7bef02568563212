package com.melbevan.vcc.jang.util;

import com.melbevan.it.exception.FordResourceException;

import org.springframework.jms.JmsException;
import org.springframework.jms.ResourceAllocationException;
import org.springframework.jms.core.JmsOperations;
import org.springframework.jms.core.MessageCreator;

/**
 * Sends through a Spring JMS template, reporting a destination that cannot take the message
 * (e.g. a full queue) as a resource error.
 */
public final class JmsTemplateHelper {

    /**
     * Static methods only; no instances.
     */
    private JmsTemplateHelper() {
    }

    /**
     * Sends a message to the template's default destination.
     *
     * @throws FordResourceException if the broker has no resources for the message
     * @throws JmsException on any other failure
     */
    public static void send(JmsOperations template, MessageCreator messageCreator)
        throws FordResourceException, JmsException
    {
        try {
            template.send(messageCreator);
        } catch (ResourceAllocationException e) {
            throw new FordResourceException(e.getMessage(), e);
        }
    }
}
