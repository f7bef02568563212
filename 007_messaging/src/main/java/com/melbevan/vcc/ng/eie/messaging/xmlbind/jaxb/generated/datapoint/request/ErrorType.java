/*
 * Models a fixed set of datapoint error codes as singleton instances, each wrapping the string
 * used in XML. The constructor of every constant registers that instance in one shared static map,
 * and fromValue and fromString read that map to turn a lexical string back into the registered
 * instance, so callers can compare results by identity.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.request;

import com.sun.xml.bind.DatatypeConverterImpl;

import java.util.HashMap;
import java.util.Map;

public class ErrorType {

    /**
     * Must stay declared above the constants: static fields initialize in textual order, and each
     * constant's constructor writes into this map, so declaring it lower would make those puts hit
     * a null map. A later instance with an equal string replaces the earlier entry.
     */
    private static final Map valueMap = new HashMap();
    public final static String _HARDWARE_FAULT = DatatypeConverterImpl.installHook("HardwareFault");
    public final static ErrorType HARDWARE_FAULT = new ErrorType(_HARDWARE_FAULT);
    public final static String _VALUE_INVALID = DatatypeConverterImpl.installHook("ValueInvalid");
    public final static ErrorType VALUE_INVALID = new ErrorType(_VALUE_INVALID);
    public final static String _TEMPORARILY_UNAVAILABLE = DatatypeConverterImpl.installHook("TemporarilyUnavailable");
    public final static ErrorType TEMPORARILY_UNAVAILABLE = new ErrorType(_TEMPORARILY_UNAVAILABLE);
    public final static String _DATAPOINT_ACCESS_DENIED = DatatypeConverterImpl.installHook("DatapointAccessDenied");
    public final static ErrorType DATAPOINT_ACCESS_DENIED = new ErrorType(_DATAPOINT_ACCESS_DENIED);
    public final static String _DATAPOINT_UNDEFINED = DatatypeConverterImpl.installHook("DatapointUndefined");
    public final static ErrorType DATAPOINT_UNDEFINED = new ErrorType(_DATAPOINT_UNDEFINED);
    public final static String _INVALID_ADDRESS = DatatypeConverterImpl.installHook("InvalidAddress");
    public final static ErrorType INVALID_ADDRESS = new ErrorType(_INVALID_ADDRESS);
    public final static String _TYPE_UNSUPPORTED = DatatypeConverterImpl.installHook("TypeUnsupported");
    public final static ErrorType TYPE_UNSUPPORTED = new ErrorType(_TYPE_UNSUPPORTED);
    public final static String _DATAPOINT_ACCESS_UNSUPPORTED = DatatypeConverterImpl.installHook("DatapointAccessUnsupported");
    public final static ErrorType DATAPOINT_ACCESS_UNSUPPORTED = new ErrorType(_DATAPOINT_ACCESS_UNSUPPORTED);
    public final static String _DATAPOINT_NON_EXISTENT = DatatypeConverterImpl.installHook("DatapointNonExistent");
    public final static ErrorType DATAPOINT_NON_EXISTENT = new ErrorType(_DATAPOINT_NON_EXISTENT);
    public final static String _VIRTUAL_DEVICE_INTERNAL_ERROR = DatatypeConverterImpl.installHook("VirtualDeviceInternalError");
    public final static ErrorType VIRTUAL_DEVICE_INTERNAL_ERROR = new ErrorType(_VIRTUAL_DEVICE_INTERNAL_ERROR);
    public final static String _UNKNOWN_ERROR = DatatypeConverterImpl.installHook("UnknownError");
    public final static ErrorType UNKNOWN_ERROR = new ErrorType(_UNKNOWN_ERROR);
    public final static String _NO_ERROR = DatatypeConverterImpl.installHook("NoError");
    public final static ErrorType NO_ERROR = new ErrorType(_NO_ERROR);
    private final String lexicalValue;
    private final String value;

    /**
     * Uses the one string for both the value and the lexical form, then registers this instance
     * under it, so subclass instances built with a new string also become reachable through
     * fromValue.
     */
    protected ErrorType(String v) {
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

    public final int hashCode() {
        return super.hashCode();
    }

    /**
     * Identity-based and final, so two instances are equal only when they are the same object;
     * lookups stay consistent because fromValue returns the registered instance or throws.
     */
    public final boolean equals(Object obj) {
        return super.equals(obj);
    }

    /**
     * Exact, case-sensitive lookup; a string that was never registered throws
     * IllegalArgumentException with no message instead of returning null.
     */
    public static ErrorType fromValue(String v) {
        ErrorType r = ((ErrorType) valueMap.get(v));
        if (r == null) {
            throw new IllegalArgumentException();
        } else {
            return r;
        }
    }

    /**
     * Parses an object value from a lexical representation.
     */
    public static ErrorType fromString(String lexicalXSDString) {
        return fromValue(lexicalXSDString);
    }
}
