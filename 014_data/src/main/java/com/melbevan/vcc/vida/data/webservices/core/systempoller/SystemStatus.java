package com.melbevan.vcc.vida.data.webservices.core.systempoller;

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
 * &lt;complexType&gt;
 *   &lt;complexContent&gt;
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType"&gt;
 *       &lt;sequence&gt;
 *         &lt;element name="SystemName" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *         &lt;element name="IsSystemAvailable" type="{http://www.w3.org/2001/XMLSchema}string"/&gt;
 *       &lt;/sequence&gt;
 *     &lt;/restriction&gt;
 *   &lt;/complexContent&gt;
 * &lt;/complexType&gt;
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
        "systemName",
        "isSystemAvailable"
})
@XmlRootElement(name = "SystemStatus")
public class SystemStatus {

    // SystemName is unqualified because of its empty namespace, while IsSystemAvailable uses the
    // package's qualified namespace; the two differ on purpose to match the schema.
    @XmlElement(name = "SystemName", namespace = "", required = true)
    protected String systemName;
    // Availability is carried as a string, so callers interpret its value themselves; the type
    // does not limit it to a boolean.
    @XmlElement(name = "IsSystemAvailable", required = true)
    protected String isSystemAvailable;

    /**
     * Gets the value of the systemName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getSystemName() {
        // Returns null until it is set or unmarshalled, even though the schema marks the element
        // required.
        return systemName;
    }

    /**
     * Sets the value of the systemName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setSystemName(String value) {
        this.systemName = value;
    }

    /**
     * Gets the value of the isSystemAvailable property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsSystemAvailable() {
        return isSystemAvailable;
    }

    /**
     * Sets the value of the isSystemAvailable property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsSystemAvailable(String value) {
        this.isSystemAvailable = value;
    }

}
