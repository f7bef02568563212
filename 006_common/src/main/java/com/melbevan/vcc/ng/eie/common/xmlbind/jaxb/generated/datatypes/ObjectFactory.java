/*
 * Creates the typed data objects of this package and serves as their binding context. A static map
 * ties each content interface, whether top-level or nested in JaxbStructType, to the binary name
 * of its implementation class. That map and a tag map are wrapped in one shared grammar info,
 * which is passed to the DefaultJAXBContextImpl superclass. The generic newInstance, getProperty
 * and setProperty calls go straight to the superclass, while each create method builds its
 * implementation class directly with new.
 */
package com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JAXBVersion;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbBitStringTypeImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbBooleanTypeImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbIntegerTypeImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbOctetStringTypeImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbRealTypeImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbSupportedDataTypeImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbTimestampTypeImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbUTF8StringTypeImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.DefaultJAXBContextImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.GrammarInfo;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.GrammarInfoImpl;

import java.util.HashMap;

import javax.xml.bind.JAXBException;
import javax.xml.bind.PropertyException;

public class ObjectFactory
    extends DefaultJAXBContextImpl
{

    /**
     * Sized for 25 entries with load factor 0.75, which HashMap rounds up to 32 buckets with a
     * resize threshold of 24, so the 18 entries put in the static block fit without rehashing.
     * Keys are Class objects; values are class names as strings.
     */
    private static HashMap defaultImplementations = new HashMap(25, 0.75F);
    /**
     * Passed with the implementation map into the grammar info; this class adds no entries to it.
     */
    private static HashMap rootTagMap = new HashMap();
    /**
     * Static fields initialize in textual order, so both maps must stay declared above this line
     * or the grammar info would receive null. The static block that fills the implementation map
     * runs only after this object is built.
     */
    public final static GrammarInfo grammarInfo = new GrammarInfoImpl(rootTagMap, defaultImplementations, ObjectFactory.class);
    public final static Class version = (JAXBVersion.class);

    static {
        // Each nested JaxbStructType interface is a separate key from the top-level interface of
        // the same kind, so JaxbStructType.Integer and JaxbIntegerType each need their own entry.
        defaultImplementations.put((JaxbArrayType.class), "com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl");
        defaultImplementations.put((JaxbOctetStringType.class), "com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbOctetStringTypeImpl");
        defaultImplementations.put((JaxbBitStringType.class), "com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbBitStringTypeImpl");
        // Nested implementations are written with a '$' between outer and inner class, the binary
        // name that Class.forName needs.
        defaultImplementations.put((JaxbStructType.Struct.class), "com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl$StructImpl");
        defaultImplementations.put((JaxbStructType.Integer.class), "com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl$IntegerImpl");
        defaultImplementations.put((JaxbStructType.Array.class), "com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl$ArrayImpl");
        defaultImplementations.put((JaxbStructType.Boolean.class), "com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl$BooleanImpl");
        defaultImplementations.put((JaxbRealType.class), "com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbRealTypeImpl");
        defaultImplementations.put((JaxbStructType.BitString.class), "com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl$BitStringImpl");
        // The container type with one slot per data kind also gets an entry, as does
        // JaxbTimestampType, which has no nested form in JaxbStructType.
        defaultImplementations.put((JaxbSupportedDataType.class), "com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbSupportedDataTypeImpl");
        defaultImplementations.put((JaxbStructType.UTF8String.class), "com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl$UTF8StringImpl");
        defaultImplementations.put((JaxbTimestampType.class), "com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbTimestampTypeImpl");
        defaultImplementations.put((JaxbStructType.Real.class), "com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl$RealImpl");
        defaultImplementations.put((JaxbIntegerType.class), "com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbIntegerTypeImpl");
        defaultImplementations.put((JaxbStructType.class), "com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl");
        defaultImplementations.put((JaxbBooleanType.class), "com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbBooleanTypeImpl");
        defaultImplementations.put((JaxbStructType.OctetString.class), "com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl$OctetStringImpl");
        defaultImplementations.put((JaxbUTF8StringType.class), "com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbUTF8StringTypeImpl");
    }
    
    /**
     * Every instance hands the same static grammar info to the superclass, so all factories share
     * one implementation map.
     */
    public ObjectFactory() {
        super(grammarInfo);
    }

    /**
     * Delegates unchanged to the superclass, as do getProperty and setProperty below.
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
     * Each create method builds its implementation with new rather than looking up the class name
     * in the implementation map, so renaming an implementation class means updating both the
     * method and the matching map entry.
     */
    public JaxbArrayType createJaxbArrayType()
        throws JAXBException
    {
        return new JaxbArrayTypeImpl();
    }

    public JaxbOctetStringType createJaxbOctetStringType()
        throws JAXBException
    {
        return new JaxbOctetStringTypeImpl();
    }

    public JaxbBitStringType createJaxbBitStringType()
        throws JAXBException
    {
        return new JaxbBitStringTypeImpl();
    }

    /**
     * The nested implementation is created without an enclosing instance, so it must stay a static
     * nested class of JaxbStructTypeImpl; its binary name with '$' is the one registered for
     * JaxbStructType.Struct.
     */
    public JaxbStructType.Struct createJaxbStructTypeStruct()
        throws JAXBException
    {
        return new JaxbStructTypeImpl.StructImpl();
    }

    public JaxbStructType.Integer createJaxbStructTypeInteger()
        throws JAXBException
    {
        return new JaxbStructTypeImpl.IntegerImpl();
    }

    public JaxbStructType.Array createJaxbStructTypeArray()
        throws JAXBException
    {
        return new JaxbStructTypeImpl.ArrayImpl();
    }

    public JaxbStructType.Boolean createJaxbStructTypeBoolean()
        throws JAXBException
    {
        return new JaxbStructTypeImpl.BooleanImpl();
    }

    public JaxbRealType createJaxbRealType()
        throws JAXBException
    {
        return new JaxbRealTypeImpl();
    }

    public JaxbStructType.BitString createJaxbStructTypeBitString()
        throws JAXBException
    {
        return new JaxbStructTypeImpl.BitStringImpl();
    }

    /**
     * Returns the container whose get/set pairs each hold one object of a data kind interface.
     */
    public JaxbSupportedDataType createJaxbSupportedDataType()
        throws JAXBException
    {
        return new JaxbSupportedDataTypeImpl();
    }

    public JaxbStructType.UTF8String createJaxbStructTypeUTF8String()
        throws JAXBException
    {
        return new JaxbStructTypeImpl.UTF8StringImpl();
    }

    public JaxbTimestampType createJaxbTimestampType()
        throws JAXBException
    {
        return new JaxbTimestampTypeImpl();
    }

    public JaxbStructType.Real createJaxbStructTypeReal()
        throws JAXBException
    {
        return new JaxbStructTypeImpl.RealImpl();
    }

    public JaxbIntegerType createJaxbIntegerType()
        throws JAXBException
    {
        return new JaxbIntegerTypeImpl();
    }

    /**
     * Returns the plain struct body, which lacks the Element interface; createJaxbStructTypeStruct
     * returns the element form, which extends both javax.xml.bind.Element and JaxbStructType.
     */
    public JaxbStructType createJaxbStructType()
        throws JAXBException
    {
        return new JaxbStructTypeImpl();
    }

    public JaxbBooleanType createJaxbBooleanType()
        throws JAXBException
    {
        return new JaxbBooleanTypeImpl();
    }

    public JaxbStructType.OctetString createJaxbStructTypeOctetString()
        throws JAXBException
    {
        return new JaxbStructTypeImpl.OctetStringImpl();
    }

    /**
     * Returns the top-level UTF-8 string type; the element form nested in JaxbStructType comes
     * from createJaxbStructTypeUTF8String.
     */
    public JaxbUTF8StringType createJaxbUTF8StringType()
        throws JAXBException
    {
        return new JaxbUTF8StringTypeImpl();
    }

}
