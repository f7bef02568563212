/*
 * Holds a read-response message made of a header, an optional error code, a success flag, a data
 * value and a list of extra wildcard content, and converts it to and from XML through the binding
 * runtime. serializeBody writes the children in the fixed order Header, ErrorCode, Success, Data,
 * then the wildcard items. The inner Unmarshaller accepts them in that same order, as a numbered
 * state machine driven by SAX-style enter, leave and text events. Nested values are parsed by
 * child handlers spawned for the header, boolean and supported-data types, and their results are
 * stored straight into this object's fields through owner(). createRawValidator returns a
 * validator declaration built from a grammar cached in a static field.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readresponse.impl;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbBooleanType;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbSupportedDataType;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbBooleanTypeImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbSupportedDataTypeImpl;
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
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.readresponse.JaxbReadResponseType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.request.ErrorType;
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

public class JaxbReadResponseTypeImpl implements JaxbReadResponseType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Wildcard content in document order. _getAny creates it lazily, so it stays null until the
     * list is first read or the first wildcard element is unmarshalled.
     */
    protected ListImpl _Any;
    protected JaxbSupportedDataType _Data;
    protected JaxbBooleanType _Success;
    /**
     * Optional. serializeBody omits the ErrorCode element when this is null, and the unmarshaller
     * leaves it null when no ErrorCode element follows the header.
     */
    protected ErrorType _ErrorCode;
    protected JaxbHeaderType _Header;
    public final static Class version = JAXBVersion.class;

    private static final Class PRIMARY_INTERFACE_CLASS() {
        return JaxbReadResponseType.class;
    }

    /**
     * Creates the backing list on first use and returns that same instance on every later call, so
     * additions made through it are the ones serialized later.
     */
    protected ListImpl _getAny() {
        if (_Any == null) {
            _Any = new ListImpl(new ArrayList());
        }
        return _Any;
    }

    /**
     * Returns the live list rather than a copy, so callers add wildcard objects by changing it
     * directly.
     */
    public List getAny() {
        return _getAny();
    }

    public JaxbSupportedDataType getData() {
        return _Data;
    }

    public void setData(JaxbSupportedDataType value) {
        _Data = value;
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
     * Each call makes a new event handler that writes its results into this instance.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JaxbReadResponseTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // len is read once before writing, so the loop at the end covers exactly the items present
        // at the start. A null list counts as zero items.
        int len = 0;
        int idx = 0;
        len = ((null == _Any)?0:_Any.size());
        // Each child element follows the serializer's phase order: namespace URIs, then
        // endNamespaceDecls, then attributes, then endAttributes, then the body. Changing that
        // order would break the output. The element order below matches the order the Unmarshaller
        // states expect, so reordering it would produce XML this class cannot read back.
        context.startElement("ng:eie:datapoint:readresponse", "Header");
        context.childAsURIs(((JAXBObject) _Header), "Header");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Header), "Header");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Header), "Header");
        context.endElement();
        if (_ErrorCode!= null) {
            context.startElement("ng:eie:datapoint:readresponse", "ErrorCode");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                // The text form comes from ErrorType.toString, the counterpart of the
                // ErrorType.fromString call used when reading. A failed conversion is passed to
                // Util.handlePrintConversionException instead of ending serialization here.
                context.text(_ErrorCode.toString(), "ErrorCode");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();
        }
        context.startElement("ng:eie:datapoint:readresponse", "Success");
        context.childAsURIs(((JAXBObject) _Success), "Success");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Success), "Success");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Success), "Success");
        context.endElement();
        // Success and Data are written without a null check, unlike ErrorCode.
        context.startElement("ng:eie:datapoint:readresponse", "Data");
        context.childAsURIs(((JAXBObject) _Data), "Data");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Data), "Data");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Data), "Data");
        context.endElement();
        // Wildcard items are written body-only, with no wrapper element from this class, so each
        // object must produce its own element. Example: with two items, idx takes the values 0 and
        // 1, and the loop stops when it reaches 2.
        while (idx!= len) {
            context.childAsBody(((JAXBObject) _Any.get(idx++)), "Any");
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int len = 0;
        int idx = 0;
        len = ((null == _Any)?0:_Any.size());
        while (idx!= len) {
            idx += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int len = 0;
        int idx = 0;
        len = ((null == _Any)?0:_Any.size());
        while (idx!= len) {
            idx += 1;
        }
    }

    public Class getPrimaryInterface() {
        return JaxbReadResponseType.class;
    }

    /**
     * Grammar shared by all instances. It is filled on the first createRawValidator call while
     * still null and reused afterwards, and each call wraps it in a new REDocumentDeclaration.
     */
    private static Grammar schemaFragment;

    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Event handler that fills the enclosing object. State 0 expects Header, 1 its content and 2
     * its end tag. State 3 allows an optional ErrorCode, with 4 and 5 for its text and end tag.
     * State 6 expects Success, with 7 and 8 for its value and end tag. State 9 expects Data, with
     * 10 and 11 for its content and end tag. States 12 and 13 handle trailing wildcard elements.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--------------");
        }

        /**
         * Starts at a given state instead of the default: it runs the ordinary constructor first
         * and then overwrites state.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * This handler and the child handlers it spawns store their results into the object
         * returned here.
         */
        public Object owner() {
            return JaxbReadResponseTypeImpl.this;
        }

        /**
         * Loops so that a case can change state and retry the same event with continue. A case
         * that returns has consumed the event, and a break falls through to the base-class
         * handling for an unexpected element. Names are compared with ==, so this relies on the
         * runtime passing in interned strings.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  9 :
                        if ((("Data" == ___local)&&("ng:eie:datapoint:readresponse" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return ;
                        }
                        break;
                    case  0 :
                        if ((("Header" == ___local)&&("ng:eie:datapoint:readresponse" == ___uri))) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  10 :
                        if ((("Boolean" == ___local)&&("ng:eie:common:datatypes" == ___uri))) {
                            // Each of the eight accepted datatype element names builds a
                            // JaxbSupportedDataTypeImpl child from this start tag. When that child
                            // finishes, control comes back here in state 11, where the Data end
                            // tag is expected.
                            _Data = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class), 11, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("Real" == ___local)&&("ng:eie:common:datatypes" == ___uri))) {
                            _Data = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class), 11, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("Integer" == ___local)&&("ng:eie:common:datatypes" == ___uri))) {
                            _Data = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class), 11, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("OctetString" == ___local)&&("ng:eie:common:datatypes" == ___uri))) {
                            _Data = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class), 11, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("UTF8String" == ___local)&&("ng:eie:common:datatypes" == ___uri))) {
                            _Data = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class), 11, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("Struct" == ___local)&&("ng:eie:common:datatypes" == ___uri))) {
                            _Data = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class), 11, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("BitString" == ___local)&&("ng:eie:common:datatypes" == ___uri))) {
                            _Data = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class), 11, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if ((("Array" == ___local)&&("ng:eie:common:datatypes" == ___uri))) {
                            _Data = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class), 11, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  6 :
                        if ((("Success" == ___local)&&("ng:eie:datapoint:readresponse" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        break;
                    case  1 :
                        if ((("Timestamp" == ___local)&&("ng:eie:common:header" == ___uri))) {
                            // The header's content starts with a Timestamp element in the header
                            // namespace. The child handler reads the header body and resumes this
                            // handler in state 2.
                            _Header = ((JaxbHeaderTypeImpl) spawnChildFromEnterElement((JaxbHeaderTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  7 :
                        // Looks up an attribute by the given names in the attributes pushed for
                        // Success. If one is found, it is consumed and the same element event is
                        // then forwarded to the context's current handler instead of being handled
                        // here.
                        attIdx = context.getAttribute("", "");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case  13 :
                        {
                            // Each extra element after Data becomes one wildcard object, and a
                            // null result from spawnWildcard is not added. The state stays 13, so
                            // further elements keep being collected.
                            Object co = spawnWildcard(13, ___uri, ___local, ___qname, __atts);
                            if (co!= null) {
                                _getAny().add(co);
                            }
                            return ;
                        }
                    case  3 :
                        if ((("ErrorCode" == ___local)&&("ng:eie:datapoint:readresponse" == ___uri))) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        // ErrorCode is optional. Any other element here moves the handler to state
                        // 6, and the loop retries the element as a possible Success.
                        state = 6;
                        continue;
                    case  12 :
                        {
                            // First wildcard element after Data. It is handled like state 13, and
                            // the child is spawned to resume in state 13.
                            Object co = spawnWildcard(13, ___uri, ___local, ___qname, __atts);
                            if (co!= null) {
                                _getAny().add(co);
                            }
                            return ;
                        }
                }
                super.enterElement(___uri, ___local, ___qname, __atts);
                return ;
            }
        }

        /**
         * Same loop-and-retry pattern as enterElement. Each closing tag pops the attributes pushed
         * for its start tag, which keeps the context's attribute stack balanced.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  5 :
                        if ((("ErrorCode" == ___local)&&("ng:eie:datapoint:readresponse" == ___uri))) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  8 :
                        if ((("Success" == ___local)&&("ng:eie:datapoint:readresponse" == ___uri))) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  13 :
                        // An end tag in the wildcard section belongs to the enclosing element, so
                        // this object is complete and control goes back to the parent handler.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  12 :
                        // If nothing follows Data, state 12 ends the same way as state 13, by
                        // moving there and reverting to the parent.
                        state = 13;
                        continue;
                    case  2 :
                        if ((("Header" == ___local)&&("ng:eie:datapoint:readresponse" == ___uri))) {
                            context.popAttributes();
                            state = 3;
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
                    case  3 :
                        // Leaving in state 3 means no ErrorCode was given. The handler moves on to
                        // state 6 and retries the event.
                        state = 6;
                        continue;
                    case  11 :
                        if ((("Data" == ___local)&&("ng:eie:datapoint:readresponse" == ___uri))) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                }
                super.leaveElement(___uri, ___local, ___qname);
                return ;
            }
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    // Attributes and text that arrive after Data also end this object: state 12
                    // moves to 13, which hands the event back to the parent.
                    case  12 :
                        state = 13;
                        continue;
                    case  13 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  3 :
                        state = 6;
                        continue;
                    case  7 :
                        if (("" == ___local)&&("" == ___uri)) {
                            // The boolean child is built from this attribute event and returns
                            // control in state 8, where the Success end tag is expected.
                            _Success = ((JaxbBooleanTypeImpl) spawnChildFromEnterAttribute((JaxbBooleanTypeImpl.class), 8, ___uri, ___local, ___qname));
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
                    case  12 :
                        state = 13;
                        continue;
                    case  13 :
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
                    case  3 :
                        state = 6;
                        continue;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                return ;
            }
        }

        /**
         * Text in any state not listed here is dropped without error by the final return. Runtime
         * exceptions raised while handling text go to handleUnexpectedTextException.
         */
        public void handleText(String value)
            throws SAXException
        {
            int attIdx;
            try {
                while (true) {
                    switch (state) {
                        case  12 :
                            state = 13;
                            continue;
                        case  13 :
                            revertToParentFromText(value);
                            return ;
                        case  7 :
                            attIdx = context.getAttribute("", "");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // With no matching attribute, the element's text itself goes to a new
                            // JaxbBooleanTypeImpl child, which resumes this handler in state 8.
                            _Success = ((JaxbBooleanTypeImpl) spawnChildFromText((JaxbBooleanTypeImpl.class), 8, value));
                            return ;
                        case  3 :
                            state = 6;
                            continue;
                        case  4 :
                            // The state moves to 5 before parsing, so the ErrorCode end tag is
                            // still expected even if the conversion fails.
                            state = 5;
                            eatText1(value);
                            return ;
                    }
                    return ;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(String value)
            throws SAXException
        {
            try {
                // If parsing fails, handleParseConversionException is called and _ErrorCode keeps
                // its previous value, which is null for a freshly unmarshalled object.
                _ErrorCode = ErrorType.fromString(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
