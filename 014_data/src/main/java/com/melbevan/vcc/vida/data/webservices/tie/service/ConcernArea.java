package com.melbevan.vcc.vida.data.webservices.tie.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ConcernArea complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ConcernArea">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="concernAreaCode" type="{http://www.w3.org/2001/XMLSchema}int" nillable="true"/>
 *         &lt;element name="concernAreaDescription" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true" default=""/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ConcernArea", propOrder = {
    "concernAreaCode",
    "concernAreaDescription"
})
public class ConcernArea {

    // Required and nillable, so a null code is written as an element marked nil instead of being
    // left out.
    @XmlElement(required = true, type = Integer.class, nillable = true)
    protected Integer concernAreaCode;
    // The default of an empty string applies to an element read empty, not to a field that was
    // never set.
    @XmlElement(required = true, defaultValue = "", nillable = true)
    protected String concernAreaDescription;

    /**
     * Gets the value of the concernAreaCode property.
     * 
     * @return
     *     possible object is
     *     {@link Integer }
     *     
     */
    public Integer getConcernAreaCode() {
        return concernAreaCode;
    }

    /**
     * Sets the value of the concernAreaCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link Integer }
     *     
     */
    public void setConcernAreaCode(Integer value) {
        this.concernAreaCode = value;
    }

    /**
     * Gets the value of the concernAreaDescription property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getConcernAreaDescription() {
        return concernAreaDescription;
    }

    /**
     * Sets the value of the concernAreaDescription property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setConcernAreaDescription(String value) {
        this.concernAreaDescription = value;
    }

}
