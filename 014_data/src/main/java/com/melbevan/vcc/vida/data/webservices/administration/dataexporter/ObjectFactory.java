package com.melbevan.vcc.vida.data.webservices.administration.dataexporter;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.melbevan.vcc.vida.data.webservices.administration.dataexporter package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.melbevan.vcc.vida.data.webservices.administration.dataexporter
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GetUserDataResponse }
     * 
     */
    public GetUserDataResponse createGetUserDataResponse() {
        // JAXB finds this class through the XmlRegistry annotation; keep one factory method for
        // each root element class in the package.
        return new GetUserDataResponse();
    }

    /**
     * Create an instance of {@link GetUserData }
     * 
     */
    public GetUserData createGetUserData() {
        // Plain construction; userId starts as null and is sent as nil unless set.
        return new GetUserData();
    }

}
