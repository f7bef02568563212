package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.melbevan.vcc.jang.messaging.AbstractMessagingException;
import com.melbevan.vcc.jang.messaging.MessageDecoding;
import com.melbevan.vcc.jang.messaging.MessageEncoding;
import com.melbevan.vcc.jang.messaging.SaxParserPoolableObjectFactory;
import com.melbevan.vcc.jang.messaging.jaxb.DefaultEncoderDecoder;
import com.melbevan.vcc.ng.eie.common.datatypes.Integer;
import com.melbevan.vcc.ng.eie.common.datatypes.UTF8String;
import com.melbevan.vcc.ng.eie.common.xmlbind.ObjectGraphConverter;
import com.melbevan.vcc.ng.eie.messaging.messages.Header;
import com.melbevan.vcc.ng.eie.messaging.messages.eventnotification.EventNotification;
import com.melbevan.vcc.ng.eie.messaging.messages.request.ReadRequest;
import com.melbevan.vcc.ng.eie.messaging.messages.request.WriteRequest;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.eventnotification.JaxbEventNotification;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readrequest.JaxbReadRequest;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writerequest.JaxbWriteRequest;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.HashMap;
import java.util.Map;

import org.apache.commons.pool.impl.GenericObjectPool;
import org.junit.Test;

/**
 * Message object -> JAXB object -> XML -> JAXB object -> message object, through the converters,
 * MultiMessageEncoder and MultiMessageDecoder wired as an application wires them.
 */
public class MultiMessageCodecTest {

    /**
     * Package prefix of the generated classes. Impl class names built from it key the encoder map
     * and the from-JAXB converter map.
     */
    private static final String GENERATED = "com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.";

    private final MultiObjectGraphConverter toJaxb = new MultiObjectGraphConverter();
    private final MultiObjectGraphConverter fromJaxb = new MultiObjectGraphConverter();
    private final MultiMessageEncoder encoder = new MultiMessageEncoder();
    private final MultiMessageDecoder decoder = new MultiMessageDecoder();

    public MultiMessageCodecTest() {
        // To-JAXB converters are keyed by message class name. From-JAXB converters are keyed by
        // the generated impl class name, which is what the decoder returns.
        Map<String, ObjectGraphConverter> to = new HashMap<String, ObjectGraphConverter>();
        to.put(ReadRequest.class.getName(), new ReadRequestToJaxbConverter());
        to.put(WriteRequest.class.getName(), new WriteRequestToJaxbConverter());
        to.put(EventNotification.class.getName(), new EventNotificationConverter());
        toJaxb.setConverterMap(to);

        Map<String, ObjectGraphConverter> from = new HashMap<String, ObjectGraphConverter>();
        from.put(GENERATED + "readrequest.impl.JaxbReadRequestImpl", new ReadRequestFromJaxbConverter());
        from.put(GENERATED + "writerequest.impl.JaxbWriteRequestImpl", new WriteRequestFromJaxbConverter());
        from.put(GENERATED + "eventnotification.impl.JaxbEventNotificationImpl", new EventNotificationFromJaxbConverter());
        fromJaxb.setConverterMap(from);

        Map<String, MessageEncoding> encoders = new HashMap<String, MessageEncoding>();
        Map<String, MessageDecoding> decoders = new HashMap<String, MessageDecoding>();
        register(encoders, decoders, JaxbReadRequest.class, "readrequest.impl.JaxbReadRequestImpl", "ng:eie:datapoint:readrequest");
        register(encoders, decoders, JaxbWriteRequest.class, "writerequest.impl.JaxbWriteRequestImpl", "ng:eie:datapoint:writerequest");
        register(encoders, decoders, JaxbEventNotification.class, "eventnotification.impl.JaxbEventNotificationImpl",
                 "ng:eie:datapoint:eventnotification");
        encoder.setEncoderMap(encoders);
        decoder.setDecoderMap(decoders);

        SaxParserPoolableObjectFactory parsers = new SaxParserPoolableObjectFactory();
        // The decoder chooses a codec by namespace URI, so the pooled SAX parsers must be
        // namespace aware.
        parsers.setNamespaceAware(true);
        decoder.setSaxParserPool(new GenericObjectPool(parsers));
    }

    /**
     * One codec serves both directions. Encoders are found by JAXB impl class name, and decoders
     * by the root element's namespace.
     */
    private static void register(Map<String, MessageEncoding> encoders, Map<String, MessageDecoding> decoders,
                                 Class root, String implName, String namespace) {
        DefaultEncoderDecoder codec = new DefaultEncoderDecoder(root);
        encoders.put(GENERATED + implName, codec);
        decoders.put(namespace, codec);
    }

    /**
     * Message to JAXB object to XML bytes, then back to JAXB object and message.
     */
    private Object roundTrip(Object message) throws Exception {
        ByteArrayOutputStream xml = new ByteArrayOutputStream();
        encoder.encodeToStream(xml, toJaxb.convert(message));
        return fromJaxb.convert(decoder.decodeFromStream(new ByteArrayInputStream(xml.toByteArray())));
    }

    @Test
    public void readRequestRoundTrip() throws Exception {
        // The three-argument Header takes an extra leading string. Only the unique ID and
        // timestamp are asserted.
        ReadRequest read = (ReadRequest) roundTrip(new ReadRequest(new Header("note", "2024-01-02 03:04:05.006", "uid-1"), "dp/7"));
        assertEquals("dp/7", read.getDataPointID());
        assertEquals("uid-1", read.getHeader().getUniqueID());
        assertEquals("2024-01-02 03:04:05.006", read.getHeader().getTimestamp());
    }

    @Test
    public void writeRequestRoundTrip() throws Exception {
        WriteRequest write = (WriteRequest) roundTrip(new WriteRequest(new Header("2024-01-02 03:04:05.006", "uid-2"), "dp/8",
                                                                        new Integer(42)));
        assertEquals("dp/8", write.getDataPointID());
        assertEquals("uid-2", write.getHeader().getUniqueID());
        assertEquals(42L, ((Integer) write.getData()).getValue());
    }

    @Test
    public void eventNotificationRoundTrip() throws Exception {
        EventNotification event = new EventNotification();
        event.setHeader(new Header("2024-01-02 03:04:05.006", "uid-3"));
        event.setDataPointID("dp/9");
        // Markup characters and a non-ASCII letter test escaping and character encoding across the
        // round trip.
        event.setData(new UTF8String("hot <&> \u00e5"));
        EventNotification decoded = (EventNotification) roundTrip(event);
        assertEquals("dp/9", decoded.getDataPointID());
        assertEquals("uid-3", decoded.getHeader().getUniqueID());
        assertEquals("hot <&> \u00e5", ((UTF8String) decoded.getData()).getValue());
    }

    /**
     * Each failure surfaces as an AbstractMessagingException wrapping the multi codec's own
     * exception. The cases are an unregistered namespace, malformed XML, and an object with no
     * encoder.
     */
    @Test
    public void unknownMessageTypesAreRejected() throws Exception {
        try {
            decoder.decodeFromStream(new ByteArrayInputStream("<x:Other xmlns:x='urn:other'/>".getBytes("UTF-8")));
            fail("decoded a message of no registered type");
        } catch (AbstractMessagingException expected) {
            assertTrue(expected.getCause() instanceof MultiMessageDecoderException);
        }
        try {
            decoder.decodeFromStream(new ByteArrayInputStream("<x:Other xmlns:x='urn:other'".getBytes("UTF-8")));
            fail("decoded a message that is no XML");
        } catch (AbstractMessagingException expected) {
            assertTrue(expected.getCause() instanceof MultiMessageDecoderException);
        }
        try {
            encoder.encodeToStream(new ByteArrayOutputStream(), "a string");
            fail("encoded a type with no encoder");
        } catch (AbstractMessagingException expected) {
            assertTrue(expected.getCause() instanceof MultiMessageEncoderException);
        }
    }
}
