package com.melbevan.vcc.vida.data.webservices.tie.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Dtc complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Dtc">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="system" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="hexCode" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="intermittent" type="{http://new.webservice.namespace/}Intermittent" minOccurs="0"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Dtc", propOrder = {
    "system",
    "hexCode",
    "intermittent"
})
public class Dtc {

    // Both system and hexCode are required strings in the schema.
    @XmlElement(required = true)
    protected String system;
    @XmlElement(required = true)
    protected String hexCode;
    // Optional; a null value leaves the element out.
    protected Intermittent intermittent;

    /**
     * Gets the value of the system property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSystem() {
        return system;
    }

    /**
     * Sets the value of the system property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSystem(String value) {
        this.system = value;
    }

    /**
     * Gets the value of the hexCode property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getHexCode() {
        return hexCode;
    }

    /**
     * Sets the value of the hexCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setHexCode(String value) {
        this.hexCode = value;
    }

    /**
     * Gets the value of the intermittent property.
     * 
     * @return
     *     possible object is
     *     {@link Intermittent }
     *     
     */
    public Intermittent getIntermittent() {
        return intermittent;
    }

    /**
     * Sets the value of the intermittent property.
     * 
     * @param value
     *     allowed object is
     *     {@link Intermittent }
     *     
     */
    public void setIntermittent(Intermittent value) {
        this.intermittent = value;
    }

}
