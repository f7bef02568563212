package com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch package. 
 * <p>An ObjectFactory allows you to programatically 
 * construct new instances of the Java representation 
 * for XML content. The Java representation of XML 
 * content can consist of schema derived interfaces 
 * and classes representing the binding of schema 
 * type definitions, element declarations and model 
 * groups.  Factory methods for each of these are 
 * provided in this class.
 * 
 */
@XmlRegistry
public class ObjectFactory {


    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.melbevan.vcc.vida.data.webservices.administration.asinstancesynch
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link CreateASInstance2Response }
     * 
     */
    public CreateASInstance2Response createCreateASInstance2Response() {
        // JAXB finds the classes of this package through this registry; every wrapper type needs a
        // factory method here to be known to the context.
        return new CreateASInstance2Response();
    }

    /**
     * Create an instance of {@link DeleteASInstance }
     * 
     */
    public DeleteASInstance createDeleteASInstance() {
        return new DeleteASInstance();
    }

    /**
     * Create an instance of {@link CreateASInstance }
     * 
     */
    public CreateASInstance createCreateASInstance() {
        return new CreateASInstance();
    }

    /**
     * Create an instance of {@link CreateASInstanceResponse }
     * 
     */
    public CreateASInstanceResponse createCreateASInstanceResponse() {
        return new CreateASInstanceResponse();
    }

    /**
     * Create an instance of {@link UpdateASInstance }
     * 
     */
    public UpdateASInstance createUpdateASInstance() {
        return new UpdateASInstance();
    }

    /**
     * Create an instance of {@link CreateASInstance2 }
     * 
     */
    public CreateASInstance2 createCreateASInstance2() {
        return new CreateASInstance2();
    }

    /**
     * Create an instance of {@link UpdateASInstanceResponse }
     * 
     */
    public UpdateASInstanceResponse createUpdateASInstanceResponse() {
        return new UpdateASInstanceResponse();
    }

    /**
     * Create an instance of {@link DeleteASInstanceResponse }
     * 
     */
    public DeleteASInstanceResponse createDeleteASInstanceResponse() {
        return new DeleteASInstanceResponse();
    }

    /**
     * Create an instance of {@link ASInstanceSynchronizationResponse }
     * 
     */
    public ASInstanceSynchronizationResponse createASInstanceSynchronizationResponse() {
        // Factory for the shared result type that all four operations return.
        return new ASInstanceSynchronizationResponse();
    }

}
