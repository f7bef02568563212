package com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl;

/**
 * One array value bound from XML: an optional id plus one list per member kind. Serializing writes
 * members of a single kind only, and the inner Unmarshaller fills the lists from parse events, one
 * state machine step per event.
 */
public class JaxbArrayTypeImpl implements com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbArrayType, com.sun.xml.bind.JAXBObject, com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallableObject, com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializable, com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.ValidatableObject
{

    /**
     * Each list stays null until its _get method first runs. Code that only reads tests the field
     * for null instead, so serializing never creates empty lists as a side effect.
     */
    protected com.sun.xml.bind.util.ListImpl _Integer;
    protected com.sun.xml.bind.util.ListImpl _OctetString;
    protected com.sun.xml.bind.util.ListImpl _Array;
    protected com.sun.xml.bind.util.ListImpl _UTF8String;
    protected com.sun.xml.bind.util.ListImpl _BitString;
    protected com.sun.xml.bind.util.ListImpl _Real;
    /**
     * The id attribute; null leaves the attribute out of serialized output.
     */
    protected java.lang.String _Id;
    protected com.sun.xml.bind.util.ListImpl _Boolean;
    protected com.sun.xml.bind.util.ListImpl _Struct;
    /**
     * Refers to JAXBVersion, the class that holds the version string.
     */
    public final static java.lang.Class version = (com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JAXBVersion.class);
    /**
     * Shared by every instance and filled on first use by createRawValidator.
     */
    private static com.sun.msv.grammar.Grammar schemaFragment;

    private final static java.lang.Class PRIMARY_INTERFACE_CLASS() {
        return (com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbArrayType.class);
    }

    /**
     * Creates the Integer list on first use; later calls return the same list, so a caller may
     * keep it and change it.
     */
    protected com.sun.xml.bind.util.ListImpl _getInteger() {
        if (_Integer == null) {
            _Integer = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Integer;
    }

    /**
     * Returns the live list, not a copy: items added through it are what serializeBody writes.
     */
    public java.util.List getInteger() {
        return _getInteger();
    }

    /**
     * Same lazy creation as _getInteger, for OctetString members.
     */
    protected com.sun.xml.bind.util.ListImpl _getOctetString() {
        if (_OctetString == null) {
            _OctetString = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _OctetString;
    }

    public java.util.List getOctetString() {
        return _getOctetString();
    }

    /**
     * Same lazy creation, for nested Array members; the Unmarshaller adds to it from states 7 and
     * 17's sibling state 7.
     */
    protected com.sun.xml.bind.util.ListImpl _getArray() {
        if (_Array == null) {
            _Array = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Array;
    }

    public java.util.List getArray() {
        return _getArray();
    }

    /**
     * Same lazy creation, for UTF8String members.
     */
    protected com.sun.xml.bind.util.ListImpl _getUTF8String() {
        if (_UTF8String == null) {
            _UTF8String = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _UTF8String;
    }

    public java.util.List getUTF8String() {
        return _getUTF8String();
    }

    /**
     * Same lazy creation, for BitString members.
     */
    protected com.sun.xml.bind.util.ListImpl _getBitString() {
        if (_BitString == null) {
            _BitString = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _BitString;
    }

    public java.util.List getBitString() {
        return _getBitString();
    }

    /**
     * Same lazy creation, for Real members.
     */
    protected com.sun.xml.bind.util.ListImpl _getReal() {
        if (_Real == null) {
            _Real = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Real;
    }

    public java.util.List getReal() {
        return _getReal();
    }

    public java.lang.String getId() {
        return _Id;
    }

    /**
     * Setting null removes the id attribute from serialized output, since serializeAttributes
     * writes it only when non-null.
     */
    public void setId(java.lang.String value) {
        _Id = value;
    }

    /**
     * Same lazy creation, for Boolean members.
     */
    protected com.sun.xml.bind.util.ListImpl _getBoolean() {
        if (_Boolean == null) {
            _Boolean = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Boolean;
    }

    public java.util.List getBoolean() {
        return _getBoolean();
    }

    /**
     * Same lazy creation, for Struct members.
     */
    protected com.sun.xml.bind.util.ListImpl _getStruct() {
        if (_Struct == null) {
            _Struct = new com.sun.xml.bind.util.ListImpl(new java.util.ArrayList());
        }
        return _Struct;
    }

    public java.util.List getStruct() {
        return _getStruct();
    }

    /**
     * A new handler per call; it writes into this instance through the lists and _Id.
     */
    public com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingEventHandler createUnmarshaller(com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingContext context) {
        return new com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.Unmarshaller(context);
    }

    /**
     * Writes the member elements in the datatypes namespace, one element per list entry in list
     * order. Something is written only when exactly one list is non-empty; with no members, or
     * with members of two kinds, the body stays empty. Kinds are tried in the order BitString,
     * Boolean, Integer, OctetString, Real, UTF8String, Array, Struct.
     */
    public void serializeBody(com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        // An index and a fixed size per list. The numbers follow the field order and skip 7, the
        // position of _Id, which has no list.
        int idx1 = 0;
        final int len1 = ((_Integer == null)? 0 :_Integer.size());
        int idx2 = 0;
        final int len2 = ((_OctetString == null)? 0 :_OctetString.size());
        int idx3 = 0;
        final int len3 = ((_Array == null)? 0 :_Array.size());
        int idx4 = 0;
        final int len4 = ((_UTF8String == null)? 0 :_UTF8String.size());
        int idx5 = 0;
        final int len5 = ((_BitString == null)? 0 :_BitString.size());
        int idx6 = 0;
        final int len6 = ((_Real == null)? 0 :_Real.size());
        int idx8 = 0;
        final int len8 = ((_Boolean == null)? 0 :_Boolean.size());
        int idx9 = 0;
        final int len9 = ((_Struct == null)? 0 :_Struct.size());
        // BitString only: every other list null or empty and at least one BitString.
        if ((((((((((_Integer == null)? 0 :_Integer.size()) == 0)&&(((_UTF8String == null)? 0 :_UTF8String.size()) == 0))&&(((_BitString == null)? 0 :_BitString.size())>= 1))&&(((_Array == null)? 0 :_Array.size()) == 0))&&(((_OctetString == null)? 0 :_OctetString.size()) == 0))&&(((_Struct == null)? 0 :_Struct.size()) == 0))&&(((_Real == null)? 0 :_Real.size()) == 0))&&(((_Boolean == null)? 0 :_Boolean.size()) == 0)) {
            while (idx5 != len5) {
                // Each member gets its own element. The child adds its namespace declarations,
                // then its attributes, then its body, and each phase is closed before the next one
                // starts.
                context.startElement("ng:eie:common:datatypes", "BitString");
                // idx_0 and idx_1 are copies, so the first two calls read the same member as
                // childAsBody, and idx5 advances only once per member.
                int idx_0 = idx5;
                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _BitString.get(idx_0 ++)), "BitString");
                context.endNamespaceDecls();
                int idx_1 = idx5;
                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _BitString.get(idx_1 ++)), "BitString");
                context.endAttributes();
                context.childAsBody(((com.sun.xml.bind.JAXBObject) _BitString.get(idx5 ++)), "BitString");
                context.endElement();
            }
        } else {
            // Boolean only, reached when the BitString test failed.
            if ((((((((((_Integer == null)? 0 :_Integer.size()) == 0)&&(((_UTF8String == null)? 0 :_UTF8String.size()) == 0))&&(((_BitString == null)? 0 :_BitString.size()) == 0))&&(((_Array == null)? 0 :_Array.size()) == 0))&&(((_OctetString == null)? 0 :_OctetString.size()) == 0))&&(((_Struct == null)? 0 :_Struct.size()) == 0))&&(((_Real == null)? 0 :_Real.size()) == 0))&&(((_Boolean == null)? 0 :_Boolean.size())>= 1)) {
                while (idx8 != len8) {
                    context.startElement("ng:eie:common:datatypes", "Boolean");
                    int idx_2 = idx8;
                    context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Boolean.get(idx_2 ++)), "Boolean");
                    context.endNamespaceDecls();
                    int idx_3 = idx8;
                    context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Boolean.get(idx_3 ++)), "Boolean");
                    context.endAttributes();
                    context.childAsBody(((com.sun.xml.bind.JAXBObject) _Boolean.get(idx8 ++)), "Boolean");
                    context.endElement();
                }
            } else {
                // Integer only.
                if ((((((((((_Integer == null)? 0 :_Integer.size())>= 1)&&(((_UTF8String == null)? 0 :_UTF8String.size()) == 0))&&(((_BitString == null)? 0 :_BitString.size()) == 0))&&(((_Array == null)? 0 :_Array.size()) == 0))&&(((_OctetString == null)? 0 :_OctetString.size()) == 0))&&(((_Struct == null)? 0 :_Struct.size()) == 0))&&(((_Real == null)? 0 :_Real.size()) == 0))&&(((_Boolean == null)? 0 :_Boolean.size()) == 0)) {
                    while (idx1 != len1) {
                        context.startElement("ng:eie:common:datatypes", "Integer");
                        int idx_4 = idx1;
                        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Integer.get(idx_4 ++)), "Integer");
                        context.endNamespaceDecls();
                        int idx_5 = idx1;
                        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Integer.get(idx_5 ++)), "Integer");
                        context.endAttributes();
                        context.childAsBody(((com.sun.xml.bind.JAXBObject) _Integer.get(idx1 ++)), "Integer");
                        context.endElement();
                    }
                } else {
                    // OctetString only.
                    if ((((((((((_Integer == null)? 0 :_Integer.size()) == 0)&&(((_UTF8String == null)? 0 :_UTF8String.size()) == 0))&&(((_BitString == null)? 0 :_BitString.size()) == 0))&&(((_Array == null)? 0 :_Array.size()) == 0))&&(((_OctetString == null)? 0 :_OctetString.size())>= 1))&&(((_Struct == null)? 0 :_Struct.size()) == 0))&&(((_Real == null)? 0 :_Real.size()) == 0))&&(((_Boolean == null)? 0 :_Boolean.size()) == 0)) {
                        while (idx2 != len2) {
                            context.startElement("ng:eie:common:datatypes", "OctetString");
                            int idx_6 = idx2;
                            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _OctetString.get(idx_6 ++)), "OctetString");
                            context.endNamespaceDecls();
                            int idx_7 = idx2;
                            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _OctetString.get(idx_7 ++)), "OctetString");
                            context.endAttributes();
                            context.childAsBody(((com.sun.xml.bind.JAXBObject) _OctetString.get(idx2 ++)), "OctetString");
                            context.endElement();
                        }
                    } else {
                        // Real only.
                        if ((((((((((_Integer == null)? 0 :_Integer.size()) == 0)&&(((_UTF8String == null)? 0 :_UTF8String.size()) == 0))&&(((_BitString == null)? 0 :_BitString.size()) == 0))&&(((_Array == null)? 0 :_Array.size()) == 0))&&(((_OctetString == null)? 0 :_OctetString.size()) == 0))&&(((_Struct == null)? 0 :_Struct.size()) == 0))&&(((_Real == null)? 0 :_Real.size())>= 1))&&(((_Boolean == null)? 0 :_Boolean.size()) == 0)) {
                            while (idx6 != len6) {
                                context.startElement("ng:eie:common:datatypes", "Real");
                                int idx_8 = idx6;
                                context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Real.get(idx_8 ++)), "Real");
                                context.endNamespaceDecls();
                                int idx_9 = idx6;
                                context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Real.get(idx_9 ++)), "Real");
                                context.endAttributes();
                                context.childAsBody(((com.sun.xml.bind.JAXBObject) _Real.get(idx6 ++)), "Real");
                                context.endElement();
                            }
                        } else {
                            // UTF8String only.
                            if ((((((((((_Integer == null)? 0 :_Integer.size()) == 0)&&(((_UTF8String == null)? 0 :_UTF8String.size())>= 1))&&(((_BitString == null)? 0 :_BitString.size()) == 0))&&(((_Array == null)? 0 :_Array.size()) == 0))&&(((_OctetString == null)? 0 :_OctetString.size()) == 0))&&(((_Struct == null)? 0 :_Struct.size()) == 0))&&(((_Real == null)? 0 :_Real.size()) == 0))&&(((_Boolean == null)? 0 :_Boolean.size()) == 0)) {
                                while (idx4 != len4) {
                                    context.startElement("ng:eie:common:datatypes", "UTF8String");
                                    int idx_10 = idx4;
                                    context.childAsURIs(((com.sun.xml.bind.JAXBObject) _UTF8String.get(idx_10 ++)), "UTF8String");
                                    context.endNamespaceDecls();
                                    int idx_11 = idx4;
                                    context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _UTF8String.get(idx_11 ++)), "UTF8String");
                                    context.endAttributes();
                                    context.childAsBody(((com.sun.xml.bind.JAXBObject) _UTF8String.get(idx4 ++)), "UTF8String");
                                    context.endElement();
                                }
                            } else {
                                // Nested Array members only.
                                if ((((((((((_Integer == null)? 0 :_Integer.size()) == 0)&&(((_UTF8String == null)? 0 :_UTF8String.size()) == 0))&&(((_BitString == null)? 0 :_BitString.size()) == 0))&&(((_Array == null)? 0 :_Array.size())>= 1))&&(((_OctetString == null)? 0 :_OctetString.size()) == 0))&&(((_Struct == null)? 0 :_Struct.size()) == 0))&&(((_Real == null)? 0 :_Real.size()) == 0))&&(((_Boolean == null)? 0 :_Boolean.size()) == 0)) {
                                    while (idx3 != len3) {
                                        context.startElement("ng:eie:common:datatypes", "Array");
                                        int idx_12 = idx3;
                                        context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Array.get(idx_12 ++)), "Array");
                                        context.endNamespaceDecls();
                                        int idx_13 = idx3;
                                        context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Array.get(idx_13 ++)), "Array");
                                        context.endAttributes();
                                        context.childAsBody(((com.sun.xml.bind.JAXBObject) _Array.get(idx3 ++)), "Array");
                                        context.endElement();
                                    }
                                } else {
                                    // Struct only; if this test fails too, nothing is written for
                                    // the body.
                                    if ((((((((((_Integer == null)? 0 :_Integer.size()) == 0)&&(((_UTF8String == null)? 0 :_UTF8String.size()) == 0))&&(((_BitString == null)? 0 :_BitString.size()) == 0))&&(((_Array == null)? 0 :_Array.size()) == 0))&&(((_OctetString == null)? 0 :_OctetString.size()) == 0))&&(((_Struct == null)? 0 :_Struct.size())>= 1))&&(((_Real == null)? 0 :_Real.size()) == 0))&&(((_Boolean == null)? 0 :_Boolean.size()) == 0)) {
                                        while (idx9 != len9) {
                                            context.startElement("ng:eie:common:datatypes", "Struct");
                                            int idx_14 = idx9;
                                            context.childAsURIs(((com.sun.xml.bind.JAXBObject) _Struct.get(idx_14 ++)), "Struct");
                                            context.endNamespaceDecls();
                                            int idx_15 = idx9;
                                            context.childAsAttributes(((com.sun.xml.bind.JAXBObject) _Struct.get(idx_15 ++)), "Struct");
                                            context.endAttributes();
                                            context.childAsBody(((com.sun.xml.bind.JAXBObject) _Struct.get(idx9 ++)), "Struct");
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
    }

    /**
     * Writes the attributes of the array element itself; only id comes from this class.
     */
    public void serializeAttributes(com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx1 = 0;
        final int len1 = ((_Integer == null)? 0 :_Integer.size());
        int idx2 = 0;
        final int len2 = ((_OctetString == null)? 0 :_OctetString.size());
        int idx3 = 0;
        final int len3 = ((_Array == null)? 0 :_Array.size());
        int idx4 = 0;
        final int len4 = ((_UTF8String == null)? 0 :_UTF8String.size());
        int idx5 = 0;
        final int len5 = ((_BitString == null)? 0 :_BitString.size());
        int idx6 = 0;
        final int len6 = ((_Real == null)? 0 :_Real.size());
        int idx8 = 0;
        final int len8 = ((_Boolean == null)? 0 :_Boolean.size());
        int idx9 = 0;
        final int len9 = ((_Struct == null)? 0 :_Struct.size());
        // The attribute is written only when set. Any exception from text() goes to
        // Util.handlePrintConversionException with this object and the context, and the attribute
        // is still closed afterwards.
        if (_Id!= null) {
            // Empty namespace URI: id is an unqualified attribute, matching the ("", "id") lookups
            // in the Unmarshaller.
            context.startAttribute("", "id");
            try {
                context.text(((java.lang.String) _Id), "Id");
            } catch (java.lang.Exception e) {
                com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.Util.handlePrintConversionException(this, e, context);
            }
            context.endAttribute();
        }
        if ((((((((((_Integer == null)? 0 :_Integer.size()) == 0)&&(((_UTF8String == null)? 0 :_UTF8String.size()) == 0))&&(((_BitString == null)? 0 :_BitString.size())>= 1))&&(((_Array == null)? 0 :_Array.size()) == 0))&&(((_OctetString == null)? 0 :_OctetString.size()) == 0))&&(((_Struct == null)? 0 :_Struct.size()) == 0))&&(((_Real == null)? 0 :_Real.size()) == 0))&&(((_Boolean == null)? 0 :_Boolean.size()) == 0)) {
            while (idx5 != len5) {
                idx5 += 1;
            }
        } else {
            if ((((((((((_Integer == null)? 0 :_Integer.size()) == 0)&&(((_UTF8String == null)? 0 :_UTF8String.size()) == 0))&&(((_BitString == null)? 0 :_BitString.size()) == 0))&&(((_Array == null)? 0 :_Array.size()) == 0))&&(((_OctetString == null)? 0 :_OctetString.size()) == 0))&&(((_Struct == null)? 0 :_Struct.size()) == 0))&&(((_Real == null)? 0 :_Real.size()) == 0))&&(((_Boolean == null)? 0 :_Boolean.size())>= 1)) {
                while (idx8 != len8) {
                    idx8 += 1;
                }
            } else {
                if ((((((((((_Integer == null)? 0 :_Integer.size())>= 1)&&(((_UTF8String == null)? 0 :_UTF8String.size()) == 0))&&(((_BitString == null)? 0 :_BitString.size()) == 0))&&(((_Array == null)? 0 :_Array.size()) == 0))&&(((_OctetString == null)? 0 :_OctetString.size()) == 0))&&(((_Struct == null)? 0 :_Struct.size()) == 0))&&(((_Real == null)? 0 :_Real.size()) == 0))&&(((_Boolean == null)? 0 :_Boolean.size()) == 0)) {
                    while (idx1 != len1) {
                        idx1 += 1;
                    }
                } else {
                    if ((((((((((_Integer == null)? 0 :_Integer.size()) == 0)&&(((_UTF8String == null)? 0 :_UTF8String.size()) == 0))&&(((_BitString == null)? 0 :_BitString.size()) == 0))&&(((_Array == null)? 0 :_Array.size()) == 0))&&(((_OctetString == null)? 0 :_OctetString.size())>= 1))&&(((_Struct == null)? 0 :_Struct.size()) == 0))&&(((_Real == null)? 0 :_Real.size()) == 0))&&(((_Boolean == null)? 0 :_Boolean.size()) == 0)) {
                        while (idx2 != len2) {
                            idx2 += 1;
                        }
                    } else {
                        if ((((((((((_Integer == null)? 0 :_Integer.size()) == 0)&&(((_UTF8String == null)? 0 :_UTF8String.size()) == 0))&&(((_BitString == null)? 0 :_BitString.size()) == 0))&&(((_Array == null)? 0 :_Array.size()) == 0))&&(((_OctetString == null)? 0 :_OctetString.size()) == 0))&&(((_Struct == null)? 0 :_Struct.size()) == 0))&&(((_Real == null)? 0 :_Real.size())>= 1))&&(((_Boolean == null)? 0 :_Boolean.size()) == 0)) {
                            while (idx6 != len6) {
                                idx6 += 1;
                            }
                        } else {
                            if ((((((((((_Integer == null)? 0 :_Integer.size()) == 0)&&(((_UTF8String == null)? 0 :_UTF8String.size())>= 1))&&(((_BitString == null)? 0 :_BitString.size()) == 0))&&(((_Array == null)? 0 :_Array.size()) == 0))&&(((_OctetString == null)? 0 :_OctetString.size()) == 0))&&(((_Struct == null)? 0 :_Struct.size()) == 0))&&(((_Real == null)? 0 :_Real.size()) == 0))&&(((_Boolean == null)? 0 :_Boolean.size()) == 0)) {
                                while (idx4 != len4) {
                                    idx4 += 1;
                                }
                            } else {
                                if ((((((((((_Integer == null)? 0 :_Integer.size()) == 0)&&(((_UTF8String == null)? 0 :_UTF8String.size()) == 0))&&(((_BitString == null)? 0 :_BitString.size()) == 0))&&(((_Array == null)? 0 :_Array.size())>= 1))&&(((_OctetString == null)? 0 :_OctetString.size()) == 0))&&(((_Struct == null)? 0 :_Struct.size()) == 0))&&(((_Real == null)? 0 :_Real.size()) == 0))&&(((_Boolean == null)? 0 :_Boolean.size()) == 0)) {
                                    while (idx3 != len3) {
                                        idx3 += 1;
                                    }
                                } else {
                                    if ((((((((((_Integer == null)? 0 :_Integer.size()) == 0)&&(((_UTF8String == null)? 0 :_UTF8String.size()) == 0))&&(((_BitString == null)? 0 :_BitString.size()) == 0))&&(((_Array == null)? 0 :_Array.size()) == 0))&&(((_OctetString == null)? 0 :_OctetString.size()) == 0))&&(((_Struct == null)? 0 :_Struct.size())>= 1))&&(((_Real == null)? 0 :_Real.size()) == 0))&&(((_Boolean == null)? 0 :_Boolean.size()) == 0)) {
                                        while (idx9 != len9) {
                                            idx9 += 1;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    public void serializeURIs(com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializer context)
        throws org.xml.sax.SAXException
    {
        int idx1 = 0;
        final int len1 = ((_Integer == null)? 0 :_Integer.size());
        int idx2 = 0;
        final int len2 = ((_OctetString == null)? 0 :_OctetString.size());
        int idx3 = 0;
        final int len3 = ((_Array == null)? 0 :_Array.size());
        int idx4 = 0;
        final int len4 = ((_UTF8String == null)? 0 :_UTF8String.size());
        int idx5 = 0;
        final int len5 = ((_BitString == null)? 0 :_BitString.size());
        int idx6 = 0;
        final int len6 = ((_Real == null)? 0 :_Real.size());
        int idx8 = 0;
        final int len8 = ((_Boolean == null)? 0 :_Boolean.size());
        int idx9 = 0;
        final int len9 = ((_Struct == null)? 0 :_Struct.size());
        if ((((((((((_Integer == null)? 0 :_Integer.size()) == 0)&&(((_UTF8String == null)? 0 :_UTF8String.size()) == 0))&&(((_BitString == null)? 0 :_BitString.size())>= 1))&&(((_Array == null)? 0 :_Array.size()) == 0))&&(((_OctetString == null)? 0 :_OctetString.size()) == 0))&&(((_Struct == null)? 0 :_Struct.size()) == 0))&&(((_Real == null)? 0 :_Real.size()) == 0))&&(((_Boolean == null)? 0 :_Boolean.size()) == 0)) {
            while (idx5 != len5) {
                idx5 += 1;
            }
        } else {
            if ((((((((((_Integer == null)? 0 :_Integer.size()) == 0)&&(((_UTF8String == null)? 0 :_UTF8String.size()) == 0))&&(((_BitString == null)? 0 :_BitString.size()) == 0))&&(((_Array == null)? 0 :_Array.size()) == 0))&&(((_OctetString == null)? 0 :_OctetString.size()) == 0))&&(((_Struct == null)? 0 :_Struct.size()) == 0))&&(((_Real == null)? 0 :_Real.size()) == 0))&&(((_Boolean == null)? 0 :_Boolean.size())>= 1)) {
                while (idx8 != len8) {
                    idx8 += 1;
                }
            } else {
                if ((((((((((_Integer == null)? 0 :_Integer.size())>= 1)&&(((_UTF8String == null)? 0 :_UTF8String.size()) == 0))&&(((_BitString == null)? 0 :_BitString.size()) == 0))&&(((_Array == null)? 0 :_Array.size()) == 0))&&(((_OctetString == null)? 0 :_OctetString.size()) == 0))&&(((_Struct == null)? 0 :_Struct.size()) == 0))&&(((_Real == null)? 0 :_Real.size()) == 0))&&(((_Boolean == null)? 0 :_Boolean.size()) == 0)) {
                    while (idx1 != len1) {
                        idx1 += 1;
                    }
                } else {
                    if ((((((((((_Integer == null)? 0 :_Integer.size()) == 0)&&(((_UTF8String == null)? 0 :_UTF8String.size()) == 0))&&(((_BitString == null)? 0 :_BitString.size()) == 0))&&(((_Array == null)? 0 :_Array.size()) == 0))&&(((_OctetString == null)? 0 :_OctetString.size())>= 1))&&(((_Struct == null)? 0 :_Struct.size()) == 0))&&(((_Real == null)? 0 :_Real.size()) == 0))&&(((_Boolean == null)? 0 :_Boolean.size()) == 0)) {
                        while (idx2 != len2) {
                            idx2 += 1;
                        }
                    } else {
                        if ((((((((((_Integer == null)? 0 :_Integer.size()) == 0)&&(((_UTF8String == null)? 0 :_UTF8String.size()) == 0))&&(((_BitString == null)? 0 :_BitString.size()) == 0))&&(((_Array == null)? 0 :_Array.size()) == 0))&&(((_OctetString == null)? 0 :_OctetString.size()) == 0))&&(((_Struct == null)? 0 :_Struct.size()) == 0))&&(((_Real == null)? 0 :_Real.size())>= 1))&&(((_Boolean == null)? 0 :_Boolean.size()) == 0)) {
                            while (idx6 != len6) {
                                idx6 += 1;
                            }
                        } else {
                            if ((((((((((_Integer == null)? 0 :_Integer.size()) == 0)&&(((_UTF8String == null)? 0 :_UTF8String.size())>= 1))&&(((_BitString == null)? 0 :_BitString.size()) == 0))&&(((_Array == null)? 0 :_Array.size()) == 0))&&(((_OctetString == null)? 0 :_OctetString.size()) == 0))&&(((_Struct == null)? 0 :_Struct.size()) == 0))&&(((_Real == null)? 0 :_Real.size()) == 0))&&(((_Boolean == null)? 0 :_Boolean.size()) == 0)) {
                                while (idx4 != len4) {
                                    idx4 += 1;
                                }
                            } else {
                                if ((((((((((_Integer == null)? 0 :_Integer.size()) == 0)&&(((_UTF8String == null)? 0 :_UTF8String.size()) == 0))&&(((_BitString == null)? 0 :_BitString.size()) == 0))&&(((_Array == null)? 0 :_Array.size())>= 1))&&(((_OctetString == null)? 0 :_OctetString.size()) == 0))&&(((_Struct == null)? 0 :_Struct.size()) == 0))&&(((_Real == null)? 0 :_Real.size()) == 0))&&(((_Boolean == null)? 0 :_Boolean.size()) == 0)) {
                                    while (idx3 != len3) {
                                        idx3 += 1;
                                    }
                                } else {
                                    if ((((((((((_Integer == null)? 0 :_Integer.size()) == 0)&&(((_UTF8String == null)? 0 :_UTF8String.size()) == 0))&&(((_BitString == null)? 0 :_BitString.size()) == 0))&&(((_Array == null)? 0 :_Array.size()) == 0))&&(((_OctetString == null)? 0 :_OctetString.size()) == 0))&&(((_Struct == null)? 0 :_Struct.size())>= 1))&&(((_Real == null)? 0 :_Real.size()) == 0))&&(((_Boolean == null)? 0 :_Boolean.size()) == 0)) {
                                        while (idx9 != len9) {
                                            idx9 += 1;
                                        }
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
     * The same interface that PRIMARY_INTERFACE_CLASS returns.
     */
    public java.lang.Class getPrimaryInterface() {
        return (com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbArrayType.class);
    }

    public com.sun.msv.verifier.DocumentDeclaration createRawValidator() {
        // Deserialized once and then shared through the static field; every call still wraps it in
        // a new declaration object.
        if (schemaFragment == null) {
            schemaFragment = com.sun.xml.bind.validator.SchemaDeserializer.deserialize((
                ""));
        }
        return new com.sun.msv.verifier.regexp.REDocumentDeclaration(schemaFragment);
    }

    /**
     * Reads one array element's content. State 0 looks for the id attribute, states 1 and 2 read
     * its value, and states 3 and 6 wait for member elements. A member start tag moves to 4
     * Integer, 9 Boolean, 11 BitString, 13 UTF8String, 15 Real, 19 OctetString, 7 Array or 17
     * Struct. Once the child object is spawned, the handler waits in 5, 10, 12, 14, 16, 20, 8 or
     * 18 respectively for that member's end tag, pops the attributes and goes back to 6. From 6,
     * anything that is not a member goes back to the parent handler.
     */
    public class Unmarshaller
        extends com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.AbstractUnmarshallingEventHandlerImpl
    {


        public Unmarshaller(com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingContext context) {
            super(context, "---------------------");
        }

        /**
         * Resumes in the given state instead of the initial one; otherwise the same as the
         * one-argument constructor.
         */
        protected Unmarshaller(com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingContext context, int startState) {
            this(context);
            state = startState;
        }

        /**
         * The object being filled: the enclosing JaxbArrayTypeImpl.
         */
        public java.lang.Object owner() {
            return com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.this;
        }

        /**
         * Handles a start tag. Each pass looks at the current state. "continue outer" reprocesses
         * the same event in the new state, and a state that cannot take the event breaks out of
         * the switch to super.enterElement.
         */
        public void enterElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname, org.xml.sax.Attributes __atts)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    // Inside an Integer element, a pending id or size attribute is consumed first.
                    // The start tag is then re-sent to whatever handler is current after that, not
                    // handled here.
                    case  4 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        attIdx = context.getAttribute("", "size");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    // Inside a UTF8String element: a pending id is consumed first, and the tag
                    // then goes to the current handler.
                    case  13 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    // Inside a Real element, handled like UTF8String.
                    case  15 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    // Inside an OctetString element, handled like UTF8String.
                    case  19 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    // Inside a nested Array element. After any pending id, every start tag spawns
                    // a nested JaxbArrayTypeImpl to read the content, whether or not its name is a
                    // known member. This handler then waits in state 8 for the Array end tag.
                    case  7 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        // Names are compared with ==, by reference. A match needs the same String
                        // instances as these literals, which are interned, so the names passed in
                        // must be interned too.
                        if (("BitString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _getArray().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 8, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("Boolean" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _getArray().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 8, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("Integer" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _getArray().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 8, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("OctetString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _getArray().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 8, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("Real" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _getArray().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 8, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("UTF8String" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _getArray().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 8, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("Array" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _getArray().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 8, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("Struct" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _getArray().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 8, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        _getArray().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 8, ___uri, ___local, ___qname, __atts)));
                        return ;
                    // Between members: another member start tag is opened as in state 3. Anything
                    // else belongs to the parent, so the event is handed back there.
                    case  6 :
                        if (("BitString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            // Simple kinds push their attributes with true, and Array and Struct
                            // with false; keep this split for any kind added.
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        if (("Boolean" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        if (("Integer" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        if (("OctetString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        if (("Real" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return ;
                        }
                        if (("UTF8String" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        if (("Array" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        if (("Struct" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 17;
                            return ;
                        }
                        revertToParentFromEnterElement(___uri, ___local, ___qname, __atts);
                        return ;
                    // Inside a BitString element: a pending id is consumed first, and the tag then
                    // goes to the current handler.
                    case  11 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    // Start of the array's own content. An id attribute is stored in _Id through
                    // eatText1 and the event is reprocessed in state 3; without an id, state 3
                    // takes it directly.
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue outer;
                        }
                        state = 3;
                        continue outer;
                    // Inside a Boolean element, handled like BitString.
                    case  9 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        break;
                    // The same member dispatch as state 6. A start tag that is not a member moves
                    // to 6 and is reprocessed there, which hands it to the parent.
                    case  3 :
                        if (("BitString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 11;
                            return ;
                        }
                        if (("Boolean" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 9;
                            return ;
                        }
                        if (("Integer" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 4;
                            return ;
                        }
                        if (("OctetString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 19;
                            return ;
                        }
                        if (("Real" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 15;
                            return ;
                        }
                        if (("UTF8String" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.pushAttributes(__atts, true);
                            state = 13;
                            return ;
                        }
                        if (("Array" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 7;
                            return ;
                        }
                        if (("Struct" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.pushAttributes(__atts, false);
                            state = 17;
                            return ;
                        }
                        state = 6;
                        continue outer;
                    // Inside a Struct element. After any pending id, every start tag spawns a
                    // JaxbStructTypeImpl, and this handler waits in state 18 for the Struct end
                    // tag.
                    case  17 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().enterElement(___uri, ___local, ___qname, __atts);
                            return ;
                        }
                        if (("BitString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _getStruct().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 18, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("Boolean" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _getStruct().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 18, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("Integer" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _getStruct().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 18, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("OctetString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _getStruct().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 18, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("Real" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _getStruct().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 18, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("UTF8String" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _getStruct().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 18, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("Struct" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _getStruct().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 18, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        if (("Array" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            _getStruct().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 18, ___uri, ___local, ___qname, __atts)));
                            return ;
                        }
                        _getStruct().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromEnterElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 18, ___uri, ___local, ___qname, __atts)));
                        return ;
                }
                // Reached only through break: the state does not accept this start tag, so the
                // superclass handles it.
                super.enterElement(___uri, ___local, ___qname, __atts);
                break;
            }
        }

        /**
         * Stores the id text as given; no conversion is applied.
         */
        private void eatText1(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            try {
                _Id = value;
            } catch (java.lang.Exception e) {
                handleParseConversionException(e);
            }
        }

        /**
         * Handles an end tag. The states after a member (5, 8, 10, 12, 14, 16, 18, 20) accept only
         * that member's end tag; each pops the attributes pushed on entry and returns to 6.
         */
        public void leaveElement(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    // As in enterElement: a pending id or size is consumed first, and the end tag
                    // then goes to the current handler.
                    case  4 :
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
                    case  13 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    // End of a nested Array; popping here balances the pushAttributes done when
                    // state 7 was entered.
                    case  8 :
                        if (("Array" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  15 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  18 :
                        // End of a nested Struct; balances the push made on entering state 17.
                        if (("Struct" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  19 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  20 :
                        if (("OctetString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // An Array end tag straight after the start, with no content: a nested
                    // JaxbArrayTypeImpl is still added to _Array.
                    case  7 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        _getArray().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromLeaveElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 8, ___uri, ___local, ___qname)));
                        return ;
                    case  5 :
                        if (("Integer" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // The array's own end tag: control returns to the parent handler.
                    case  6 :
                        revertToParentFromLeaveElement(___uri, ___local, ___qname);
                        return ;
                    case  11 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    // The same id handling as in enterElement, then the end tag is reprocessed in
                    // state 3.
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue outer;
                        }
                        state = 3;
                        continue outer;
                    case  14 :
                        if (("UTF8String" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  10 :
                        if (("Boolean" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    case  9 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  12 :
                        if (("BitString" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // No members at all: move to 6 and reprocess, so the end tag reaches the
                    // parent.
                    case  3 :
                        state = 6;
                        continue outer;
                    case  16 :
                        if (("Real" == ___local)&&("ng:eie:common:datatypes" == ___uri)) {
                            context.popAttributes();
                            state = 6;
                            return ;
                        }
                        break;
                    // A Struct end tag with no content: a JaxbStructTypeImpl is still added to
                    // _Struct.
                    case  17 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveElement(___uri, ___local, ___qname);
                            return ;
                        }
                        _getStruct().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromLeaveElement((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 18, ___uri, ___local, ___qname)));
                        return ;
                }
                super.leaveElement(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Handles an attribute start. In a member state, the member's attribute starts the child
         * object, so the child reads the attribute itself.
         */
        public void enterAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    // Both id and size on an Integer element go to a new JaxbIntegerTypeImpl; this
                    // handler then waits in state 5.
                    case  4 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getInteger().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbIntegerTypeImpl) spawnChildFromEnterAttribute((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbIntegerTypeImpl.class), 5, ___uri, ___local, ___qname)));
                            return ;
                        }
                        if (("size" == ___local)&&("" == ___uri)) {
                            _getInteger().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbIntegerTypeImpl) spawnChildFromEnterAttribute((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbIntegerTypeImpl.class), 5, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  13 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getUTF8String().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbUTF8StringTypeImpl) spawnChildFromEnterAttribute((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbUTF8StringTypeImpl.class), 14, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  15 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getReal().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbRealTypeImpl) spawnChildFromEnterAttribute((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbRealTypeImpl.class), 16, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    case  19 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getOctetString().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbOctetStringTypeImpl) spawnChildFromEnterAttribute((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbOctetStringTypeImpl.class), 20, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    // Any attribute on a nested Array starts the nested JaxbArrayTypeImpl, then
                    // state 8.
                    case  7 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getArray().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromEnterAttribute((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 8, ___uri, ___local, ___qname)));
                            return ;
                        }
                        _getArray().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromEnterAttribute((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 8, ___uri, ___local, ___qname)));
                        return ;
                    // An attribute after the members is not the array's own; the parent handles
                    // it.
                    case  6 :
                        revertToParentFromEnterAttribute(___uri, ___local, ___qname);
                        return ;
                    case  11 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getBitString().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbBitStringTypeImpl) spawnChildFromEnterAttribute((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbBitStringTypeImpl.class), 12, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    // The array's own id: state 1 waits for its text. Any other attribute skips to
                    // 3 and is reprocessed there.
                    case  0 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 1;
                            return ;
                        }
                        state = 3;
                        continue outer;
                    case  9 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getBoolean().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbBooleanTypeImpl) spawnChildFromEnterAttribute((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbBooleanTypeImpl.class), 10, ___uri, ___local, ___qname)));
                            return ;
                        }
                        break;
                    // Moves on to 6, which hands the attribute to the parent.
                    case  3 :
                        state = 6;
                        continue outer;
                    // Any attribute on a Struct starts the JaxbStructTypeImpl, then state 18.
                    case  17 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            _getStruct().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromEnterAttribute((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 18, ___uri, ___local, ___qname)));
                            return ;
                        }
                        _getStruct().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromEnterAttribute((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 18, ___uri, ___local, ___qname)));
                        return ;
                }
                super.enterAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Handles an attribute end. Member states forward it after a pending id, and Array and
         * Struct spawn their child as in the other handlers.
         */
        public void leaveAttribute(java.lang.String ___uri, java.lang.String ___local, java.lang.String ___qname)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                switch (state) {
                    // End of the array's id attribute; the member content follows in state 3.
                    case  2 :
                        if (("id" == ___local)&&("" == ___uri)) {
                            state = 3;
                            return ;
                        }
                        break;
                    // A pending id or size on an Integer is consumed first, then the event goes to
                    // the current handler.
                    case  4 :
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
                    case  13 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  15 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  19 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  7 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        _getArray().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromLeaveAttribute((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 8, ___uri, ___local, ___qname)));
                        return ;
                    case  6 :
                        revertToParentFromLeaveAttribute(___uri, ___local, ___qname);
                        return ;
                    case  11 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    // The same id handling as in enterElement, then the event is reprocessed in
                    // state 3.
                    case  0 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            final java.lang.String v = context.eatAttribute(attIdx);
                            state = 3;
                            eatText1(v);
                            continue outer;
                        }
                        state = 3;
                        continue outer;
                    case  9 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        break;
                    case  3 :
                        state = 6;
                        continue outer;
                    case  17 :
                        attIdx = context.getAttribute("", "id");
                        if (attIdx >= 0) {
                            context.consumeAttribute(attIdx);
                            context.getCurrentHandler().leaveAttribute(___uri, ___local, ___qname);
                            return ;
                        }
                        _getStruct().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromLeaveAttribute((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 18, ___uri, ___local, ___qname)));
                        return ;
                }
                super.leaveAttribute(___uri, ___local, ___qname);
                break;
            }
        }

        /**
         * Handles character data. In a member state the text starts the child object, and in state
         * 1 it is the array's id. A RuntimeException raised here goes to
         * handleUnexpectedTextException along with the text, after which the loop ends.
         */
        public void handleText(final java.lang.String value)
            throws org.xml.sax.SAXException
        {
            int attIdx;
            outer:
            while (true) {
                try {
                    switch (state) {
                        // After any pending id or size, the text begins a JaxbIntegerTypeImpl that
                        // continues in state 5.
                        case  4 :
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
                            _getInteger().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbIntegerTypeImpl) spawnChildFromText((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbIntegerTypeImpl.class), 5, value)));
                            return ;
                        // After any pending id, the text begins a JaxbUTF8StringTypeImpl, then
                        // state 14.
                        case  13 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _getUTF8String().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbUTF8StringTypeImpl) spawnChildFromText((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbUTF8StringTypeImpl.class), 14, value)));
                            return ;
                        // The value of the array's id attribute; state 2 then waits for the
                        // attribute's end.
                        case  1 :
                            state = 2;
                            eatText1(value);
                            return ;
                        case  15 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _getReal().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbRealTypeImpl) spawnChildFromText((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbRealTypeImpl.class), 16, value)));
                            return ;
                        case  19 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _getOctetString().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbOctetStringTypeImpl) spawnChildFromText((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbOctetStringTypeImpl.class), 20, value)));
                            return ;
                        // Text inside a nested Array begins the nested JaxbArrayTypeImpl, then
                        // state 8.
                        case  7 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _getArray().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl) spawnChildFromText((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbArrayTypeImpl.class), 8, value)));
                            return ;
                        // Text between or after the members is not kept here; it goes to the
                        // parent.
                        case  6 :
                            revertToParentFromText(value);
                            return ;
                        case  11 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _getBitString().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbBitStringTypeImpl) spawnChildFromText((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbBitStringTypeImpl.class), 12, value)));
                            return ;
                        // The same id handling as in enterElement, then the text is reprocessed in
                        // state 3.
                        case  0 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                final java.lang.String v = context.eatAttribute(attIdx);
                                state = 3;
                                eatText1(v);
                                continue outer;
                            }
                            state = 3;
                            continue outer;
                        case  9 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _getBoolean().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbBooleanTypeImpl) spawnChildFromText((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbBooleanTypeImpl.class), 10, value)));
                            return ;
                        // Moves on to 6, so text before any member also reaches the parent.
                        case  3 :
                            state = 6;
                            continue outer;
                        // Text inside a Struct begins the JaxbStructTypeImpl, then state 18.
                        case  17 :
                            attIdx = context.getAttribute("", "id");
                            if (attIdx >= 0) {
                                context.consumeAttribute(attIdx);
                                context.getCurrentHandler().text(value);
                                return ;
                            }
                            _getStruct().add(((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl) spawnChildFromText((com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.JaxbStructTypeImpl.class), 18, value)));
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
