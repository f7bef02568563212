package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderequest;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.DefaultJAXBContextImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.GrammarInfo;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.GrammarInfoImpl;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderequest.impl.JAXBVersion;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderequest.impl.JaxbChannelOperationModeRequestImpl;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderequest.impl.JaxbChannelOperationModeRequestTypeImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

/**
 * This JAXB object contains factory methods for each Java content interface and Java element interface generated in this package.
 */
public class ObjectFactory
    extends DefaultJAXBContextImpl
{

    /**
     * A static table that maps a Java interface to its JAXB implementation class name.
     * 
     */
    private static HashMap defaultImplementations = new HashMap(16, (float) 0.75);

    /**
     * A static table that maps XML root element nodes to the corresponding element interface.
     * 
     */
    private static HashMap rootTagMap = new HashMap();

    /**
     * GrammarInfo instance that stores the compile-time metadata about your XML schema. GrammarInfo will be used by the JAXB runtime when doing unmarshalling.
     * 
     */
    public final static GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);

    /**
     * The actual version of JAXB that was used to generate the code.
     */
    public final static Class version = JAXBVersion.class;

    static {
        // Interface-to-class names are stored as strings; they must match the impl classes exactly
        // or unmarshalling cannot instantiate them.
        defaultImplementations.put(JaxbChannelOperationModeRequestType.class, "com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderequest.impl.JaxbChannelOperationModeRequestTypeImpl");
        defaultImplementations.put(JaxbChannelOperationModeRequest.class, "com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderequest.impl.JaxbChannelOperationModeRequestImpl");
        // Only this namespace and local name are recognised as the root element when
        // unmarshalling.
        rootTagMap.put(new QName("ng:eie:channel:operationmoderequest", "ChannelOperationModeRequest"), JaxbChannelOperationModeRequest.class);
    }

    /**
     * Create a new ObjectFactory and store grammar info with it.
     */
    public ObjectFactory()
        
    {
        // All instances share the one static grammarInfo, so the maps above must be filled before
        // any construction, which the static block ensures.
        super(grammarInfo);
    }

    /**
     * Create an instance of the specified Java content interface.
     * 
     * @param javaContentInterface the content interface to instantiate
     * @return a new instance of the interface
     * @throws JAXBException if the instance could not be created
     */
    @Override
    public Object newInstance(final Class javaContentInterface)
        throws JAXBException
    {
        // Overrides here only delegate to the base context, keeping its behaviour unchanged.
        return super.newInstance(javaContentInterface);
    }

    /**
     * Get the specified property. This method can only be used to get provider specific 
     * properties. Standard JAXB properties cannot be retrieved using this method.
     * 
     * @param name the property name
     * @return the property value
     * @throws PropertyException if the property cannot be retrieved
     */
    @Override
    public Object getProperty(final String name)
        throws PropertyException
    {
        return super.getProperty(name);
    }

    /**
     * Set the specified property. This method can only be used to set provider specific 
     * properties. Standard JAXB properties cannot be set using this method.
     * 
     * @throws PropertyException if the property cannot be set
     * @param value the property value
     * @param name the property name
     */
    @Override
    public void setProperty(final String name, final Object value)
        throws PropertyException
    {
        super.setProperty(name, value);
    }

    /**
     * Create an instance of JaxbChannelOperationModeRequestType.
     * @return a default instance of JaxbChannelOperationModeRequestType.
     * @throws JAXBException indicates a problem instantiating the implementation class.
     */
    public JaxbChannelOperationModeRequestType createJaxbChannelOperationModeRequestType()
        throws JAXBException
    {
        // Direct construction, so the JAXBException in the signature is never thrown by this body.
        return new JaxbChannelOperationModeRequestTypeImpl();
    }

    /**
     * Create an instance of JaxbChannelOperationModeRequest.
     * @return a default instance of JaxbChannelOperationModeRequest.
     * @throws JAXBException indicates a problem instantiating the implementation class.
     */
    public JaxbChannelOperationModeRequest createJaxbChannelOperationModeRequest()
        throws JAXBException
    {
        // Creates the root element form; use this, not the Type form, when a marshallable element
        // is needed.
        return new JaxbChannelOperationModeRequestImpl();
    }

}
