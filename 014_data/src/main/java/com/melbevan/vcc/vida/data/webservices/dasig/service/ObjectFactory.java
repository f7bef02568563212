package com.melbevan.vcc.vida.data.webservices.dasig.service;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * JAXB uses this registry to find the bindable classes of the package; each type that is added
 * needs a factory method here.
 */
@XmlRegistry
public class ObjectFactory {


    public ObjectFactory() {
    }

    /**
     * Create a new FileRequest object.
     * 
     * @return
     *     the new FileRequest
     */
    public FileRequest createFileRequest() {
        return new FileRequest();
    }

    /**
     * Create a new SendFile object.
     * 
     * @return
     *     the new SendFile
     */
    public SendFile createSendFile() {
        return new SendFile();
    }

    /**
     * Create a new FileResponse object.
     * 
     * @return
     *     the new FileResponse
     */
    public FileResponse createFileResponse() {
        return new FileResponse();
    }

    /**
     * Create a new SendFileResponse object.
     * 
     * @return
     *     the new SendFileResponse
     */
    public SendFileResponse createSendFileResponse() {
        return new SendFileResponse();
    }

}
