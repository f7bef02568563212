package com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl;

/**
 * This class holds a choice among eight value kinds. Each kind is written as its own element in
 * the "ng:eie:common:datatypes" namespace.
 */
public class JaxbSupportedDataTypeImpl implements com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbSupportedDataType, com.sun.xml.bind.JAXBObject, com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallableObject, com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializable, com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.ValidatableObject
{

    /**
     * The eight fields are alternatives. serializeBody writes output only when exactly one of them
     * is non-null. One unmarshalling pass assigns only the field that matches the element it read.
     */
    protected com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbArrayType _Array;
    protected com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbIntegerType _Integer;
    protected com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbOctetStringType _OctetString;
    protected com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbUTF8StringType _UTF8String;
    protected com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbBitStringType _BitString;
    protected com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbRealType _Real;
    protected com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbBooleanType _Boolean;
    protected com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbStructType _Struct;
    public final static java.lang.Class version = (com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JAXBVersion.class);
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbSupportedDataType.class);
    }

    public com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbArrayType getArray() {
        return _Array;
    }

    /**
     * The setters do not clear the other alternatives. To change from one kind to another, first
     * set the old field to null. Otherwise two fields are non-null and serializeBody writes
     * nothing.
     */
    public void setArray(com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbArrayType value) {
        _Array = value;
    }

    public com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbIntegerType getInteger() {
        return _Integer;
    }

    public void setInteger(com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbIntegerType value) {
        _Integer = value;
    }

    public com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbOctetStringType getOctetString() {
        return _OctetString;
    }

    public void setOctetString(com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbOctetStringType value) {
        _OctetString = value;
    }

    public com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbUTF8StringType getUTF8String() {
        return _UTF8String;
    }

    public void setUTF8String(com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbUTF8StringType value) {
        _UTF8String = value;
    }

    public com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbBitStringType getBitString() {
        return _BitString;
    }

    public void setBitString(com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbBitStringType value) {
        _BitString = value;
    }

    public com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbRealType getReal() {
        return _Real;
    }

    public void setReal(com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbRealType value) {
        _Real = value;
    }

    public com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbBooleanType getBoolean() {
        return _Boolean;
    }

    public void setBoolean(com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbBooleanType value) {
        _Boolean = value;
    }

    public com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbStructType getStruct() {
        return _Struct;
    }

    public void setStruct(com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbStructType value) {
        _Struct = value;
    }

    /**
     * Each call returns a new handler bound to this instance, so unmarshalling fills the fields of
     * this object.
     */
    public com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingContext context) {
        return new com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbSupportedDataTypeImpl.Unmarshaller(context);
    }

    public void serializeBody(com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // An element is written only when exactly one of the eight fields is non-null, because
        // every branch tests all eight. If none is set, or two or more are set, every test fails
        // and nothing is written for this value, with no exception thrown. For example, calling
        // setInteger and then setReal on the same object gives empty output. The tests exclude
        // each other, so the order of the branches does not change the result.
        if ((((((((_Integer == null)&&(_UTF8String == null))&&(_BitString == null))&&(_Array!= null))&&(_OctetString == null))&&(_Real == null))&&(_Struct == null))&&(_Boolean == null)) {
            context.startElement("ng:eie:common:datatypes", "Array");
            // These steps must stay in this order: the child's namespace declarations, then
            // endNamespaceDecls, then the child's attributes, then endAttributes, then the body.
            // Each step writes a part that the next one closes or follows. The same sequence
            // repeats in every branch below.
            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Array), "Array");
            context.endNamespaceDecls();
            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Array), "Array");
            context.endAttributes();
            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Array), "Array");
            context.endElement();
        } else {
            if ((((((((_Integer == null)&&(_UTF8String == null))&&(_BitString == null))&&(_Array == null))&&(_OctetString == null))&&(_Real == null))&&(_Struct!= null))&&(_Boolean == null)) {
                context.startElement("ng:eie:common:datatypes", "Struct");
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Struct), "Struct");
                context.endNamespaceDecls();
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Struct), "Struct");
                context.endAttributes();
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _Struct), "Struct");
                context.endElement();
            } else {
                if ((((((((_Integer == null)&&(_UTF8String == null))&&(_BitString!= null))&&(_Array == null))&&(_OctetString == null))&&(_Real == null))&&(_Struct == null))&&(_Boolean == null)) {
                    context.startElement("ng:eie:common:datatypes", "BitString");
                    context.childAsURIs(((com.sun.xml.bind.JAXBObject) _BitString), "BitString");
                    context.endNamespaceDecls();
                    context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _BitString), "BitString");
                    context.endAttributes();
                    context.childAsBody(((com.sun.xml.bind.JAXBObject) _BitString), "BitString");
                    context.endElement();
                } else {
                    if ((((((((_Integer == null)&&(_UTF8String == null))&&(_BitString == null))&&(_Array == null))&&(_OctetString == null))&&(_Real == null))&&(_Struct == null))&&(_Boolean!= null)) {
                        context.startElement("ng:eie:common:datatypes", "Boolean");
                        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Boolean), "Boolean");
                        context.endNamespaceDecls();
                        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Boolean), "Boolean");
                        context.endAttributes();
                        context.childAsBody(((com.sun.xml.bind.JAXBObject) _Boolean), "Boolean");
                        context.endElement();
                    } else {
                        if ((((((((_Integer!= null)&&(_UTF8String == null))&&(_BitString == null))&&(_Array == null))&&(_OctetString == null))&&(_Real == null))&&(_Struct == null))&&(_Boolean == null)) {
                            context.startElement("ng:eie:common:datatypes", "Integer");
                            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Integer), "Integer");
                            context.endNamespaceDecls();
                            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Integer), "Integer");
                            context.endAttributes();
                            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Integer), "Integer");
                            context.endElement();
                        } else {
                            if ((((((((_Integer == null)&&(_UTF8String == null))&&(_BitString == null))&&(_Array == null))&&(_OctetString!= null))&&(_Real == null))&&(_Struct == null))&&(_Boolean == null)) {
                                context.startElement("ng:eie:common:datatypes", "OctetString");
                                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _OctetString), "OctetString");
                                context.endNamespaceDecls();
                                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _OctetString), "OctetString");
                                context.endAttributes();
                                context.childAsBody(((com.sun.xml.bind.JAXBObject) _OctetString), "OctetString");
                                context.endElement();
                            } else {
                                if ((((((((_Integer == null)&&(_UTF8String == null))&&(_BitString == null))&&(_Array == null))&&(_OctetString == null))&&(_Real!= null))&&(_Struct == null))&&(_Boolean == null)) {
                                    context.startElement("ng:eie:common:datatypes", "Real");
                                    context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Real), "Real");
                                    context.endNamespaceDecls();
                                    context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Real), "Real");
                                    context.endAttributes();
                                    context.childAsBody(((com.sun.xml.bind.JAXBObject) _Real), "Real");
                                    context.endElement();
                                } else {
                                    if ((((((((_Integer == null)&&(_UTF8String!= null))&&(_BitString == null))&&(_Array == null))&&(_OctetString == null))&&(_Real == null))&&(_Struct == null))&&(_Boolean == null)) {
                                        context.startElement("ng:eie:common:datatypes", "UTF8String");
                                        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _UTF8String), "UTF8String");
                                        context.endNamespaceDecls();
                                        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _UTF8String), "UTF8String");
                                        context.endAttributes();
                                        context.childAsBody(((com.sun.xml.bind.JAXBObject) _UTF8String), "UTF8String");
                                        context.endElement();
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * This is empty because this type adds no attributes of its own. The chosen child's attributes
     * are written inside its own element by serializeBody.
     */
    public void serializeAttributes(com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * This is empty because this type adds no namespace declarations of its own. The child's
     * declarations are emitted inside its element by serializeBody.
     */
    public void serializeURIs(com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
    }

    /**
     * This returns the interface type, not this implementation class.
     */
    public java.lang.Class getPrimaryInterface() {
        return (com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbSupportedDataType.class);
    }

    /**
     * The grammar is built on the first call and kept in a static field shared by all instances.
     * Later calls only wrap it in a new REDocumentDeclaration.
     */
    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                ""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Handler that rebuilds this object from SAX events. State 0 waits for one of the eight child
     * elements, and each element then has its own pair of states: Array 1 then 2, Struct 14 then
     * 15, BitString 4 then 5, Boolean 6 then 7, UTF8String 8 then 9, Integer 10 then 11,
     * OctetString 12 then 13, Real 16 then 17. The first state of each pair creates the child
     * object. The second state waits for the matching end tag. State 3 means this element is done,
     * and every event in that state is handed back to the parent handler.
     */
    public class Unmarshaller
        extends com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingContext context) {
            super(context, "------------------");
        }

        /**
         * This constructor resumes in a chosen state. The public constructor runs first, so
         * startState replaces whatever state that constructor left.
         */
        protected Unmarshaller(com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The fields assigned by this handler belong to the enclosing object returned here, not to
         * the handler.
         */
        public java.lang.Object owner() {
            return com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbSupportedDataTypeImpl.this;
        }

        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    // If an id attribute is still pending, consuming it can let another handler
                    // take over. The same event is then re-sent through
                    // context.getCurrentHandler() instead of being handled here. If there is no
                    // id, a nested element start in this state is not accepted and goes to
                    // super.enterElement. States 4, 6, 8 and 16 follow the same rule.
                    case  12 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case  3 :
                        // In state 3 the element is complete, so a following element start belongs
                        // to the parent handler.
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    case  0 :
                        // Names are compared with ==, which tests reference identity. A match
                        // requires ___local and ___uri to be the same interned instances as these
                        // literals. An equal string that is not interned will not match, and the
                        // event falls through to super.enterElement.
                        if (("Array" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            // The second argument is false for Array and Struct, whose states
                            // accept nested elements, and true for the six other kinds. A new
                            // alternative has to use the value that fits how its content is read.
                            context.pushAttributes(__atts, false);
                            state = 1;
                            return ;
                        }
                        if (("Struct" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 14;
                            return ;
                        }
                        if (("BitString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        if (("Boolean" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 6;
                            return ;
                        }
                        if (("Integer" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 10;
                            return ;
                        }
                        if (("OctetString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 12;
                            return ;
                        }
                        if (("Real" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 16;
                            return ;
                        }
                        if (("UTF8String" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 8;
                            return ;
                        }
                        break;
                    case  8 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case  16 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case  1 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("BitString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            // Every named branch here and the fallback below make the same call:
                            // they create an array child that returns to state 2. Any element
                            // start in state 1, whatever its name, therefore becomes array
                            // content.
                            _Array = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Boolean" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _Array = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Integer" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _Array = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("OctetString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _Array = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Real" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _Array = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("UTF8String" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _Array = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Array" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _Array = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Struct" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _Array = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Array = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 2, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  6 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case  14 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("BitString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            // Every named branch here and the fallback below create a struct child
                            // that returns to state 15. Any element start in state 14, whatever
                            // its name, therefore becomes struct content.
                            _Struct = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 15, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Boolean" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _Struct = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 15, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Integer" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _Struct = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 15, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("OctetString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _Struct = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 15, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Real" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _Struct = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 15, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("UTF8String" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _Struct = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 15, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Struct" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _Struct = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 15, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        if (("Array" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _Struct = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 15, ___uri, ___local, ___qname, __atts));
                            return ;
                        }
                        _Struct = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 15, ___uri, ___local, ___qname, __atts));
                        return ;
                    case  4 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    case  10 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        // Integer is the only kind that accepts a size attribute as well as id.
                        // The id attribute is checked first, so it is consumed first when both are
                        // present.
                        attIdx = context.getAttribute("", "size");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                }
                // Events that match no case end up here. This includes state 0 with an unknown
                // element name and the closing states. The loop body runs once, because every path
                // returns or breaks.
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  7 :
                        if (("Boolean" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.popAttributes();
                            // Each popAttributes balances the pushAttributes done at the matching
                            // start tag in state 0. The closing states 2, 5, 7, 9, 11, 13, 15 and
                            // 17 each pop once before moving to state 3. An end tag with any other
                            // name in these states goes to super.leaveElement.
                            state = 3;
                            return ;
                        }
                        break;
                    case  5 :
                        if (("BitString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  12 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  15 :
                        if (("Struct" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  2 :
                        if (("Array" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  3 :
                        // In state 3 the end tag belongs to an enclosing element, so it is passed
                        // back to the parent handler.
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  8 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  13 :
                        if (("OctetString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  16 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  9 :
                        if (("UTF8String" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  1 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        // An Array end tag that arrives before any content still creates an array
                        // child with return state 2. An empty Array element therefore still leaves
                        // _Array non-null, and the end tag is then matched in state 2.
                        _Array = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromLeaveElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 2, ___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  11 :
                        if (("Integer" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  14 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        // A Struct end tag that arrives before any content still creates a struct
                        // child with return state 15. An empty Struct element therefore still
                        // leaves _Struct non-null.
                        _Struct = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromLeaveElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 15, ___uri, ___local, ___qname));
                        return ;
                    case  17 :
                        if (("Real" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.popAttributes();
                            state = 3;
                            return ;
                        }
                        break;
                    case  4 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  10 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "size");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                }
                // End tags that match nothing above are reported through super.leaveElement. This
                // includes any end tag in state 0.
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  12 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            // An id attribute creates the OctetString child immediately, with
                            // return state 13. Any other attribute in state 12 goes to
                            // super.enterAttribute. The leaf states 4, 6, 8 and 16 follow the same
                            // pattern.
                            _OctetString = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbOctetStringTypeImpl) spawnChildFromEnterAttribute((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbOctetStringTypeImpl.class), 13, ___uri, ___local, ___qname));
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  8 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _UTF8String = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbUTF8StringTypeImpl) spawnChildFromEnterAttribute((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbUTF8StringTypeImpl.class), 9, ___uri, ___local, ___qname));
                            return ;
                        }
                        break;
                    case  16 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _Real = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbRealTypeImpl) spawnChildFromEnterAttribute((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbRealTypeImpl.class), 17, ___uri, ___local, ___qname));
                            return ;
                        }
                        break;
                    case  1 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            // In state 1 an id attribute and any other attribute both create the
                            // array child, so no attribute is rejected here.
                            _Array = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromEnterAttribute((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 2, ___uri, ___local, ___qname));
                            return ;
                        }
                        _Array = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromEnterAttribute((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 2, ___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _Boolean = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbBooleanTypeImpl) spawnChildFromEnterAttribute((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbBooleanTypeImpl.class), 7, ___uri, ___local, ___qname));
                            return ;
                        }
                        break;
                    case  14 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            // In state 14 an id attribute and any other attribute both create the
                            // struct child, so no attribute is rejected here.
                            _Struct = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromEnterAttribute((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 15, ___uri, ___local, ___qname));
                            return ;
                        }
                        _Struct = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromEnterAttribute((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 15, ___uri, ___local, ___qname));
                        return ;
                    case  4 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _BitString = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbBitStringTypeImpl) spawnChildFromEnterAttribute((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbBitStringTypeImpl.class), 5, ___uri, ___local, ___qname));
                            return ;
                        }
                        break;
                    case  10 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _Integer = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbIntegerTypeImpl) spawnChildFromEnterAttribute((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbIntegerTypeImpl.class), 11, ___uri, ___local, ___qname));
                            return ;
                        }
                        // Both id and size start the integer child with the same return state, 11.
                        // Any other attribute name in state 10 goes to super.enterAttribute.
                        if (("size" == ___local)&&("" == ___uri)) {
                            _Integer = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbIntegerTypeImpl) spawnChildFromEnterAttribute((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbIntegerTypeImpl.class), 11, ___uri, ___local, ___qname));
                            return ;
                        }
                        break;
                }
                // Attributes that match no case, such as an unknown name in a leaf state, are
                // reported through super.enterAttribute.
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    case  12 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  3 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  8 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  16 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  1 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        _Array = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromLeaveAttribute((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 2, ___uri, ___local, ___qname));
                        return ;
                    case  6 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  14 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        _Struct = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromLeaveAttribute((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 15, ___uri, ___local, ___qname));
                        return ;
                    case  4 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  10 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        attIdx = context.getAttribute("", "size");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                }
                // A leaveAttribute event that matches no case is reported through
                // super.leaveAttribute.
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Text that arrives in a state with no case here (0, 2, 5, 7, 9, 11, 13, 15 or 17) drops
         * out of the switch and is discarded. Unlike the other three event methods, this one never
         * passes unmatched events to super. A RuntimeException thrown while a case runs goes to
         * handleUnexpectedTextException instead of propagating to the caller.
         */
        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                try {
                    switch (state) {
                        case  12 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // An OctetString element without an id attribute is built from its
                            // text, and control returns in state 13 to wait for the end tag.
                            _OctetString = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbOctetStringTypeImpl) spawnChildFromText((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbOctetStringTypeImpl.class), 13, value));
                            return ;
                        case  3 :
                            revertToParentFromText(value);
                            return ;
                        case  8 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _UTF8String = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbUTF8StringTypeImpl) spawnChildFromText((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbUTF8StringTypeImpl.class), 9, value));
                            return ;
                        case  16 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _Real = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbRealTypeImpl) spawnChildFromText((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbRealTypeImpl.class), 17, value));
                            return ;
                        case  1 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _Array = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromText((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 2, value));
                            return ;
                        case  6 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _Boolean = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbBooleanTypeImpl) spawnChildFromText((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbBooleanTypeImpl.class), 7, value));
                            return ;
                        case  14 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _Struct = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromText((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 15, value));
                            return ;
                        case  4 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _BitString = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbBitStringTypeImpl) spawnChildFromText((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbBitStringTypeImpl.class), 5, value));
                            return ;
                        case  10 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            attIdx = context.getAttribute("", "size");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            // An Integer element with neither id nor size is built from its text,
                            // and control returns in state 11.
                            _Integer = ((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbIntegerTypeImpl) spawnChildFromText((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbIntegerTypeImpl.class), 11, value));
                            return ;
                    }
                } catch (java.lang.RuntimeException e) {
                    handleUnexpectedTextException(value, e);
                }
                break;
            }
        }

    }

}
