/*
 * Binds the VirtualDeviceData element in the ng:eie:virtualdevice:data namespace to an object that
 * extends the content-type implementation. When serializing, it wraps the inherited body in its
 * own element. A state-machine unmarshaller, driven by enter, leave and text events, moves from
 * the opening tag, through a nested Content element handled by the base type's unmarshaller, to
 * the closing tag. Once past the closing tag, events are returned to the parent handler.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datatype.impl;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingContext;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingEventHandler;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.ValidatableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializable;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializer;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datatype.JaxbVirtualDeviceData;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Java content class for anonymous complex type.
 * <p>The following schema fragment specifies the expected content contained within this java content object.
 * <p>
 * <pre>
 * &lt;element name="VirtualDeviceData">
 *   &lt;complexType>
 *     &lt;complexContent>
 *       &lt;extension base="{ng:eie:virtualdevice:data}JaxbVirtualDeviceDataType">
 *       &lt;/extension>
 *     &lt;/complexContent>
 *   &lt;/complexType>
 * &lt;/element>
 * </pre>
 *
 */
public class JaxbVirtualDeviceDataImpl
    extends JaxbVirtualDeviceDataTypeImpl
    implements JaxbVirtualDeviceData, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public final static Class version = (com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datatype.impl.JAXBVersion.class);
    /**
     * Built lazily by createRawValidator on first use and then shared by every instance.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return JaxbVirtualDeviceData.class;
    }

    public String ____jaxb_ri____getNamespaceURI() {
        return "ng:eie:virtualdevice:data";
    }

    public String ____jaxb_ri____getLocalName() {
        return "VirtualDeviceData";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JaxbVirtualDeviceDataImpl.Unmarshaller(context);
    }

    /**
     * The serializer needs this order: start tag, namespace declarations closed by
     * endNamespaceDecls, attributes closed by endAttributes, content, then end tag. The base-type
     * calls place the inherited URIs, attributes and body inside this element.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("ng:eie:virtualdevice:data", "VirtualDeviceData");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Writes nothing; the inherited attributes are written only from within serializeBody, after
     * this element's start tag.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return (JaxbVirtualDeviceData.class);
    }

    public DocumentDeclaration createRawValidator() {
        // The grammar is built only while the cached field is null, but each call still returns a
        // new declaration over that single grammar.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume partway through the state machine: the public constructor runs
         * first, then state is overwritten with startState.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (JaxbVirtualDeviceDataImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // State 0 waits for the VirtualDeviceData start tag, 1 waits for Content, 2 waits for
            // the closing tag, and 3 means the element is finished. Events that match no case fall
            // through to the base handler.
            switch (state) {
                case  0 :
                    if (("VirtualDeviceData" == ___local)&&("ng:eie:virtualdevice:data" == ___uri)) {
                        // Keeps the element's attributes on the context stack until the matching
                        // popAttributes in leaveElement state 2.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    if (("Content" == ___local)&&("ng:eie:virtualdevice:data" == ___uri)) {
                        // the content element is handled by the base type's unmarshaller
                        spawnHandlerFromEnterElement(((JaxbVirtualDeviceDataTypeImpl) JaxbVirtualDeviceDataImpl.this).new Unmarshaller(context), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                case  3 :
                    // After this element ends, any further event belongs to the enclosing handler
                    // and is passed up.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  2 :
                    if (("VirtualDeviceData" == ___local)&&("ng:eie:virtualdevice:data" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Attributes are handled here only to pass them up after the element ends; otherwise
            // the base handler decides.
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.enterAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:
                    super.leaveAttribute(___uri, ___local, ___qname);
                    break;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            // Text is acted on only in state 3, where it is passed to the parent; in any other
            // state the call returns without using it. A RuntimeException raised while passing it
            // up goes to handleUnexpectedTextException.
            try {
                switch (state) {
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
