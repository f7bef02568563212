/*
 * Acts as the JAXB context for the ng:eie:virtualdevice:data namespace. Class initialization
 * records which implementation class backs each content interface and which interface the
 * VirtualDeviceData root tag maps to. Every ObjectFactory passes the resulting shared grammar info
 * to DefaultJAXBContextImpl. The create methods build implementation objects directly, while
 * newInstance, getProperty and setProperty defer wholly to the base context.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datatype;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.DefaultJAXBContextImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.GrammarInfo;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.GrammarInfoImpl;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datatype.impl.JaxbVirtualDeviceDataImpl;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datatype.impl.JaxbVirtualDeviceDataTypeImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

/**
 * JAXB RI's ObjectFactory.
 *
 */
public class ObjectFactory
    extends DefaultJAXBContextImpl
{

    /**
     * Maps each content interface to the fully qualified name of its implementation class; it is
     * static, so every instance shares it.
     */
    private static HashMap defaultImplementations = new HashMap(16, 0.75F);
    /**
     * Maps a root element's qualified name to the content interface it unmarshals into.
     */
    private static HashMap rootTagMap = new HashMap();
    /**
     * Static initializers run in text order, so this is built while both maps are still empty; the
     * static block fills them afterwards, still during class initialization.
     */
    public final static GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap,defaultImplementations,ObjectFactory.class);
    public final static Class version = (com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datatype.impl.JAXBVersion.class);

    static {
        defaultImplementations.put((com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datatype.JaxbVirtualDeviceDataType.class), "com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datatype.impl.JaxbVirtualDeviceDataTypeImpl");
        defaultImplementations.put((com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datatype.JaxbVirtualDeviceData.class), "com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datatype.impl.JaxbVirtualDeviceDataImpl");
        // The namespace URI comes first and the local name second; a root element with this pair
        // is tied to JaxbVirtualDeviceData.
        rootTagMap.put(new QName("ng:eie:virtualdevice:data", "VirtualDeviceData"), (com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datatype.JaxbVirtualDeviceData.class));
    }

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
     * Create an instance of JaxbVirtualDeviceDataType
     *
     * @return
     *         an instance of interface: {@link JaxbVirtualDeviceDataType}
     * @throws JAXBException
     *         if an error occurs
     */
    public JaxbVirtualDeviceDataType createJaxbVirtualDeviceDataType()
        throws JAXBException
    {

        // Instantiates the implementation directly instead of looking it up in
        // defaultImplementations.
        return new JaxbVirtualDeviceDataTypeImpl();
    }


    /**
     * Create an instance of JaxbVirtualDeviceData
     *
     * @return
     *         an instance of interface: {@link JaxbVirtualDeviceData}
     * @throws JAXBException
     *         if an error occurs
     */
    public JaxbVirtualDeviceData createJaxbVirtualDeviceData()
        throws JAXBException
    {

        return new JaxbVirtualDeviceDataImpl();
    }

}
