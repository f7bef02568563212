package com.melbevan.vcc.vida.data.webservices.tie.service;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ResponseCode.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * <p>
 * <pre>
 * &lt;simpleType name="ResponseCode">
 *   &lt;restriction base="{http://www.w3.org/2001/XMLSchema}string">
 *     &lt;enumeration value="IS_OK"/>
 *     &lt;enumeration value="IS_WARNING"/>
 *     &lt;enumeration value="IS_FATAL"/>
 *   &lt;/restriction>
 * &lt;/simpleType>
 * </pre>
 * 
 */
@XmlType(name = "ResponseCode")
@XmlEnum
public enum ResponseCode {

    /**
     * Constant names are used as the attribute text, so they must match the schema values exactly.
     */
    IS_OK,
    IS_WARNING,
    IS_FATAL;

    public String value() {
        return name();
    }

    public static ResponseCode fromValue(String v) {
        // Throws IllegalArgumentException for any text other than the three constant names.
        return valueOf(v);
    }

}
