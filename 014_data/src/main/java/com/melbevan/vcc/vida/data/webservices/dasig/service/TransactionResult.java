/*
 * Lists three outcomes a file response can report, written to XML by constant name.
 */
package com.melbevan.vcc.vida.data.webservices.dasig.service;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "TransactionResult")
@XmlEnum
public enum TransactionResult {

    OK,
    WARNING,
    FATAL_ERROR;

    public String value() {
        return name();
    }

    /**
     * Unknown names throw IllegalArgumentException.
     */
    public static TransactionResult fromValue(String v) {
        return valueOf(v);
    }

}
