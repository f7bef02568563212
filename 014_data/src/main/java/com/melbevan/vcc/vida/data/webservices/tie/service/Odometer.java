package com.melbevan.vcc.vida.data.webservices.tie.service;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Odometer.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="Odometer">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="K"/>
 *     &lt;enumeration value="M"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "Odometer")
@XmlEnum
public enum Odometer {

    /**
     * Constant names are the schema values, so renaming one changes the XML that is read and
     * written.
     */
    K,
    M;

    public String value() {
        return name();
    }

    public static Odometer fromValue(String v) {
        // Throws IllegalArgumentException for anything other than "K" or "M".
        return valueOf(v);
    }

}
