/*
 * Binding context for read-request documents. It builds a GrammarInfoImpl from two static maps and
 * passes it to the DefaultJAXBContextImpl constructor, so every instance shares one grammar
 * object. The static block fills those maps: each content interface is tied to its implementation
 * class name, and the qualified name {ng:eie:datapoint:readrequest}ReadRequest is tied to
 * JaxbReadRequest as the root element. The create methods instantiate the implementation classes
 * directly, and the newInstance and property methods only forward to the superclass.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readrequest;

public class ObjectFactory extends com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.DefaultJAXBContextImpl
{

    /**
     * Keyed by content interface, with the implementation class name stored as a string.
     */
    private static java.util.HashMap defaultImplementations = new java.util.HashMap(16, 0.75f);
    private static java.util.HashMap rootTagMap = new java.util.HashMap();
    /**
     * Java runs static field initializers in textual order before the static block, so both maps
     * already exist here but are filled only afterwards.
     */
    public final static com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.GrammarInfo grammarInfo = new com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);
    public final static java.lang.Class version = (com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readrequest.impl.JAXBVersion.class);

    public ObjectFactory() {
        super(grammarInfo);
    }

    public java.lang.Object newInstance(java.lang.Class javaContentInterface)
        throws javax.xml.bind.JAXBException
    {
        return super.newInstance(javaContentInterface);
    }

    public java.lang.Object getProperty(java.lang.String name)
        throws javax.xml.bind.PropertyException
    {
        return super.getProperty(name);
    }

    public void setProperty(java.lang.String name, java.lang.Object value)
        throws javax.xml.bind.PropertyException
    {
        super.setProperty(name, value);
    }

    public JaxbReadRequest createJaxbReadRequest()
        throws javax.xml.bind.JAXBException
    {
        return new com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readrequest.impl.JaxbReadRequestImpl();
    }

    public JaxbReadRequestType createJaxbReadRequestType()
        throws javax.xml.bind.JAXBException
    {
        return new com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readrequest.impl.JaxbReadRequestTypeImpl();
    }

    static {
        defaultImplementations.put(JaxbReadRequest.class, "com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readrequest.impl.JaxbReadRequestImpl");
        defaultImplementations.put(JaxbReadRequestType.class, "com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readrequest.impl.JaxbReadRequestTypeImpl");
        rootTagMap.put(new javax.xml.namespace.QName(("ng:eie:datapoint:readrequest"), ("ReadRequest")), JaxbReadRequest.class);
    }

}
