/*
 * Acts as the JAXB context and factory for the write-response package. Static tables, filled once
 * when the class loads, map each content interface to the name of its implementation class and map
 * the qualified root element name to the JaxbWriteResponse interface. Both tables are wrapped in a
 * GrammarInfo that every instance hands to the runtime base class. The create methods build the
 * implementation objects directly, while newInstance and the property methods pass straight
 * through to the base class.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writeresponse;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.DefaultJAXBContextImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.GrammarInfo;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

public class ObjectFactory
    extends DefaultJAXBContextImpl
{

    /**
     * Keys are interface classes and values are implementation class names held as strings; the
     * capacity and load factor given here are the HashMap defaults.
     */
    private static HashMap defaultImplementations = new HashMap(16, ((float) 0.75));
    /**
     * Maps the qualified name of each accepted root element to the interface that represents it.
     */
    private static HashMap rootTagMap = new HashMap();
    /**
     * Built from the two maps above, so they must be declared first; the static block below adds
     * its entries to these same map objects after this line runs.
     */
    public final static GrammarInfo grammarInfo = ((GrammarInfo) new GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class));
    public final static Class version = (com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writeresponse.impl.JAXBVersion.class);

    static {
        defaultImplementations.put((com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writeresponse.JaxbWriteResponseType.class), "com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writeresponse.impl.JaxbWriteResponseTypeImpl");
        defaultImplementations.put((com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writeresponse.JaxbWriteResponse.class), "com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writeresponse.impl.JaxbWriteResponseImpl");
        // The root is registered only under namespace ng:eie:datapoint:writeresponse with local
        // name WriteResponse; any other name or namespace has no entry here.
        rootTagMap.put(new QName("ng:eie:datapoint:writeresponse", "WriteResponse"), com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writeresponse.JaxbWriteResponse.class);
    }

    /**
     * Every instance passes the same static grammarInfo to the base class, so all factories
     * describe one set of types.
     */
    public ObjectFactory() {
        super(grammarInfo);
    }

    public Object newInstance(Class javaContentInterface)
        throws JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    public Object getProperty(String name)
        throws PropertyException
    {
        return super.getProperty(name);
    }

    public void setProperty(String name, Object value)
        throws PropertyException
    {
        super.setProperty(name, value);
    }

    /**
     * Names the implementation class in code instead of looking it up in defaultImplementations,
     * so a change to that map does not affect this method or the one below.
     */
    public com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writeresponse.JaxbWriteResponseType createJaxbWriteResponseType()
        throws JAXBException
    {
        return new com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writeresponse.impl.JaxbWriteResponseTypeImpl();
    }

    public com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writeresponse.JaxbWriteResponse createJaxbWriteResponse()
        throws JAXBException
    {
        return new com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writeresponse.impl.JaxbWriteResponseImpl();
    }

}
