package com.melbevan.vcc.vida.data.webservices.administration.licensekeyhandler;

import javax.xml.bind.annotation.XmlRegistry;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.melbevan.vcc.vida.data.webservices.administration.licensekeyhandler package. 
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
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.melbevan.vcc.vida.data.webservices.administration.licensekeyhandler
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link GetLicenceKeyByUserIdResponse }
     * 
     */
    public GetLicenceKeyByUserIdResponse createGetLicenceKeyByUserIdResponse() {
        // Found by JAXB through XmlRegistry; each root element class in the package needs a method
        // here.
        return new GetLicenceKeyByUserIdResponse();
    }

    /**
     * Create an instance of {@link GetLicenceKeyByUserId }
     * 
     */
    public GetLicenceKeyByUserId createGetLicenceKeyByUserId() {
        // The new request has a null userId, which is sent as nil unless set.
        return new GetLicenceKeyByUserId();
    }

}
