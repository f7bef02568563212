package com.melbevan.vcc.ng.eie.common.util.sax;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.fail;

import com.melbevan.vcc.ng.eie.common.util.sax.findattribute.FindAttribute;
import com.melbevan.vcc.ng.eie.common.util.sax.findattribute.FindAttributeException;
import com.melbevan.vcc.ng.eie.common.util.sax.findelementtype.FindElementType;
import com.melbevan.vcc.ng.eie.common.util.sax.findelementtype.FindElementTypeException;
import com.melbevan.vcc.ng.eie.common.util.sax.findelementvalue.FindElementValue;
import com.melbevan.vcc.ng.eie.common.util.sax.findelementvalue.FindElementValueException;

import org.junit.Test;

public class SaxFindersTest {

    /**
     * The root is in urn:eie:read and uid carries the h prefix, so the finders must match local
     * names. The element text holds an escaped ampersand.
     */
    private static final byte[] MESSAGE = ("<m:ReadRequest xmlns:m=\"urn:eie:read\" xmlns:h=\"urn:eie:header\">"
            + "<m:Header h:uid=\"u-17\"><m:Sender>vcc</m:Sender></m:Header>"
            + "<m:DataPointID>dp&amp;1</m:DataPointID></m:ReadRequest>").getBytes();

    @Test
    public void findAttributeMatchesTheLocalNameAndReusesItsPooledHandler() throws Exception {
        FindAttribute finder = new FindAttribute();
        finder.setAttributeToFind("uid");
        // Matches by the local name uid although the attribute is written h:uid.
        assertEquals("u-17", finder.findAttribute(MESSAGE));
        // The second call runs on the handler returned to the pool by the first.
        assertEquals("u-2", finder.findAttribute("<a><b uid=\"u-2\"/></a>".getBytes()));
        try {
            finder.findAttribute("<a><b id=\"x\"/></a>".getBytes());
            fail("attribute found in data without it");
        } catch (FindAttributeException e) {
            // An absent attribute gives an exception, not null.
            assertEquals("Failed finding out element Type, element not in data.", e.getMessage());
        }
    }

    @Test
    public void findElementTypeGivesTheRootNamespace() throws Exception {
        FindElementType finder = new FindElementType();
        assertEquals("urn:eie:read", finder.findElementType(MESSAGE));
        // A root with no namespace yields an empty result, not an exception.
        assertEquals("", finder.findElementType("<plain/>".getBytes()));
        try {
            // Input without any element fails.
            finder.findElementType("not xml".getBytes());
            fail("no element in data");
        } catch (FindElementTypeException e) {
            // expected
        }
    }

    @Test
    public void findElementValueCollectsTheWholeTextOfTheMatchingElement() throws Exception {
        FindElementValue finder = new FindElementValue("DataPointID");
        // The entity is decoded, so the result holds a single &.
        assertEquals("dp&1", finder.findElementValue(MESSAGE));
        // A repeated search gives the same text, so nothing from the earlier run is carried over.
        assertEquals("dp&1", finder.findElementValue(MESSAGE));
        try {
            new FindElementValue("Missing").findElementValue(MESSAGE);
            fail("missing element found");
        } catch (FindElementValueException e) {
            // expected
        }
    }

    @Test
    public void aNewNameToFindIsUsedAfterASearchHasRun() throws Exception {
        FindElementValue values = new FindElementValue("Sender");
        assertEquals("vcc", values.findElementValue(MESSAGE));
        // A name changed after a search takes effect on the next search.
        values.setElementToFind("DataPointID");
        assertEquals("dp&1", values.findElementValue(MESSAGE));

        FindAttribute attributes = new FindAttribute();
        attributes.setAttributeToFind("uid");
        assertEquals("u-17", attributes.findAttribute(MESSAGE));
        attributes.setAttributeToFind("id");
        // Only id is matched now, so uid on the same element is passed over.
        assertEquals("x", attributes.findAttribute("<a><b uid=\"u-2\" id=\"x\"/></a>".getBytes()));
    }
}
