/*
 * Represents the WriteResponse root element on top of the plain response type. It adds the
 * element's namespace and local name, wraps the inherited serialization in a start and end tag,
 * and supplies a SAX-driven unmarshaller. The inner Unmarshaller is a small state machine: it
 * recognizes the WriteResponse start tag, hands the content to the type's own unmarshaller when a
 * Header element appears, then waits for the end tag and passes every later event back to its
 * parent handler. Validation uses a grammar that is parsed once and cached in a static field.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writeresponse.impl;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingContext;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingEventHandler;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.ValidatableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializable;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializer;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writeresponse.JaxbWriteResponse;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

@SuppressWarnings({
    "deprecation"
})
public class JaxbWriteResponseImpl
    extends JaxbWriteResponseTypeImpl
    implements JaxbWriteResponse, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    public final static Class version = (com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writeresponse.impl.JAXBVersion.class);
    // Shared by all instances and filled on the first call to createRawValidator.
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return ((Class) JaxbWriteResponse.class);
    }

    // Together with the local name below, gives the element name that serializeBody writes and the
    // unmarshaller matches.
    public String ____jaxb_ri____getNamespaceURI() {
        return "ng:eie:datapoint:writeresponse";
    }

    public String ____jaxb_ri____getLocalName() {
        return "WriteResponse";
    }

    // Each call returns a new handler whose owner is this object.
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writeresponse.impl.JaxbWriteResponseImpl.Unmarshaller(context);
    }

    // XMLSerializer needs these steps in this order. The start tag is opened first, then the
    // inherited namespace declarations are written and closed, then the inherited attributes are
    // written and closed, and only then come the inherited body and the end tag.
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        context.startElement("ng:eie:datapoint:writeresponse", "WriteResponse");
        super.serializeURIs(((XMLSerializer) context));
        context.endNamespaceDecls();
        super.serializeAttributes(((XMLSerializer) context));
        context.endAttributes();
        super.serializeBody(((XMLSerializer) context));
        context.endElement();
    }

    // Left empty because serializeBody already writes the inherited attributes inside this
    // element's own start tag; a caller that asks for attributes separately gets none.
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
    }

    // Empty for the same reason: serializeBody writes the namespace declarations itself.
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
    }

    public Class getPrimaryInterface() {
        return ((Class) JaxbWriteResponse.class);
    }

    // The first call parses the schema fragment and keeps it in schemaFragment. Every call then
    // wraps that cached grammar in a new REDocumentDeclaration.
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize(
                  (""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    // State 0 waits for the WriteResponse start tag, 1 waits for Header, 2 waits for the
    // WriteResponse end tag, and 3 means the element is finished. Trace for a WriteResponse
    // element containing a Header: 0 moves to 1 on the start tag, Header hands events to the child
    // handler, state is 2 on return, and the end tag moves it to 3.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "----");
        }

        /**
         * Lets a handler resume at a given state: it runs the public constructor first and then
         * overwrites state.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing element object, the one this handler fills.
         */
        public Object owner() {
            return JaxbWriteResponseImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            switch (state) {
                case  0 :
                    // Names are compared with ==, so a match relies on the parser supplying
                    // interned strings for the local name and the URI.
                    if ((("WriteResponse" == ___local)&&("ng:eie:datapoint:writeresponse" == ___uri))) {
                        // Pushed here and popped when the end tag arrives in state 2, so each push
                        // is matched by one pop.
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1 :
                    if ((("Header" == ___local)&&("ng:eie:datapoint:writeresponse" == ___uri))) {
                        // The type's unmarshaller is created on this same object, so the header
                        // and the rest of the content are stored in this instance. The argument 2
                        // is the state this handler takes when control returns, which the state 2
                        // case in leaveElement expects.
                        spawnHandlerFromEnterElement((((JaxbWriteResponseTypeImpl) JaxbWriteResponseImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                case  3 :
                    // In state 3 the element is complete, so the event belongs to the parent
                    // handler and is passed back there.
                    revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                    return ;
            }
            // Any event not matched above goes to the base handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            switch (state) {
                case  2 :
                    if ((("WriteResponse" == ___local)&&("ng:eie:datapoint:writeresponse" == ___uri))) {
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
                    // Attributes are handled here only after the element is complete; in every
                    // other state they go to the base handler.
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
            // Text arriving in states 0, 1 or 2 is not passed on by this method; only state 3
            // forwards it, to the parent.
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
