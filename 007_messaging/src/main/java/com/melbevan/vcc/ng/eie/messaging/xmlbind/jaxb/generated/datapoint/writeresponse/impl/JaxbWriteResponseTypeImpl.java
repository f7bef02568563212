/*
 * Binds a write-response XML element in the ng:eie:datapoint:writeresponse namespace to Java
 * fields: a Header, an optional ErrorCode, a Success value, then any number of wildcard elements.
 * serializeBody writes these children in that fixed order. The inner Unmarshaller is an integer
 * state machine that reads SAX events in the same order and fills the same protected fields the
 * accessors expose. The wildcard list is created lazily and shared by getAny, serialization and
 * unmarshalling. createRawValidator builds a validator from a grammar cached in a static field.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writeresponse.impl;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbBooleanType;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbBooleanTypeImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingContext;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingEventHandler;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.Util;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.ValidatableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializable;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializer;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.impl.JaxbHeaderTypeImpl;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.request.ErrorType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writeresponse.JaxbWriteResponseType;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JaxbWriteResponseTypeImpl implements JaxbWriteResponseType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Holds wildcard children in document order; it stays null until _getAny first runs, so
     * serialization treats null as an empty list of length 0.
     */
    protected ListImpl _Any;
    /**
     * Written as the Success element on every serialization, with its content delegated to this
     * object; unmarshalling fills it from a spawned JaxbBooleanTypeImpl child.
     */
    protected JaxbBooleanType _Success;
    /**
     * Optional child: when null, serializeBody omits the ErrorCode element entirely; otherwise its
     * toString() becomes the element text, which eatText1 parses back with ErrorType.fromString.
     */
    protected ErrorType _ErrorCode;
    /**
     * Always serialized as the first child element, with namespace declarations, attributes and
     * body supplied by the header object itself.
     */
    protected JaxbHeaderType _Header;

    public final static java.lang.Class version = (com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writeresponse.impl.JAXBVersion.class);

    /**
     * Returns the same object held in _Any, so elements added through it are the ones
     * serializeBody iterates after Success.
     */
    public java.util.List getAny() {
        return ((java.util.List) _getAny());
    }

    /**
     * Creates the list on first call only, so every later caller, including the unmarshaller's
     * wildcard states, works on one shared instance.
     */
    protected ListImpl _getAny() {
        if (_Any == null) {
            _Any = new ListImpl(new java.util.ArrayList());
        }
        return _Any;
    }

    public JaxbBooleanType getSuccess() {
        return _Success;
    }

    public void setSuccess(JaxbBooleanType value) {
        _Success = value;
    }

    public ErrorType getErrorCode() {
        return _ErrorCode;
    }

    public void setErrorCode(ErrorType value) {
        _ErrorCode = value;
    }

    public JaxbHeaderType getHeader() {
        return _Header;
    }

    public void setHeader(JaxbHeaderType value) {
        _Header = value;
    }

    /**
     * Each call builds a fresh state machine tied to this instance; parsed values are written
     * straight into this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JaxbWriteResponseTypeImpl.Unmarshaller(context);
    }

    /**
     * For each complex child the call sequence startElement, childAsURIs, endNamespaceDecls,
     * childAsAttributes, endAttributes, childAsBody, endElement lets the child add namespace
     * declarations and attributes before its content is written.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        // The size is read once, so with two wildcard items the loop below writes indices 0 and 1
        // and then stops when idx equals 2.
        final int len = ((this._Any == null)? 0 :this._Any.size());
        context.startElement("ng:eie:datapoint:writeresponse", "Header");
        context.childAsURIs(((JAXBObject) this._Header), "Header");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) this._Header), "Header");
        context.endAttributes();
        context.childAsBody(((JAXBObject) this._Header), "Header");
        context.endElement();
        if (this._ErrorCode!= null) {
            context.startElement("ng:eie:datapoint:writeresponse", "ErrorCode");
            context.endNamespaceDecls();
            context.endAttributes();
            // A failure while converting the error code to text is passed to
            // Util.handlePrintConversionException instead of escaping this method directly.
            try {
                context.text(this._ErrorCode.toString(), "ErrorCode");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        context.startElement("ng:eie:datapoint:writeresponse", "Success");
        context.childAsURIs(((JAXBObject) this._Success), "Success");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) this._Success), "Success");
        context.endAttributes();
        context.childAsBody(((JAXBObject) this._Success), "Success");
        context.endElement();
        // Wildcard items get no wrapping element; each is written as body content at the current
        // level, after Success.
        while (idx!= len) {
            context.childAsBody(((JAXBObject) this._Any.get(idx++)), "Any");
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        final int len = ((this._Any == null)? 0 :this._Any.size());
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        final int len = ((this._Any == null)? 0 :this._Any.size());
    }

    public java.lang.Class getPrimaryInterface() {
        return (JaxbWriteResponseType.class);
    }

    /**
     * The grammar is deserialized only while the static field is null and then reused, but every
     * call still returns a new REDocumentDeclaration around it.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    private static Grammar schemaFragment;

    private static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (JaxbWriteResponseType.class);
    }

    /**
     * Trace of states: 0 expects Header start and goes to 1. Header's first child hands off to a
     * header handler that resumes in 2. Leaving Header gives 3. ErrorCode start gives 4, its text
     * gives 5, and leaving it gives 6; without ErrorCode, 3 jumps to 6 and re-dispatches. Success
     * start gives 7, and its content spawns a boolean child that resumes in 8. Leaving Success
     * gives 9, and wildcards are gathered in 9 and 10.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------");
        }

        /**
         * Sets the state after the one-argument constructor has run, so the machine can begin
         * mid-sequence instead of at its initial state.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Identifies the enclosing instance as the object this handler fills.
         */
        public Object owner() {
            return (JaxbWriteResponseTypeImpl.this);
        }

        /**
         * The loop lets a case change state and continue, which re-dispatches the same event; a
         * case that ends with break hands the event to super.enterElement.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        // Names are compared with ==, so a match needs the incoming strings to be
                        // the same instances as these literals.
                        if ((("Header" == ___local)&&("ng:eie:datapoint:writeresponse" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  1 :
                        // Header content is recognised by its Timestamp child; that event is
                        // passed to the spawned header handler, which hands control back in state
                        // 2.
                        if ((("Timestamp" == ___local)&&("ng:eie:common:header" == ___uri))) {
                            _Header = ((JaxbHeaderTypeImpl) spawnChildFromEnterElement((JaxbHeaderTypeImpl.class),2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  6 :
                        if ((("Success" == ___local)&&("ng:eie:datapoint:writeresponse" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        break;
                    // ErrorCode is optional: any other element here moves to state 6 and is
                    // retried as a possible Success start within the same call.
                    case  3 :
                        if ((("ErrorCode" == ___local)&&("ng:eie:datapoint:writeresponse" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        state = 6;
                        continue;
                    // States 9 and 10 both spawn wildcard children that resume in 10, so state 9
                    // is reached only before the first wildcard; a null result is not added to the
                    // list.
                    case  9 :
                        {
                            Object co = spawnWildcard(10, ___uri, ___local, ___qname, __atts);
                            if (co!= null) {
                                _getAny().add(co);
                            }
                            return ;
                        }
                    case  10 :
                        {
                            Object co = spawnWildcard(10, ___uri, ___local, ___qname, __atts);
                            if (co!= null) {
                                _getAny().add(co);
                            }
                            return ;
                        }
                    // If an attribute with the names that enterAttribute's state 7 case accepts is
                    // pending, it is consumed and the event is forwarded to whatever handler is
                    // now current.
                    case  7 :
                        int attIdx;
                        attIdx = context.getAttribute("", "");
                        if (attIdx>= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Same re-dispatch loop as enterElement; a closing tag not matched by the current state
         * goes to super.leaveElement.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  2 :
                        if ((("Header" == ___local)&&("ng:eie:datapoint:writeresponse" == ___uri))) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  7 :
                        int attIdx;
                        attIdx = context.getAttribute("", "");
                        if (attIdx>= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  8 :
                        if ((("Success" == ___local)&&("ng:eie:datapoint:writeresponse" == ___uri))) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    // With no wildcard present, 9 moves to 10, and 10 hands the closing tag back
                    // to the parent handler, which ends this object's parse.
                    case  9 :
                        state = 10;
                        continue;
                    case  10 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  5 :
                        if ((("ErrorCode" == ___local)&&("ng:eie:datapoint:writeresponse" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // ErrorCode was absent; state 6 has no case here, so after the jump the
                    // closing tag falls through to super.leaveElement.
                    case  3 :
                        state = 6;
                        continue;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Only Success content, wildcard completion and the skip past ErrorCode react to
         * attributes; other states defer to super.enterAttribute.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  7 :
                        // An attribute here becomes the Success value through a boolean child that
                        // resumes this handler in state 8.
                        if ((("" == ___local)&&("" == ___uri))) {
                            _Success = ((JaxbBooleanTypeImpl) spawnChildFromEnterAttribute((JaxbBooleanTypeImpl.class),8, ___uri, ___local, ___qname));
                            return ;
                        }
                        break;
                    case  10 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  9 :
                        state = 10;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Mirrors enterAttribute: state 7 forwards a consumed pending attribute, and states 9 and
         * 10 return control to the parent.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  7 :
                        int attIdx;
                        attIdx = context.getAttribute("", "");
                        if (attIdx>= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  10 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  9 :
                        state = 10;
                        continue;
                    case  3 :
                        state = 6;
                        continue;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Any RuntimeException from the branches below is reported through
         * handleUnexpectedTextException along with the offending text.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        // The state is already 5 when eatText1 runs, so the next expected event is
                        // the ErrorCode closing tag.
                        case  4 :
                            state = 5;
                            eatText1(value);
                            return ;
                        case  7 :
                            int attIdx;
                            attIdx = context.getAttribute("", "");
                            if (attIdx>= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // When no attribute is pending, the text itself becomes the Success
                            // value via a boolean child that resumes in state 8.
                            _Success = ((JaxbBooleanTypeImpl) spawnChildFromText((JaxbBooleanTypeImpl.class),8, value));
                            return ;
                        case  10 :
                            revertToParentFromText(value);
                            return ;
                        case  9 :
                            state = 10;
                            continue;
                        case  3 :
                            state = 6;
                            continue;
                    }
                    // Text arriving in any other state is ignored without error.
                    return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }


        /**
         * Parses ErrorCode text with ErrorType.fromString; any exception goes to
         * handleParseConversionException, and _ErrorCode keeps its prior value.
         */
        private void eatText1(final String value)
            throws SAXException
        {
            try {
                _ErrorCode = ErrorType.fromString(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
