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
 *         &lt;element ref="{http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo}isUserImportChanged"/>
 *         &lt;element ref="{http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo}isAsInstanceChanged"/>
 *         &lt;element ref="{http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo}isLicenseKeyChanged"/>
 *         &lt;element ref="{http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo}CentralTime"/>
 *         &lt;element ref="{http://www.volvocars.com/namespaces/vadis2004/administration/ws/vo}VIDAAdminInfoReturnCode"/>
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
    "isUserImportChanged",
    "isAsInstanceChanged",
    "isLicenseKeyChanged",
    "centralTime",
    "vidaAdminInfoReturnCode"
})
@XmlRootElement(name = "changedSinceLastSyncResponse")
public class ChangedSinceLastSyncResponse {

    // The three change flags are carried as Strings, not booleans, so the caller has to interpret
    // their values. Because they are nillable, a null field is written as xsi:nil rather than
    // omitted.
    @XmlElement(required = true, nillable = true)
    protected String isUserImportChanged;
    // Same rule as above: this field is required and nillable.
    @XmlElement(required = true, nillable = true)
    protected String isAsInstanceChanged;
    // Same rule as above: this field is required and nillable.
    @XmlElement(required = true, nillable = true)
    protected String isLicenseKeyChanged;
    // The explicit name keeps the capitalized XML element name "CentralTime", since the Java field
    // name starts lower case. The value is a plain String, and the code parses no time format from
    // it.
    @XmlElement(name = "CentralTime", required = true)
    protected String centralTime;
    // This field is required but not nillable, so a null is omitted on marshal. The XML name keeps
    // its upper-case form.
    @XmlElement(name = "VIDAAdminInfoReturnCode", required = true)
    protected VIDAAdminInfoReturnCode vidaAdminInfoReturnCode;

    /**
     * Gets the value of the isUserImportChanged property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsUserImportChanged() {
        return isUserImportChanged;
    }

    /**
     * Sets the value of the isUserImportChanged property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsUserImportChanged(String value) {
        this.isUserImportChanged = value;
    }

    /**
     * Gets the value of the isAsInstanceChanged property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsAsInstanceChanged() {
        return isAsInstanceChanged;
    }

    /**
     * Sets the value of the isAsInstanceChanged property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsAsInstanceChanged(String value) {
        this.isAsInstanceChanged = value;
    }

    /**
     * Gets the value of the isLicenseKeyChanged property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getIsLicenseKeyChanged() {
        return isLicenseKeyChanged;
    }

    /**
     * Sets the value of the isLicenseKeyChanged property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setIsLicenseKeyChanged(String value) {
        this.isLicenseKeyChanged = value;
    }

    /**
     * Gets the value of the centralTime property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getCentralTime() {
        return centralTime;
    }

    /**
     * Sets the value of the centralTime property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setCentralTime(String value) {
        this.centralTime = value;
    }

    /**
     * Gets the value of the vidaAdminInfoReturnCode property.
     * 
     * @return
     *     possible object is
     *     {@link VIDAAdminInfoReturnCode }
     *     
     */
    public VIDAAdminInfoReturnCode getVIDAAdminInfoReturnCode() {
        return vidaAdminInfoReturnCode;
    }

    /**
     * Sets the value of the vidaAdminInfoReturnCode property.
     * 
     * @param value
     *     allowed object is
     *     {@link VIDAAdminInfoReturnCode }
     *     
     */
    public void setVIDAAdminInfoReturnCode(VIDAAdminInfoReturnCode value) {
        this.vidaAdminInfoReturnCode = value;
    }

}
