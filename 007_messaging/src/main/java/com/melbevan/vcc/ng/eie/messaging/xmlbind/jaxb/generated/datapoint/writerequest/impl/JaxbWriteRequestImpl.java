/*
 * Binds the root WriteRequest element: it inherits the data, header and dataPointID content from
 * JaxbWriteRequestTypeImpl and wraps that content in the element. Serialization writes the start
 * tag, then has the superclass add namespace declarations, attributes and body, in that order.
 * Unmarshalling runs an inner state machine fed by SAX-style events. State 0 waits for the
 * WriteRequest start tag. State 1 waits for dataPointID and starts a content handler. State 2
 * waits for the matching end tag. State 3 hands every further event back to the parent handler.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writerequest.impl;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingContext;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingEventHandler;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.ValidatableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializable;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializer;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writerequest.JaxbWriteRequest;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JaxbWriteRequestImpl
    extends JaxbWriteRequestTypeImpl
    implements JaxbWriteRequest, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public final static Class version = (com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writerequest.impl.JAXBVersion.class);

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return (JaxbWriteRequest.class);
    }

    /**
     * This namespace and local name must agree with the rootTagMap entry in ObjectFactory and with
     * the literals the unmarshaller compares.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "ng:eie:datapoint:writerequest";
    }

    public String ____jaxb_ri____getLocalName() {
        return "WriteRequest";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JaxbWriteRequestImpl.Unmarshaller(context);
    }

    /**
     * The serializer needs endNamespaceDecls before any attributes and endAttributes before body
     * content. The explicit super calls reach the content type's methods, because this class
     * overrides serializeURIs and serializeAttributes with empty bodies.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("ng:eie:datapoint:writerequest", "WriteRequest");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty, so a caller outside serializeBody adds nothing; the element's real attributes come
     * from the super call inside serializeBody, after its own start tag.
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
        return (JaxbWriteRequest.class);
    }

    /**
     * Deserializes the grammar on the first call and caches it in the shared static field; each
     * call wraps it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    private static Grammar schemaFragment;

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return JaxbWriteRequestImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            UnmarshallingContext coordinator = context;
            UnmarshallingEventHandler h;
            switch (state) {
                case  0 :
                    // Names are compared with ==, so this matches only when the event strings are
                    // the very same instances as these interned literals; equal but distinct
                    // strings fall through to the base enterElement.
                    if (("WriteRequest" == ___local)&&("ng:eie:datapoint:writerequest" == ___uri)) {
                        // Keeps the element's attributes on the context so state 1 can find
                        // dataPointID.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    // While dataPointID is still pending, a child event first consumes that
                    // attribute, then is re-sent to whatever handler is current afterwards. For
                    // example, the first child start tag under a WriteRequest that carries
                    // dataPointID takes this path, so a handler spawned while the attribute is
                    // consumed sees the event.
                    attIdx = context.getAttribute("", "dataPointID");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        h = coordinator.getCurrentHandler();
                        h.enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    } else {
                        break;
                    }
                case  3 :
                    // After the end tag, every further event belongs to the parent and is handed
                    // back.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            UnmarshallingContext coordinator = context;
            UnmarshallingEventHandler h;
            switch (state) {
                case  3 :
                    revertToParentFromLeaveElement(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    attIdx = context.getAttribute("", "dataPointID");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        h = coordinator.getCurrentHandler();
                        h.leaveElement(___uri, ___local, ___qname);
                        return ;
                    } else {
                        break;
                    }
                case  2 :
                    // Pops the attributes pushed in state 0, keeping the context's attribute stack
                    // balanced.
                    if (("WriteRequest" == ___local)&&("ng:eie:datapoint:writerequest" == ___uri)) {
                        context.popAttributes();
                        state = 3;
                        return ;
                    }
                    break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    // Only an unqualified dataPointID starts the content handler. The cast makes
                    // this create JaxbWriteRequestTypeImpl's Unmarshaller instead of this class's
                    // same-named one, bound to the same object, so both handlers fill one
                    // instance.
                    if (("dataPointID" == ___local)&&("" == ___uri)) {
                        UnmarshallingContext coordinator = context;
                        UnmarshallingEventHandler h = ((JaxbWriteRequestTypeImpl) JaxbWriteRequestImpl.this).new Unmarshaller(coordinator);
                        // Passes 2 as the state to continue in once the content handler hands
                        // control back.
                        spawnHandlerFromEnterAttribute(h, 2, ___uri, ___local, ___qname);
                        return ;
                    } else {
                        break;
                    }
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            UnmarshallingContext coordinator = context;
            UnmarshallingEventHandler h;
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
                case  1 :
                    attIdx = context.getAttribute("", "dataPointID");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        h = coordinator.getCurrentHandler();
                        h.leaveAttribute(___uri, ___local, ___qname);
                        return ;
                    } else {
                        break;
                    }
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * In states 0 and 2 text is dropped silently, because the switch ends with no base call.
         * In state 1, text with no pending dataPointID returns rather than breaking. A
         * RuntimeException raised while handling text goes to handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            int attIdx;
            UnmarshallingContext coordinator = context;
            UnmarshallingEventHandler h;
            try {
                switch (state) {
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                    case  1 :
                        attIdx = context.getAttribute("", "dataPointID");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            h = coordinator.getCurrentHandler();
                            h.text(value);
                            return ;
                        } else {
                            return ;
                        }
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
