/*
 * Wraps the fields inherited from JaxbChannelOperationModeTypeImpl in a
 * ChannelOperationModeResponse root element. Marshalling goes through serializeBody, which writes
 * the element itself and delegates namespaces, attributes and content to the superclass.
 * Unmarshalling goes through the inner Unmarshaller, a state machine that consumes the root start
 * tag and hands Header and what follows to the superclass unmarshaller on the same object. It then
 * consumes the end tag and returns control to its parent. createRawValidator builds a validator
 * from a grammar cached in a static field.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderesponse.impl;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingContext;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingEventHandler;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.ValidatableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializable;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.validator.SchemaDeserializer;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JaxbChannelOperationModeResponseImpl
    extends JaxbChannelOperationModeTypeImpl
    implements com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderesponse.JaxbChannelOperationModeResponse, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public final static java.lang.Class version = (com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderesponse.impl.JAXBVersion.class);
    /**
     * Shared by all instances; it stays null until the first createRawValidator call sets it.
     */
    private static Grammar schemaFragment;
    private static final java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderesponse.JaxbChannelOperationModeResponse.class);
    }

    /**
     * This name pair must match the start tag written in serializeBody and the tags tested in the
     * Unmarshaller.
     */
    public String ____jaxb_ri____getNamespaceURI() {
        return "ng:eie:channel:operationmoderesponse";
    }

    public String ____jaxb_ri____getLocalName() {
        return "ChannelOperationModeResponse";
    }

    /**
     * Each call returns a new handler bound to this object, so the content it unmarshals fills
     * this instance.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderesponse.impl.JaxbChannelOperationModeResponseImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Writes the element in phase order: start tag, namespace URIs, endNamespaceDecls,
        // attributes, endAttributes, body, end tag; the super calls supply the inherited fields
        // for each phase.
        context.startElement("ng:eie:channel:operationmoderesponse", "ChannelOperationModeResponse");
        // Calls the superclass versions explicitly because this class overrides serializeURIs and
        // serializeAttributes with empty bodies.
        super.serializeURIs(context);
        context.endNamespaceDecls();
        super.serializeAttributes(context);
        context.endAttributes();
        super.serializeBody(context);
        context.endElement();
    }

    /**
     * Empty because this element writes its own start tag, and then the inherited attributes,
     * inside serializeBody.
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
        return (com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderesponse.JaxbChannelOperationModeResponse.class);
    }

    /**
     * Deserializes the grammar once and caches it; each call still returns a new
     * REDocumentDeclaration over that shared grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // States: 0 before the root element, 1 inside it awaiting Header,
    // 2 after Header awaiting the root end tag, 3 finished.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Starts the handler in a given state instead of 0, using the state numbers listed above.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return (JaxbChannelOperationModeResponseImpl.this);
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // Pushes the root's attributes onto the context; leaveElement pops them at the
                    // matching end tag, which keeps pushes and pops paired.
                    if (("ChannelOperationModeResponse" == ___local)&&("ng:eie:channel:operationmoderesponse" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    if (("Header" == ___local)&&("ng:eie:channel:operationmoderesponse" == ___uri)) {
                        // Header is not parsed here: a JaxbChannelOperationModeTypeImpl
                        // unmarshaller on this same object takes the Header start tag and the
                        // content after it, and this handler resumes in state 2 when that handler
                        // returns control.
                        spawnHandlerFromEnterElement((((JaxbChannelOperationModeTypeImpl) JaxbChannelOperationModeResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                case  3 :
                    // Once the element is finished, any further event belongs to the enclosing
                    // element, so it is passed back to the parent handler.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Events that match no case, such as an unexpected tag in state 0, go to the base
            // class handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  2 :
                    // Only the root end tag ends state 2; any other end tag falls through to the
                    // base class.
                    if (("ChannelOperationModeResponse" == ___local)&&("ng:eie:channel:operationmoderesponse" == ___uri)) {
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
            switch (state) {
                case  3 :
                    revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  3 :
                    revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                    return ;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text is ignored in states 0 to 2 and passed to the parent in state 3; a RuntimeException
         * raised along the way is reported through handleUnexpectedTextException instead of
         * propagating.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                switch (state) {
                    case  3 :
                        revertToParentFromText(value);
                        return ;
                }
                return ;
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
