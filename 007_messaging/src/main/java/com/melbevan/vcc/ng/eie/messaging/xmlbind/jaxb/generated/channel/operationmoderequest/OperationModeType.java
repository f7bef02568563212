/*
 * Typesafe enumeration of three operation modes, Start, Stop and Reinit, each a single shared
 * instance registered by its string in a static lookup map. fromValue and fromString resolve a
 * string back to that instance and throw an IllegalArgumentException with no message for any
 * string that is not registered.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderequest;

import com.sun.xml.bind.DatatypeConverterImpl;

import java.util.HashMap;
import java.util.Map;

/**
 * <p>Java content class for OperationModeType.
 * <p>The following schema fragment specifies the expected content contained within this Java content class.
 * <pre>
 * &lt;simpleType name="OperationModeType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}NMTOKEN">
 *     &lt;enumeration value="Start"/>
 *     &lt;enumeration value="Stop"/>
 *     &lt;enumeration value="Reinit"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 * 
 */
public class OperationModeType {

    /**
     * Must come before the constants: static fields are initialized in source order, and each
     * constructor call puts into this map, so the map must already exist.
     */
    private final static Map valueMap = new HashMap();
    public final static String _START = DatatypeConverterImpl.installHook((("Start")));
    public final static OperationModeType START = new OperationModeType(_START);
    public final static String _STOP = DatatypeConverterImpl.installHook((("Stop")));
    public final static OperationModeType STOP = new OperationModeType(_STOP);
    public final static String _REINIT = DatatypeConverterImpl.installHook((("Reinit")));
    public final static OperationModeType REINIT = new OperationModeType(_REINIT);
    private final String lexicalValue;
    private final String value;

    protected OperationModeType(String v) {
        value = v;
        lexicalValue = v;
        valueMap.put(v, this);
    }

    @Override
    public String toString() {
        return lexicalValue;
    }

    public String getValue() {
        return value;
    }

    @Override
    public final int hashCode() {
        return super.hashCode();
    }

    /**
     * Final and identity-based, so each constant equals only itself and callers can compare with
     * ==.
     */
    @Override
    public final boolean equals(Object o) {
        return super.equals(o);
    }

    public static OperationModeType fromValue(String value) {
        OperationModeType t = ((OperationModeType) valueMap.get(value));
        if (t == null) {
            throw (new IllegalArgumentException());
        }
        return t;
    }

    public static OperationModeType fromString(String str) {
        return fromValue(str);
    }

}
