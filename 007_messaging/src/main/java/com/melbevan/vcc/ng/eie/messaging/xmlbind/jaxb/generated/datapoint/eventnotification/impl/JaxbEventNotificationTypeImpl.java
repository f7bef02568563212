/*
 * Binds an event notification XML element to Java and back: a dataPointID attribute, a Header
 * element, a Data element holding one typed value, and then any number of wildcard elements kept
 * in a list. Reading runs through the inner Unmarshaller, a state machine that the unmarshalling
 * context feeds with element, attribute and text events. It fills the enclosing object's fields
 * and spawns child handlers for the header and data values. Writing goes the other way:
 * serializeAttributes writes the attribute, and serializeBody writes Header, Data and the wildcard
 * items in that order.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.eventnotification.impl;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbSupportedDataType;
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
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.eventnotification.JaxbEventNotificationType;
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

public class JaxbEventNotificationTypeImpl implements JaxbEventNotificationType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Wildcard content. It stays null until _getAny is first called, so the serializers treat null
     * as an empty list.
     */
    protected ListImpl _Any;
    /**
     * The single typed value under the Data element, set by the unmarshaller in state 7.
     */
    protected JaxbSupportedDataType _Data;
    /**
     * Value of the unqualified dataPointID attribute.
     */
    protected String _DataPointID;
    /**
     * Parsed Header content, filled by the unmarshaller when a Timestamp element opens inside
     * Header.
     */
    protected JaxbHeaderType _Header;
    public final static Class version = (JAXBVersion.class);
    /**
     * Shared by all instances and built on the first createRawValidator call.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (JaxbEventNotificationType.class);
    }

    /**
     * Creates the list on first use, so callers never get null. Later calls return the same
     * object, so additions made through it go straight into this instance.
     */
    protected ListImpl _getAny() {
        if (_Any == null) {
            _Any = new ListImpl(new ArrayList());
        }
        return _Any;
    }

    public List getAny() {
        return _getAny();
    }

    public JaxbSupportedDataType getData() {
        return _Data;
    }

    public void setData(JaxbSupportedDataType value) {
        _Data = value;
    }

    public String getDataPointID() {
        return _DataPointID;
    }

    public void setDataPointID(String value) {
        _DataPointID = value;
    }

    public JaxbHeaderType getHeader() {
        return _Header;
    }

    public void setHeader(JaxbHeaderType value) {
        _Header = value;
    }

    /**
     * Each call returns a new handler bound to this instance; the events it receives write into
     * this object's fields.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.eventnotification.impl.JaxbEventNotificationTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // The counters walk _Any without creating it, so a null list gives len1 = 0 and no
        // wildcard output.
        int idx1 = 0;
        int len1 = 0;
        if (_Any!= null) {
            len1 = _Any.size();
        }
        // Each child element follows the same order: open the tag, let the child declare
        // namespaces, close the declarations, write its attributes, close the start tag, then
        // write its content and the end tag.
        context.startElement("ng:eie:datapoint:eventnotification", "Header");
        context.childAsURIs(((JAXBObject) _Header), "Header");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Header), "Header");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Header), "Header");
        context.endElement();
        context.startElement("ng:eie:datapoint:eventnotification", "Data");
        context.childAsURIs(((JAXBObject) _Data), "Data");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Data), "Data");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Data), "Data");
        context.endElement();
        // Wildcard items are written as bodies only, in list order; with three items idx1 runs 0,
        // 1, 2 and the loop stops at 3. Each item must be a JAXBObject or the cast fails.
        while (idx1!= len1) {
            context.childAsBody(((JAXBObject)(( List) _Any).get(idx1++)), "Any");
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx1 = 0;
        int len1 = 0;
        if (_Any!= null) {
            len1 = _Any.size();
        }
        // The empty namespace URI makes the attribute unqualified, matching the lookup the
        // unmarshaller does in state 0.
        context.startAttribute("", "dataPointID");
        try {
            context.text(((String) _DataPointID), "DataPointID");
        } catch (Exception e) {
            // A failure turning the value into text goes to Util.handlePrintConversionException
            // instead of propagating from here directly.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        idx1 = 0;
        while (idx1!= len1) {
            idx1 += 1;
        }
    }


    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int len1 = 0;
        if (_Any!= null) {
            len1 = _Any.size();
        }
        int idx1 = 0;
        while (idx1!= len1) {
            idx1 += 1;
        }
    }

    public Class getPrimaryInterface() {
        return (JaxbEventNotificationType.class);
    }

    /**
     * The grammar is deserialized only when the cached field is still null; every call then wraps
     * it in a new REDocumentDeclaration.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Meaning of each state: 0 expects dataPointID, 1 and 2 are inside that attribute, 3 to 5
     * cover Header, 6 to 8 cover Data, 9 follows Data, and 10 collects wildcard elements. Each
     * handler loops, so a case can change state and continue to reprocess the same event.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------");
        }

        /**
         * Runs the public constructor and then overrides the state, so the machine begins at
         * startState.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Returns the enclosing object, which receives every field write.
         */
        public Object owner() {
            return JaxbEventNotificationTypeImpl.this;
        }

        /**
         * Names are compared with ==, so the context must pass interned strings. An equal but
         * distinct string falls through to super.enterElement.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            do {
                switch(state) {
                    default:
                        break;
                    // Any of the eight datatype element names starts a child handler for the
                    // value. When that child finishes, this machine resumes in state 8 and waits
                    // for the end of Data.
                    case 7:
                        if (("BitString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _Data = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement(((Class)JaxbSupportedDataTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Boolean" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _Data = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement(((Class)JaxbSupportedDataTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Integer" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _Data = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement(((Class)JaxbSupportedDataTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("OctetString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _Data = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement(((Class)JaxbSupportedDataTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Real" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _Data = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement(((Class)JaxbSupportedDataTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("UTF8String" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _Data = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement(((Class)JaxbSupportedDataTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Struct" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _Data = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement(((Class)JaxbSupportedDataTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Array" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _Data = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement(((Class)JaxbSupportedDataTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    // Header content is recognised by its first child, Timestamp. The header child
                    // handler consumes it and hands control back in state 5.
                    case 4:
                        if (("Timestamp" == ___local)&&("ng:eie:common:header" == ___uri)) {
                            _Header = ((JaxbHeaderTypeImpl) spawnChildFromEnterElement(((Class)JaxbHeaderTypeImpl.class), 5, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case 3:
                        // The Header attributes are pushed so the context can look them up while
                        // its children are read; the matching pop is in leaveElement case 5.
                        if (("Header" == ___local)&&("ng:eie:datapoint:eventnotification" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        break;
                    case 6:
                        if (("Data" == ___local)&&("ng:eie:datapoint:eventnotification" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        break;
                    // If dataPointID came with the pushed attributes rather than as separate
                    // events, it is taken here, stored, and the state jumps to 3. The continue
                    // then re-dispatches this same start tag; for example, a Header start seen in
                    // state 0 is handled by case 3 on the next pass.
                    case 0:
                        {
                            int aidx = context.getAttribute("", "dataPointID");
                            if (aidx >= 0) {
                                String v = context.eatAttribute(aidx);
                                state = 3;
                                eatText1(v);
                                continue ;
                            }
                        }
                        break;
                    // Each further start tag becomes a wildcard child that resumes this machine in
                    // state 10. A null result adds nothing to the list.
                    case 10:
                        do {
                            Object co = spawnWildcard(10, ___uri, ___local, ___qname, __atts);
                            if (co!= null) {
                                JaxbEventNotificationTypeImpl.this._getAny().add(co);
                            }
                            return ;
                        } while (false);
                    // The first start tag after Data is handled the same way, and it moves the
                    // machine to state 10 through the child's return state.
                    case 9:
                        {
                            Object co = spawnWildcard(10, ___uri, ___local, ___qname, __atts);
                            if (co!= null) {
                                JaxbEventNotificationTypeImpl.this._getAny().add(co);
                            }
                            return ;
                        }
                }
                break;
            } while (true);
            // Reached only when no case consumed the event.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch(state) {
                    default:
                        break;
                    // Closing Header restores the attributes pushed in case 3 of enterElement.
                    case 5:
                        if (("Header" == ___local)&&("ng:eie:datapoint:eventnotification" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case 0:
                        {
                            int aidx = context.getAttribute("", "dataPointID");
                            if (aidx >= 0) {
                                String v = context.eatAttribute(aidx);
                                state = 3;
                                eatText1(v);
                                continue ;
                            }
                        }
                        break;
                    // Closing Data pops what case 6 pushed and leaves the machine ready for
                    // wildcards.
                    case 8:
                        if (("Data" == ___local)&&("ng:eie:datapoint:eventnotification" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    // In state 10 any end tag is passed on through revertToParentFromLeaveElement,
                    // and this handler stops processing it.
                    case 10:
                        do {
                            revertToParentFromLeaveElement(___uri, ___local, ___qname);
                            return ;
                        } while (false);
                    // With no wildcard elements, the end tag of the enclosing element arrives in
                    // state 9. Moving to 10 and continuing lets case 10 pass it to the parent.
                    case 9:
                        state = 10;
                        continue ;
                }
                break;
            } while (true);
            super.leaveElement(___uri, ___local, ___qname);
        }

        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch(state) {
                    default:
                        break;
                    // An explicit dataPointID attribute event moves to state 1, where handleText
                    // receives its value.
                    case 0:
                        if (("dataPointID" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        break;
                    case 10:
                        do {
                            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                            return ;
                        } while (false);
                    case 9:
                        state = 10;
                        continue ;
                }
                break;
            } while (true);
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Stores the attribute text unchanged. The cast cannot fail for a String, and any
         * conversion error would be reported through handleParseConversionException.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                JaxbEventNotificationTypeImpl.this._DataPointID = ((String) value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch(state) {
                    default:
                        break;
                    // End of the dataPointID attribute after its text was read in state 1; Header
                    // is expected next.
                    case 2:
                        if (("dataPointID" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case 0:
                        {
                            int aidx = context.getAttribute("", "dataPointID");
                            if (aidx >= 0) {
                                String v = context.eatAttribute(aidx);
                                state = 3;
                                eatText1(v);
                                continue ;
                            }
                        }
                        break;
                    case 10:
                        do {
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return ;
                        } while (false);
                    case 9:
                        state = 10;
                        continue ;
                }
                break;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText(String value)
            throws SAXException
        {
            // Text in any state without its own case is ignored by the default return. Runtime
            // failures while handling text go to handleUnexpectedTextException.
            try {
                do {
                    switch(state) {
                        default:
                            return ;
                        // This is the value of the dataPointID attribute. It is stored, and state
                        // 2 then waits for leaveAttribute; the break leads to the return after the
                        // switch.
                        case 1:
                            state = 2;
                            eatText1(value);
                            break;
                        case 0:
                            {
                                int aidx = context.getAttribute("", "dataPointID");
                                if (aidx >= 0) {
                                    String v = context.eatAttribute(aidx);
                                    state = 3;
                                    eatText1(v);
                                    continue ;
                                }
                            }
                            break;
                        case 10:
                            do {
                                revertToParentFromText(value);
                                return ;
                            } while (false);
                        case 9:
                            state = 10;
                            continue ;
                    }
                    return ;
                } while (true);
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
