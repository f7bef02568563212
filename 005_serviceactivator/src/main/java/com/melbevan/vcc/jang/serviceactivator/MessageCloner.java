package com.melbevan.vcc.jang.serviceactivator;

import java.util.Enumeration;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;

import javax.ejb.MessageDrivenContext;
import javax.jms.BytesMessage;
import javax.jms.JMSException;
import javax.jms.MapMessage;
import javax.jms.Message;
import javax.jms.ObjectMessage;
import javax.jms.Session;
import javax.jms.StreamMessage;
import javax.jms.TextMessage;

import org.springframework.jms.core.MessageCreator;

/**
 * Creates a copy of a received JMS message (body, properties, correlation id and type) with some
 * extra string properties, for sending it on, e.g. to an error queue.
 */
public class MessageCloner implements MessageCreator {

    private final Message original;

    private final Properties extraProperties;

    /**
     * @param original the message to copy
     * @param context the context of the bean that received the message (may be null outside a
     *        container; the copy does not depend on it)
     * @param extraProperties string properties set on the copy
     */
    public MessageCloner(Message original, MessageDrivenContext context, Properties extraProperties) {
        this.original = original;
        this.extraProperties = extraProperties;
    }

    public Message createMessage(Session session) throws JMSException {
        Message copy;
        if (original instanceof TextMessage) {
            copy = session.createTextMessage(((TextMessage) original).getText());
        } else if (original instanceof BytesMessage) {
            BytesMessage source = (BytesMessage) original;
            // reset makes the body readable from the start, and getBodyLength needs that mode. The
            // copy then gets the whole body however much was read before.
            source.reset();
            byte[] body = new byte[(int) source.getBodyLength()];
            source.readBytes(body);
            // Leaves the original readable from the start for later readers.
            source.reset();
            BytesMessage target = session.createBytesMessage();
            target.writeBytes(body);
            copy = target;
        } else if (original instanceof MapMessage) {
            MapMessage source = (MapMessage) original;
            MapMessage target = session.createMapMessage();
            // Entries are copied as objects, so each value keeps its type.
            for (Enumeration names = source.getMapNames(); names.hasMoreElements();) {
                String name = (String) names.nextElement();
                target.setObject(name, source.getObject(name));
            }
            copy = target;
        } else if (original instanceof ObjectMessage) {
            copy = session.createObjectMessage(((ObjectMessage) original).getObject());
        } else if (original instanceof StreamMessage) {
            StreamMessage source = (StreamMessage) original;
            // Values are copied one by one until MessageEOFException marks the end. The original
            // is then reset for later readers.
            source.reset();
            StreamMessage target = session.createStreamMessage();
            try {
                while (true) {
                    target.writeObject(source.readObject());
                }
            } catch (javax.jms.MessageEOFException end) {
                source.reset();
            }
            copy = target;
        } else {
            // A plain Message has no body, so only properties and the headers below are copied.
            copy = session.createMessage();
        }

        for (Enumeration names = original.getPropertyNames(); names.hasMoreElements();) {
            String name = (String) names.nextElement();
            // JMSX properties are set by the provider, and a client setting them may be refused.
            if (!name.startsWith("JMSX")) {
                copy.setObjectProperty(name, original.getObjectProperty(name));
            }
        }
        // Only the correlation id and type are copied. Headers such as message id and timestamp
        // are set again when the copy is sent.
        copy.setJMSCorrelationID(original.getJMSCorrelationID());
        copy.setJMSType(original.getJMSType());

        // Extra properties are set last, so they override copied properties of the same name.
        for (Iterator it = extraProperties.entrySet().iterator(); it.hasNext();) {
            Map.Entry entry = (Map.Entry) it.next();
            copy.setStringProperty((String) entry.getKey(), (String) entry.getValue());
        }
        return copy;
    }
}
