/*
 * Binds the ReadResponse root element in the ng:eie:datapoint:readresponse namespace, wrapping the
 * fields inherited from JaxbReadResponseTypeImpl in that element. Serialization opens the wrapper
 * element and hands namespaces, attributes and content to the superclass. Unmarshalling runs a
 * state machine in the inner Unmarshaller. It accepts the start tag and passes the body, from
 * Header on, to the superclass's unmarshaller for this same object. It then accepts the end tag
 * and gives control back to the parent handler.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readresponse.impl;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingContext;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingEventHandler;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.ValidatableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializable;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializer;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readresponse.JaxbReadResponse;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * 
 *         Message for sending data to the VCC.
 *       
 */
public class JaxbReadResponseImpl
    extends JaxbReadResponseTypeImpl
    implements JaxbReadResponse, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public final static Class version = (JAXBVersion.class);
    /**
     * Loaded on the first createRawValidator call and then reused by every instance.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (JaxbReadResponse.class);
    }

    public String ____jaxb_ri____getNamespaceURI() {
        return "ng:eie:datapoint:readresponse";
    }

    public String ____jaxb_ri____getLocalName() {
        return "ReadResponse";
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JaxbReadResponseImpl.Unmarshaller(context);
    }

    /**
     * Writes the start tag, then the inherited namespace declarations and attributes inside it,
     * then the inherited content, then the end tag. endNamespaceDecls and endAttributes close each
     * phase, so this order must be kept.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("ng:eie:datapoint:readresponse", "ReadResponse");
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty because serializeBody already writes the inherited attributes inside the wrapper's own
     * start tag, so a caller serializing this element adds none outside it.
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
        return (JaxbReadResponse.class);
    }

    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Sets state after the public constructor has run, so the handler can resume partway
         * through the element instead of at state 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing JaxbReadResponseImpl, so the handler spawned for Header fills in
         * this same object.
         */
        public Object owner() {
            return (JaxbReadResponseImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            // States: 0 awaits the ReadResponse start tag, 1 awaits Header, 2 means the body is
            // read, 3 means the element is closed. The == comparisons match only when the parser
            // passes the same interned String instances as these literals.
            int ___context_state = state;
            if (___context_state == 0) {
                if (("ReadResponse" == ___local)&&("ng:eie:datapoint:readresponse" == ___uri)) {
                    context.pushAttributes(__atts, false);
                    state = 1;
                    return ;
                }
            }
            if (___context_state == 3) {
                // Once the element is closed, any event belongs to the parent and is passed back
                // to it along with the current event.
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
            if (___context_state == 1) {
                if (("Header" == ___local)&&("ng:eie:datapoint:readresponse" == ___uri)) {
                    // The inherited type's unmarshaller, created on owner(), consumes Header and
                    // the content after it; when it finishes, this handler resumes in state 2.
                    spawnHandlerFromEnterElement((((JaxbReadResponseTypeImpl) owner()).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___context_state = state;
            if (___context_state == 2) {
                if (("ReadResponse" == ___local)&&("ng:eie:datapoint:readresponse" == ___uri)) {
                    // Pops the attributes pushed when the start tag was accepted, which keeps the
                    // context's attribute stack balanced.
                    context.popAttributes();
                    state = 3;
                    return ;
                }
            }
            if (___context_state == 3) {
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
                return ;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___context_state = state;
            if (___context_state == 3) {
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___context_state = state;
            if (___context_state == 3) {
                revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            // Text in states 0 to 2 is neither handled nor passed on here. A RuntimeException
            // while handing text to the parent goes to handleUnexpectedTextException instead of
            // propagating.
            try {
                int ___context_state = state;
                if (___context_state == 3) {
                    revertToParentFromText(value);
                    return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
