/*
 * Binds a status report XML element in the ng:eie:channel:statusresponse namespace to an object
 * holding a header, a channel id, a physical status, an optional local detail and a trailing list
 * of arbitrary extra elements. serializeBody writes these fields in a fixed order through an
 * XMLSerializer, and the inner Unmarshaller walks a numbered state machine over SAX events to fill
 * the same fields in that same order. Both directions share the Any list, which is created lazily,
 * so code reading the field directly must treat null as empty. Validation uses a schema grammar
 * deserialized on first use and cached in a static field.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusresponse.impl;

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
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusresponse.JaxbStatusReportType;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusresponse.PhysicalStatusType;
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

public class JaxbStatusReportTypeImpl implements JaxbStatusReportType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Wildcard child elements in document order; stays null until _getAny is first called, and
     * serialization counts a null list as zero entries.
     */
    protected ListImpl _Any;
    protected PhysicalStatusType _PhysicalStatus;
    protected JaxbSupportedDataType _LocalDetail;
    protected String _ChannelId;
    protected JaxbHeaderType _Header;
    public final static Class version = JAXBVersion.class;
    /**
     * Shared by all instances: filled by the first createRawValidator call and reused afterwards.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS()
    {
        return JaxbStatusReportType.class ;
    }

    /**
     * Every wildcard added during unmarshalling goes through here, so an instance with no extra
     * content never allocates a list.
     */
    protected ListImpl _getAny()
    {
        if (_Any == null)
        {
            _Any = new ListImpl(new ArrayList());
        }
        return _Any;
    }

    /**
     * Hands out the stored list itself, so entries the caller adds or removes change what
     * serializeBody writes.
     */
    public List getAny()
    {
        return _getAny();
    }

    public PhysicalStatusType getPhysicalStatus()
    {
        return _PhysicalStatus;
    }

    public void setPhysicalStatus(PhysicalStatusType value)
    {
        _PhysicalStatus = value;
    }

    public JaxbSupportedDataType getLocalDetail()
    {
        return _LocalDetail;
    }

    public void setLocalDetail(JaxbSupportedDataType value)
    {
        _LocalDetail = value;
    }

    public String getChannelId()
    {
        return _ChannelId;
    }

    public void setChannelId(String value)
    {
        _ChannelId = value;
    }

    public JaxbHeaderType getHeader()
    {
        return _Header;
    }

    public void setHeader(JaxbHeaderType value)
    {
        _Header = value;
    }

    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context)
    {
        return new JaxbStatusReportTypeImpl.Unmarshaller(context);
    }

    /**
     * The element order here (Header, ChannelId, PhysicalStatus, optional LocalDetail, then the
     * Any entries) is the order the Unmarshaller states expect, so reordering it would produce
     * output this class cannot read back.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = ((int) 0);
        // The length is read once before any output; a null list gives 0, so the loop at the end
        // writes nothing and no list is created.
        int len = (_Any == null)?0 :_Any.size();
        // Each nested object follows the same sequence: start element, child namespace URIs, end
        // of namespace declarations, child attributes, end of attributes, child body, end element;
        // declarations and attributes are closed before any body content.
        context.startElement("ng:eie:channel:statusresponse", "Header");
        context.childAsURIs(((JAXBObject) _Header), "Header");
        context.endNamespaceDecls();
        context.childAsAttributes(((JAXBObject) _Header), "Header");
        context.endAttributes();
        context.childAsBody(((JAXBObject) _Header), "Header");
        context.endElement();
        context.startElement("ng:eie:channel:statusresponse", "ChannelId");
        context.endNamespaceDecls();
        context.endAttributes();
        // A failing conversion is passed to Util.handlePrintConversionException instead of leaving
        // this method directly.
        try {
            context.text(((String) _ChannelId), "ChannelId");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        context.startElement("ng:eie:channel:statusresponse", "PhysicalStatus");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            // Written in its toString form; the Unmarshaller reads it back through
            // PhysicalStatusType.fromString.
            context.text(_PhysicalStatus.toString(), "PhysicalStatus");
        } catch (Exception e) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();
        // LocalDetail is optional: when null, no element is written at all, which matches state 9
        // of the Unmarshaller skipping ahead to the wildcard states.
        if (_LocalDetail!= null) {
            context.startElement("ng:eie:channel:statusresponse", "LocalDetail");
            context.childAsURIs(((JAXBObject) _LocalDetail), "LocalDetail");
            context.endNamespaceDecls();
            context.childAsAttributes(((JAXBObject) _LocalDetail), "LocalDetail");
            context.endAttributes();
            context.childAsBody(((JAXBObject) _LocalDetail), "LocalDetail");
            context.endElement();
        }
        // Each entry is written as body content only, with no start or end element added here, and
        // is cast to JAXBObject, so every entry in the list must be one.
        while (idx!= len) {
            context.childAsBody(((JAXBObject) _Any.get(idx ++)), "Any");
        }
    }

    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = ((int) 0);
        int len = (_Any == null)?0 :_Any.size();
        while (idx!= len) {
            idx += 1;
        }
    }

    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = ((int) 0);
        int len = (_Any == null)?0 :_Any.size();
        while (idx!= len) {
            idx += 1;
        }
    }

    public Class getPrimaryInterface()
    {
        return com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.channel.statusresponse.JaxbStatusReportType.class;
    }

    /**
     * Only the first call deserializes the grammar; every call returns a new REDocumentDeclaration
     * over the cached one.
     */
    public DocumentDeclaration createRawValidator()
    {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * Rebuilds the enclosing object from SAX callbacks. state tracks progress: 0 before Header,
     * 1–2 inside it, 3–5 for ChannelId, 6–8 for PhysicalStatus, 9 where LocalDetail may or may not
     * appear, 10–11 inside LocalDetail, 12–13 for wildcard elements and the final hand-back to the
     * parent.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context)
        {
            super(context, "--------------");
        }

        /**
         * Lets a caller start the machine at a chosen state instead of 0.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState)
        {
            this(context);
            state = startState;
        }

        /**
         * The object being filled is the enclosing instance, not a new one.
         */
        public Object owner()
        {
            return JaxbStatusReportTypeImpl.this;
        }

        /**
         * Names are compared by identity (==), so a match needs the same String instances as these
         * literals, as interned names supply; an event no case accepts goes to super.enterElement.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  0 :
                        // State 0 accepts only the opening Header tag; its attributes are pushed
                        // so the matching close can pop them.
                        if (("Header" == ___local)&&("ng:eie:channel:statusresponse" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        break;
                    case  1 :
                        // A Timestamp element from the header namespace begins the header's
                        // content, so parsing passes to a JaxbHeaderTypeImpl child; when that
                        // child finishes, this handler resumes in state 2, ready for the closing
                        // Header tag.
                        if (("Timestamp" == ___local)&&("ng:eie:common:header" == ___uri)) {
                            _Header = ((JaxbHeaderTypeImpl) spawnChildFromEnterElement((JaxbHeaderTypeImpl.class),2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        break;
                    case  3 :
                        // After Header closes (state 3), the next element must be ChannelId, whose
                        // text arrives in state 4.
                        if (("ChannelId" == ___local)&&("ng:eie:channel:statusresponse" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        break;
                    case  6 :
                        // PhysicalStatus follows in state 6, and its text is handled in state 7.
                        if (("PhysicalStatus" == ___local)&&("ng:eie:channel:statusresponse" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 7;
                            return ;
                        }
                        break;
                    case  9 :
                        // State 9 is the branch point for the optional LocalDetail element.
                        if (("LocalDetail" == ___local)&&("ng:eie:channel:statusresponse" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 10;
                            return ;
                        }
                        // Any other element means LocalDetail is absent: move to state 12 and
                        // re-run the switch, so the same event is taken as the first wildcard
                        // element instead of being rejected.
                        state = 12;
                        continue outer;
                    case  10 :
                        // Each of the eight datatype element names from the common datatypes
                        // namespace starts LocalDetail content, parsed by a
                        // JaxbSupportedDataTypeImpl child that returns here in state 11.
                        if (("BitString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _LocalDetail = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class),11, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Boolean" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _LocalDetail = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class),11, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Integer" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _LocalDetail = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class),11, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("OctetString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _LocalDetail = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class),11, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Real" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _LocalDetail = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class),11, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("UTF8String" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _LocalDetail = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class),11, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Struct" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _LocalDetail = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class),11, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Array" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _LocalDetail = ((JaxbSupportedDataTypeImpl) spawnChildFromEnterElement((JaxbSupportedDataTypeImpl.class),11, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        // Any other element inside LocalDetail matches no case and goes to the
                        // base handler.
                        break;
                    case  12 :
                        {
                            // spawnWildcard may return null, in which case nothing is added but
                            // the event is still consumed; state 13 keeps accepting further
                            // wildcard siblings.
                            Object wc = spawnWildcard(13, ___uri, ___local, ___qname, __atts);
                            if (wc!= null) {
                                _getAny().add(wc);
                            }
                            return ;
                        }
                    case  13 :
                        {
                            Object wc = spawnWildcard(13, ___uri, ___local, ___qname, __atts);
                            if (wc!= null) {
                                _getAny().add(wc);
                            }
                            return ;
                        }
                }
                // Reached only when no case returned or continued.
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * Each closing tag pops the attributes its opening tag pushed. In the tail states the
         * close of the enclosing element passes through: after PhysicalStatus with no extras,
         * state 9 goes to 12, then 13, and 13 returns the event to the parent handler.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  2 :
                        // State 2 is reached only when the header child hands control back.
                        if (("Header" == ___local)&&("ng:eie:channel:statusresponse" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  5 :
                        if (("ChannelId" == ___local)&&("ng:eie:channel:statusresponse" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  8 :
                        if (("PhysicalStatus" == ___local)&&("ng:eie:channel:statusresponse" == ___uri)) {
                            context.popAttributes();
                            state = 9;
                            return ;
                        }
                        break;
                    case  9 :
                        state = 12;
                        continue outer;
                    case  11 :
                        // State 11 is set by the LocalDetail child when it finishes, so this close
                        // tag belongs to LocalDetail itself.
                        if (("LocalDetail" == ___local)&&("ng:eie:channel:statusresponse" == ___uri)) {
                            context.popAttributes();
                            state = 12;
                            return ;
                        }
                        break;
                    case  12 :
                        state = 13;
                        continue outer;
                    case  13 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * This type has no attributes of its own: in states 9, 12 and 13 an attribute event falls
         * through to the parent, and in any other state it goes to the base handler.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  9 :
                        state = 12;
                        continue outer;
                    case  12 :
                        state = 13;
                        continue outer;
                    case  13 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Follows the same fall-through as enterAttribute for a leaving attribute event.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            outer : while (true) {
                switch (state) {
                    case  9 :
                        state = 12;
                        continue outer;
                    case  12 :
                        state = 13;
                        continue outer;
                    case  13 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Text in state 4 is the channel id and in state 7 the physical status; in states 9, 12
         * and 13 it is passed to the parent; in every other state the switch breaks out and the
         * text is dropped without error. Runtime failures go to handleUnexpectedTextException.
         */
        public void handleText(final String value)
            throws SAXException
        {
            try {
                while (true) {
                    switch (state) {
                        // The state moves on before the text is consumed, so even a failed
                        // conversion leaves the machine ready for the closing tag.
                        case  4 :
                            state = 5;
                            eatText2(value);
                            return ;
                        case  7 :
                            state = 8;
                            eatText1(value);
                            return ;
                        case  9 :
                            state = 12;
                            continue;
                        case  12 :
                            state = 13;
                            continue;
                        case  13 :
                            revertToParentFromText(value);
                            return ;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText1(final String value)
            throws SAXException
        {
            try {
                // A value fromString cannot convert is reported through
                // handleParseConversionException, and the field keeps its previous value.
                _PhysicalStatus = PhysicalStatusType.fromString(value);
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(final String value)
            throws SAXException
        {
            try {
                // Stored exactly as received, with no trimming or conversion.
                _ChannelId = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
