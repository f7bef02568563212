package com.melbevan.vcc.ng.eie.common.util.jaxb;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.melbevan.vcc.ng.eie.common.datatypes.Array;
import com.melbevan.vcc.ng.eie.common.datatypes.OctetString;
import com.melbevan.vcc.ng.eie.common.datatypes.Real;
import com.melbevan.vcc.ng.eie.common.datatypes.Struct;
import com.melbevan.vcc.ng.eie.common.datatypes.UTF8String;
import com.melbevan.vcc.ng.eie.common.util.sax.SupportedDataTypeContentHandler;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbRealType;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbStructType;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.ObjectFactory;

import java.io.ByteArrayInputStream;

import javax.xml.parsers.SAXParserFactory;

import org.junit.Test;

public class JAXBUtilTest {

    /**
     * A struct with simple members, a nested struct and an array goes to XML through JAXBUtil and
     * back to data types through the SAX content handler.
     */
    @Test
    public void structRoundTripsThroughJaxbXmlAndTheSaxReader() throws Exception {
        ObjectFactory factory = new ObjectFactory();
        JaxbStructType.Struct struct = factory.createJaxbStructTypeStruct();
        struct.setId("s1");

        JaxbStructType.Integer number = factory.createJaxbStructTypeInteger();
        number.setId("n");
        number.setValue(-42);
        // All members go into the one mixed list, whose order is the document order.
        struct.getBitStringOrBooleanOrInteger().add(number);

        JaxbStructType.UTF8String text = factory.createJaxbStructTypeUTF8String();
        text.setId("t");
        // The text holds & and <, which the XML must escape and the reader must restore.
        text.setValue("hello & <bye>");
        struct.getBitStringOrBooleanOrInteger().add(text);

        JaxbStructType.OctetString octets = factory.createJaxbStructTypeOctetString();
        octets.setId("o");
        octets.setValue(new byte[] {0x0A, (byte) 0xFF});
        struct.getBitStringOrBooleanOrInteger().add(octets);

        JaxbStructType.Struct inner = factory.createJaxbStructTypeStruct();
        inner.setId("inner");
        JaxbStructType.Boolean flag = factory.createJaxbStructTypeBoolean();
        flag.setId("f");
        flag.setValue(true);
        inner.getBitStringOrBooleanOrInteger().add(flag);
        struct.getBitStringOrBooleanOrInteger().add(inner);

        JaxbStructType.Array array = factory.createJaxbStructTypeArray();
        array.setId("arr");
        // Array members carry no id and are read back by position.
        for (double d : new double[] {1.5d, 2.5d}) {
            JaxbRealType real = factory.createJaxbRealType();
            real.setValue(d);
            array.getReal().add(real);
        }
        struct.getBitStringOrBooleanOrInteger().add(array);

        String xml = JAXBUtil.objectGraph2XML(struct);
        // Checks the marshalled form itself: the integer is written as its own element with the id
        // as an attribute.
        assertTrue(xml, xml.contains("<Integer id=\"n\">-42</Integer>"));

        SupportedDataTypeContentHandler handler = new SupportedDataTypeContentHandler();
        // The bytes are taken as UTF-8, which matches the encoding the parser assumes for a
        // document without a declaration.
        SAXParserFactory.newInstance().newSAXParser().parse(new ByteArrayInputStream(xml.getBytes("UTF-8")), handler);
        Struct back = (Struct) handler.getRootDataType();

        assertEquals("s1", back.getId());
        // Five members: integer, text, octets, inner struct and array. The nested boolean counts
        // only inside the inner struct.
        assertEquals(5, back.size());
        // Fully qualified names avoid a clash with java.lang.Integer and java.lang.Boolean. The
        // value comes back as a long, hence -42L.
        assertEquals(-42L, ((com.melbevan.vcc.ng.eie.common.datatypes.Integer) back.getById("n")).getValue());
        assertEquals("hello & <bye>", ((UTF8String) back.getById("t")).getValue());
        assertArrayEquals(new byte[] {0x0A, (byte) 0xFF}, ((OctetString) back.getById("o")).getValue());
        Struct backInner = (Struct) back.getById("inner");
        assertEquals(true, ((com.melbevan.vcc.ng.eie.common.datatypes.Boolean) backInner.getById("f")).getValue());
        Array backArray = (Array) back.getById("arr");
        assertEquals(2, backArray.size());
        assertEquals(2.5d, ((Real) backArray.get(1)).getValue(), 0d);
    }

    @Test
    public void contextMakesNestedImplementationsFromTheirInterface() throws Exception {
        // The factory is given the interface of a nested type and must still return an
        // implementation of it.
        Object struct = new ObjectFactory().newInstance(JaxbStructType.Struct.class);
        assertTrue(struct instanceof JaxbStructType.Struct);
    }
}
