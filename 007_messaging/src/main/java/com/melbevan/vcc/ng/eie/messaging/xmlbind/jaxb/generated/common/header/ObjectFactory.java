/*
 * Acts as the JAXB context for the header binding and as a factory for header objects. A static
 * block builds one GrammarInfo from two shared maps and records JaxbHeaderType against its
 * implementation class name in the defaults map. Every constructed factory passes that single
 * GrammarInfo to the superclass. newInstance, getProperty and setProperty only delegate to the
 * superclass.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.DefaultJAXBContextImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.GrammarInfo;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.GrammarInfoImpl;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.impl.JAXBVersion;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.impl.JaxbHeaderTypeImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;

public class ObjectFactory
    extends DefaultJAXBContextImpl
{

    private static HashMap defaultImplementations = new HashMap(16, 0.75F);
    private static HashMap rootTagMap = new HashMap();
    public final static GrammarInfo grammarInfo;
    public final static Class version;

    static {
        grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.ObjectFactory.class);
        version = JAXBVersion.class;
        // Entries are keyed by the interface Class, and the implementation is given as a fully
        // qualified class name string rather than a Class object.
        defaultImplementations.put(com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType.class, "com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.impl.JaxbHeaderTypeImpl");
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
     * Builds the implementation directly instead of going through newInstance, so the registered
     * defaults are not consulted here. All fields start null.
     */
    public JaxbHeaderType createJaxbHeaderType()
        throws JAXBException
    {
        return new JaxbHeaderTypeImpl();
    }

}
