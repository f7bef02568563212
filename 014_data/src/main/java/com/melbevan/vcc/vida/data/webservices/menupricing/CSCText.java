/*
 * Holds one language's set of texts for XML binding: a language code plus four optional strings,
 * written as elements in the order given by propOrder.
 */
package com.melbevan.vcc.vida.data.webservices.menupricing;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads and writes the fields directly, so the getters and setters add no
 * checks or conversions.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "CSCText", propOrder = {
    "languageCode",
    "componentFunction",
    "deviation",
    "comment1",
    "comment2"
})
public class CSCText {

    // The only required element; the other four may be left null, and a null one is left out of
    // the XML.
    @XmlElement(required = true)
    protected String languageCode;
    protected String componentFunction;
    protected String deviation;
    protected String comment1;
    protected String comment2;

    public String getLanguageCode() {
        return languageCode;
    }

    public void setLanguageCode(String value) {
        this.languageCode = value;
    }

    public String getComponentFunction() {
        return componentFunction;
    }

    public void setComponentFunction(String value) {
        this.componentFunction = value;
    }

    public String getDeviation() {
        return deviation;
    }

    public void setDeviation(String value) {
        this.deviation = value;
    }

    public String getComment1() {
        return comment1;
    }

    public void setComment1(String value) {
        this.comment1 = value;
    }

    public String getComment2() {
        return comment2;
    }

    public void setComment2(String value) {
        this.comment2 = value;
    }

}
