package com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch;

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
 *         &lt;element name="customerOrgId" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="computerName" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="asConfigType" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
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
    "customerOrgId",
    "computerName",
    "asConfigType"
})
@XmlRootElement(name = "createASInstance", namespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws")
public class CreateASInstance {

    // Request wrapper for createASInstance. Each field is required and nillable, so all three
    // elements are always sent, as xsi:nil when null.
    @XmlElement(namespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws", required = true, nillable = true)
    protected String customerOrgId;
    // The element namespace is given explicitly because the package default is the ws/vo
    // namespace, while request elements live in the ws namespace.
    @XmlElement(namespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws", required = true, nillable = true)
    protected String computerName;
    // Element order follows propOrder: customerOrgId, computerName, asConfigType; reordering
    // fields does not change it, editing propOrder does.
    @XmlElement(namespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws", required = true, nillable = true)
    protected String asConfigType;

    /**
     * Gets the value of the customerOrgId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustomerOrgId() {
        // Returns null when the element was nil or never set.
        return customerOrgId;
    }

    /**
     * Sets the value of the customerOrgId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCustomerOrgId(String value) {
        this.customerOrgId = value;
    }

    /**
     * Gets the value of the computerName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getComputerName() {
        return computerName;
    }

    /**
     * Sets the value of the computerName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setComputerName(String value) {
        this.computerName = value;
    }

    /**
     * Gets the value of the asConfigType property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getAsConfigType() {
        return asConfigType;
    }

    /**
     * Sets the value of the asConfigType property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setAsConfigType(String value) {
        this.asConfigType = value;
    }

}
