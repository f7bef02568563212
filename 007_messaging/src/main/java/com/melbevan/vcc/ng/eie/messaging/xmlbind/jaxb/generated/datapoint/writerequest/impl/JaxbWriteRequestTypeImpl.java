/*
 * Holds one write request, a dataPointID attribute, a Header element, a Data element and any
 * trailing wildcard elements, and converts it between SAX events and these fields. To write it
 * out, the serializer calls serializeURIs, serializeAttributes and serializeBody, which emit
 * Header first, then Data, then each wildcard item in list order. To read it in,
 * createUnmarshaller returns an inner state machine that the unmarshalling context drives with
 * element, attribute and text events. The machine stores values straight into the enclosing
 * object's fields and spawns child handlers for the header, the data value and each wildcard
 * element.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writerequest.impl;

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
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writerequest.JaxbWriteRequestType;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

public class JaxbWriteRequestTypeImpl
    implements JaxbWriteRequestType, com.sun.xml.bind.JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Wildcard content kept in document order; it stays null until _getAny is first called, and
     * every method here treats null as an empty list.
     */
    protected com.sun.xml.bind.util.ListImpl _Any;
    protected JaxbSupportedDataType _Data;
    /**
     * Read from and written to the unqualified dataPointID attribute, not to a child element.
     */
    protected java.lang.String _DataPointID;
    protected JaxbHeaderType _Header;
    public final static java.lang.Class version = (com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.writerequest.impl.JAXBVersion.class);
    /**
     * Static, so one grammar is shared by every instance; it is filled on the first
     * createRawValidator call and reused after that.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (JaxbWriteRequestType.class);
    }

    /**
     * Creates the backing list on first use, so readers that only need the size can test _Any for
     * null instead and avoid allocating it.
     */
    protected com.sun.xml.bind.util.ListImpl _getAny() {
        if (_Any == null) {
            _Any = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Any;
    }

    /**
     * Gets the value of the any property.
     * 
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the

     * returned list will be present inside the JAXB object.
     * This is why there is not a <CODE>set</CODE> method for the any property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getAny().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link java.lang.Object}
     * 
      * 
     */
    public java.util.List getAny() {
        // Because this goes through _getAny, even a read-only call leaves an empty list behind in
        // place of null.
        return _getAny();
    }

    /**
     * Gets the value of the data property.
     * 
     * 
     */
    public JaxbSupportedDataType getData() {
        return _Data;
    }

    /**
     * Sets the value of the data property.
     * 
     * 
     */
    public void setData(JaxbSupportedDataType value) {
        _Data = value;
    }

    /**
     * Gets the value of the dataPointID property.
     * 
     * 
     */
    public java.lang.String getDataPointID() {
        return _DataPointID;
    }

    /**
     * Sets the value of the dataPointID property.
     * 
     * 
     */
    public void setDataPointID(java.lang.String value) {
        _DataPointID = value;
    }

    /**
     * Gets the value of the header property.
     * 
     * 
     */
    public JaxbHeaderType getHeader() {
        return _Header;
    }

    /**
     * Sets the value of the header property.
     * 
     * 
     */
    public void setHeader(JaxbHeaderType value) {
        _Header = value;
    }

    /**
     * Each call builds a fresh machine bound to this object, so parsed values land in this
     * instance's fields and not in a new object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JaxbWriteRequestTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the child elements in the fixed order Header, Data, Any; the reading state machine
     * expects the same order, so changing one side means changing the other.
     */
    public void serializeBody(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx1 = 0;
        int len1 = 0;
        // Takes the count without calling _getAny, so serializing never allocates the list.
        if (_Any == null) {
            len1 = 0;
        } else {
            len1 = _Any.size();
        }
        context.startElement("ng:eie:datapoint:writerequest", "Header");
        // For each child the serializer is fed namespace URIs, then the end of namespace
        // declarations, then attributes, then the end of attributes, then the body; this order
        // must be kept or the start tag cannot be closed properly.
        context.childAsURIs(((JAXBObject) _Header), "Header");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Header), "Header");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Header), "Header");
        context.endElement();
        context.startElement("ng:eie:datapoint:writerequest", "Data");
        context.childAsURIs(((JAXBObject) _Data), "Data");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Data), "Data");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Data), "Data");
        context.endElement();
        // Wildcard items get no wrapper element and go through childAsBody only, since each item
        // writes its own element; with two items idx1 steps 0 then 1 and the loop stops when it
        // reaches len1 = 2.
        while (idx1 != len1) {
            context.childAsBody(((JAXBObject) _Any.get(idx1++)), "Any");
        }
    }

    /**
     * Emits the single dataPointID attribute in the empty namespace, with the current field value
     * as its text.
     */
    public void serializeAttributes(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx1 = 0;
        int len1 = 0;
        if (_Any == null) {
            len1 = 0;
        } else {
            len1 = _Any.size();
        }
        context.startAttribute("", "dataPointID");
        try {
            context.text(((java.lang.String) _DataPointID), "DataPointID");
        } catch (java.lang.Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endAttribute();
        while (idx1 != len1) {
            idx1 += 1;
        }
    }

    /**
     * Adds no namespace declarations for this type itself; the loop over _Any writes nothing.
     */
    public void serializeURIs(XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int len1 = 0;
        if (_Any == null) {
            len1 = 0;
        } else {
            len1 = _Any.size();
        }
        {
            int idx1 = 0;
            while (idx1 != len1) {
                idx1 += 1;
            }
        }
    }

    /**
     * Reports the interface, not this implementation class, as the type that callers and
     * validators see.
     */
    public java.lang.Class getPrimaryInterface() {
        return (JaxbWriteRequestType.class);
    }

    public DocumentDeclaration createRawValidator() {
        // Only the first call builds the grammar; each call still wraps it in a new
        // REDocumentDeclaration, so validators do not share verifier state.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Reads the element as a numbered state machine: 0 waits for dataPointID, 1 and 2 read it when
     * it arrives as separate attribute events, 3 expects Header, 4 hands header content to a
     * child, 5 waits for the end of Header, 6 expects Data, 7 hands the value to a child, 8 waits
     * for the end of Data, and 9 and 10 collect wildcard elements until the parent takes over
     * again.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----------");
        }

        /**
         * Lets a caller start the machine at a given state instead of at the start of the element.
         */
        protected Unmarshaller(UnmarshallingContext context, int state) {
            this(context);
            this.state = state;
        }

        /**
         * Non-static inner class, so the owner is always the enclosing object that created it
         * through createUnmarshaller.
         */
        public Object owner() {
            return JaxbWriteRequestTypeImpl.this;
        }

        /**
         * Each case either consumes the event and returns, or breaks out; an event that no state
         * accepts is handed to the base class.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int attIdx;
            java.lang.Object co;
            while (true) {
                switch (state) {
                    // If the dataPointID attribute is still in the context's pushed attribute set,
                    // it is consumed here and the loop re-runs in state 3, so the same
                    // start-element event can then match Header.
                    case  0 :
                        attIdx = context.getAttribute("", "dataPointID");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        break;
                    case  3 :
                        // Names are compared with ==, by identity, so a match needs the very
                        // String instances of these interned literals; callers must pass interned
                        // names.
                        if (("Header" == ___local)&&("ng:eie:datapoint:writerequest" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 4;
                            return ;
                        }
                        break;
                    case  4 :
                        // Header content is recognised by its first element, Timestamp; the
                        // spawned header handler takes over and, when it finishes, resumes this
                        // machine at state 5.
                        if (("Timestamp" == ___local)&&("ng:eie:common:header" == ___uri)) {
                            _Header = ((JaxbHeaderTypeImpl) spawnChildFromEnterElement((JaxbHeaderTypeImpl.class), 5, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  6 :
                        if (("Data" == ___local)&&("ng:eie:datapoint:writerequest" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        break;
                    case  7 :
                        // Any of the eight datatype element names (BitString, Boolean, Integer,
                        // OctetString, Real, UTF8String, Struct, Array) starts the same data-value
                        // child, which resumes this machine at state 8; each branch stores the
                        // result in _Data.
                        if (("BitString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _Data = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                            return ;
                        } else {
                            if (("Boolean" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                                _Data = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                                return ;
                            } else {
                                if (("Integer" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                                    _Data = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                                    return ;
                                } else {
                                    if (("OctetString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                                        _Data = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                                        return ;
                                    } else {
                                        if (("Real" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                                            _Data = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                                            return ;
                                        } else {
                                            if (("UTF8String" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                                                _Data = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                                                return ;
                                            } else {
                                                if (("Struct" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                                                    _Data = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                                                    return ;
                                                } else {
                                                    if (("Array" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                                                        _Data = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class), 8, ___uri, ___local, ___qname, __atts));
                                                        return ;
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                        break;
                    case  9 :
                        // Every start tag in state 9 or 10 becomes a wildcard child and stays in
                        // state 10; a null result is not added, so only spawned objects reach the
                        // Any list.
                        co = spawnWildcard(10, ___uri, ___local, ___qname, __atts);
                        if (co!= null) {
                            _getAny().add(co);
                        }
                        return ;
                    case  10 :
                        co = spawnWildcard(10, ___uri, ___local, ___qname, __atts);
                        if (co!= null) {
                            _getAny().add(co);
                        }
                        return ;
                }
                break;
            }
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores the attribute text as the data point identifier; any exception goes to
         * handleParseConversionException and does not abort the parse.
         */
        private void eatText1(java.lang.String value)
            throws SAXException
        {
            try {
                _DataPointID = ((java.lang.String) value);
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Closes Header and Data and pops the attribute sets pushed when they were entered,
         * keeping the context's attribute stack balanced.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "dataPointID");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        break;
                    case  5 :
                        // Reached after the header child has returned control; closing Header
                        // moves on to expect Data.
                        if (("Header" == ___local)&&("ng:eie:datapoint:writerequest" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  8 :
                        if (("Data" == ___local)&&("ng:eie:datapoint:writerequest" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    // A closing tag after Data means no more wildcard items; the machine moves to
                    // 10 and re-dispatches, which hands this end tag back to the parent.
                    case  9 :
                        state = 10;
                        continue;
                    case  10 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveElement(___uri, ___local, ___qname);
        }

        /**
         * Handles dataPointID when it arrives as a separate attribute event: state 0 goes to 1,
         * and text for it is then read in handleText.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  0 :
                        if (("dataPointID" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        break;
                    case  9 :
                        state = 10;
                        continue;
                    case  10 :
                        // In states 9 and 10 an attribute event belongs to the parent, so control
                        // reverts with the event unconsumed.
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.enterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Ends the separately delivered dataPointID attribute; the move from state 2 to 3 is what
         * lets the next start tag match Header.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int attIdx;
            while (true) {
                switch (state) {
                    case  0 :
                        attIdx = context.getAttribute("", "dataPointID");
                        if (attIdx >= 0) {
                            java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue;
                        }
                        break;
                    case  2 :
                        if (("dataPointID" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    case  9 :
                        state = 10;
                        continue;
                    case  10 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                break;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Text in state 1 is the dataPointID value; in states 9 and 10 it belongs to the parent,
         * and other text falls through to the base class.
         */
        public void handleText(final java.lang.String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        case  0 :
                            int attIdx = context.getAttribute("", "dataPointID");
                            if (attIdx >= 0) {
                                java.lang.String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1(v);
                                continue;
                            }
                            break;
                        case  1 :
                            // The state is set before storing, so even when eatText1 reports a
                            // conversion error the machine still advances to 2.
                            state = 2;
                            eatText1(value);
                            return ;
                        case  9 :
                            state = 10;
                            continue;
                        case  10 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }

}
