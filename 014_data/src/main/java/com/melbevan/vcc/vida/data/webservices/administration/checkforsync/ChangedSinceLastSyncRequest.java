package com.melbevan.vcc.vida.data.webservices.administration.checkforsync;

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
 *         &lt;element ref="{http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo}userId"/>
 *         &lt;element ref="{http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo}asInstanceId"/>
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
    "userId",
    "asInstanceId"
})
@XmlRootElement(name = "changedSinceLastSyncRequest")
public class ChangedSinceLastSyncRequest {

    // Both elements are required and are written in propOrder order, userId first and then
    // asInstanceId. Leaving a field null makes the marshaller omit the element, which yields XML
    // that breaks the schema.
    @XmlElement(required = true)
    protected String userId;
    // The element name defaults to the field name in the package namespace.
    @XmlElement(required = true)
    protected String asInstanceId;

    /**
     * Gets the value of the userId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getUserId() {
        return userId;
    }

    /**
     * Sets the value of the userId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setUserId(String value) {
        this.userId = value;
    }

    /**
     * Gets the value of the asInstanceId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAsInstanceId() {
        return asInstanceId;
    }

    /**
     * Sets the value of the asInstanceId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAsInstanceId(String value) {
        this.asInstanceId = value;
    }

}
