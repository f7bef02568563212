package com.melbevan.vcc.vida.data.webservices.qw90;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Field access means JAXB reads the protected field directly, not the getter; renaming the field
 * needs its XmlElement name kept.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "fyon"
})
@XmlRootElement(name = "QW90OptionRequest")
public class QW90OptionRequest {

    // Marked required, yet null is still accepted here; JAXB does not reject a missing value when
    // marshalling by default.
    @XmlElement(name = "Fyon", required = true)
    protected String fyon;

    /**
     * Gets the value of the fyon property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFyon() {
        return fyon;
    }

    /**
     * Sets the value of the fyon property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFyon(String value) {
        this.fyon = value;
    }

}
