/*
 * Binds an XML element whose text is a long integer and which may carry optional id and size
 * attributes. The setters store values and raise has_ flags, the serialize methods write those
 * fields out through an XMLSerializer, and the inner Unmarshaller fills the same fields from
 * SAX-style events. Serialization is split into serializeAttributes, which writes id and size, and
 * serializeBody, which writes the text; each reports an error when no value was ever set. The
 * Unmarshaller is an int-state machine that takes id, then size, then the text, and in its final
 * state passes later events to its parent handler.
 */
package com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbIntegerType;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingContext;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingEventHandler;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.ValidatableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializable;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializer;
import com.sun.msv.grammar.Grammar;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.msv.verifier.regexp.REDocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.WhiteSpaceProcessor;
import com.sun.xml.bind.serializer.Util;
import com.sun.xml.bind.validator.SchemaDeserializer;

import javax.xml.bind.DatatypeConverter;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

@SuppressWarnings("all")
public class JaxbIntegerTypeImpl implements JaxbIntegerType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Set only by setValue or by a successful text parse in the Unmarshaller; it lets the
     * serialize methods tell an unset value from a real 0, which _Value alone cannot.
     */
    protected boolean has_Value;
    protected long _Value;
    /**
     * Decides whether serializeAttributes writes a size attribute at all, so the default 0 in
     * _Size is written only once a value has been set or parsed.
     */
    protected boolean has_Size;
    protected int _Size;
    /**
     * A null id means no id attribute is written, so this field needs no separate has_ flag.
     */
    protected String _Id;
    public final static Class version = (JAXBVersion.class);
    /**
     * Shared by all instances; createRawValidator fills it on the first call that finds it null
     * and reuses it afterwards.
     */
    private static Grammar schemaFragment;

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return JaxbIntegerType.class;
    }

    public long getValue() {
        return _Value;
    }

    /**
     * Setting the flag with the value is what stops the serializers from reporting a missing
     * Value, even when the value set is 0.
     */
    public void setValue(long value) {
        _Value = value;
        has_Value = true;
    }

    public int getSize() {
        return _Size;
    }

    public void setSize(int value) {
        _Size = value;
        has_Size = true;
    }

    public String getId() {
        return _Id;
    }

    public void setId(String value) {
        _Id = value;
    }

    /**
     * Each call gives a new handler tied to this instance, so parsed fields are written into this
     * object.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JaxbIntegerTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        // Reporting does not stop the method: the text below is still printed, using 0 if _Value
        // was never set.
        if (!has_Value) {
            context.reportError(Util.createMissingObjectError(this, "Value"));
        }
        try {
            // printLong gives the plain decimal form, for example -42L becomes "-42".
            context.text(DatatypeConverter.printLong(_Value), "Value");
        } catch (Exception e) {
            com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.Util.handlePrintConversionException(this, e, context);
        }
    }

    /**
     * Attributes are written in a fixed order, id before size, and each is bracketed by
     * startAttribute and endAttribute.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        if (!has_Value) {
            context.reportError(Util.createMissingObjectError(this, "Value"));
        }
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (Exception e) {
                com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if (has_Size) {
            context.startAttribute("", "size");
            try {
                // printInt writes the size in decimal, for example 16 becomes "16".
                context.text(DatatypeConverter.printInt(_Size), "Size");
            } catch (Exception e) {
                com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
    }

    /**
     * No URIs need declaring for this type, so only the missing-value check is done.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        if (!has_Value) {
            context.reportError(Util.createMissingObjectError(this, "Value"));
        }
    }

    public Class getPrimaryInterface() {
        return com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbIntegerType.class;
    }

    /**
     * Builds a validator over the cached grammar; each call returns a new REDocumentDeclaration,
     * but the grammar is deserialized only while schemaFragment is still null.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize((
                ""));
        }
        return new REDocumentDeclaration(schemaFragment);
    }

    /**
     * States: 0 is before id, 1 is inside id awaiting its text, 2 has id read, 3 is before size, 4
     * is inside size, 5 has size read, 6 awaits the element text, and 7 is done. Attributes may
     * come as events through states 1, 2, 4 and 5, or be taken straight from the context in states
     * 0 and 3.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller(UnmarshallingContext context) {
            super(context, "--------");
        }

        /**
         * Lets a caller resume the machine at a given state rather than at the start state set by
         * the base constructor.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * Parsed values go into the enclosing instance, which is what this returns as the result
         * of unmarshalling.
         */
        public Object owner() {
            return JaxbIntegerTypeImpl.this;
        }

        /**
         * States 0 and 3 take any pending id and size attributes from the context and loop. In
         * state 7 the element belongs to the parent, and every other state is handed to the base
         * class.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes attrs)
            throws SAXException
        {
            int idx;
            String v;
            while (true) {
                switch (state) {
                    case  3 :
                        idx = context.getAttribute("", "size");
                        if (idx >= 0) {
                            // eatAttribute takes the attribute out of the context's pending set,
                            // so the same value is not seen twice.
                            v = context.eatAttribute(idx);
                            state = 6;
                            eatText2(v);
                            continue;
                        } else {
                            state = 6;
                        }
                        continue;
                    case  7 :
                        revertToParentFromEnterElement(___uri, ___local, ___qname, attrs);
                        return;
                    case  0 :
                        idx = context.getAttribute("", "id");
                        if (idx >= 0) {
                            v = context.eatAttribute(idx);
                            state = 3;
                            eatText1(v);
                            continue;
                        } else {
                            state = 3;
                        }
                        continue;
                    default:
                        super.enterElement(___uri, ___local, ___qname, attrs);
                }
                break;
            }
        }

        /**
         * The id is stored exactly as given, with no whitespace collapsing, unlike the numeric
         * fields.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Id = value;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        private void eatText2(String value)
            throws SAXException
        {
            try {
                // Whitespace is collapsed before parsing, so " 12 " gives 12. If parsing fails,
                // has_Size keeps its old value and the error goes to
                // handleParseConversionException.
                _Size = DatatypeConverter.parseInt(WhiteSpaceProcessor.collapse(value));
                has_Size = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Uses the same walk through states 0 and 3 as enterElement. For example, an empty element
         * with only an id reaches state 6 and, with no case for 6 here, falls to the base class.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int idx;
            String v;
            while (true) {
                switch (state) {
                    case  3 :
                        idx = context.getAttribute("", "size");
                        if (idx >= 0) {
                            v = context.eatAttribute(idx);
                            state = 6;
                            eatText2(v);
                            continue;
                        } else {
                            state = 6;
                        }
                        continue;
                    case  7 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return;
                    case  0 :
                        idx = context.getAttribute("", "id");
                        if (idx >= 0) {
                            v = context.eatAttribute(idx);
                            state = 3;
                            eatText1(v);
                            continue;
                        } else {
                            state = 3;
                        }
                        continue;
                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                }
                break;
            }
        }

        /**
         * The event-driven route for attributes. In state 0 an unqualified id moves to 1 to wait
         * for its text, and anything else skips to 3. In state 3 a size moves to 4, and anything
         * else moves to 6, which loops into the default case.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            while (true) {
                switch (state) {
                    case  7 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return;
                    case  0 :
                        if ((1 == 0)||((___uri == "")&&(___local == "id"))) {
                            state = 1;
                            return;
                        } else {
                            state = 3;
                        }
                        continue;
                    case  3 :
                        if ((1 == 0)||((___uri == "")&&(___local == "size"))) {
                            state = 4;
                            return;
                        } else {
                            state = 6;
                        }
                        continue;
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                }
                break;
            }
        }

        /**
         * States 2 and 5 close the id and size attributes and move on to 3 and 6. States 0 and 3
         * take pending attributes, as in enterElement, before leaving through the base class or
         * state 7.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int idx;
            String v;
            while (true) {
                switch (state) {
                    case  2 :
                        if ((1 == 0)||((___uri == "")&&(___local == "id"))) {
                            state = 3;
                        } else {
                            super.leaveAttribute(___uri, ___local, ___qname);
                        }
                        return;
                    case  5 :
                        if ((1 == 0)||((___uri == "")&&(___local == "size"))) {
                            state = 6;
                        } else {
                            super.leaveAttribute(___uri, ___local, ___qname);
                        }
                        return;
                    case  3 :
                        idx = context.getAttribute("", "size");
                        if (idx >= 0) {
                            v = context.eatAttribute(idx);
                            state = 6;
                            eatText2(v);
                            continue;
                        } else {
                            state = 6;
                        }
                        continue;
                    case  7 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    case  0 :
                        idx = context.getAttribute("", "id");
                        if (idx >= 0) {
                            v = context.eatAttribute(idx);
                            state = 3;
                            eatText1(v);
                            continue;
                        } else {
                            state = 3;
                        }
                        continue;
                    default:
                        super.leaveAttribute(___uri, ___local, ___qname);
                }
                break;
            }
        }

        /**
         * Text is used according to state. Trace <x id="a" size="3">42</x> starting at 0: the id
         * is taken and the state becomes 3, the size is taken and it becomes 6, then "42" is
         * parsed as the Value and the state becomes 7.
         */
        public void handleText(String value)
            throws SAXException
        {
            try {
                int idx;
                String v;
                while (true) {
                    switch (state) {
                        case  6 :
                            state = 7;
                            // The state moves to 7 before parsing, so any further text or element
                            // is passed to the parent.
                            eatText3(value);
                            return;
                        case  7 :
                            revertToParentFromText(value);
                            return;
                        // Text arriving in state 1 or 4 is the value of an attribute that came as
                        // an event, not the element's own text.
                        case  1 :
                            state = 2;
                            eatText1(value);
                            return;
                        case  4 :
                            state = 5;
                            eatText2(value);
                            return;
                        case  0 :
                            idx = context.getAttribute("", "id");
                            if (idx >= 0) {
                                v = context.eatAttribute(idx);
                                state = 3;
                                eatText1(v);
                                continue;
                            } else {
                                state = 3;
                            }
                            continue;
                        case  3 :
                            idx = context.getAttribute("", "size");
                            if (idx >= 0) {
                                v = context.eatAttribute(idx);
                                state = 6;
                                eatText2(v);
                                continue;
                            } else {
                                state = 6;
                            }
                            continue;
                    }
                    break;
                }
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

        private void eatText3(String value)
            throws SAXException
        {
            try {
                // Whitespace is collapsed before parseLong, so "\n 42 \n" gives 42. has_Value is
                // raised only when parsing succeeds.
                _Value = DatatypeConverter.parseLong(WhiteSpaceProcessor.collapse(value));
                has_Value = true;
            } catch (Exception e) {
                handleParseConversionException(e);
            }
        }

    }

}
