/*
 * Binds an XML struct value to Java objects and back, using the JAXB reference runtime over SAX
 * events. The outer type holds an optional id and an ordered, mixed list of child values; its
 * Unmarshaller reads the id and then one or more of eight child elements, creating one nested
 * element object per child and appending it to the list. Each nested class adds an element name in
 * the "ng:eie:common:datatypes" namespace to a base value type. On output it writes its own
 * wrapper tag and then lets that base type write the attributes and content inside it. On input
 * its Unmarshaller matches the wrapper start tag and hands the inner events to the base type's
 * Unmarshaller, bound to the same object, so both fill one instance. StructImpl extends the outer
 * type itself, so a Struct element can nest further Struct and Array elements to any depth.
 */
package com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbStructType;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingContext;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingEventHandler;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.Util;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.ValidatableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializable;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializer;
import com.sun.msv.verifier.DocumentDeclaration;
import com.sun.xml.bind.JAXBObject;
import com.sun.xml.bind.RIElement;
import com.sun.xml.bind.util.ListImpl;
import com.sun.xml.bind.validator.SchemaDeserializer;

import java.util.ArrayList;
import java.util.List;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;

/**
 * Content holder for one struct value: the id attribute plus a list whose entries are the nested
 * element objects below, kept in document order. Serialization walks the list three times, once
 * per serializer pass, and unmarshalling appends to it through a state machine in the inner
 * Unmarshaller.
 */
public class JaxbStructTypeImpl implements JaxbStructType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject {

    /**
     * Created on first use by _getBitStringOrBooleanOrInteger, so it stays null for an object that
     * never had children read or requested; the three serialize methods treat null as an empty
     * list. Entries are cast to JAXBObject when written, so anything added must implement it.
     */
    protected ListImpl _BitStringOrBooleanOrInteger;
    /**
     * Value of the unqualified "id" attribute; null means the attribute is left out on output.
     */
    protected String _Id;
    public static final Class version = (com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JAXBVersion.class);

    private final static Class PRIMARY_INTERFACE_CLASS() {
        return (JaxbStructType.class);
    }

    /**
     * Lazily wraps a new ArrayList in a ListImpl and then keeps returning that same instance, so
     * callers and the Unmarshaller all append to one shared list. It is not synchronized.
     */
    protected ListImpl _getBitStringOrBooleanOrInteger() {
        if (_BitStringOrBooleanOrInteger == null) {
            _BitStringOrBooleanOrInteger = new ListImpl(new ArrayList());
        }
        return _BitStringOrBooleanOrInteger;
    }

    /**
     * Returns the live list rather than a copy, so additions by the caller appear in the next
     * serialization; calling this also forces the field to be non-null from then on.
     */
    public List getBitStringOrBooleanOrInteger() {
        return _getBitStringOrBooleanOrInteger();
    }

    public String getId() {
        return _Id;
    }

    /**
     * Passing null clears the id, and serializeAttributes then writes no id attribute at all.
     */
    public void setId(String value) {
        _Id = value;
    }

    /**
     * Each call builds a fresh handler in state 0 that writes into this object, because the inner
     * class keeps a reference to its enclosing instance.
     */
    public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
        return new JaxbStructTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the element content: every list entry in turn, each as a whole child element through
     * childAsBody. An empty or never-created list writes nothing.
     */
    public void serializeBody(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        // A null list counts as length 0, so the loop runs zero times without creating the list as
        // a side effect.
        int len = _BitStringOrBooleanOrInteger == null ? 0 : _BitStringOrBooleanOrInteger.size();
        for (; idx!= len; ++idx) {
            // The loop stops on idx != len instead of idx < len; len is fixed before the loop, so
            // the list must not change size while it is being written.
            context.childAsBody(((JAXBObject) _BitStringOrBooleanOrInteger.get(idx)), "BitStringOrBooleanOrInteger");
        }
    }

    /**
     * Writes the attributes of the enclosing start tag: the id first if set, then whatever each
     * child contributes to the attribute pass. It is called between the namespace pass and the
     * body pass.
     */
    public void serializeAttributes(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _BitStringOrBooleanOrInteger == null ? 0 : _BitStringOrBooleanOrInteger.size();
        // With _Id set to "x" and two children, this writes id="x" and then calls
        // childAsAttributes twice; with _Id null only the two child calls happen.
        if (_Id!= null) {
            context.startAttribute("", "id");
            try {
                context.text(_Id, "Id");
            } catch (Exception e) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        // idx is still 0 here and len was read before the id was written, so every child is
        // visited once after the id.
        for (; idx!= len; ++idx) {
            context.childAsAttributes(((JAXBObject) _BitStringOrBooleanOrInteger.get(idx)), "BitStringOrBooleanOrInteger");
        }
    }

    /**
     * Namespace pass: gives every child the chance to declare its namespace URIs before the start
     * tag's declarations are closed. This type adds no URIs of its own.
     */
    public void serializeURIs(XMLSerializer context)
        throws SAXException
    {
        int idx = 0;
        int len = _BitStringOrBooleanOrInteger == null ? 0 : _BitStringOrBooleanOrInteger.size();
        for (; idx!= len; ++idx) {
            context.childAsURIs(((JAXBObject) _BitStringOrBooleanOrInteger.get(idx)), "BitStringOrBooleanOrInteger");
        }
    }

    /**
     * Identifies this object to the runtime by its public interface rather than by this class.
     */
    public Class getPrimaryInterface() {
        return (JaxbStructType.class);
    }

    /**
     * Builds a validator over a grammar that is parsed once and then kept in the static
     * schemaFragment; each call still returns a new REDocumentDeclaration wrapping that shared
     * grammar.
     */
    public DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = SchemaDeserializer.deserialize("");
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Cache for the parsed grammar; it is per class, since each nested class declares its own
     * field of the same name.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    /**
     * SAX-driven state machine for the struct content. States: 0 start; 1 inside the id attribute;
     * 2 id text read; 3 waiting for the first child; 4 at least one child read, where further
     * children or the parent's events are accepted. Every handler method loops so a state change
     * can reprocess the same event.
     */
    public class Unmarshaller
        extends AbstractUnmarshallingEventHandlerImpl
    {

        /**
         * Starts in state 0; the string passed to the base class is kept as given.
         */
        public Unmarshaller(UnmarshallingContext context) {
            super(context, "-----");
        }

        /**
         * Lets a caller resume parsing part way, for example straight at state 3 when the id has
         * already been handled elsewhere.
         */
        protected Unmarshaller(UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled, which is the enclosing struct instance.
         */
        public Object owner() {
            return JaxbStructTypeImpl.this;
        }

        /**
         * Handles a child start tag. In state 0 the id is first taken from the pending attributes;
         * in states 3 and 4 the tag is matched against the eight child names and a matching child
         * object is created and appended. In state 4 an unknown tag ends this content and goes to
         * the parent; in state 3 it goes to the base class instead.
         */
        public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
            throws SAXException
        {
            int ___idx;
            // The loop exists only for continue: state 0 changes state and jumps back to the
            // switch so the same start tag is processed again as state 3.
            do {
                switch (state) {
                    // Example: in state 0 with a pending id "a", eatAttribute returns "a", state
                    // becomes 3, _Id becomes "a", and the loop re-runs so an Integer start tag
                    // then spawns an IntegerImpl child.
                    case  0 :
                        ___idx = context.getAttribute("", "id");
                        if (___idx >= 0) {
                            String ___value = context.eatAttribute(___idx);
                            // State is moved to 3 before eatText1 runs, so if the conversion error
                            // handler returns normally parsing still continues with the children.
                            state = 3;
                            eatText1(___value);
                            continue;
                        }
                        // No id attribute: skip straight to child matching, which makes the id
                        // optional.
                        state = 3;
                        continue;
                    default:
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return;
                    // Breaking out of the switch and then the loop leads to the name checks after
                    // the loop, which also accept more children but send an unknown tag to the
                    // parent.
                    case  4 :
                        break;
                    // First child. The names are compared with ==, so they match only when the
                    // caller passes the same interned String instances as these literals.
                    case  3 :
                        if (("BitString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            // spawnChildFromEnterElement receives the class to build and 4 as the
                            // state to resume in; the returned object is cast to that class and
                            // appended, keeping document order.
                            _getBitStringOrBooleanOrInteger().add(((BitStringImpl) spawnChildFromEnterElement((JaxbStructTypeImpl.BitStringImpl.class), 4, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("Boolean" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _getBitStringOrBooleanOrInteger().add(((BooleanImpl) spawnChildFromEnterElement((JaxbStructTypeImpl.BooleanImpl.class), 4, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("Integer" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _getBitStringOrBooleanOrInteger().add(((IntegerImpl) spawnChildFromEnterElement((JaxbStructTypeImpl.IntegerImpl.class), 4, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("OctetString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _getBitStringOrBooleanOrInteger().add(((OctetStringImpl) spawnChildFromEnterElement((JaxbStructTypeImpl.OctetStringImpl.class), 4, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("Real" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _getBitStringOrBooleanOrInteger().add(((RealImpl) spawnChildFromEnterElement((JaxbStructTypeImpl.RealImpl.class), 4, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("UTF8String" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _getBitStringOrBooleanOrInteger().add(((UTF8StringImpl) spawnChildFromEnterElement((JaxbStructTypeImpl.UTF8StringImpl.class), 4, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("Struct" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _getBitStringOrBooleanOrInteger().add(((StructImpl) spawnChildFromEnterElement((JaxbStructTypeImpl.StructImpl.class), 4, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("Array" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _getBitStringOrBooleanOrInteger().add(((ArrayImpl) spawnChildFromEnterElement((JaxbStructTypeImpl.ArrayImpl.class), 4, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        // No known child name while still in state 3: no child has been read yet,
                        // so the tag is not passed to the parent but to the base class.
                        super.enterElement(___uri, ___local, ___qname, __atts);
                        return;
                }
                break;
            } while (true);
            // Reached only from state 4. These checks repeat the state 3 list so that any number
            // of further children can follow the first one.
            if (("BitString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                _getBitStringOrBooleanOrInteger().add(((BitStringImpl) spawnChildFromEnterElement((JaxbStructTypeImpl.BitStringImpl.class), 4, ___uri, ___local, ___qname, __atts)));
                return ;
            }
            if (("Boolean" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                _getBitStringOrBooleanOrInteger().add(((BooleanImpl) spawnChildFromEnterElement((JaxbStructTypeImpl.BooleanImpl.class), 4, ___uri, ___local, ___qname, __atts)));
                return ;
            }
            if (("Integer" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                _getBitStringOrBooleanOrInteger().add(((IntegerImpl) spawnChildFromEnterElement((JaxbStructTypeImpl.IntegerImpl.class), 4, ___uri, ___local, ___qname, __atts)));
                return ;
            }
            if (("OctetString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                _getBitStringOrBooleanOrInteger().add(((OctetStringImpl) spawnChildFromEnterElement((JaxbStructTypeImpl.OctetStringImpl.class), 4, ___uri, ___local, ___qname, __atts)));
                return ;
            }
            if (("Real" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                _getBitStringOrBooleanOrInteger().add(((RealImpl) spawnChildFromEnterElement((JaxbStructTypeImpl.RealImpl.class), 4, ___uri, ___local, ___qname, __atts)));
                return ;
            }
            if (("UTF8String" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                _getBitStringOrBooleanOrInteger().add(((UTF8StringImpl) spawnChildFromEnterElement((JaxbStructTypeImpl.UTF8StringImpl.class), 4, ___uri, ___local, ___qname, __atts)));
                return ;
            }
            if (("Struct" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                _getBitStringOrBooleanOrInteger().add(((StructImpl) spawnChildFromEnterElement((JaxbStructTypeImpl.StructImpl.class), 4, ___uri, ___local, ___qname, __atts)));
                return ;
            }
            if (("Array" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                _getBitStringOrBooleanOrInteger().add(((ArrayImpl) spawnChildFromEnterElement((JaxbStructTypeImpl.ArrayImpl.class), 4, ___uri, ___local, ___qname, __atts)));
                return ;
            }
            // The start tag belongs to none of the children, so the struct content is over and the
            // tag is replayed to the parent handler.
            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
        }

        /**
         * Stores an attribute or text value into _Id; any exception raised while doing so is
         * passed to handleParseConversionException rather than escaping.
         */
        private void eatText1(String value)
            throws SAXException
        {
            try {
                _Id = ((String) value);
            } catch (Exception e) {
                this.handleParseConversionException(e);
            }
        }

        /**
         * Handles an end tag. Only state 4, at least one child read, ends this content and gives
         * the tag back to the parent; state 0 first picks up a pending id and retries, and every
         * other state goes to the base class.
         */
        public void leaveElement(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___idx;
            do {
                switch (state) {
                    // States 1, 2 and 3 have no end-tag rule, so an end tag there, including one
                    // for an element with no children, goes to the base class.
                    default:
                        super.leaveElement(___uri, ___local, ___qname);
                        return;
                    case  0 :
                        ___idx = context.getAttribute("", "id");
                        if (___idx >= 0) {
                            String ___value = context.eatAttribute(___idx);
                            state = 3;
                            eatText1(___value);
                            continue;
                        }
                        state = 3;
                        continue;
                    // The end tag belongs to the enclosing element, so control returns to the
                    // parent with the same event.
                    case  4 :
                        break;
                }
                break;
            } while (true);
            revertToParentFromLeaveElement(___uri, ___local, ___qname);
        }

        /**
         * Handles an attribute start event. In state 0 an unqualified "id" starts attribute
         * reading in state 1; any other attribute moves to state 3 and is retried there, which
         * falls to the base class.
         */
        public void enterAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            do {
                switch (state) {
                    default:
                        super.enterAttribute(___uri, ___local, ___qname);
                        return;
                    case  4 :
                        break;
                    case  0 :
                        // Both names are compared by identity with ==, so the empty namespace must
                        // be passed as an interned "" instance.
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        // Any other attribute skips the id, moves to state 3 and loops; state 3
                        // hits the default branch and calls the base class.
                        state = 3;
                        continue;
                }
                break;
            } while (true);
            revertToParentFromEnterAttribute(___uri, ___local, ___qname);
        }

        /**
         * Closes the id attribute: state 2 with "id" moves to state 3 to wait for children. State
         * 4 hands the event to the parent; other states, and state 2 with another name, fall
         * through to the base class after the loop.
         */
        public void leaveAttribute(String ___uri, String ___local, String ___qname)
            throws SAXException
        {
            int ___idx;
            do {
                switch (state) {
                    // Here break leaves the switch and then the loop, so the base class call after
                    // the loop handles the event.
                    default:
                        break;
                    case  0 :
                        ___idx = context.getAttribute("", "id");
                        if (___idx >= 0) {
                            String ___value = context.eatAttribute(___idx);
                            state = 3;
                            eatText1(___value);
                            continue;
                        }
                        state = 3;
                        continue;
                    case  4 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return;
                    // Only reached after handleText in state 1 has stored the id and moved to
                    // state 2.
                    case  2 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                }
                break;
            } while (true);
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        /**
         * Handles character data. In state 1 the text is the id value; in state 4 text belongs to
         * the parent; in state 0 a pending id is taken first. Text in states 2 and 3 is dropped
         * without error.
         */
        public void handleText(String value) throws SAXException {
            try {
                do {
                    switch (state) {
                        // States 2, 3 and any other value return at once, so text there is
                        // ignored.
                        default:
                            return;
                        case  1 :
                            // Moving to state 2 first means leaveAttribute can close the id even
                            // if the conversion error handler returns normally.
                            state = 2;
                            eatText1(value);
                            return;
                        case  4 :
                            break;
                        case  0 :
                            int ___idx = context.getAttribute("", "id");
                            if (___idx >= 0) {
                                String ___value = context.eatAttribute(___idx);
                                state = 3;
                                eatText1(___value);
                                continue;
                            }
                            state = 3;
                            continue;
                    }
                    break;
                } while (true);
                revertToParentFromText(value);
            } catch (RuntimeException e) {
                handleUnexpectedTextException(value, e);
            }
        }

    }


    /**
     * UTF8String element: wraps JaxbUTF8StringTypeImpl in a start and end tag of that name. The
     * base type supplies the attributes and text; this class only adds the tag and the handler
     * that matches it.
     */
    public static class UTF8StringImpl
        extends JaxbUTF8StringTypeImpl
        implements JaxbStructType.UTF8String, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public static final Class version = (com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JAXBVersion.class);

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (JaxbStructType.UTF8String.class);
        }

        /**
         * Namespace of the element written and matched by this class.
         */
        public String ____jaxb_ri____getNamespaceURI() {
            return "ng:eie:common:datatypes";
        }

        /**
         * Local name of the element written and matched by this class.
         */
        public String ____jaxb_ri____getLocalName() {
            return "UTF8String";
        }

        /**
         * Starts in state 0, where it expects the UTF8String start tag itself, so the handler must
         * be given the tag and not only its content.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new UTF8StringImpl.Unmarshaller(context);
        }

        /**
         * Writes the whole element. The order is fixed by the serializer's protocol: namespace
         * declarations, endNamespaceDecls, attributes, endAttributes, body, endElement. Each super
         * call pulls the base type's part of it into the tag.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("ng:eie:common:datatypes", "UTF8String");
            // super is needed because this class's own serializeURIs and serializeAttributes are
            // empty; calling them would drop the base type's output.
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Left empty so the base type's attributes are written only inside this element's own
         * start tag through serializeBody, not onto an enclosing tag when a parent runs its
         * attribute pass.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        /**
         * Left empty for the same reason: namespace declarations belong to this element's own
         * start tag.
         */
        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return (JaxbStructType.UTF8String.class);
        }

        /**
         * Same lazy caching as the outer class, but using this class's own static schemaFragment.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        private static com.sun.msv.grammar.Grammar schemaFragment;

        /**
         * Wrapper handler. States: 0 expecting the UTF8String start tag; 1 inside it, where the id
         * attribute or the text is handed to the base type's Unmarshaller; 2 after that handler
         * returns; 3 after the end tag, where every event goes back to the parent.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {

            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            /**
             * Returns this element object through its public interface type.
             */
            public Object owner() {
                return ((JaxbStructType.UTF8String) UTF8StringImpl.this);
            }

            /**
             * In state 0 accepts only the UTF8String start tag; in state 1 a pending id is
             * consumed first and the start tag is then re-sent to the current handler; state 3
             * gives the tag to the parent; anything else goes to the base class.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int ___idx;
                do {
                    switch (state) {
                        default:
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        case  0 :
                            if (("UTF8String" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                                // The attributes are pushed so later states can find the id
                                // through the context; the flag is true here, where the content is
                                // text, and false in StructImpl and ArrayImpl, whose content is
                                // child elements. It is matched by popAttributes at the end tag.
                                context.pushAttributes(__atts, true);
                                state = 1;
                                return ;
                            }
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        case  3 :
                            break;
                        case  1 :
                            ___idx = context.getAttribute("", "id");
                            if (___idx >= 0) {
                                // After the pending attribute is consumed, the event is passed to
                                // the context's current handler, which can differ from this one
                                // after the consumption.
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            // No id left and a child start tag inside a text-only element: not
                            // accepted here, so it goes to the base class.
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                    }
                    break;
                } while (true);
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * State 2 closes this element only for the matching UTF8String end tag, restoring the
             * attribute stack and moving to 3. In state 1 a pending id is consumed and the event
             * re-sent; state 3 gives the tag to the parent.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int ___idx;
                do {
                    switch (state) {
                        default:
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        case  2 :
                            if (("UTF8String" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                                // Pairs with the pushAttributes in state 0; skipping it would
                                // leave this element's attributes visible to the parent's
                                // handlers.
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        case  1 :
                            ___idx = context.getAttribute("", "id");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        case  3 :
                            break;
                    }
                    break;
                } while (true);
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
            }

            /**
             * In state 1 an unqualified "id" attribute starts the base type's handler, with 2 as
             * the state to resume in; the attribute event is passed along to it.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (state) {
                        default:
                            super.enterAttribute(___uri, ___local, ___qname);
                            return;
                        case  3 :
                            break;
                        case  1 :
                            if (("id" == ___local)&&("" == ___uri)) {
                                // The cast picks the base class's inner Unmarshaller, and creating
                                // it on UTF8StringImpl.this binds it to this same object, so the
                                // base type's fields are filled on the element instance itself.
                                spawnHandlerFromEnterAttribute((((JaxbUTF8StringTypeImpl) UTF8StringImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                            super.enterAttribute(___uri, ___local, ___qname);
                            return;
                    }
                    break;
                } while (true);
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
            }

            /**
             * In state 1 a pending id is consumed and the event re-sent; state 3 gives the event
             * to the parent; everything else, including state 2, goes to the base class.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int ___idx;
                do {
                    switch (state) {
                        default:
                            break;
                        case  3 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return;
                        case  1 :
                            ___idx = context.getAttribute("", "id");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                    }
                    break;
                } while (true);
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * In state 1 with no pending id, the text is the element's value and goes to a new
             * base type handler; after that handler finishes this one resumes in state 2 and waits
             * for the end tag.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    do {
                        switch (state) {
                            default:
                                // Text in states 0 and 2 is ignored.
                                return;
                            case  3 :
                                break;
                            case  1 :
                                int ___idx = context.getAttribute("", "id");
                                if (___idx >= 0) {
                                    context.consumeAttribute(___idx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                // Both the id path and this path resume in state 2, so
                                // leaveElement sees the same state whether or not the element had
                                // an id.
                                spawnHandlerFromText((((JaxbUTF8StringTypeImpl) UTF8StringImpl.this).new Unmarshaller(context)), 2, value);
                                return;
                        }
                        break;
                    } while (true);
                    revertToParentFromText(value);
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }


    /**
     * Struct element: wraps the outer struct type in a Struct start and end tag. As it extends
     * JaxbStructTypeImpl, an instance carries its own id and child list, and those children can
     * again be Struct or Array elements.
     */
    public static class StructImpl
        extends JaxbStructTypeImpl
        implements JaxbStructType.Struct, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public static final Class version = (com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JAXBVersion.class);

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (JaxbStructType.Struct.class);
        }

        public String ____jaxb_ri____getNamespaceURI() {
            return "ng:eie:common:datatypes";
        }

        public String ____jaxb_ri____getLocalName() {
            return "Struct";
        }

        /**
         * The fully qualified name is needed to pick this nested Unmarshaller rather than the
         * inherited one, which reads only the content.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new JaxbStructTypeImpl.StructImpl.Unmarshaller(context);
        }

        /**
         * Same tag protocol as the other elements; super.serializeBody then writes every child of
         * this instance's own list between the tags.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("ng:eie:common:datatypes", "Struct");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Empty so the inherited id and child attributes are written only inside this element's
         * start tag.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return (JaxbStructType.Struct.class);
        }

        /**
         * Uses StructImpl's own grammar cache, not the outer class's field of the same name.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        private static com.sun.msv.grammar.Grammar schemaFragment;

        /**
         * Wrapper handler for Struct: state 0 expects the Struct start tag; state 1 is inside it,
         * where the id or the first child hands control to the content handler; state 2 follows
         * it; state 3 is after the end tag.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {

            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return ((JaxbStructType.Struct) StructImpl.this);
            }

            /**
             * Unlike the text elements, state 1 does not return from the switch: it breaks out to
             * the checks after the loop, where a pending id or the first known child start tag
             * hands control to the struct content handler.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int ___idx;
                do {
                    switch (state) {
                        default:
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        case  0 :
                            if (("Struct" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                                // false here, true for the text-only elements; the content of a
                                // Struct is child elements.
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        // State 3 means the element is complete, so any further start tag is at
                        // once the parent's.
                        case  3 :
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return;
                        case  1 :
                            break;
                    }
                    break;
                } while (true);
                // Reached only from state 1. A pending id is consumed first and the start tag
                // re-sent to the current handler, so the id is read before the first child.
                ___idx = context.getAttribute("", "id");
                if (___idx >= 0) {
                    context.consumeAttribute(___idx);
                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                }
                if (("BitString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                    // The content handler is built on StructImpl.this, so the children it reads
                    // are appended to this element's own list; it resumes this handler in state 2
                    // when it hands control back.
                    spawnHandlerFromEnterElement((((JaxbStructTypeImpl) StructImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                if (("Boolean" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                    spawnHandlerFromEnterElement((((JaxbStructTypeImpl) StructImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                if (("Integer" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                    spawnHandlerFromEnterElement((((JaxbStructTypeImpl) StructImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                if (("OctetString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                    spawnHandlerFromEnterElement((((JaxbStructTypeImpl) StructImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                if (("Real" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                    spawnHandlerFromEnterElement((((JaxbStructTypeImpl) StructImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                if (("UTF8String" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                    spawnHandlerFromEnterElement((((JaxbStructTypeImpl) StructImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                if (("Struct" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                    spawnHandlerFromEnterElement((((JaxbStructTypeImpl) StructImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                if (("Array" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                    spawnHandlerFromEnterElement((((JaxbStructTypeImpl) StructImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                // A start tag that is neither a known child nor preceded by an id goes to the base
                // class. A Struct is read through this path only when it has at least one known
                // child or an id.
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * State 2 closes the element on the matching Struct end tag. In state 1, an end tag
             * right after the start tag, it is re-sent after a pending id or else goes to the base
             * class, so an empty Struct is not completed here.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int ___idx;
                do {
                    switch (state) {
                        default:
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        case  3 :
                            break;
                        case  1 :
                            ___idx = context.getAttribute("", "id");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        case  2 :
                            if (("Struct" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                    }
                    break;
                } while (true);
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
            }

            /**
             * An id attribute seen in state 1 also hands control to the content handler, which
             * reads the id in its own states 0 to 2.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (state) {
                        default:
                            super.enterAttribute(___uri, ___local, ___qname);
                            return;
                        case  3 :
                            break;
                        case  1 :
                            if (("id" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterAttribute((((JaxbStructTypeImpl) StructImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                            super.enterAttribute(___uri, ___local, ___qname);
                            return;
                    }
                    break;
                } while (true);
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Same routing as the text elements: a pending id in state 1 is consumed and the event
             * re-sent, state 3 returns to the parent, and the rest goes to the base class.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int ___idx;
                do {
                    switch (state) {
                        default:
                            break;
                        case  3 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return;
                        case  1 :
                            ___idx = context.getAttribute("", "id");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                    }
                    break;
                } while (true);
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text directly inside a Struct is not content: in state 1 it is re-sent after a
             * pending id, otherwise dropped.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    do {
                        switch (state) {
                            default:
                                return;
                            case  3 :
                                break;
                            case  1 :
                                int ___idx = context.getAttribute("", "id");
                                if (___idx >= 0) {
                                    context.consumeAttribute(___idx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                // No text handler is spawned here, unlike the text elements, so
                                // whitespace between child elements is ignored.
                                return;
                        }
                        break;
                    } while (true);
                    revertToParentFromText(value);
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }


    /**
     * Real element: wraps JaxbRealTypeImpl in a Real start and end tag. It follows the same
     * pattern as UTF8StringImpl; only the names and the base type differ.
     */
    public static class RealImpl
        extends JaxbRealTypeImpl
        implements JaxbStructType.Real, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public static final Class version = (com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JAXBVersion.class);

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (JaxbStructType.Real.class);
        }

        public String ____jaxb_ri____getNamespaceURI() {
            return "ng:eie:common:datatypes";
        }

        public String ____jaxb_ri____getLocalName() {
            return "Real";
        }

        /**
         * Starts in state 0, waiting for the Real start tag.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new RealImpl.Unmarshaller(context);
        }

        /**
         * Writes the Real tag and lets the base type fill in its namespace declarations,
         * attributes and text, in the order the serializer requires.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("ng:eie:common:datatypes", "Real");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Empty so the base type's attributes go only inside the Real start tag.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return (JaxbStructType.Real.class);
        }

        /**
         * Uses RealImpl's own static grammar cache.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        private static com.sun.msv.grammar.Grammar schemaFragment;

        /**
         * Same four-state wrapper as UTF8StringImpl.Unmarshaller, matching the Real tag and
         * delegating the id and text to the base type's handler.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {

            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return ((JaxbStructType.Real) RealImpl.this);
            }

            /**
             * Accepts the Real start tag in state 0; in state 1 consumes a pending id and
             * re-sends; state 3 returns to the parent.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int ___idx;
                do {
                    switch (state) {
                        default:
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        case  3 :
                            break;
                        case  0 :
                            if (("Real" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                                // The true flag again marks text content, as for the other value
                                // elements.
                                context.pushAttributes(__atts, true);
                                state = 1;
                                return ;
                            }
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        case  1 :
                            ___idx = context.getAttribute("", "id");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                    }
                    break;
                } while (true);
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * Only the Real end tag in state 2 pops the attributes and completes the element; any
             * other end tag there goes to the base class.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int ___idx;
                do {
                    switch (state) {
                        default:
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        case  2 :
                            if (("Real" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        case  1 :
                            ___idx = context.getAttribute("", "id");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        case  3 :
                            break;
                    }
                    break;
                } while (true);
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
            }

            /**
             * The id attribute is read by the base type's handler, built on this same instance and
             * resuming this one in state 2.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (state) {
                        default:
                            super.enterAttribute(___uri, ___local, ___qname);
                            return;
                        case  3 :
                            break;
                        case  1 :
                            if (("id" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterAttribute((((JaxbRealTypeImpl) RealImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                            super.enterAttribute(___uri, ___local, ___qname);
                            return;
                    }
                    break;
                } while (true);
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Pending id in state 1 is consumed and the event re-sent; state 3 returns to the
             * parent; other states go to the base class.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int ___idx;
                do {
                    switch (state) {
                        default:
                            break;
                        case  3 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return;
                        case  1 :
                            ___idx = context.getAttribute("", "id");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                    }
                    break;
                } while (true);
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text in state 1 is the value and goes to the base type's handler; text in states 0
             * and 2 is ignored; in state 3 it belongs to the parent.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    do {
                        switch (state) {
                            default:
                                return;
                            case  3 :
                                break;
                            case  1 :
                                int ___idx = context.getAttribute("", "id");
                                if (___idx >= 0) {
                                    context.consumeAttribute(___idx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                // Spawning on RealImpl.this makes the base handler convert and
                                // store the value into this element object.
                                spawnHandlerFromText((((JaxbRealTypeImpl) RealImpl.this).new Unmarshaller(context)), 2, value);
                                return;
                        }
                        break;
                    } while (true);
                    revertToParentFromText(value);
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }


    /**
     * OctetString element: wraps JaxbOctetStringTypeImpl in an OctetString start and end tag, with
     * the same write and read pattern as the other value elements.
     */
    public static class OctetStringImpl
        extends JaxbOctetStringTypeImpl
        implements JaxbStructType.OctetString, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public static final Class version = (com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JAXBVersion.class);

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (JaxbStructType.OctetString.class);
        }

        public String ____jaxb_ri____getNamespaceURI() {
            return "ng:eie:common:datatypes";
        }

        public String ____jaxb_ri____getLocalName() {
            return "OctetString";
        }

        /**
         * Starts in state 0, waiting for the OctetString start tag.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new OctetStringImpl.Unmarshaller(context);
        }

        /**
         * Writes the OctetString tag around the base type's attributes and content, following the
         * serializer's required order.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("ng:eie:common:datatypes", "OctetString");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Empty so the base type's attributes appear only within the OctetString start tag.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return (JaxbStructType.OctetString.class);
        }

        /**
         * Uses OctetStringImpl's own static grammar cache.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        private static com.sun.msv.grammar.Grammar schemaFragment;

        /**
         * Four-state wrapper handler: 0 expects the tag, 1 hands the id or text to the base
         * handler, 2 waits for the end tag, 3 returns events to the parent.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {

            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return ((JaxbStructType.OctetString) OctetStringImpl.this);
            }

            /**
             * State 0 accepts only the OctetString start tag; state 1 consumes a pending id and
             * re-sends; state 3 gives the tag to the parent.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int ___idx;
                do {
                    switch (state) {
                        default:
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        case  3 :
                            break;
                        case  0 :
                            if (("OctetString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 1;
                                return ;
                            }
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        case  1 :
                            ___idx = context.getAttribute("", "id");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                    }
                    break;
                } while (true);
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * In state 2 only the OctetString end tag pops the attributes and moves to 3; state 1
             * consumes a pending id first.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int ___idx;
                do {
                    switch (state) {
                        default:
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        case  2 :
                            if (("OctetString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        case  1 :
                            ___idx = context.getAttribute("", "id");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        case  3 :
                            break;
                    }
                    break;
                } while (true);
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
            }

            /**
             * Hands the unqualified id attribute to the base type's handler, which resumes this
             * one in state 2.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (state) {
                        default:
                            super.enterAttribute(___uri, ___local, ___qname);
                            return;
                        case  3 :
                            break;
                        case  1 :
                            if (("id" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterAttribute((((JaxbOctetStringTypeImpl) OctetStringImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                            super.enterAttribute(___uri, ___local, ___qname);
                            return;
                    }
                    break;
                } while (true);
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Pending id in state 1 is consumed and the event re-sent; state 3 returns to the
             * parent; everything else goes to the base class.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int ___idx;
                do {
                    switch (state) {
                        default:
                            break;
                        case  3 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return;
                        case  1 :
                            ___idx = context.getAttribute("", "id");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                    }
                    break;
                } while (true);
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * The element's text in state 1 goes to a base handler bound to this same object,
             * unless an id is still pending, in which case that is consumed first.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    do {
                        switch (state) {
                            default:
                                return;
                            case  3 :
                                break;
                            case  1 :
                                int ___idx = context.getAttribute("", "id");
                                if (___idx >= 0) {
                                    context.consumeAttribute(___idx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                spawnHandlerFromText((((JaxbOctetStringTypeImpl) OctetStringImpl.this).new Unmarshaller(context)), 2, value);
                                return;
                        }
                        break;
                    } while (true);
                    revertToParentFromText(value);
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }


    /**
     * Integer element: wraps JaxbIntegerTypeImpl in an Integer start and end tag. It differs from
     * the other value elements in also handing an unqualified "size" attribute to the base type.
     */
    public static class IntegerImpl
        extends JaxbIntegerTypeImpl
        implements JaxbStructType.Integer, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public static final Class version = (com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JAXBVersion.class);

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (JaxbStructType.Integer.class);
        }

        public String ____jaxb_ri____getNamespaceURI() {
            return "ng:eie:common:datatypes";
        }

        public String ____jaxb_ri____getLocalName() {
            return "Integer";
        }

        /**
         * Starts in state 0, waiting for the Integer start tag.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new IntegerImpl.Unmarshaller(context);
        }

        /**
         * Writes the Integer tag; the base type's attributes, including any it writes for size, go
         * between endNamespaceDecls and endAttributes.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("ng:eie:common:datatypes", "Integer");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Empty so the base type's attributes appear only inside the Integer start tag.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return (JaxbStructType.Integer.class);
        }

        /**
         * Uses IntegerImpl's own static grammar cache.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        private static com.sun.msv.grammar.Grammar schemaFragment;

        /**
         * Same four-state wrapper, except that state 1 checks two pending attributes, id and then
         * size, before the content.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {

            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return ((JaxbStructType.Integer) IntegerImpl.this);
            }

            /**
             * In state 1 the id is checked before size, so when both are pending only id is
             * consumed in this call; the re-sent event reaches the current handler, which can pick
             * up size next.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int ___idx;
                do {
                    switch (state) {
                        default:
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        case  3 :
                            break;
                        case  0 :
                            if (("Integer" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 1;
                                return ;
                            }
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        case  1 :
                            ___idx = context.getAttribute("", "id");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            // Same consume-and-re-send step as for id, done only when no id is
                            // pending.
                            ___idx = context.getAttribute("", "size");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                    }
                    break;
                } while (true);
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * The end tag in state 1 is re-sent after consuming a pending id or size; in state 2
             * only the Integer end tag completes the element.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int ___idx;
                do {
                    switch (state) {
                        default:
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        case  3 :
                            break;
                        case  2 :
                            if (("Integer" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        case  1 :
                            ___idx = context.getAttribute("", "id");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            ___idx = context.getAttribute("", "size");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                    }
                    break;
                } while (true);
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
            }

            /**
             * Either attribute starts the base type's handler with 2 as the state to resume in;
             * other attributes go to the base class.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (state) {
                        default:
                            super.enterAttribute(___uri, ___local, ___qname);
                            return;
                        case  3 :
                            break;
                        case  1 :
                            if (("id" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterAttribute((((JaxbIntegerTypeImpl) IntegerImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                            if (("size" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterAttribute((((JaxbIntegerTypeImpl) IntegerImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                            super.enterAttribute(___uri, ___local, ___qname);
                            return;
                    }
                    break;
                } while (true);
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Mirrors enterElement: id is tried before size, each consumed and re-sent to the
             * current handler; state 3 returns to the parent.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int ___idx;
                do {
                    switch (state) {
                        default:
                            break;
                        case  3 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return;
                        case  1 :
                            ___idx = context.getAttribute("", "id");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            ___idx = context.getAttribute("", "size");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                    }
                    break;
                } while (true);
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * The text is passed on only after any pending id and then any pending size have been
             * consumed, so the base handler receives the attributes before the value.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    do {
                        switch (state) {
                            default:
                                return;
                            case  3 :
                                break;
                            case  1 :
                                int ___idx = context.getAttribute("", "id");
                                if (___idx >= 0) {
                                    context.consumeAttribute(___idx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                ___idx = context.getAttribute("", "size");
                                if (___idx >= 0) {
                                    context.consumeAttribute(___idx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                // Reached with no pending id or size: the text is the integer
                                // value and goes to the base handler, resuming here in state 2.
                                spawnHandlerFromText((((JaxbIntegerTypeImpl) IntegerImpl.this).new Unmarshaller(context)), 2, value);
                                return;
                        }
                        break;
                    } while (true);
                    revertToParentFromText(value);
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }


    /**
     * Boolean element: wraps JaxbBooleanTypeImpl in a Boolean start and end tag, with the same
     * write and read pattern as the other value elements.
     */
    public static class BooleanImpl
        extends JaxbBooleanTypeImpl
        implements JaxbStructType.Boolean, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public static final Class version = (com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JAXBVersion.class);

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (JaxbStructType.Boolean.class);
        }

        public String ____jaxb_ri____getNamespaceURI() {
            return "ng:eie:common:datatypes";
        }

        public String ____jaxb_ri____getLocalName() {
            return "Boolean";
        }

        /**
         * Starts in state 0, waiting for the Boolean start tag.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new BooleanImpl.Unmarshaller(context);
        }

        /**
         * Writes the Boolean tag around the base type's namespace declarations, attributes and
         * text, in the serializer's required order.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("ng:eie:common:datatypes", "Boolean");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Empty so the base type's attributes appear only within the Boolean start tag.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return (JaxbStructType.Boolean.class);
        }

        /**
         * Uses BooleanImpl's own static grammar cache.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        private static com.sun.msv.grammar.Grammar schemaFragment;

        /**
         * Four-state wrapper handler matching the Boolean tag and delegating the id and text to
         * the base type's handler.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {

            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return ((JaxbStructType.Boolean) BooleanImpl.this);
            }

            /**
             * State 0 accepts only the Boolean start tag; a start tag in state 1 is re-sent after
             * consuming a pending id, or else goes to the base class.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int ___idx;
                do {
                    switch (state) {
                        default:
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        case  3 :
                            break;
                        case  0 :
                            if (("Boolean" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 1;
                                return ;
                            }
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        case  1 :
                            ___idx = context.getAttribute("", "id");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                    }
                    break;
                } while (true);
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * Only the Boolean end tag in state 2 completes the element; state 1 consumes a
             * pending id and re-sends.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int ___idx;
                do {
                    switch (state) {
                        default:
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        case  2 :
                            if (("Boolean" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        case  1 :
                            ___idx = context.getAttribute("", "id");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        case  3 :
                            break;
                    }
                    break;
                } while (true);
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
            }

            /**
             * The id attribute is read by the base type's handler bound to this instance, which
             * resumes this one in state 2.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (state) {
                        default:
                            super.enterAttribute(___uri, ___local, ___qname);
                            return;
                        case  3 :
                            break;
                        case  1 :
                            if (("id" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterAttribute((((JaxbBooleanTypeImpl) BooleanImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                            super.enterAttribute(___uri, ___local, ___qname);
                            return;
                    }
                    break;
                } while (true);
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Pending id in state 1 is consumed and the event re-sent; state 3 returns to the
             * parent; other states go to the base class.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int ___idx;
                do {
                    switch (state) {
                        default:
                            break;
                        case  3 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return;
                        case  1 :
                            ___idx = context.getAttribute("", "id");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                    }
                    break;
                } while (true);
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text in state 1 is the value and goes to the base handler unless an id is still
             * pending; text in states 0 and 2 is ignored.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    do {
                        switch (state) {
                            default:
                                return;
                            case  3 :
                                break;
                            case  1 :
                                int ___idx = context.getAttribute("", "id");
                                if (___idx >= 0) {
                                    context.consumeAttribute(___idx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                spawnHandlerFromText((((JaxbBooleanTypeImpl) BooleanImpl.this).new Unmarshaller(context)), 2, value);
                                return;
                        }
                        break;
                    } while (true);
                    revertToParentFromText(value);
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }


    /**
     * BitString element: wraps JaxbBitStringTypeImpl in a BitString start and end tag, with the
     * same write and read pattern as the other value elements.
     */
    public static class BitStringImpl
        extends JaxbBitStringTypeImpl
        implements JaxbStructType.BitString, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public static final Class version = (com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JAXBVersion.class);

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (JaxbStructType.BitString.class);
        }

        public String ____jaxb_ri____getNamespaceURI() {
            return "ng:eie:common:datatypes";
        }

        public String ____jaxb_ri____getLocalName() {
            return "BitString";
        }

        /**
         * Starts in state 0, waiting for the BitString start tag.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new BitStringImpl.Unmarshaller(context);
        }

        /**
         * Writes the BitString tag around the base type's namespace declarations, attributes and
         * content.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("ng:eie:common:datatypes", "BitString");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Empty so the base type's attributes appear only within the BitString start tag.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return (JaxbStructType.BitString.class);
        }

        /**
         * Uses BitStringImpl's own static grammar cache.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        private static com.sun.msv.grammar.Grammar schemaFragment;

        /**
         * Four-state wrapper handler matching the BitString tag and delegating the id and text to
         * the base type's handler.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {

            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return ((JaxbStructType.BitString) BitStringImpl.this);
            }

            /**
             * State 0 accepts only the BitString start tag; state 1 consumes a pending id and
             * re-sends the tag; state 3 returns it to the parent.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int ___idx;
                do {
                    switch (state) {
                        default:
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        case  3 :
                            break;
                        case  0 :
                            if (("BitString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                                context.pushAttributes(__atts, true);
                                state = 1;
                                return ;
                            }
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        case  1 :
                            ___idx = context.getAttribute("", "id");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                                return ;
                            }
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                    }
                    break;
                } while (true);
                revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * Only the BitString end tag in state 2 pops the attributes and completes the element.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int ___idx;
                do {
                    switch (state) {
                        default:
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        case  2 :
                            if (("BitString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        case  1 :
                            ___idx = context.getAttribute("", "id");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        case  3 :
                            break;
                    }
                    break;
                } while (true);
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
            }

            /**
             * The id attribute is read by the base type's handler, resuming this one in state 2.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (state) {
                        default:
                            super.enterAttribute(___uri, ___local, ___qname);
                            return;
                        case  3 :
                            break;
                        case  1 :
                            if (("id" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterAttribute((((JaxbBitStringTypeImpl) BitStringImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                            super.enterAttribute(___uri, ___local, ___qname);
                            return;
                    }
                    break;
                } while (true);
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Pending id in state 1 is consumed and the event re-sent; state 3 returns to the
             * parent; other states go to the base class.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int ___idx;
                do {
                    switch (state) {
                        default:
                            break;
                        case  3 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return;
                        case  1 :
                            ___idx = context.getAttribute("", "id");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                    }
                    break;
                } while (true);
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text in state 1 is the value and goes to the base handler bound to this object; text
             * in states 0 and 2 is ignored.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    do {
                        switch (state) {
                            default:
                                return;
                            case  3 :
                                break;
                            case  1 :
                                int ___idx = context.getAttribute("", "id");
                                if (___idx >= 0) {
                                    context.consumeAttribute(___idx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                spawnHandlerFromText((((JaxbBitStringTypeImpl) BitStringImpl.this).new Unmarshaller(context)), 2, value);
                                return;
                        }
                        break;
                    } while (true);
                    revertToParentFromText(value);
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }


    /**
     * Array element: wraps JaxbArrayTypeImpl in an Array start and end tag. Like StructImpl, its
     * content is child elements of the same eight kinds, so arrays and structs can nest inside
     * each other.
     */
    public static class ArrayImpl
        extends JaxbArrayTypeImpl
        implements JaxbStructType.Array, RIElement, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
    {

        public static final Class version = (com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JAXBVersion.class);

        private final static Class PRIMARY_INTERFACE_CLASS() {
            return (JaxbStructType.Array.class);
        }

        public String ____jaxb_ri____getNamespaceURI() {
            return "ng:eie:common:datatypes";
        }

        public String ____jaxb_ri____getLocalName() {
            return "Array";
        }

        /**
         * Starts in state 0, waiting for the Array start tag.
         */
        public UnmarshallingEventHandler createUnmarshaller(UnmarshallingContext context) {
            return new ArrayImpl.Unmarshaller(context);
        }

        /**
         * Writes the Array tag, then lets the base type write its namespace declarations,
         * attributes and child elements inside it.
         */
        public void serializeBody(XMLSerializer context)
            throws SAXException
        {
            context.startElement("ng:eie:common:datatypes", "Array");
            super.serializeURIs(context);
            context.endNamespaceDecls();
            super.serializeAttributes(context);
            context.endAttributes();
            super.serializeBody(context);
            context.endElement();
        }

        /**
         * Empty so the base type's attributes appear only inside the Array start tag.
         */
        public void serializeAttributes(XMLSerializer context)
            throws SAXException
        {
        }

        public void serializeURIs(XMLSerializer context)
            throws SAXException
        {
        }

        public Class getPrimaryInterface() {
            return (JaxbStructType.Array.class);
        }

        /**
         * Uses ArrayImpl's own static grammar cache.
         */
        public DocumentDeclaration createRawValidator() {
            if (schemaFragment == null) {
                schemaFragment = SchemaDeserializer.deserialize("");
            }
            return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
        }

        private static com.sun.msv.grammar.Grammar schemaFragment;

        /**
         * Same state layout as StructImpl.Unmarshaller: 0 expects the Array tag, 1 hands the id or
         * first child to the base handler, 2 follows it, 3 returns events to the parent.
         */
        public class Unmarshaller
            extends AbstractUnmarshallingEventHandlerImpl
        {

            public Unmarshaller(UnmarshallingContext context) {
                super(context, "----");
            }

            protected Unmarshaller(UnmarshallingContext context, int startState) {
                this(context);
                state = startState;
            }

            public Object owner() {
                return ((JaxbStructType.Array) ArrayImpl.this);
            }

            /**
             * State 1 breaks out of the switch to the checks after the loop, as in StructImpl;
             * state 3 gives any start tag straight to the parent.
             */
            public void enterElement(String ___uri, String ___local, String ___qname, Attributes __atts)
                throws SAXException
            {
                int ___idx;
                do {
                    switch (state) {
                        default:
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        case  3 :
                            revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                            return;
                        case  0 :
                            if (("Array" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                                // false, as for Struct, because the content is child elements
                                // rather than text.
                                context.pushAttributes(__atts, false);
                                state = 1;
                                return ;
                            }
                            super.enterElement(___uri, ___local, ___qname, __atts);
                            return;
                        case  1 :
                            break;
                    }
                    break;
                } while (true);
                // Reached only from state 1: a pending id is consumed before any child is matched,
                // and the start tag is re-sent to the current handler.
                ___idx = context.getAttribute("", "id");
                if (___idx >= 0) {
                    context.consumeAttribute(___idx);
                    context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                    return ;
                }
                if (("BitString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                    // Each known child name starts the base type's handler on ArrayImpl.this,
                    // resuming this one in state 2; the start tag is passed on so that handler
                    // reads the child itself.
                    spawnHandlerFromEnterElement((((JaxbArrayTypeImpl) ArrayImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                if (("Boolean" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                    spawnHandlerFromEnterElement((((JaxbArrayTypeImpl) ArrayImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                if (("Integer" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                    spawnHandlerFromEnterElement((((JaxbArrayTypeImpl) ArrayImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                if (("OctetString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                    spawnHandlerFromEnterElement((((JaxbArrayTypeImpl) ArrayImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                if (("Real" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                    spawnHandlerFromEnterElement((((JaxbArrayTypeImpl) ArrayImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                if (("UTF8String" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                    spawnHandlerFromEnterElement((((JaxbArrayTypeImpl) ArrayImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                if (("Struct" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                    spawnHandlerFromEnterElement((((JaxbArrayTypeImpl) ArrayImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                if (("Array" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                    spawnHandlerFromEnterElement((((JaxbArrayTypeImpl) ArrayImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname, __atts);
                    return ;
                }
                // Unknown start tag with no pending id: goes to the base class rather than to the
                // parent.
                super.enterElement(___uri, ___local, ___qname, __atts);
            }

            /**
             * In state 2 only the Array end tag completes the element; in state 1, right after the
             * start tag, it is re-sent after a pending id or else goes to the base class.
             */
            public void leaveElement(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int ___idx;
                do {
                    switch (state) {
                        default:
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        case  3 :
                            break;
                        case  1 :
                            ___idx = context.getAttribute("", "id");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                                return ;
                            }
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                        case  2 :
                            if (("Array" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                                context.popAttributes();
                                state = 3;
                                return ;
                            }
                            super.leaveElement(___uri, ___local, ___qname);
                            return;
                    }
                    break;
                } while (true);
                revertToParentFromLeaveElement(___uri, ___local, ___qname);
            }

            /**
             * An id attribute in state 1 also starts the base type's handler, which then reads the
             * id and the children.
             */
            public void enterAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                do {
                    switch (state) {
                        default:
                            super.enterAttribute(___uri, ___local, ___qname);
                            return;
                        case  3 :
                            break;
                        case  1 :
                            if (("id" == ___local)&&("" == ___uri)) {
                                spawnHandlerFromEnterAttribute((((JaxbArrayTypeImpl) ArrayImpl.this).new Unmarshaller(context)), 2, ___uri, ___local, ___qname);
                                return ;
                            }
                            super.enterAttribute(___uri, ___local, ___qname);
                            return;
                    }
                    break;
                } while (true);
                revertToParentFromEnterAttribute(___uri, ___local, ___qname);
            }

            /**
             * Pending id in state 1 is consumed and the event re-sent; state 3 returns to the
             * parent; other states go to the base class.
             */
            public void leaveAttribute(String ___uri, String ___local, String ___qname)
                throws SAXException
            {
                int ___idx;
                do {
                    switch (state) {
                        default:
                            break;
                        case  3 :
                            revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                            return;
                        case  1 :
                            ___idx = context.getAttribute("", "id");
                            if (___idx >= 0) {
                                context.consumeAttribute(___idx);
                                context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                                return ;
                            }
                            break;
                    }
                    break;
                } while (true);
                super.leaveAttribute(___uri, ___local, ___qname);
            }

            /**
             * Text directly inside an Array is not content: in state 1 it is re-sent after a
             * pending id, otherwise dropped, and in state 3 it belongs to the parent.
             */
            public void handleText(String value)
                throws SAXException
            {
                try {
                    do {
                        switch (state) {
                            default:
                                return;
                            case  3 :
                                break;
                            case  1 :
                                int ___idx = context.getAttribute("", "id");
                                if (___idx >= 0) {
                                    context.consumeAttribute(___idx);
                                    context.getCurrentHandler().text(value);
                                    return ;
                                }
                                // No text handler is started here, so whitespace between child
                                // elements is discarded.
                                return;
                        }
                        break;
                    } while (true);
                    revertToParentFromText(value);
                } catch (RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
            }

        }

    }

}
