package com.melbevan.vcc.vida.data.webservices.administration.checkforsync;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each Java content interface and Java
 * element interface in this package.
 * <p>
 * An ObjectFactory allows you to programatically construct new instances of the Java representation for XML content.
 * The Java representation of XML content can consist of schema derived interfaces and classes representing the binding
 * of schema type definitions, element declarations and model groups.  Factory methods for each of these are provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for this package.
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link VIDAAdminInfoReturnCode }
     * 
     */
    public VIDAAdminInfoReturnCode createVIDAAdminInfoReturnCode() {
        // Needed so that JAXB can bind the nested return-code type used in
        // ChangedSinceLastSyncResponse. As in the other factories, this returns an empty instance.
        return new VIDAAdminInfoReturnCode();
    }

    /**
     * Create an instance of {@link ChangedSinceLastSyncResponse }
     * 
     */
    public ChangedSinceLastSyncResponse createChangedSinceLastSyncResponse() {
        return new ChangedSinceLastSyncResponse();
    }

    /**
     * Create an instance of {@link ChangedSinceLastSyncRequest }
     * 
     */
    public ChangedSinceLastSyncRequest createChangedSinceLastSyncRequest() {
        // The request and response factories let JAXB bind the root elements of the bare SOAP
        // binding.
        return new ChangedSinceLastSyncRequest();
    }

}
