package com.melbevan.vcc.vida.data.webservices.core.systempoller;

import javax.xml.bind.JAXBElement;
import javax.xml.bind.annotation.XmlElementDecl;
import javax.xml.bind.annotation.XmlRegistry;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the com.melbevan.vcc.vida.data.webservices.core.systempoller package. 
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
     * Qualified name of the IsSystemAvailable element in the interface namespace; it is the same
     * namespace package-info declares, so the element binds the same way whether reached through
     * this factory or through SystemStatus.
     */
    private final static QName _IsSystemAvailable_QNAME = new QName("http://www.volvocars.com/namespaces/vadis2004/integration/core/systempoller/interface", "IsSystemAvailable");

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes for package: com.melbevan.vcc.vida.data.webservices.core.systempoller
     * 
     */
    public ObjectFactory() {
    }

    /**
     * Create an instance of {@link ForcePollSystemsRequest }
     * 
     */
    public ForcePollSystemsRequest createForcePollSystemsRequest() {
        return new ForcePollSystemsRequest();
    }

    /**
     * Create an instance of {@link SystemStatus }
     * 
     */
    public SystemStatus createSystemStatus() {
        return new SystemStatus();
    }

    /**
     * Create an instance of {@link SystemPollerResult }
     * 
     */
    public SystemPollerResult createSystemPollerResult() {
        return new SystemPollerResult();
    }

    /**
     * Create an instance of {@link GetPollSystemsResultRequest }
     * 
     */
    public GetPollSystemsResultRequest createGetPollSystemsResultRequest() {
        return new GetPollSystemsResultRequest();
    }

    /**
     * Create an instance of {@link JAXBElement }{@code <}{@link String }{@code >}}
     * 
     */
    @XmlElementDecl(namespace = "http://www.volvocars.com/namespaces/vadis2004/integration/core/systempoller/interface", name = "IsSystemAvailable")
    public JAXBElement<String> createIsSystemAvailable(String value) {
        // The scope argument is null, so the element is declared globally rather than scoped to an
        // enclosing type. A null value still yields a wrapper element, not a missing element.
        return new JAXBElement<String>(_IsSystemAvailable_QNAME, String.class, null, value);
    }

}
