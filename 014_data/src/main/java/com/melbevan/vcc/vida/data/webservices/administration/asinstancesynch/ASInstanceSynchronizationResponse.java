package com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for ASInstanceSynchronizationResponse complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="ASInstanceSynchronizationResponse">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="errorCode" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="strErrorMessage" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *         &lt;element name="xmlASInstance" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "ASInstanceSynchronizationResponse", propOrder = {
    "errorCode",
    "strErrorMessage",
    "xmlASInstance"
})
public class ASInstanceSynchronizationResponse {

    // Primitive int, so an absent value reads as 0; it is the only element that is not nillable.
    protected int errorCode;
    // required and nillable: the element is always written, as xsi:nil when the field is null.
    @XmlElement(required = true, nillable = true)
    protected String strErrorMessage;
    // Holds the instance as an XML string; it may be null, for example alongside a nonzero error
    // code.
    @XmlElement(required = true, nillable = true)
    protected String xmlASInstance;

    /**
     * Gets the value of the errorCode property.
     * 
     */
    public int getErrorCode() {
        // Read only after checking errorCode and strErrorMessage, since xmlASInstance may be nil.
        return errorCode;
    }

    /**
     * Sets the value of the errorCode property.
     * 
     */
    public void setErrorCode(int value) {
        this.errorCode = value;
    }

    /**
     * Gets the value of the strErrorMessage property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStrErrorMessage() {
        return strErrorMessage;
    }

    /**
     * Sets the value of the strErrorMessage property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStrErrorMessage(String value) {
        this.strErrorMessage = value;
    }

    /**
     * Gets the value of the xmlASInstance property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getXmlASInstance() {
        return xmlASInstance;
    }

    /**
     * Sets the value of the xmlASInstance property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setXmlASInstance(String value) {
        this.xmlASInstance = value;
    }

}
