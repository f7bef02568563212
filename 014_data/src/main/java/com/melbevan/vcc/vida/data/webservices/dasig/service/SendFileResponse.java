package com.melbevan.vcc.vida.data.webservices.dasig.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * Response wrapper named on FileReceiverServiceIntf.sendFile; JAX-WS unwraps its single child as
 * the return value.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "fileResponse"
})
@XmlRootElement(name = "sendFileResponse")
public class SendFileResponse {

    // Required, so a schema-valid response always contains a fileResponse element.
    @XmlElement(required = true)
    protected FileResponse fileResponse;

    /**
     * Gets the value of the fileResponse property.
     * 
     * @return
     *     possible object is
     *     {@link FileResponse }
     *     
     */
    public FileResponse getFileResponse() {
        return fileResponse;
    }

    /**
     * Sets the value of the fileResponse property.
     * 
     * @param value
     *     allowed object is
     *     {@link FileResponse }
     *     
     */
    public void setFileResponse(FileResponse value) {
        this.fileResponse = value;
    }

}
