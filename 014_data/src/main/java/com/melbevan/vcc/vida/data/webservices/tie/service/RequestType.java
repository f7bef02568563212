package com.melbevan.vcc.vida.data.webservices.tie.service;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for RequestType.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="RequestType">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="RPT"/>
 *     &lt;enumeration value="TJS"/>
 *     &lt;enumeration value="VNG_PING"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "RequestType")
@XmlEnum
public enum RequestType {

    /**
     * These names must stay equal to the VADISData request type strings "RPT", "TJS" and
     * "VNG_PING".
     */
    RPT,
    TJS,
    VNG_PING;

    public String value() {
        return name();
    }

    public static RequestType fromValue(String v) {
        // Case-sensitive; an unknown value throws IllegalArgumentException.
        return valueOf(v);
    }

}
