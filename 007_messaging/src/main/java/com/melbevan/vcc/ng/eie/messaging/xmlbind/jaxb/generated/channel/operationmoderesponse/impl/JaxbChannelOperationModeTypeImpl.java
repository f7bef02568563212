/*
 * Binds an XML element of the ng:eie:channel:operationmoderesponse namespace to a Java object
 * holding a header, a channel id, a success flag and any trailing wildcard elements. serializeBody
 * writes the children in the fixed order Header, ChannelId, Success, then each wildcard entry. The
 * inner Unmarshaller reads SAX events through a numbered state machine that expects the same
 * order. It fills the outer instance's fields directly and hands the Header, Success and wildcard
 * content to child handlers. The getters, setters, serializer and unmarshaller all share the four
 * protected fields, so values set by one are seen by the others.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderesponse.impl;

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
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderesponse.JaxbChannelOperationModeType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.impl.JaxbHeaderTypeImpl;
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

@SuppressWarnings({"all"})
public class JaxbChannelOperationModeTypeImpl implements JaxbChannelOperationModeType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    // Holds objects built from elements matched by the wildcard after Success; stays null until
    // _getAny is first called.
    protected ListImpl _Any;
    protected JaxbBooleanType _Success;
    protected String _ChannelId;
    protected JaxbHeaderType _Header;
    public final static java.lang.Class version = (JAXBVersion.class);
    // Grammar shared by every instance, built on the first createRawValidator call and then
    // reused.
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (JaxbChannelOperationModeType.class);
    }

    // Creates the backing list on first access, so callers and the unmarshaller always add to one
    // list. The serialize methods test the field for null instead, which avoids creating a list
    // just to write it.
    protected ListImpl _getAny() {
        if (_Any == null) {
            _Any = new ListImpl(new ArrayList());
        }
        return _Any;
    }

    // Returns the same live list, so entries a caller adds here are written by the next
    // serializeBody call.
    public List getAny() {
        return _getAny();
    }

    public JaxbBooleanType getSuccess() {
        return _Success;
    }

    public void setSuccess(JaxbBooleanType value) {
        _Success = value;
    }

    public String getChannelId() {
        return _ChannelId;
    }

    public void setChannelId(String value) {
        _ChannelId = value;
    }

    public JaxbHeaderType getHeader() {
        return _Header;
    }

    public void setHeader(JaxbHeaderType value) {
        _Header = value;
    }

    // Each call returns a fresh handler starting in state 0, bound to this instance, which it
    // fills as events arrive.
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JaxbChannelOperationModeTypeImpl.Unmarshaller(context);
    }

    // The element order here mirrors the sequence of states the Unmarshaller accepts, so output
    // from this method can be read back by it. Header and Success are cast to JAXBObject and
    // delegated to, while ChannelId is written as plain text.
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1;
        if (_Any == null) {
            len1 = 0;
        } else {
            len1 = _Any.size();
        }
        // Each child element follows the same sequence: start, namespace URIs, end of namespace
        // declarations, attributes, end of attributes, body, end. The serializer needs
        // declarations and attributes finished before body content.
        context.startElement("ng:eie:channel:operationmoderesponse", "Header");
        context.childAsURIs(((JAXBObject) _Header), "Header");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Header), "Header");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Header), "Header");
        context.endElement();
        context.startElement("ng:eie:channel:operationmoderesponse", "ChannelId");
        context.endNamespaceDecls();
        context.endAttributes();
        // A failure to print the channel id is passed to Util.handlePrintConversionException
        // rather than thrown here, and endElement still runs afterwards.
        try {
            context.text(_ChannelId, "ChannelId");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("ng:eie:channel:operationmoderesponse", "Success");
        context.childAsURIs(((JAXBObject) _Success), "Success");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Success), "Success");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Success), "Success");
        context.endElement();
        // Wildcard entries are written as body only, in list order. For example, len1 = 2 writes
        // entry 0 and then entry 1, then the loop stops when idx1 equals 2.
        while (idx1 != len1) {
            context.childAsBody(((JAXBObject) _Any.get(idx1++)), "Any");
        }
    }

    // Adds no attributes of its own; the loop only steps the index across the wildcard entries
    // without writing anything.
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int len1;
        if (_Any == null) {
            len1 = 0;
        } else {
            len1 = _Any.size();
        }
        int idx1 = 0;
        while (idx1 != len1) {
            idx1 += 1;
        }
    }

    // Like serializeAttributes, this declares no namespace URIs; the loop only counts through the
    // wildcard entries.
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int len1;
        if (_Any == null) {
            len1 = 0;
        } else {
            len1 = _Any.size();
        }
        int idx1 = 0;
        while (idx1 != len1) {
            idx1 += 1;
        }
    }

    public Class getPrimaryInterface() {
        return (JaxbChannelOperationModeType.class);
    }

    // Each call wraps the cached grammar in a new REDocumentDeclaration, so validators are not
    // shared between calls.
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    // Event handler whose int state records how far parsing has progressed. States 0 to 2 cover
    // Header, 3 to 5 ChannelId, 6 to 8 Success, 9 the wildcard section, and 10 hands control back
    // to the parent. Events that fit no state fall through to the superclass.
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------");
        }

        /**
         * Lets a handler resume at a chosen state instead of 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing instance that this handler populates.
         */
        public Object owner() {
            return JaxbChannelOperationModeTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            Object co;
            switch (state) {
                case  0 :
                    // The names are compared with ==, which matches only when the incoming strings
                    // are the same instances as these literals. The attributes are pushed so that
                    // nested handlers can read them.
                    if (("Header" == ___local)&&("ng:eie:channel:operationmoderesponse" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  10 :
                    // In state 10 every further start tag is offered to spawnWildcard. A non-null
                    // result is appended to the Any list, and the event ends here either way.
                    co = spawnWildcard(10, ___uri, ___local, ___qname, __atts);
                    if (co!= null) {
                        _getAny().add(co);
                    }
                    return ;
                case  1 :
                    if (("Timestamp" == ___local)&&("ng:eie:common:header" == ___uri)) {
                        // The Header content is recognised by its first child, Timestamp, in the
                        // header namespace. The spawned JaxbHeaderTypeImpl handler reads it and
                        // returns this handler to state 2, where the Header end tag is expected.
                        JaxbChannelOperationModeTypeImpl.this._Header = ((JaxbHeaderTypeImpl) spawnChildFromEnterElement((JaxbHeaderTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    break;
                case  7 :
                    // If a matching attribute is still pending, consuming it can pass control to
                    // another handler. The same start tag is therefore replayed to whichever
                    // handler is current after that.
                    attIdx = context.getAttribute("", "");
                    if (attIdx >= 0) {
                        context.consumeAttribute(attIdx);
                        context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    }
                    break;
                case  3 :
                    if (("ChannelId" == ___local)&&("ng:eie:channel:operationmoderesponse" == ___uri)) {
                        // ChannelId content is read by handleText in state 4; the end tag is then
                        // expected in state 5.
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return ;
                    }
                    break;
                case  6 :
                    if (("Success" == ___local)&&("ng:eie:channel:operationmoderesponse" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return ;
                    }
                    break;
                case  9 :
                    co = spawnWildcard(10, ___uri, ___local, ___qname, __atts);
                    if (co!= null) {
                        _getAny().add(co);
                    }
                    return ;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * The loop lets a state change be re-dispatched against the same end tag without waiting
         * for another event.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  5 :
                        if (("ChannelId" == ___local)&&("ng:eie:channel:operationmoderesponse" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  8 :
                        if (("Success" == ___local)&&("ng:eie:channel:operationmoderesponse" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  7 :
                        attIdx = context.getAttribute("", "");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  10 :
                        // State 10 gives the end tag to the parent handler, which closes this
                        // element.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  2 :
                        if (("Header" == ___local)&&("ng:eie:channel:operationmoderesponse" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    // Reaching an end tag in state 9 means there is no further wildcard content.
                    // The handler moves to state 10 and retries, so the parent receives the tag.
                    case  9 :
                        state = 10;
                        continue;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Apart from Success in state 7, attributes are accepted only while passing from state 9
         * to 10 and back to the parent.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  10 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  9 :
                        state = 10;
                        continue;
                    case  7 :
                        if (("" == ___local)&&("" == ___uri)) {
                            // An attribute event can also start the Success value; the
                            // JaxbBooleanTypeImpl child returns this handler to state 8.
                            JaxbChannelOperationModeTypeImpl.this._Success = ((JaxbBooleanTypeImpl) spawnChildFromEnterAttribute((JaxbBooleanTypeImpl.class), 8, ___uri, ___local, ___qname));
                            return ;
                        }
                        break;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  10 :
                        // After the wildcard section, the end of an attribute belongs to the
                        // parent handler.
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  7 :
                        attIdx = context.getAttribute("", "");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  9 :
                        state = 10;
                        continue;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text drives three of the transitions: ChannelId content in state 4, the Success value in
         * state 7, and the hand-back to the parent from state 9 or 10.
         */
        public void handleText(String value)
            throws SAXException
        {
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case  10 :
                            revertToParentFromText(value);
                            return ;
                        case  9 :
                            state = 10;
                            continue;
                        case  7 :
                            attIdx = context.getAttribute("", "");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // With no pending attribute, the text inside Success is given to a new
                            // JaxbBooleanTypeImpl child. That child returns this handler to state
                            // 8, where leaveElement expects the Success end tag.
                            JaxbChannelOperationModeTypeImpl.this._Success = ((JaxbBooleanTypeImpl) spawnChildFromText((JaxbBooleanTypeImpl.class), 8, value));
                            return ;
                        case  4 :
                            // The state is advanced before the text is stored, so a conversion
                            // failure still leaves the handler waiting for the ChannelId end tag.
                            state = 5;
                            eatText1(value);
                            return ;
                    }
                    // Text that arrives in any other state, such as whitespace between elements,
                    // is dropped without an error.
                    return ;
                }
            } catch (RuntimeException e) {
                // Runtime failures from any branch above are reported through
                // handleUnexpectedTextException rather than thrown to the parser.
                handleUnexpectedTextException(value, e);
            }
        }

        /**
         * Stores the ChannelId text exactly as received, with no trimming or conversion; any
         * exception goes to handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                JaxbChannelOperationModeTypeImpl.this._ChannelId = ((java.lang.String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
