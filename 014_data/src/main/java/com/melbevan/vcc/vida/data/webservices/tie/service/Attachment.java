package com.melbevan.vcc.vida.data.webservices.tie.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for Attachment complex type.
 * 
 * <p>The following schema fragment specifies the expected content contained within this class.
 * 
 * <pre>
 * &lt;complexType name="Attachment">
 *   &lt;complexContent>
 *     &lt;restriction base="{http://www.w3.org/2001/XMLSchema}anyType">
 *       &lt;sequence>
 *         &lt;element name="fileName" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="fileExtension" type="{http://www.w3.org/2001/XMLSchema}string"/>
 *         &lt;element name="fileSize" type="{http://www.w3.org/2001/XMLSchema}int"/>
 *         &lt;element name="b64file" type="{http://www.w3.org/2001/XMLSchema}base64Binary"/>
 *       &lt;/sequence>
 *     &lt;/restriction>
 *   &lt;/complexContent>
 * &lt;/complexType>
 * </pre>
 * 
 * 
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "Attachment", propOrder = {
    "fileName",
    "fileExtension",
    "fileSize",
    "b64File"
})
public class Attachment {

    // Field access is used, so the binding reads these fields directly and the element order comes
    // from propOrder above.
    @XmlElement(required = true)
    protected String fileName;
    @XmlElement(required = true)
    protected String fileExtension;
    // Being a primitive int, fileSize is always written and is 0 when never set.
    protected int fileSize;
    // The Java name differs from the XML name; the element is named b64file, and the binding
    // encodes the raw bytes as base64.
    @XmlElement(name = "b64file", required = true)
    protected byte[] b64File;

    /**
     * Gets the value of the fileName property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Sets the value of the fileName property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFileName(String value) {
        this.fileName = value;
    }

    /**
     * Gets the value of the fileExtension property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    public String getFileExtension() {
        return fileExtension;
    }

    /**
     * Sets the value of the fileExtension property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    public void setFileExtension(String value) {
        this.fileExtension = value;
    }

    /**
     * Gets the value of the fileSize property.
     * 
     */
    public int getFileSize() {
        return fileSize;
    }

    /**
     * Sets the value of the fileSize property.
     * 
     */
    public void setFileSize(int value) {
        this.fileSize = value;
    }

    /**
     * Gets the value of the b64File property.
     * 
     * @return
     *     possible object is
     *     byte[]
     */
    public byte[] getB64File() {
        return b64File;
    }

    /**
     * Sets the value of the b64File property.
     * 
     * @param value
     *     allowed object is
     *     byte[]
     */
    public void setB64File(byte[] value) {
        // The array is stored by reference, so later changes to the caller's array show up in this
        // object.
        this.b64File = ((byte[]) value);
    }

}
