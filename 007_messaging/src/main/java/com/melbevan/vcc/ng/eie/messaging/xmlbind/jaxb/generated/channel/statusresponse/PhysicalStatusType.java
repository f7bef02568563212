/*
 * Type-safe enumeration of four physical status values. Each value is one shared instance that
 * holds its string. The constructor records every instance in valueMap, and fromValue and
 * fromString look instances up by that exact string, so parsing returns the same objects as the
 * constants.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusresponse;

import com.sun.xml.bind.DatatypeConverterImpl;

import java.util.HashMap;
import java.util.Map;

public class PhysicalStatusType
{

    /**
     * Declared before the constants so that it already exists when each constant's constructor
     * adds itself. If it were moved below them, the first put would hit a null map.
     */
    private final static Map valueMap = new HashMap();
    public final static String _OPERATIONAL = DatatypeConverterImpl.installHook("Operational");
    public final static PhysicalStatusType OPERATIONAL = new PhysicalStatusType(_OPERATIONAL);
    public final static String _PARTIALLY_OPERATIONAL = DatatypeConverterImpl.installHook("PartiallyOperational");
    public final static PhysicalStatusType PARTIALLY_OPERATIONAL = new PhysicalStatusType(_PARTIALLY_OPERATIONAL);
    public final static String _INOPERABLE = DatatypeConverterImpl.installHook("Inoperable");
    public final static PhysicalStatusType INOPERABLE = new PhysicalStatusType(_INOPERABLE);
    public final static String _NEEDS_COMMISSIONING = DatatypeConverterImpl.installHook("NeedsCommissioning");
    public final static PhysicalStatusType NEEDS_COMMISSIONING = new PhysicalStatusType(_NEEDS_COMMISSIONING);

    private final String lexicalValue;
    private final String value;

    /**
     * Value and lexical form are always the same string. A second instance built with an existing
     * string replaces the first in valueMap.
     */
    protected PhysicalStatusType(String v) {
        value = v;
        lexicalValue = v;
        valueMap.put(v, this);
    }

    public String toString() {
        return lexicalValue;
    }

    public String getValue() {
        return value;
    }

    /**
     * Hash and equality are by identity and are final. Parsed values still compare equal to the
     * constants because lookups return the registered instance.
     */
    public final int hashCode() {
        return super.hashCode();
    }

    public final boolean equals(Object obj) {
        return super.equals(obj);
    }

    /**
     * Lookup is exact and case-sensitive. An unregistered string, or null, throws an
     * IllegalArgumentException with no message instead of returning null.
     */
    public static PhysicalStatusType fromValue(String v) {
        PhysicalStatusType result = ((PhysicalStatusType) valueMap.get(v));
        if (result == null) throw new IllegalArgumentException();
        return result;
    }

    public static PhysicalStatusType fromString(String text) {
        return fromValue(text);
    }

}
