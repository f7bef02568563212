/*
 * Holds one header's Timestamp, UniqueID, optional Comment and a list of extra elements, and moves
 * them between objects and XML in the ng:eie:common:header namespace. serializeBody writes the
 * elements in the fixed order Timestamp, UniqueID, Comment, then each extra element. The nested
 * Unmarshaller reads them back in that same order as a numbered state machine driven by SAX-style
 * callbacks. Both sides share the four protected fields: the Unmarshaller writes them directly
 * through the outer instance, and _getAny creates the extra-element list lazily for either side.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.impl;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingContext;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingEventHandler;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.Util;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.ValidatableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializable;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializer;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JaxbHeaderTypeImpl
    implements JaxbHeaderType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Null until first needed; the serializers treat null as an empty list without creating it, so
     * only getAny or an unmarshalled wildcard element allocates it.
     */
    protected ListImpl _Any;
    protected String _Comment;
    protected String _Timestamp;
    protected String _UniqueID;
    public final static Class version = JAXBVersion.class;
    /**
     * Shared by all instances and filled lazily in createRawValidator.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return JaxbHeaderType.class;
    }

    /**
     * Gets the list of additional data for the header, created on first access.
     */
    protected ListImpl _getAny() {
        // Creates the list on the first call only; later calls return the same instance, so items
        // added through getAny are the ones serializeBody writes.
        if (_Any == null) {
            _Any = new ListImpl(new ArrayList());
        }
        return _Any;
    }

    /**
     * Gets the list of additional data for the header, filled via the xsd:any mechanism.
     */
    public List getAny() {
        // Returns the live list held in the field, creating an empty one if none exists yet.
        return _getAny();
    }

    /**
     * Gets the value of property Comment.
     */
    public String getComment() {
        return _Comment;
    }

    /**
     * Sets the value of property Comment.
     */
    public void setComment(String value) {
        _Comment = value;
    }

    /**
     * Gets the value of property Timestamp.
     */
    public String getTimestamp() {
        return _Timestamp;
    }

    /**
     * Sets the value of property Timestamp.
     */
    public void setTimestamp(String value) {
        _Timestamp = value;
    }

    /**
     * Gets the value of property UniqueID.
     */
    public String getUniqueID() {
        return _UniqueID;
    }

    /**
     * Sets the value of property UniqueID.
     */
    public void setUniqueID(String value) {
        _UniqueID = value;
    }

    /**
     * Each call returns a new handler bound to this instance, so unmarshalled values land in this
     * object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new Unmarshaller(context);
    }

    /**
     * The element order here must match the state sequence in Unmarshaller, or output written by
     * one could not be read back by the other.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx_0 = 0;
        // The size is read once before writing, so with no list the loop below runs zero times.
        int len_1 = (_Any == null)?0 :_Any.size();
        // Timestamp and UniqueID are written unconditionally, even when the field is null;
        // conversion failures are passed to Util.handlePrintConversionException.
        context.startElement("ng:eie:common:header", "Timestamp");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_Timestamp, "Timestamp");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("ng:eie:common:header", "UniqueID");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_UniqueID, "UniqueID");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // A null Comment omits the element entirely, which matches state 6 of the Unmarshaller,
        // where Comment may be skipped.
        if (_Comment!= null) {
            context.startElement("ng:eie:common:header", "Comment");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text(_Comment, "Comment");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        // Each extra item must be a JAXBObject, or the cast fails; items are written in list order
        // after the fixed elements.
        while (idx_0!= len_1) {
            context.childAsBody(((JAXBObject) _Any.get(idx_0++)), "Any");
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int len_2 = (_Any == null)?0 :_Any.size();
        int idx_1 = 0;
        while (idx_1!= len_2) {
            idx_1 += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int len_3 = (_Any == null)?0 :_Any.size();
        int idx_2 = 0;
        while (idx_2!= len_3) {
            idx_2 += 1;
        }
    }

    public Class getPrimaryInterface() {
        return JaxbHeaderType.class;
    }

    public DocumentDeclaration createRawValidator() {
        // The fragment is built on the first call and reused afterwards, while each call still
        // returns a new declaration wrapping it.
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States trace the content: 0 expects Timestamp, 1 takes its text and 2 expects its end tag; 3
     * to 5 repeat this for UniqueID; 6 accepts an optional Comment (7 for text, 8 for the end
     * tag); 9 and 10 collect any further elements before control returns to the parent handler.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------");
        }

        /**
         * Starts the handler at startState, overriding whatever state the one-argument constructor
         * left.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return JaxbHeaderTypeImpl.this;
        }

        public void enterElement(String uri, String localName, String qname, Attributes __atts)
            throws SAXException
        {
            Object childObj;
            // The loop lets a case change the state and continue to re-dispatch the same event;
            // every path ends in a return.
            while (true) {
                switch (state) {
                    case  0 :
                        // Names are compared with ==, so a match needs the caller to pass the same
                        // String instances as these literals, as interned strings are.
                        if (("Timestamp" == localName)&&("ng:eie:common:header" == uri)) {
                            // Attributes pushed here are popped in leaveElement when the matching
                            // end tag arrives in state 2.
                            context.pushAttributes(__atts, true);
                            state = 1;
                            return ;
                        }
                        break;
                    case  3 :
                        if (("UniqueID" == localName)&&("ng:eie:common:header" == uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        break;
                    case  6 :
                        if (("Comment" == localName)&&("ng:eie:common:header" == uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        // Any other element here means Comment is absent, so the same event is
                        // retried as an extra element in state 9.
                        state = 9;
                        continue;
                    case  9 :
                        // Example: after UniqueID ends, an element Extra arriving in state 6 fails
                        // the Comment test, moves to 9 and lands here; its object, if non-null, is
                        // appended to Any.
                        childObj = spawnWildcard(10, uri, localName, qname, __atts);
                        if (childObj!= null) {
                            JaxbHeaderTypeImpl.this._getAny().add(childObj);
                        }
                        return ;
                    case  10 :
                        // This repeats the state 9 handling and leaves the state at 10, so any
                        // number of further elements are collected.
                        childObj = spawnWildcard(10, uri, localName, qname, __atts);
                        if (childObj!= null) {
                            JaxbHeaderTypeImpl.this._getAny().add(childObj);
                        }
                        return ;
                }
                // Reached only by a break, when states 0 or 3 did not see their expected element
                // or the state has no enterElement case; the superclass decides the outcome.
                super.enterElement(uri, localName, qname, __atts);
                return ;
            }
        }

        public void leaveElement(String uri, String localName, String qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  2 :
                        if (("Timestamp" == localName)&&("ng:eie:common:header" == uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  5 :
                        if (("UniqueID" == localName)&&("ng:eie:common:header" == uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  6 :
                        // An end tag in state 6 walks through states 9 and 10, so a header that
                        // ends right after UniqueID still hands control back to the parent.
                        state = 9;
                        continue;
                    case  8 :
                        if (("Comment" == localName)&&("ng:eie:common:header" == uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        state = 10;
                        continue;
                    case  10 :
                        // The header's own end tag reaches this point from states 6, 9 or 10.
                        revertToParentFromLeaveElement(uri, localName, qname);
                        return ;
                }
                // Unexpected end tags, such as a wrong name in state 2, are passed to the
                // superclass.
                super.leaveElement(uri, localName, qname);
                return ;
            }
        }

        public void enterAttribute(String uri, String localName, String qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // An attribute event in states 6 or 9 advances to state 10 and is then handed
                    // to the parent handler; any other state defers to the superclass.
                    case  6 :
                        state = 9;
                        continue;
                    case  9 :
                        state = 10;
                        continue;
                    case  10 :
                        revertToParentFromEnterAttribute(uri, localName, qname);
                        return ;
                }
                super.enterAttribute(uri, localName, qname);
                return ;
            }
        }

        public void leaveAttribute(String uri, String localName, String qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // This follows the same walk as enterAttribute, but for the end of an
                    // attribute.
                    case  6 :
                        state = 9;
                        continue;
                    case  9 :
                        state = 10;
                        continue;
                    case  10 :
                        revertToParentFromLeaveAttribute(uri, localName, qname);
                        return ;
                }
                super.leaveAttribute(uri, localName, qname);
                return ;
            }
        }

        /**
         * Text in states 1, 4 and 7 becomes Timestamp, UniqueID or Comment; in states 6, 9 and 10
         * it returns control to the parent; in any other state it is dropped.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  6 :
                            state = 9;
                            continue;
                        case  9 :
                            state = 10;
                            continue;
                        case  10 :
                            revertToParentFromText(value);
                            return ;
                        case  1 :
                            // The state moves before the text is stored, so the next event sees
                            // state 2 even if storing reports a conversion failure.
                            state = 2;
                            eatText1(value);
                            return ;
                        case  4 :
                            state = 5;
                            eatText3(value);
                            return ;
                        case  7 :
                            state = 8;
                            eatText2(value);
                            return ;
                        // Text in states 0, 2, 3, 5 or 8, such as whitespace between elements,
                        // ends here and is ignored.
                        default:
                            break;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                // Runtime failures while dispatching text are reported together with the offending
                // value.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores whatever text the caller passes as is, with no parsing or conversion.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Timestamp = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * eatText2 fills Comment and eatText3 fills UniqueID, so the method numbers do not follow
         * the element order.
         */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _Comment = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText3(String value)
            throws SAXException
        {
            try {
                _UniqueID = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
