package com.melbevan.vcc.ng.eie.common.datatypes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import com.melbevan.vcc.ng.eie.common.datatypes.exception.MixedTypesException;

import org.junit.Test;

public class SupportedDataTypeTest {

    @Test
    public void simpleTypesKeepTheirValueAndPrintItWithTheirId() {
        Integer integer = new Integer(-42L);
        integer.setId("temp");
        assertEquals(-42L, integer.getValue());
        assertEquals("<Integer id=\"temp\">-42</Integer>", integer.toString());

        // Each byte prints as two upper-case hex digits, so {0x0A, 0xFF} gives 0AFF.
        OctetString octets = new OctetString(new byte[] {0x0A, (byte) 0xFF});
        assertEquals("<OctetString>0AFF</OctetString>", octets.toString());

        assertEquals(true, new Boolean(true).getValue());
        assertEquals(2.5d, new Real(2.5d).getValue(), 0d);
        assertEquals("abc", new UTF8String("abc").toReadableString());
    }

    @Test
    public void structFindsChildrenByIdAndKeepsOrder() {
        Struct struct = new Struct();
        Integer first = new Integer(1L);
        first.setId("a");
        Real noId = new Real(1.5d);
        struct.add(first);
        struct.add(noId);

        assertEquals(2, struct.size());
        // get works by position, so the member without an id keeps its slot after the one with an
        // id.
        assertSame(noId, struct.get(1));
        assertSame(first, struct.getById("a"));
        // An unknown id gives null, not an exception.
        assertNull(struct.getById("b"));
    }

    @Test
    public void arrayRejectsAnElementOfAnotherType() throws Exception {
        Array array = new Array();
        array.add(new Integer(1L));
        array.add(new Integer(2L));
        try {
            array.add(new Real(3d));
            fail("mixed types accepted");
        } catch (MixedTypesException e) {
            // The message code is the full class name followed by _MIXED_TYPES.
            assertEquals(Array.class.getName() + "_MIXED_TYPES", e.getMessageCode());
        }
        // The rejected element is not added, so the size stays at 2.
        assertEquals(2, array.size());
    }

    @Test
    public void nestedToStringIndentsChildrenAndRestoresTheIndent() throws Exception {
        Struct outer = new Struct();
        Array inner = new Array();
        inner.add(new Boolean(false));
        outer.add(inner);

        // Each level indents by three spaces. The indent returns to zero afterwards, so the next
        // toString starts without leading spaces.
        assertEquals("<Struct>\n   <Array>\n      <Boolean>false</Boolean>\n   </Array>\n</Struct>",
                outer.toString());
        assertEquals("<Boolean>true</Boolean>", new Boolean(true).toString());
    }
}
