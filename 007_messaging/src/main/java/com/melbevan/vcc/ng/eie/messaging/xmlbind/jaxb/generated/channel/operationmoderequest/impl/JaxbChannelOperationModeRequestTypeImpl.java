/*
 * Maps the channel operation-mode request element to a Java object and back. Reading goes through
 * the inner Unmarshaller, a state machine fed enter, leave and text events, which fills Header,
 * ChannelId and OperationMode in that fixed order and then gathers any trailing elements into the
 * Any list. Writing goes through serializeBody, which emits the same three elements in the same
 * order followed by the Any entries. Both directions share the four protected fields, so what a
 * setter stores is what gets written, and what is parsed is what the getters return.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderequest.impl;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingContext;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingEventHandler;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.Util;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.ValidatableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializable;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializer;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderequest.JaxbChannelOperationModeRequestType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderequest.OperationModeType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.JaxbHeaderType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.impl.JaxbHeaderTypeImpl;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.util.ListImpl;

import org.xml.sax.Attributes;

/**
 * Contains request parameters for updating the operation mode for a single channel
 * 
 */
public class JaxbChannelOperationModeRequestTypeImpl implements JaxbChannelOperationModeRequestType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Holds the elements matched by the wildcard after OperationMode; it stays null until first
     * accessed, and the serialize methods read null as zero entries.
     */
    protected ListImpl _Any;
    protected OperationModeType _OperationMode;
    protected String _ChannelId;
    protected JaxbHeaderType _Header;
    public final static Class version = JAXBVersion.class;

    /**
     * Grammar shared by every instance, built on the first createRawValidator call and reused
     * after that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return JaxbChannelOperationModeRequestType.class;
    }

    /**
     * Stores an extension and/or invalid data.
     * 
     */
    protected ListImpl _getAny() {
        // Creating the list on first access means getAny never returns null, even for an object
        // that was never unmarshalled.
        if (_Any == null) {
            _Any = new ListImpl(new java.util.ArrayList());
        }
        return _Any;
    }

    /**
     * Stores an extension and/or invalid data.
     * 
     */
    public java.util.List getAny() {
        return _getAny();
    }

    public OperationModeType getOperationMode() {
        return _OperationMode;
    }

    public void setOperationMode(OperationModeType value) {
        _OperationMode = value;
    }

    /**
     * This is the ID of a channel
     * 
     */
    public String getChannelId() {
        return _ChannelId;
    }

    /**
     * This is the ID of a channel
     * 
     */
    public void setChannelId(String value) {
        _ChannelId = value;
    }

    public JaxbHeaderType getHeader() {
        return _Header;
    }

    public void setHeader(JaxbHeaderType value) {
        _Header = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JaxbChannelOperationModeRequestTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx;
        int len;
        // Reading the size directly instead of calling _getAny avoids creating an empty list only
        // to write nothing.
        len = ((_Any == null)?0 :_Any.size());
        // Each element follows the serializer's phases in order: start, namespace declarations,
        // attributes, body, end; the Header child adds its own namespace URIs and attributes
        // before each phase is closed.
        context.startElement("ng:eie:channel:operationmoderequest", "Header");
        context.childAsURIs(((JAXBObject) _Header), "Header");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Header), "Header");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Header), "Header");
        context.endElement();
        context.startElement("ng:eie:channel:operationmoderequest", "ChannelId");
        context.endNamespaceDecls();
        context.endAttributes();
        // A conversion failure goes to Util.handlePrintConversionException, and endElement still
        // runs afterwards, so the element is closed either way.
        try {
            context.text(_ChannelId, "ChannelId");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("ng:eie:channel:operationmoderequest", "OperationMode");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text(_OperationMode.toString(), "OperationMode");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // Each Any entry is cast to JAXBObject and written as a whole child element after the
        // three fixed elements; an entry of any other type fails the cast.
        idx = 0;
        while (idx!= len) {
            context.childAsBody(((JAXBObject) _Any.get(idx++)), "Any");
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx;
        int len;
        len = ((_Any == null)?0 :_Any.size());
        idx = 0;
        while (idx!= len) {
            idx += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx;
        int len;
        len = ((_Any == null)?0 :_Any.size());
        idx = 0;
        while (idx!= len) {
            idx += 1;
        }
    }

    public java.lang.Class getPrimaryInterface() {
        return JaxbChannelOperationModeRequestType.class;
    }

    /**
     * Each call wraps the shared grammar in a new REDocumentDeclaration, so callers get separate
     * validator state over one deserialized schema.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * The inner class is non-static, so each handler writes straight into the fields of the
     * enclosing object, which owner returns. For a well-formed request the state runs 0, Header
     * start to 1, header child to 2, Header end to 3, ChannelId start to 4, text to 5, end to 6,
     * OperationMode start to 7, text to 8, end to 9, then 9 or 10 for wildcard content.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------");
        }

        /**
         * Lets a caller begin at startState instead of the state the base constructor leaves.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return JaxbChannelOperationModeRequestTypeImpl.this;
        }

        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws org.xml.sax.SAXException
        {
            Object child;
            switch (state) {
                case  0:
                    // The names are compared with ==, so a match needs the parser to pass the same
                    // interned String instances as these literals.
                    if (("Header" == ___local)&&("ng:eie:channel:operationmoderequest" == ___uri)) {
                        context.pushAttributes(__atts, false);
                        state = 1;
                        return ;
                    }
                    break;
                case  1:
                    // The Header element is accepted only when its first child is Timestamp in the
                    // header namespace; the event is handed to a new header handler, and this
                    // handler resumes in state 2 once that child finishes.
                    if (("Timestamp" == ___local)&&("ng:eie:common:header" == ___uri)) {
                        _Header = ((JaxbHeaderTypeImpl) spawnChildFromEnterElement((JaxbHeaderTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    }
                    break;
                case  3:
                    if (("ChannelId" == ___local)&&("ng:eie:channel:operationmoderequest" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 4;
                        return ;
                    }
                    break;
                case  6:
                    if (("OperationMode" == ___local)&&("ng:eie:channel:operationmoderequest" == ___uri)) {
                        context.pushAttributes(__atts, true);
                        state = 7;
                        return ;
                    }
                    break;
                case  9:
                    // In states 9 and 10 every element start becomes a wildcard child, with state
                    // 10 as the resume state; a null result adds nothing, and the event is
                    // consumed either way.
                    child = spawnWildcard(10, ___uri, ___local, ___qname, __atts);
                    if (child!= null) {
                        _getAny().add(child);
                    }
                    return ;
                case  10:
                    child = spawnWildcard(10, ___uri, ___local, ___qname, __atts);
                    if (child!= null) {
                        _getAny().add(child);
                    }
                    return ;
            }
            // Any element that does not fit the current state goes to the base class handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            // The loop lets state 9 step to 10 and then handle the same event again in the new
            // state.
            while (true) {
                switch (state) {
                    case  8:
                        if (("OperationMode" == ___local)&&("ng:eie:channel:operationmoderequest" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  2:
                        if (("Header" == ___local)&&("ng:eie:channel:operationmoderequest" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  5:
                        if (("ChannelId" == ___local)&&("ng:eie:channel:operationmoderequest" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  9:
                        // Reaching the end of the enclosing element after OperationMode, with or
                        // without wildcard children, moves to 10, where control reverts to the
                        // parent handler along with the event.
                        state = 10;
                        continue;
                    case  10:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            // Only states 9 and 10 deal with attributes here; an attribute event there ends this
            // object and is passed back to the parent handler.
            while (true) {
                switch (state) {
                    case  9:
                        state = 10;
                        continue;
                    case  10:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws org.xml.sax.SAXException
        {
            // Same pattern as enterAttribute: state 9 first steps to 10, and state 10 hands the
            // event to the parent.
            while (true) {
                switch (state) {
                    case  9:
                        state = 10;
                        continue;
                    case  10:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        public void handleText(String value)
            throws org.xml.sax.SAXException
        {
            try {
                while (true) {
                    // Text in states 4 and 7 is the ChannelId or OperationMode value; text in
                    // states 9 and 10 ends this object, and text in any other state, such as
                    // whitespace between elements, is dropped by the plain return below.
                    switch (state) {
                        case  10:
                            state = 10;
                            revertToParentFromText(value);
                            return ;
                        case  9:
                            state = 10;
                            continue;
                        case  4:
                            state = 5;
                            eatText2(value);
                            return ;
                        case  7:
                            state = 8;
                            eatText1(value);
                            return ;
                    }
                    return ;
                }
            } catch (RuntimeException e) {
                // A RuntimeException raised while handling text is reported through
                // handleUnexpectedTextException together with the text that caused it.
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws org.xml.sax.SAXException
        {
            try {
                // OperationModeType.fromString parses the text; if it throws,
                // handleParseConversionException reports it and _OperationMode keeps its previous
                // value.
                _OperationMode = com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.operationmoderequest.OperationModeType.fromString(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
            throws org.xml.sax.SAXException
        {
            try {
                // ChannelId is kept as the raw element text with no conversion.
                _ChannelId = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
