package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusrequest;

public class ObjectFactory extends com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.DefaultJAXBContextImpl
{

    private static java.util.HashMap defaultImplementations = new java.util.HashMap(16, 0.75f);
    private static java.util.HashMap rootTagMap = new java.util.HashMap();
    public final static com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.GrammarInfo grammarInfo = new com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);
    public final static java.lang.Class version = (com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusrequest.impl.JAXBVersion.class);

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

    public JaxbStatusRequest createJaxbStatusRequest()
        throws javax.xml.bind.JAXBException
    {
        return new com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusrequest.impl.JaxbStatusRequestImpl();
    }

    public JaxbStatusRequestType createJaxbStatusRequestType()
        throws javax.xml.bind.JAXBException
    {
        return new com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusrequest.impl.JaxbStatusRequestTypeImpl();
    }

    static {
        defaultImplementations.put(JaxbStatusRequest.class, "com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusrequest.impl.JaxbStatusRequestImpl");
        defaultImplementations.put(JaxbStatusRequestType.class, "com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusrequest.impl.JaxbStatusRequestTypeImpl");
        rootTagMap.put(new javax.xml.namespace.QName(("ng:eie:channel:statusrequest"), ("StatusRequest")), JaxbStatusRequest.class);
    }

}
