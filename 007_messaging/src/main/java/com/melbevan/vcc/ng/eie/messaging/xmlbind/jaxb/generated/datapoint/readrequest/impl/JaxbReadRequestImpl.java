/*
 * Binds the ReadRequest root element in namespace ng:eie:datapoint:readrequest on top of the
 * content handling inherited from JaxbReadRequestTypeImpl. When writing, serializeBody wraps the
 * inherited namespace, attribute and body output in this element's start and end tags. When
 * reading, the inner Unmarshaller records its progress in an int state. State 0 is before the
 * start tag, and state 1 is inside it while the dataPointID attribute is pending. State 2 is the
 * value handed to the content handler spawned for that attribute. State 3 comes after the end tag,
 * and from then on every event is returned to the parent handler.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readrequest.impl;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.ValidatableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializable;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readrequest.JaxbReadRequest;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

public class JaxbReadRequestImpl
    extends JaxbReadRequestTypeImpl
    implements JaxbReadRequest, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public final static java.lang.Class version = (com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readrequest.impl.JAXBVersion.class);

    /**
     * The namespace and local name reported here match the ones that serializeBody writes and that
     * the Unmarshaller compares in states 0 and 2.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "ng:eie:datapoint:readrequest";
    }

    public String ____jaxb_ri____getLocalName() {
        return "ReadRequest";
    }

    /**
     * Each call returns a new handler bound to this instance, which owner() reports, so the parsed
     * content fills this object.
     */
    public com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingContext context) {
        return new JaxbReadRequestImpl.Unmarshaller(context);
    }

    public void serializeBody(com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // Writes in phases: the start tag, then the inherited namespace declarations, then the
        // inherited attributes, then the body. Each end call closes one phase before the next
        // phase starts.
        context.startElement(("ng:eie:datapoint:readrequest"), ("ReadRequest"));
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Left empty because serializeBody already writes the inherited attributes and namespaces
     * through super, inside this element's start tag.
     */
    public void serializeAttributes(com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    public void serializeURIs(com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * Reports the element interface rather than JaxbReadRequestType, even though this class also
     * implements that type.
     */
    public java.lang.Class getPrimaryInterface() {
        return JaxbReadRequest.class;
    }

    private static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return JaxbReadRequest.class;
    }

    /**
     * Deserializes the grammar once into the static field. Each later call only wraps the cached
     * grammar in a new REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                ""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private static com.sun.msv.grammar.Grammar schemaFragment;

    public class Unmarshaller
        extends com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a handler start at a given state instead of the one left by the public constructor.
         */
        protected Unmarshaller(com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public java.lang.Object owner() {
            return JaxbReadRequestImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            switch (state) {
                case  1 :
                    // A dataPointID attribute still pending from the start tag must be consumed
                    // before a child element is handled. After consuming it, the same event is
                    // sent again to context.getCurrentHandler() instead of being handled here.
                    attIdx = context.getAttribute("", "dataPointID");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                case  0 :
                    if ((("ReadRequest") == ___local)&&(("ng:eie:datapoint:readrequest") == ___uri)) {
                        // Saves the start tag's attributes so that state 1 can look up
                        // dataPointID. The matching popAttributes happens at the end tag in state
                        // 2.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Any event not matched by the current state falls through to the superclass handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            switch (state) {
                case  1 :
                    // This covers an element that closes while dataPointID is still pending, for
                    // example a ReadRequest with no child content.
                    attIdx = context.getAttribute("", "dataPointID");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
                case  2 :
                    if ((("ReadRequest") == ___local)&&(("ng:eie:datapoint:readrequest") == ___uri)) {
                        // This pop pairs with the push made in state 0, which keeps the attribute
                        // stack balanced before control is handed back in state 3.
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
            throws org.xml.sax.SAXException
        {
            switch (state) {
                case  1 :
                    if ((("dataPointID") == ___local)&&(("") == ___uri)) {
                        // The cast selects JaxbReadRequestTypeImpl's own inner Unmarshaller,
                        // created on this same object, so the inherited content is filled into
                        // this instance. The value 2 is passed along as the state to continue
                        // from.
                        spawnHandlerFromEnterAttribute((((JaxbReadRequestTypeImpl) JaxbReadRequestImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            switch (state) {
                case  1 :
                    // This follows the same consume-then-redispatch pattern as enterElement and
                    // leaveElement in state 1.
                    attIdx = context.getAttribute("", "dataPointID");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    }
                    break;
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            try {
                switch (state) {
                    case  1 :
                        // In state 1, text is forwarded only after a pending dataPointID has been
                        // consumed. Without that attribute, and in states 0 and 2, the text is
                        // ignored here.
                        attIdx = context.getAttribute("", "dataPointID");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().text(value);
                        }
                        break;
                    case  3 :
                        revertToParentFromText(value);
                        break;
                }
            } catch (java.lang.RuntimeException e) {
                // Runtime failures while handling text are passed to handleUnexpectedTextException
                // together with the offending value.
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
