package com.melbevan.vcc.vida.data.webservices.tie.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType>
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="tieUserId" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "tieUserId"
})
@XmlRootElement(name = "getCalmDataRequest")
public class GetCalmDataRequest {

    // The only content of this request and required by the schema, so it should be set before the
    // request is sent.
    @XmlElement(required = true)
    protected String tieUserId;

    /**
     * Gets the value of the tieUserId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getTieUserId() {
        return tieUserId;
    }

    /**
     * Sets the value of the tieUserId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setTieUserId(String value) {
        this.tieUserId = value;
    }

}
