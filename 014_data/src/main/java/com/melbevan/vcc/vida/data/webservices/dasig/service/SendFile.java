package com.melbevan.vcc.vida.data.webservices.dasig.service;

import javax.xml.bind.annotation.XmlAccessType;
import javax.xml.bind.annotation.XmlAccessorType;
import javax.xml.bind.annotation.XmlElement;
import javax.xml.bind.annotation.XmlRootElement;
import javax.xml.bind.annotation.XmlType;

/**
 * An anonymous type bound as the root element sendFile; it is the request wrapper named on
 * FileReceiverServiceIntf.sendFile.
 */
@XmlAccessorType(XmlAccessType.FIELD)
@XmlType(name = "", propOrder = {
    "fileRequest"
})
@XmlRootElement(name = "sendFile")
public class SendFile {

    // The wrapped request parameter; required, so the wrapper must always carry a FileRequest.
    @XmlElement(required = true)
    protected FileRequest fileRequest;

    /**
     * Gets the value of the fileRequest property.
     * 
     * @return
     *     possible object is
     *     {@link FileRequest }
     *     
     */
    public FileRequest getFileRequest() {
        return fileRequest;
    }

    /**
     * Sets the value of the fileRequest property.
     * 
     * @param value
     *     allowed object is
     *     {@link FileRequest }
     *     
     */
    public void setFileRequest(FileRequest value) {
        this.fileRequest = value;
    }

}
