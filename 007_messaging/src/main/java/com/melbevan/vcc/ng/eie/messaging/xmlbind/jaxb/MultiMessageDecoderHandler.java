/*
 * SAX handler that records the namespace URI of the first element and stops parsing there.
 * MultiMessageDecoder passes it to a pooled parser and treats a SAXException whose message equals
 * END_PARSE_MESSAGE as normal completion. It then uses the recorded value as the key into its
 * decoder map.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb;

import com.melbevan.it.logging.ILogger;
import com.melbevan.it.logging.Level;
import com.melbevan.it.logging.LogFactory;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.SAXParseException;
import org.xml.sax.helpers.DefaultHandler;

/**
 * A SAX parser handler for deciding message type of incoming data.
 */
public class MultiMessageDecoderHandler extends DefaultHandler
{
    private ILogger log = LogFactory.getInstance("PROPERTY").getLogger(MultiMessageDecoderHandler.class.getName());

    /**
     * MultiMessageDecoder compares this text with the exception message, so a deliberate stop
     * returns the parser to the pool instead of invalidating it.
     */
    public static final String END_PARSE_MESSAGE = "END_PARSE_MESSAGE";

    private String messageType;

    public String getMessageType()
    {
        return messageType;
    }

    @Override
    public void startDocument() throws SAXException
    {
        if (log.isLoggable(Level.FINE)) {
            log.fine("<startDocument>");
        }
    }

    @Override
    public void startElement(String namespaceURI, String localName,
            String qName, Attributes attributes) throws SAXException
    {
        // Only the root element reaches this line, because the exception below ends the parse
        // right after it.
        messageType = namespaceURI;

        if (log.isLoggable(Level.FINE)) {
            log.fine("<startElement>: Got message type: " + messageType);
        }

        // Throwing is how a SAX parse is ended early; the message, not the exception type, tells
        // the caller that this was a deliberate stop.
        throw new SAXParseException(END_PARSE_MESSAGE, null);
    }

    @Override
    public void characters(char[] characters, int start, int length)
            throws SAXException
    {
        if (log.isLoggable(Level.FINE)) {
            log.fine("<characters>");
        }
    }

    @Override
    public void endElement(String namespaceURI, String localName, String qName)
            throws SAXException
    {
        if (log.isLoggable(Level.FINE)) {
            log.fine("<endElement>");
        }
    }
}
