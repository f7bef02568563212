package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb;

import com.melbevan.vcc.jang.core.exception.SemanticException;
import com.melbevan.vcc.jang.messaging.AbstractMessagingException;
import com.melbevan.vcc.jang.messaging.ByteArrayMessageDecoder;
import com.melbevan.vcc.jang.messaging.MessageDecoding;
import com.melbevan.vcc.ng.eie.common.exception.EieSemanticException;
import com.melbevan.vcc.ng.eie.common.logging.Logger;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;

import javax.xml.parsers.SAXParser;

import org.apache.commons.pool.ObjectPool;
import org.xml.sax.SAXException;

/**
 * This class defines the entry point for deserialization of all EIE message
 * decoding operations. This class can decode any type of EIE message.
 * 
 */
public class MultiMessageDecoder implements MessageDecoding
{
    private static Logger log = Logger
            .getLogger(MultiMessageDecoder.class);

    private static final String ERROR_CODE_NULL_DECODER = "null.decoder";

    private static final String ERROR_CODE_FAILED_GET_PARSER = "failed.get.parser";

    private static final String ERROR_CODE_PARSE_ERROR = "failed.decode";

    /** message type to decoder map */
    private Map decoderMap = null;

    /**
     * Pool of SAXParser instances; it and decoderMap must be set through the setters before
     * decoding, or decoding fails with a NullPointerException.
     */
    private ObjectPool saxParserPool;

    private ByteArrayMessageDecoder byteArrayMessageDecoder = new ByteArrayMessageDecoder();

    /**
     * Our standard constructor
     */
    public MultiMessageDecoder()
    {
    }

    // /////////////////////
    // Decoding Functions
    // /////////////////////

    /**
     * Decodes a message acting as a front controller. The namespace of the
     * root element defines the message type and the appropriate message
     * decoder is called.
     * 
     * @param instream
     *            An input stream holding the request message as a sequence of
     *            bytes.
     * 
     * @return The object returned by the message decoder registered for the
     *         message type.
     */
    public Object decodeFromStream(InputStream instream)
            throws AbstractMessagingException, SemanticException
    {
        try
        {
            // The stream is read fully into bytes once, so it can be parsed twice: first to find
            // the type, then by the chosen decoder.
            byte[] streamData = (byte[]) byteArrayMessageDecoder
                    .decodeFromStream(instream);
            // The message type is the namespace URI of the root element, for example a request
            // whose root is in namespace "urn:x" is looked up under "urn:x".
            String messageType = parseMessageType(new ByteArrayInputStream(
                    streamData));

            MessageDecoding messageDecoding = lookupDecoder(messageType);
            // An unknown namespace, or an empty document with no root, yields no decoder and is
            // reported here.
            if (messageDecoding == null)
            {
                throw new MultiMessageDecoderException(
                        "No message decoder found. [messageType="
                                + messageType + "]", this, ERROR_CODE_NULL_DECODER);
            }
            return messageDecoding.decodeFromStream(new ByteArrayInputStream(
                    streamData));
        }
        catch (EieSemanticException e)
        {
            // Semantic failures are rethrown as ExceptionWrapper so callers see a messaging
            // exception with the original as its cause.
            throw new ExceptionWrapper("Wrapped EieSemanticException", e);
        }

    }

    private String parseMessageType(InputStream instream)
            throws MultiMessageDecoderException
    {
        SAXParser parser = null;

        try
        {
            // A borrowed parser must always go back to the pool; the finally block below returns
            // or invalidates it.
            parser = (SAXParser) this.saxParserPool.borrowObject();
            
            if (log.isDebugEnabled())
            {
                log.debug("<parseMessageType>: Got parser " + parser
                        + " from pool");
            }
        }
        catch (Exception e)
        {
            throw new MultiMessageDecoderException(
                    "Failed to get a parser.", this,
                    ERROR_CODE_FAILED_GET_PARSER, e);
        }

        // Set only on real parse failures, so a parser left in an unknown state is discarded
        // instead of reused.
        boolean invalidateParser = false;
        MultiMessageDecoderHandler handler = new MultiMessageDecoderHandler();

        try
        {
            try
            {
                // Send the parser the message to be parsed. The handler
                // will, if successful, throw a SAXException with message
                // MultiMessageDecoderHandler.END_PARSE_MESSAGE when parsing is
                // finished.
                parser.parse(instream, handler);
            }
            catch (SAXException e)
            {
                // The handler stops the parse on purpose at the first element; only that exact
                // message counts as success.
                if (!MultiMessageDecoderHandler.END_PARSE_MESSAGE.equals(e
                        .getMessage()))
                {
                    // Other SAXException than ordinary parsing stop
                    invalidateParser = true;
                    throw new MultiMessageDecoderException(
                            "Failed parsing.", this, ERROR_CODE_PARSE_ERROR, e);
                }

                if (log.isDebugEnabled())
                {
                    log
                            .debug("<parseMessageType>: Parsing stopped prematurely.");
                }
            }
            catch (IOException e)
            {
                invalidateParser = true;
                throw new MultiMessageDecoderException(
                        "Failed parsing.", this, ERROR_CODE_PARSE_ERROR, e);
            }
        }
        finally
        {
            try
            {
                if (invalidateParser)
                {
                    if (log.isDebugEnabled())
                    {
                        log.debug("<parseMessageType>: Invalidating parser "
                                + parser + " from pool");
                    }
                    this.saxParserPool.invalidateObject(parser);
                }
                else
                {
                    if (log.isDebugEnabled())
                    {
                        log.debug("<parseMessageType>: Returning parser "
                                + parser + " to pool");
                    }
                    this.saxParserPool.returnObject(parser);
                }
            }
            catch (Exception e)
            {
                // Pool return failures are only logged so they never hide the parse result or an
                // earlier exception.
                log.warn("Error returning parser to pool", e);
            }
        }

        // Null when the document had no element before parsing ended.
        String messageType = handler.getMessageType();
        if (log.isDebugEnabled())
        {
            log.debug("<parseMessageType>: return:" + messageType);
        }

        return messageType;
    }

    /**
     * Look up message type in map and return message decoding.
     */
    private MessageDecoding lookupDecoder(String messageType)
    {
        if (log.isDebugEnabled())
        {
            log.debug("<lookupDecoder>: messageType:" + messageType);
        }

        // A type with no entry in the map returns null, which the caller turns into an error.
        return (MessageDecoding) decoderMap.get(messageType);
    }

    public void setDecoderMap(Map map)
    {
        this.decoderMap = map;
    }

    public void setSaxParserPool(ObjectPool pool)
    {
        this.saxParserPool = pool;
    }
}
