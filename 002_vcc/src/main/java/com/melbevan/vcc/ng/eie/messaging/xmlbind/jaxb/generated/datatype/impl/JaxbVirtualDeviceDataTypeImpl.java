/*
 * Binds an XML element that wraps a single supported data value inside one Content element, in
 * both directions. Writing goes through serializeBody, which emits the Content element in the
 * ng:eie:virtualdevice:data namespace and has the held value write its own namespaces, attributes
 * and body inside it. Reading goes through the inner Unmarshaller, a state machine driven by
 * SAX-style callbacks. It fills the outer object's _Content field by handing the nested value
 * element to a JaxbSupportedDataTypeImpl child handler. The two paths share only _Content, and
 * validation uses a grammar cached in a static field.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datatype.impl;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbSupportedDataType;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbSupportedDataTypeImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingContext;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingEventHandler;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.ValidatableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializable;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializer;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datatype.JaxbVirtualDeviceDataType;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JaxbVirtualDeviceDataTypeImpl
    implements JaxbVirtualDeviceDataType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Holds the one value read or written. It is set by setContent or by the unmarshaller when it
     * spawns a child handler. Serialization casts it to JAXBObject, so it must implement that
     * interface.
     */
    protected JaxbSupportedDataType _Content;
    public final static java.lang.Class version = (JAXBVersion.class);
    /**
     * Built by createRawValidator on its first call and then reused by every instance of this
     * class.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * Returns the same interface as getPrimaryInterface, but from a static context.
     */
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return JaxbVirtualDeviceDataType.class;
    }

    public JaxbSupportedDataType getContent() {
        return _Content;
    }

    public void setContent(JaxbSupportedDataType value) {
        _Content = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JaxbVirtualDeviceDataTypeImpl.Unmarshaller(context);
    }

    /**
     * Calls follow the serializer's order: open the element, collect namespace URIs, close
     * namespace declarations, write attributes, close attributes, write the body, close the
     * element. The held value is visited once per phase with the tag name Content, so its
     * namespaces and attributes land on the Content element and not on an enclosing one.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("ng:eie:virtualdevice:data", "Content");
        context.childAsURIs(((JAXBObject) _Content), "Content");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Content), "Content");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Content), "Content");
        context.endElement();
    }

    /**
     * Adds nothing, because this type puts no attributes on its own enclosing element; everything
     * is written inside Content by serializeBody.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    /**
     * Declares no namespaces of its own either; the URIs for the Content element come from the
     * held value in serializeBody.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public java.lang.Class getPrimaryInterface() {
        return JaxbVirtualDeviceDataType.class;
    }

    /**
     * Each call returns a new validator, but all of them share the single grammar cached in
     * schemaFragment.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(("") + "");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * State 0 waits for the Content start tag and state 1 waits for the value element inside it.
     * State 2 waits for the Content end tag after the child handler returns. State 3 means this
     * object is complete, so every later event is passed back to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a caller resume partway through, for example at state 1 when the Content start tag
         * has already been consumed.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Exposes the outer instance whose _Content field this handler fills.
         */
        public java.lang.Object owner() {
            return JaxbVirtualDeviceDataTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // Names are compared by reference, not with equals, so this matches only when
                    // the caller passes the same String instances as these literals, as interned
                    // strings are.
                    if (("Content" == ___local)&&("ng:eie:virtualdevice:data" == ___uri)) {
                        // The attributes of Content are pushed here and popped at its end tag in
                        // leaveElement, which keeps the context's attribute stack balanced.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    // Each of the eight accepted names in the ng:eie:common:datatypes namespace is
                    // handled the same way. A JaxbSupportedDataTypeImpl child handler takes over,
                    // this handler resumes at state 2, and the object the child builds becomes
                    // _Content. Any other name falls through to the superclass.
                    if (("BitString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                        JaxbVirtualDeviceDataTypeImpl.this._Content = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("Boolean" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                        JaxbVirtualDeviceDataTypeImpl.this._Content = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("Integer" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                        JaxbVirtualDeviceDataTypeImpl.this._Content = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("OctetString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                        JaxbVirtualDeviceDataTypeImpl.this._Content = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("Real" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                        JaxbVirtualDeviceDataTypeImpl.this._Content = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("UTF8String" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                        JaxbVirtualDeviceDataTypeImpl.this._Content = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("Struct" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                        JaxbVirtualDeviceDataTypeImpl.this._Content = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    if (("Array" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                        JaxbVirtualDeviceDataTypeImpl.this._Content = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    break;
                case  3 :
                    // Once this object is finished, the next event belongs to the parent, so both
                    // control and the event are handed back.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
                default:

                    break;
            }
            // Reached for any pairing of state and name not accepted above, such as a wrong
            // namespace in state 0 or an unlisted element in state 1.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  2 :
                    if (("Content" == ___local)&&("ng:eie:virtualdevice:data" == ___uri)) {
                        // Only the Content end tag completes this object. State 3 then makes the
                        // following event return to the parent.
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                default:

                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Attributes are never consumed here. In state 3 they go back to the parent, and in
            // every other state they go to the superclass.
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                default:

                    super.enterAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            // Mirrors enterAttribute, so the start and end of an attribute reach the same handler.
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                default:

                    super.leaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
        }

        public void handleText(String value)
            throws SAXException
        {
            try {
                // Text is dropped in every state except 3, where it is handed to the parent. A
                // RuntimeException from that hand-off goes to handleUnexpectedTextException and is
                // not propagated.
                switch (state) {
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                    default:

                        return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
