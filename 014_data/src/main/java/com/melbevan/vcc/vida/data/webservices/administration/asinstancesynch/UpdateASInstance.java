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
 *         &lt;element name="strASInstanceXML" type="{http://www.w3.org/2001/XMLSchema}string" nillable="true"/>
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
    "strASInstanceXML"
})
@XmlRootElement(name = "updateASInstance", namespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws")
public class UpdateASInstance {

    // Request wrapper for updateASInstance; same shape as DeleteASInstance, in the ws namespace.
    @XmlElement(namespace = "http://www.volvocars.com/namespaces/vadis2004/administration/ws", required = true, nillable = true)
    protected String strASInstanceXML;

    /**
     * Gets the value of the strASInstanceXML property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getStrASInstanceXML() {
        return strASInstanceXML;
    }

    /**
     * Sets the value of the strASInstanceXML property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setStrASInstanceXML(String value) {
        this.strASInstanceXML = value;
    }

}
