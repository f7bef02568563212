/*
 * Registers with JAXB a factory that creates empty request and response objects for this service's
 * XML binding.
 */
package com.melbevan.vcc.vida.data.webservices.tie.service;

import javax.xml.bind.annotation.XmlRegistry;

@XmlRegistry
public class ObjectFactory {

    
    public ObjectFactory() {
    }

    
    public TieRequest createTieRequest() {
        return new TieRequest();
    }

    
    public TieResponse createTieResponse() {
        return new TieResponse();
    }

}
