package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readrequest.impl;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingContext;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingEventHandler;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.Util;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.ValidatableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializable;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializer;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readrequest.JaxbReadRequestType;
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

/**
 * Bound form of the read request type. It holds a dataPointID attribute, one Header element in the
 * readrequest namespace, and then any number of wildcard children kept in _Any.
 */
public class JaxbReadRequestTypeImpl implements JaxbReadRequestType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {
    protected ListImpl _Any;
    protected JaxbHeaderType _Header;
    protected String _DataPointID;
    public final static Class version = (JAXBVersion.class);

    /**
     * Creates the list on first access, so getAny never returns null. The serialize methods read
     * _Any directly and count a null list as empty.
     */
    protected ListImpl _getAny() {
        if (_Any == null) {
            _Any = (new ListImpl(new ArrayList()));
        }
        return _Any;
    }

    public List getAny() {
        return _getAny();
    }

    public JaxbHeaderType getHeader() {
        return _Header;
    }

    public void setHeader(JaxbHeaderType value) {
        _Header = value;
    }

    public String getDataPointID() {
        return _DataPointID;
    }

    public void setDataPointID(String value) {
        _DataPointID = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JaxbReadRequestTypeImpl.Unmarshaller(context);
    }

    /**
     * The Header is written before any wildcard child, which is the order the unmarshaller
     * accepts. Children are written in list order.
     */
    public void serializeBody(XMLSerializer context)
            throws SAXException {
        int idx;
        int len;
        idx = 0;
        len = ((_Any == null)?0 : _Any.size());
        context.startElement("ng:eie:datapoint:readrequest", "Header");
        context.childAsURIs(((JAXBObject) _Header), "Header");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Header), "Header");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Header), "Header");
        context.endElement();
        while (idx!= len) {
            context.childAsBody(((JAXBObject) _Any.get(idx++)), "Any");
        }
    }

    /**
     * The only attribute written is dataPointID. A conversion failure goes to
     * Util.handlePrintConversionException instead of propagating from the text call.
     */
    public void serializeAttributes(XMLSerializer context)
            throws SAXException {
        int idx;
        int len;
        idx = 0;
        len = ((_Any == null)?0 : _Any.size());
        context.startAttribute("", "dataPointID");
        try {
            context.text(_DataPointID, "DataPointID");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        while (idx!= len) {
            idx += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
            throws SAXException {
        int idx;
        int len;
        idx = 0;
        len = ((_Any == null)?0 : _Any.size());
        while (idx!= len) {
            idx += 1;
        }
    }

    public Class getPrimaryInterface() {
        return (JaxbReadRequestType.class);
    }

    /**
     * The grammar is deserialized once and kept in the static schemaFragment. Each call wraps it
     * in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((
                    ""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    private static Grammar schemaFragment;
    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (JaxbReadRequestType.class);
    }

    /**
     * Unmarshalling state machine. State 0 is before dataPointID. State 1 is inside the attribute
     * waiting for its text, and state 2 is after the text. State 3 expects the Header start and
     * state 4 is inside Header before its content. State 5 waits for the Header end. States 6 and
     * 7 come after Header and accept wildcard children.
     */
    public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--------");
        }

        /**
         * Lets a caller begin in a given state instead of 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        public Object owner() {
            return JaxbReadRequestTypeImpl.this;
        }

        /**
         * In state 0 the attribute is taken from the context and the loop re-dispatches the same
         * event in state 3. That way the element start is matched against Header without a second
         * event. Unmatched events fall through to super.enterElement.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException {
            int attIdx;
            Object child;
            do {
                switch (state) {
                    case  0:
                        attIdx = context.getAttribute("", "dataPointID");
                        if (attIdx >= 0) {
                            String value = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(value);
                            continue ;
                        }
                        break;
                    case  3:
                        // This is an identity comparison. Because the literals are interned, it
                        // matches only when the parser supplies interned names.
                        if (("Header" == ___local)&&("ng:eie:datapoint:readrequest" == ___uri)) {
                            // Header's attributes stay pushed while its content is read. They are
                            // popped in state 5 when Header ends.
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        break;
                    case  4:
                        // Header content must open with Timestamp. The spawned child handler reads
                        // it and returns control in state 5.
                        if (("Timestamp" == ___local)&&("ng:eie:common:header" == ___uri)) {
                            _Header = ((JaxbHeaderTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.common.header.impl.JaxbHeaderTypeImpl.class), 5, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  6:
                        // Each wildcard element is read by a spawned handler, and a null result is
                        // not added. State 7 leads back to itself, so any number of children may
                        // follow.
                        child = spawnWildcard(7, ___uri, ___local, ___qname, __atts);
                        if (child!= null) {
                            _getAny().add(child);
                        }
                        return ;
                    case  7:
                        child = spawnWildcard(7, ___uri, ___local, ___qname, __atts);
                        if (child!= null) {
                            _getAny().add(child);
                        }
                        return ;
                }
                break;
            } while (true);
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the attribute text unchanged. A failure goes to handleParseConversionException.
         */
        private void eatText1(String value)
                throws SAXException {
            try {
                _DataPointID = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException {
            int attIdx;
            do {
                switch (state) {
                    case  0:
                        attIdx = context.getAttribute("", "dataPointID");
                        if (attIdx >= 0) {
                            String value = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(value);
                            continue ;
                        }
                        break;
                    case  5:
                        if (("Header" == ___local)&&("ng:eie:datapoint:readrequest" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // With no further wildcard child, state 6 moves to 7 and re-dispatches. State
                    // 7 then hands the end tag to the parent handler.
                    case  6:
                        state = 7;
                        continue ;
                    case  7:
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            do {
                switch (state) {
                    case  0:
                        // On the attribute event path, state 0 becomes 1 on start, text moves 1 to
                        // 2, and the end moves 2 to 3. The getAttribute path in the other methods
                        // jumps from 0 straight to 3.
                        if (("dataPointID" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        break;
                    case  6:
                        state = 7;
                        continue ;
                    case  7:
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.enterAttribute(___uri, ___local, ___qname);
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException {
            int attIdx;
            do {
                switch (state) {
                    case  0:
                        attIdx = context.getAttribute("", "dataPointID");
                        if (attIdx >= 0) {
                            String value = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(value);
                            continue ;
                        }
                        break;
                    case  2:
                        if (("dataPointID" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  6:
                        state = 7;
                        continue ;
                    case  7:
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text arriving in any state other than 0, 1, 6 or 7 is ignored. In state 0 without
         * dataPointID it is dropped too. RuntimeExceptions go to handleUnexpectedTextException.
         */
        public void handleText(String value)
                throws SAXException {
            try {
                int attIdx;
                do {
                    switch (state) {
                        case  0:
                            attIdx = context.getAttribute("", "dataPointID");
                            if (attIdx >= 0) {
                                String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1(v);
                                continue ;
                            }
                            return ;
                        case  1:
                            state = 2;
                            eatText1(value);
                            return ;
                        case  6:
                            state = 7;
                            continue ;
                        case  7:
                            revertToParentFromText(value);
                            return ;
                        default:
                            return ;
                    }
                } while (true);
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
