package com.melbevan.vcc.vida.data.webservices.tie.service;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Intermittent.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="Intermittent">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="I"/>
 *     &lt;enumeration value="P"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "Intermittent")
@XmlEnum
public enum Intermittent {

    /**
     * Constant names match the schema values exactly, which lets value and fromValue use name and
     * valueOf.
     */
    I,
    P;

    public String value() {
        return name();
    }

    public static Intermittent fromValue(String v) {
        // Throws IllegalArgumentException for any string other than "I" or "P", and
        // NullPointerException for null.
        return valueOf(v);
    }

}
