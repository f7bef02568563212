package com.melbevan.vcc.vida.data.webservices.administration.licensekeyhandler;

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
 *         &lt;element name="getLicenceKeyByUserIdReturn" type="{http://www.w3.org/2001/XMLSchema}base64Binary"/>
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
    "getLicenceKeyByUserIdReturn"
})
@XmlRootElement(name = "getLicenceKeyByUserIdResponse")
public class GetLicenceKeyByUserIdResponse {

    // base64Binary in the schema maps to byte[]; JAXB encodes and decodes the base64 text.
    @XmlElement(required = true)
    protected byte[] getLicenceKeyByUserIdReturn;

    /**
     * Gets the value of the getLicenceKeyByUserIdReturn property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getGetLicenceKeyByUserIdReturn() {
        // Returns the array held by the field itself; changes made by the caller show up in this
        // object.
        return getLicenceKeyByUserIdReturn;
    }

    /**
     * Sets the value of the getLicenceKeyByUserIdReturn property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setGetLicenceKeyByUserIdReturn(byte[] value) {
        // The cast changes nothing at runtime; the array is kept, not copied, so later changes by
        // the caller show up here.
        this.getLicenceKeyByUserIdReturn = ((byte[]) value);
    }

}
