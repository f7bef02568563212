/*
 * Acts as both the JAXB context and the object factory for this package. A static block registers
 * each content interface with its implementation class name, and registers the root element's
 * qualified name with the response interface. These maps go into grammarInfo, which the
 * constructor passes to the base context. The create methods build implementation objects directly
 * with new.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderesponse;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.GrammarInfo;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderesponse.impl.JaxbChannelOperationModeResponseImpl;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderesponse.impl.JaxbChannelOperationModeTypeImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

public class ObjectFactory
    extends com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.DefaultJAXBContextImpl
{

    /**
     * Maps each content interface to the fully qualified name of its implementation class; 16 and
     * 0.75 are the default HashMap capacity and load factor.
     */
    private static HashMap defaultImplementations = new HashMap(16, ((float)0.75));
    /**
     * Maps the qualified name of each root element to its content interface; only
     * ChannelOperationModeResponse is registered here.
     */
    private static HashMap rootTagMap = new HashMap();
    /**
     * Shared by every ObjectFactory instance; static initializers run in textual order, so the
     * static block below fills the two maps after this object is built with them.
     */
    public final static GrammarInfo grammarInfo = new com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.GrammarInfoImpl(rootTagMap, defaultImplementations,com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderesponse.ObjectFactory.class);
    public final static java.lang.Class version = (com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderesponse.impl.JAXBVersion.class);

    static {
        defaultImplementations.put((com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderesponse.JaxbChannelOperationModeResponse.class), "com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderesponse.impl.JaxbChannelOperationModeResponseImpl");
        defaultImplementations.put((com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderesponse.JaxbChannelOperationModeType.class), "com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderesponse.impl.JaxbChannelOperationModeTypeImpl");
        // This namespace and local name must match the ones JaxbChannelOperationModeResponseImpl
        // writes when marshalling and tests for when unmarshalling.
        rootTagMap.put(new QName("ng:eie:channel:operationmoderesponse", "ChannelOperationModeResponse"), (com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderesponse.JaxbChannelOperationModeResponse.class));
    }

    public ObjectFactory() {
        super(grammarInfo);
    }

    /**
     * Overridden only to delegate; newInstance, getProperty and setProperty add no behaviour of
     * their own.
     */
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
     * Constructs a new instance of the content interface {@link com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderesponse.JaxbChannelOperationModeResponse}.
     *
     */
    public JaxbChannelOperationModeResponse createJaxbChannelOperationModeResponse()
        throws JAXBException
    {
        // Built with new rather than through the defaultImplementations lookup.
        JaxbChannelOperationModeResponseImpl impl = new JaxbChannelOperationModeResponseImpl();
        return impl;
    }

    /**
     * Constructs a new instance of the content interface {@link com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderesponse.JaxbChannelOperationModeType}.
     *
     */
    public JaxbChannelOperationModeType createJaxbChannelOperationModeType()
        throws JAXBException
    {
        JaxbChannelOperationModeTypeImpl impl = new JaxbChannelOperationModeTypeImpl();
        return impl;
    }
}
