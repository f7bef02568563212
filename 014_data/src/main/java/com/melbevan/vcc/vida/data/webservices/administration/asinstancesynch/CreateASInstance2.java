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
 *         &lt;element name="macAddress" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="motherBoardId" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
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
    "asConfigType",
    "macAddress",
    "motherBoardId"
})
@XmlRootElement(name = "createASInstance2", namespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws")
public class CreateASInstance2 {

    // Request wrapper for createASInstance2. All five elements are required and nillable, so a
    // null field is written as xsi:nil rather than omitted.
    @XmlElement(namespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws", required = true, nillable = true)
    protected String customerOrgId;
    // Like every field here, the namespace is set explicitly to the ws namespace, overriding the
    // package default of ws/vo.
    @XmlElement(namespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws", required = true, nillable = true)
    protected String computerName;
    // The first three fields match CreateASInstance exactly; this class only adds macAddress and
    // motherBoardId after them.
    @XmlElement(namespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws", required = true, nillable = true)
    protected String asConfigType;
    // macAddress is a plain string; no format is checked on the client side.
    @XmlElement(namespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws", required = true, nillable = true)
    protected String macAddress;
    // Last element in propOrder; the sequence order must match the parameter order of
    // createASInstance2.
    @XmlElement(namespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws", required = true, nillable = true)
    protected String motherBoardId;

    /**
     * Gets the value of the customerOrgId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCustomerOrgId() {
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

    /**
     * Gets the value of the macAddress property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMacAddress() {
        return macAddress;
    }

    /**
     * Sets the value of the macAddress property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMacAddress(String value) {
        this.macAddress = value;
    }

    /**
     * Gets the value of the motherBoardId property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getMotherBoardId() {
        return motherBoardId;
    }

    /**
     * Sets the value of the motherBoardId property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setMotherBoardId(String value) {
        this.motherBoardId = value;
    }

}
