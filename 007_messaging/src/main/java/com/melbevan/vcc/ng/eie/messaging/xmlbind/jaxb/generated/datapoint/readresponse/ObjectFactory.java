package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readresponse;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.DefaultJAXBContextImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.GrammarInfo;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.GrammarInfoImpl;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readresponse.impl.JAXBVersion;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readresponse.impl.JaxbReadResponseImpl;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readresponse.impl.JaxbReadResponseTypeImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

/**
 * This object contains factory methods for each 
 * Java content interface and Java element interface 
 * generated in the ng.eie.datapoint.readresponse package. 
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
public class ObjectFactory
    extends DefaultJAXBContextImpl
{

    private static HashMap defaultImplementations = new HashMap(16, 0.75F);
    private static HashMap rootTagMap = new HashMap();
    public final static GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);
    public final static Class version = JAXBVersion.class;

    static {
        defaultImplementations.put((JaxbReadResponse.class), "com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readresponse.impl.JaxbReadResponseImpl");
        defaultImplementations.put((JaxbReadResponseType.class), "com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readresponse.impl.JaxbReadResponseTypeImpl");
        rootTagMap.put(new QName("ng:eie:datapoint:readresponse", "ReadResponse"), (JaxbReadResponse.class));
    }

    /**
     * Create a new ObjectFactory that can be used to create new instances of schema derived classes.
     * 
     */
    public ObjectFactory() {
        super(grammarInfo);
    }

    /**
     * Create an instance of the specified Java content interface.
     * 
     * @param javaContentInterface
     *     The Class object of the javaContentInterface to instantiate
     * @return
     *     The new instance
     * @throws JAXBException
     *     when an instance cannot be created
     */
    public Object newInstance(Class javaContentInterface)
        throws JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    /**
     * Get the specified property. This method can only be used to get provider specific properties.
     * Attempting to get an undefined property will result in a PropertyException being thrown.
     * 
     * @param name
     *     The name of the property to retrieve
     * @return
     *     The value of the property
     * @throws PropertyException
     *     when there is an error retrieving the given property or value
     */
    public Object getProperty(String name)
        throws PropertyException
    {
        return super.getProperty(name); // throws PropertyException
    }

    /**
     * Set the specified property. This method can only be used to set provider specific properties.
     * Attempting to set an undefined property will result in a PropertyException being thrown.
     * 
     * @param name
     *     The name of the property to retrieve
     * @param value
     *     The value of the property to be set
     * @throws PropertyException
     *     when there is an error processing the given property or value
     */
    public void setProperty(String name, Object value)
        throws PropertyException
    {
        super.setProperty(name, value); // throws PropertyException
    }

    /**
     * Create an instance of JaxbReadResponse
     * 
     * @return
     *     new instance JaxbReadResponse
     */
    public JaxbReadResponse createJaxbReadResponse()
        throws JAXBException
    {
        return new JaxbReadResponseImpl();
    }

    /**
     * Create an instance of JaxbReadResponseType
     * 
     * @return
     *     new instance JaxbReadResponseType
     */
    public JaxbReadResponseType createJaxbReadResponseType()
        throws JAXBException
    {
        return new JaxbReadResponseTypeImpl();
    }

}
