package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.header;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.DefaultJAXBContextImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.GrammarInfo;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.GrammarInfoImpl;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.header.impl.JAXBVersion;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.header.impl.JaxbHeaderTypeImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;

public class ObjectFactory extends DefaultJAXBContextImpl {


    /**
     * Default implementation table and root tag map of this grammar.
     */
    static private HashMap defaultImplementations = new HashMap(16, 0.75f);
    static private HashMap rootTagMap = new HashMap();

    /**
     * GrammarInfo is used to recover unmodifiable grammar 
     * information from this class.
     */
    public static final GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);

    /**
     * Version of the JAXB runtime
     */
    public static final Class version = JAXBVersion.class;

    /**
     * static code block to initialize the default implementation table.
     * 
     */
    static {
        defaultImplementations.put(JaxbHeaderType.class, "com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.header.impl.JaxbHeaderTypeImpl");
    }


    /**
     * creates a new JAXBContext object that maintains this grammar.
     * 
     */
    public ObjectFactory() {
        super(grammarInfo);
    }

    public Object newInstance(Class javaContentInterface) throws JAXBException {
        return super.newInstance(javaContentInterface);
    }

    public Object getProperty(String name) throws PropertyException {
        return super.getProperty(name);
    }

    public void setProperty(String name, Object value) throws PropertyException {
        super.setProperty(name, value);
    }


    /**
     * creates an instance of this implementation class.
     * 
     * @return the newly created instance.
     */
    public JaxbHeaderType createJaxbHeaderType()
        throws JAXBException {
        return new JaxbHeaderTypeImpl();
    }

}
