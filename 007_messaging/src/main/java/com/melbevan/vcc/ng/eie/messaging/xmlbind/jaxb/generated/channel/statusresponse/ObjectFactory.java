/*
 * Builds the runtime context for the status-response schema by registering two maps and passing
 * both to DefaultJAXBContextImpl through grammarInfo. One map names the implementation class
 * behind each content interface. The other maps each root element name to its interface. The
 * static block fills both maps when the class is initialised, which happens before any constructor
 * can run. The create methods instantiate the impl classes directly without consulting the maps.
 * newInstance, getProperty and setProperty only delegate to the base context.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusresponse;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.DefaultJAXBContextImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.GrammarInfo;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.GrammarInfoImpl;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusresponse.impl.JAXBVersion;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusresponse.impl.JaxbStatusNotificationImpl;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusresponse.impl.JaxbStatusReportTypeImpl;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusresponse.impl.JaxbStatusResponseImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;
import javax.xml.namespace.QName;

@SuppressWarnings({"unchecked", "rawtypes"})
public class ObjectFactory
        extends DefaultJAXBContextImpl
{

    // Keys are interface classes and values are implementation class names kept as strings, so
    // those classes are named here rather than referenced as types.
    private static HashMap defaultImplementations = new HashMap(16, 0.75F);
    // Keys are element names, qualified by namespace and local name. Values are the interfaces
    // that an unmarshalled root of that name becomes.
    private static HashMap rootTagMap = new HashMap();
    // The same grammarInfo object is shared by every ObjectFactory instance.
    public final static GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);
    public final static Class version = JAXBVersion.class;

    static {
        defaultImplementations.put(JaxbStatusNotification.class, "com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusresponse.impl.JaxbStatusNotificationImpl");
        defaultImplementations.put(JaxbStatusResponse.class, "com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusresponse.impl.JaxbStatusResponseImpl");
        defaultImplementations.put(JaxbStatusReportType.class, "com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusresponse.impl.JaxbStatusReportTypeImpl");
        // Only these two element names are registered as roots. JaxbStatusReportType has an
        // implementation but no root tag of its own.
        rootTagMap.put(new QName("ng:eie:channel:statusresponse", "StatusResponse"), JaxbStatusResponse.class);
        rootTagMap.put(new QName("ng:eie:channel:statusresponse", "StatusNotification"), JaxbStatusNotification.class);
    }

    // Each new factory hands the shared grammarInfo to the base context, so every instance sees
    // the same two maps.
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

    // Returns a new, unpopulated notification object of the class that the defaultImplementations
    // entry names.
    public JaxbStatusNotification createJaxbStatusNotification()
            throws JAXBException
    {
        return new JaxbStatusNotificationImpl();
    }

    public JaxbStatusResponse createJaxbStatusResponse()
            throws JAXBException
    {
        return new JaxbStatusResponseImpl();
    }

    public JaxbStatusReportType createJaxbStatusReportType()
            throws JAXBException
    {
        return new JaxbStatusReportTypeImpl();
    }

}
