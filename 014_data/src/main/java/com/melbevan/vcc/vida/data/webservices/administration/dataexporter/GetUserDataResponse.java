package com.melbevan.vcc.vida.data.webservices.administration.dataexporter;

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
 *         &lt;element name="getUserDataReturn" type="{http://www.w3.org/2001/XMLSchema}string"/>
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
    "getUserDataReturn"
})
@XmlRootElement(name = "getUserDataResponse")
public class GetUserDataResponse {

    // Required but not nillable: a null value leaves the element out, which the schema does not
    // allow.
    @XmlElement(required = true)
    protected String getUserDataReturn;

    /**
     * Gets the value of the getUserDataReturn property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getGetUserDataReturn() {
        // Holds the string payload of the reply; null only if the element was absent.
        return getUserDataReturn;
    }

    /**
     * Sets the value of the getUserDataReturn property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setGetUserDataReturn(String value) {
        // No check on null; the caller must set a value before marshalling a valid response.
        this.getUserDataReturn = value;
    }

}
