package com.melbevan.vcc.vida.data.webservices.core.mailtransmitter.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * <p>Java class for anonymous complex type.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "fileName",
    "file"
})
@XmlRootElement(name = "Attachment")
public class Attachment {

    // With field access, JAXB reads and writes this field directly. Both elements are required,
    // and the propOrder puts FileName before File.
    @XmlElement(name = "FileName", namespace = "", required = true)
    protected String fileName;
    @XmlElement(name = "File", namespace = "", required = true)
    protected byte[] file;

    /**
     * Gets the value of the fileName property.
     *
     * @return possible object is
     * {@link String }
     */
    public String getFileName() {
        return fileName;
    }

    /**
     * Sets the value of the fileName property.
     *
     * @param value allowed object is
     *              {@link String }
     */
    public void setFileName(String value) {
        this.fileName = value;
    }

    /**
     * Gets the value of the file property.
     *
     * @return possible object is
     * byte[]
     */
    public byte[] getFile() {
        return file;
    }

    /**
     * Sets the value of the file property.
     *
     * @param value allowed object is
     *              byte[]
     */
    public void setFile(byte[] value) {
        // The array is stored as given, not copied, so later changes to the caller's array are
        // seen here.
        this.file = ((byte[]) value);
    }

}
