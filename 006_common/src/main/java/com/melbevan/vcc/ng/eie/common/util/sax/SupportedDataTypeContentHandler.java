/*
 * Builds a tree of SupportedDataType values from SAX events for XML whose element names are type
 * names. Array and Struct start tags create a container at once, attach it to the enclosing
 * container or make it the root, and push it on nestedStack so later children land inside it; the
 * matching end tag pops it. Any other element is a leaf: its text is buffered between start and
 * end tag, then converted by element name and attached the same way. After a parse,
 * getRootDataType returns the first value stored; call reset before parsing another document.
 */
package com.melbevan.vcc.ng.eie.common.util.sax;

import com.melbevan.vcc.ng.eie.common.datatypes.Array;
import com.melbevan.vcc.ng.eie.common.datatypes.BitString;
import com.melbevan.vcc.ng.eie.common.datatypes.OctetString;
import com.melbevan.vcc.ng.eie.common.datatypes.Real;
import com.melbevan.vcc.ng.eie.common.datatypes.Struct;
import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;
import com.melbevan.vcc.ng.eie.common.datatypes.UTF8String;
import com.melbevan.vcc.ng.eie.common.datatypes.exception.MixedTypesException;
import com.melbevan.vcc.ng.eie.common.logging.Logger;
import com.melbevan.vcc.ng.eie.common.util.TypeHelper;
import com.melbevan.vcc.ng.eie.common.util.exception.TypeConversionException;

import java.util.Stack;

import org.xml.sax.Attributes;
import org.xml.sax.SAXException;
import org.xml.sax.ext.DefaultHandler2;

public class SupportedDataTypeContentHandler extends DefaultHandler2{

    private static final Logger logger = Logger.getLogger(SupportedDataTypeContentHandler.class);

    /**
     * Open containers, innermost on top; store adds every value after the root to the top entry.
     */
    private Stack<SupportedDataTypeCollection> nestedStack = new Stack<SupportedDataTypeCollection>();
    /**
     * First value stored in a document; once it is set, later values go to the open container
     * instead.
     */
    private SupportedDataType rootDataType = null;

    /**
     * Qualified name of the latest start tag, used by storeLeaf to pick the conversion.
     */
    private String currentSupportedDataType;
    /**
     * Attributes of the latest start tag, read for the leaf's id when its end tag arrives.
     */
    private Attributes currentAttributes;
    /**
     * Set by a leaf start tag and cleared at its end tag; the leaf's text is collected in between.
     */
    private boolean process = false;
    /**
     * Reused buffer holding one leaf's text; it is cleared at each leaf start tag.
     */
    private StringBuffer leafText = new StringBuffer();

    public SupportedDataTypeContentHandler() {
    }

    public SupportedDataType getRootDataType() {
        return rootDataType;
    }

    /**
     * Clears the root and the open containers, so the next parse starts a new tree.
     */
    public void reset() {
        rootDataType = null;
        nestedStack.clear();
    }

    /* (non-Javadoc)
     * @see org.xml.sax.helpers.DefaultHandler#characters(char[], int, int)
     */
    @Override
    public void characters(char[] ch, int start, int length)
        throws SAXException {
            if(logger.isDebugEnabled()) logger.debug("characters:" + new String(ch, start, length));
            // Text outside a leaf, such as indentation between Array or Struct tags, is dropped.
            if(process){
                // The parser may split a leaf's text into several calls, so it is collected until
                // the leaf's end tag.
                leafText.append(ch, start, length);
            }
    }

    /**
     * Converts the buffered text by element name; for example, Integer with 42 gives Integer(42),
     * and Boolean with yes gives Boolean(false), since parseBoolean accepts only "true" in any
     * case. The text is not trimmed, so Integer text such as " 42" makes Long.parseLong throw
     * NumberFormatException.
     */
    private void storeLeaf() throws SAXException {
            char[] ch = leafText.toString().toCharArray();
            int start = 0;
            int length = ch.length;
            SupportedDataType current = null;

            if ("BitString".equals(currentSupportedDataType)) {
                current = createBitString(ch, start, length);
            } else if ("Boolean".equals(currentSupportedDataType)) {
                current = createBoolean(ch, start, length);
            } else if ("Integer".equals(currentSupportedDataType)) {
                current = createInteger(ch, start, length);
            } else if ("OctetString".equals(currentSupportedDataType)) {
                // TypeConversionException is wrapped to fit the SAX callback's throws clause.
                try {
                    current = createOctetString(ch, start, length);
                } catch (TypeConversionException e) {
                    throw new SAXException(e);
                }
            } else if ("Real".equals(currentSupportedDataType)) {
                current = createReal(ch, start, length);
            } else if ("UTF8String".equals(currentSupportedDataType)) {
                current = createUTF8String(ch, start, length);
            } else {
                // Names are compared exactly, so a prefixed name or a different letter case ends
                // up here.
                throw new SAXException("Unknow type: "+ currentSupportedDataType);
            }
            // The id is set before store, so the value carries it when it is attached.
            updateIdFromAttributes(currentAttributes, current);
            store(current);

    }

    /**
     * Worked example: for Struct containing Integer 1 and an Array holding Real 2.5, the Struct
     * becomes root and is pushed, Integer(1) goes into it, the Array goes into it and is pushed,
     * Real(2.5) goes into the Array, and the two end tags pop both. Children therefore keep
     * document order.
     */
    private void store(SupportedDataType current) throws SAXException {
        if(logger.isDebugEnabled()) logger.debug("Current:" + current.toString());
        if(rootDataType == null){
            rootDataType = current;
            if(logger.isDebugEnabled()) logger.debug("Setting rootDataType: " + rootDataType);
        }else{
            SupportedDataTypeCollection coll = nestedStack.peek();
            if(coll == null){
                throw new SAXException("Document not well-formed");
            }else{
                coll.addSupportedDataType(current);
                if(logger.isDebugEnabled()) logger.debug("adding to collection");
            }
        }
    }

    /* (non-Javadoc)
     * @see org.xml.sax.helpers.DefaultHandler#endElement(java.lang.String, java.lang.String, java.lang.String)
     */
    @Override
    public void endElement(String uri, String localName,
                           String qName) throws SAXException {
        if(logger.isDebugEnabled()) logger.debug("endElement:" + qName);
        // A leaf is stored at its end tag, when all its text has arrived; process is cleared first
        // so that later text is not buffered.
        if(process){
            process = false;
            storeLeaf();
        }

        // Only container end tags pop, since leaf start tags never push.
        if ("Array".equalsIgnoreCase(qName) ||"Struct".equals(qName)) {
            nestedStack.pop();
        }

    }

    /* (non-Javadoc)
     * @see org.xml.sax.helpers.DefaultHandler#startElement(java.lang.String, java.lang.String, java.lang.String, org.xml.sax.Attributes)
     */
    @Override
    public void startElement(String uri, String localName,
                             String qName,
                             Attributes attributes) throws SAXException {
        if(logger.isDebugEnabled()) logger.debug("startElement:" + qName);
        // Recorded before branching, so that storeLeaf later knows which conversion to apply.
        currentSupportedDataType = qName;
        currentAttributes = attributes;
        // A container is stored before it is pushed, so it is added to its parent rather than to
        // itself.
        if ("Array".equals(currentSupportedDataType)) {
            Array array = createArray();
            updateIdFromAttributes(attributes, array);
            store(array);
            push(array);
        } else if ("Struct".equals(currentSupportedDataType)) {
            Struct struct = createStruct();
            updateIdFromAttributes(attributes, struct);
            store(struct);
            push(struct);
        } else {
            //Haven't been create yet.
            process = true;
            // Clearing drops text left over from the previous leaf.
            leafText.setLength(0);
        }
    }

    private static SupportedDataType createUTF8String(char[] ch, int start,
                                                      int length) {
        return new UTF8String(new String(ch, start, length));
    }

    private static Struct createStruct() {
        return new Struct();
    }

    private static SupportedDataType createReal(char[] ch, int start,
                                                int length) {
        // Double.parseDouble accepts forms such as 2.5 and 1e3, and ignores surrounding
        // whitespace.
        return new Real(Double.parseDouble(new String(ch, start, length)));
    }

    private static SupportedDataType createOctetString(char[] ch,
                                                       int start,
                                                       int length) throws TypeConversionException {
        // TypeHelper.octetString2ByteArray does the text-to-bytes conversion and may throw
        // TypeConversionException.
        return new OctetString(TypeHelper.octetString2ByteArray(new String(ch,
                                                                           start,
                                                                           length)));
    }

    private static SupportedDataType createInteger(char[] ch, int start,
                                                   int length) {
        String integerString = new String(ch, start, length);
        return new com.melbevan.vcc.ng.eie.common.datatypes.Integer(Long.parseLong(integerString));
    }

    private static SupportedDataType createBoolean(char[] ch, int start,
                                                   int length) {
        return new com.melbevan.vcc.ng.eie.common.datatypes.Boolean(Boolean.parseBoolean(new String(ch,
                                                                                                start,
                                                                                                length)));
    }

    private static SupportedDataType createBitString(char[] ch, int start,
                                                     int length) {
        return new BitString(new String(ch, start, length));
    }

    private static Array createArray() {
        return new Array();
    }

    private void push(Array array) {
        nestedStack.push(new ArrayCollection(array));
    }

    private void push(Struct struct) {
        nestedStack.push(new StructCollection(struct));
    }

    private void updateIdFromAttributes(Attributes attributes, SupportedDataType sd) {
        String id = findId(attributes);
        if (id != null) {
            sd.setId(id);
        }
    }

    /**
     * Matches the qualified name "id" exactly and returns the first matching value, or null when
     * there is none, so the value's id stays unchanged.
     */
    private String findId(Attributes attributes) {
        String result = null;
        int arrLength = attributes.getLength();
        for(int i=0; i < arrLength; i++){
            if("id".equals(attributes.getQName(i))){
                result = attributes.getValue(i);
                break;
            }
        }
        return result;
    }

    /**
     * Lets the stack hold Arrays and Structs alike; adding may throw SAXException.
     */
    static interface SupportedDataTypeCollection {
        public void addSupportedDataType(SupportedDataType dataType) throws SAXException;
    }

    static class StructCollection implements SupportedDataTypeCollection{
        private Struct struct;

        StructCollection(Struct struct) {
            this.struct = struct;
        }

        public void addSupportedDataType(SupportedDataType dataType){
            struct.add(dataType);
        }
    }

    static class ArrayCollection implements SupportedDataTypeCollection{
        private Array array;

        ArrayCollection(Array array) {
            this.array = array;
        }

        /**
         * MixedTypesException from Array.add is wrapped into SAXException, which stops the parse
         * at that element.
         */
        public void addSupportedDataType(SupportedDataType dataType) throws SAXException {
            try {
                array.add(dataType);
            } catch (MixedTypesException e) {
                throw new SAXException(e);
            }
        }
    }
}
