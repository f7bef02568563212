package com.melbevan.vcc.vida.data.webservices.tie.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ResponseDetails complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ResponseDetails">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="responseText" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="responseErrorCode" type="{http://www.w3.org/2001/XMLSchema}string" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ResponseDetails", propOrder = {
    "responseText",
    "responseErrorCode"
})
public class ResponseDetails {

    // JAXB marks this element as required, so the schema expects it in every response even though
    // nothing here stops a null value from being set before marshalling.
    @XmlElement(required = true)
    protected String responseText;
    // Optional in the schema; a null here means the element is simply left out of the XML rather
    // than written empty.
    protected String responseErrorCode;

    /**
     * Gets the value of the responseText property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResponseText() {
        // May return null when an incoming document was malformed; callers should not assume it is
        // present just because the schema requires it.
        return responseText;
    }

    /**
     * Sets the value of the responseText property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResponseText(String value) {
        this.responseText = value;
    }

    /**
     * Gets the value of the responseErrorCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getResponseErrorCode() {
        return responseErrorCode;
    }

    /**
     * Sets the value of the responseErrorCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setResponseErrorCode(String value) {
        // Setting null removes the element from the marshalled output, which the schema permits.
        this.responseErrorCode = value;
    }

}
