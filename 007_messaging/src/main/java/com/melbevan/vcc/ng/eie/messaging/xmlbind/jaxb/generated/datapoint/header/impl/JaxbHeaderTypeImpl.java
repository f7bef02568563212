/*
 * Binds a header element to Java fields in both directions: the unmarshaller reads Timestamp,
 * UniqueID, an optional Comment and any number of further elements into this object, and
 * serializeBody writes them back out. The inner Unmarshaller is a numbered state machine driven by
 * SAX-style events, and it writes straight into the outer object's fields. Both directions use the
 * same fixed element order in the "ng:eie:datapoint:header" namespace, so changing the order in
 * one place without the other breaks round trips. Extra elements are kept as JAXBObject entries in
 * the live Any list.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.header.impl;

import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.AbstractUnmarshallingEventHandlerImpl;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingContext;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.UnmarshallingEventHandler;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.Util;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.ValidatableObject;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializable;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.impl.runtime.XMLSerializer;
import com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb.generated.datapoint.header.JaxbHeaderType;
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
 * Implementation of JaxbHeaderType
 * 
 */
public class JaxbHeaderTypeImpl
    implements JaxbHeaderType, JAXBObject, UnmarshallableObject, XMLSerializable, ValidatableObject
{

    /**
     * Stays null until _getAny first runs; the serialize methods treat null as zero entries, so
     * reading the size never creates the list.
     */
    protected ListImpl _Any;
    /**
     * Set through setComment or by eatText1 during unmarshalling; null means the Comment element
     * is left out on output.
     */
    protected String _Comment;
    protected String _Timestamp;
    protected String _UniqueID;

    /** Version of the JAXB runtime. */
    public static final Class version = JAXBVersion.class;

    private final static Class PRIMARY_INTERFACE_CLASS() {  return JaxbHeaderType.class; }

    /**
     * gets the actual list object of this property.
     * a returned list will be live.
     * 
     * Even if the actual list is empty, the ListImpl is created once and kept,
     * so the identical object is returned if getAny is called twice.
     */
    protected ListImpl _getAny() {
        // The list is built lazily and then kept, so repeated getAny calls return the same live
        // object and additions made through it are serialized.
        if(_Any == null) {
            this._Any=new ListImpl(new ArrayList());
        }
        return _Any;
    }

    /**
     * Gets the value of the any property.
     * This property contains a list of JAXBObject objects. 
     * The returned list is live, so changes to it are reflected
     * in this object.
     * <p>
     * e.g.)
     * <pre>
     * ...getAny().add(...);
     * getAny().set(2,obj);
     * ...
     * </pre>
     * @return  a java.util.List that allows you to access the content of this 
     * property.
     */
    public List getAny() { return _getAny(); }

    /**
     * Gets the value of the comment property.
     * 
     */
    public String getComment() {return _Comment;}

    /**
     * Sets the value of the comment property.
     * 
     */
    public void setComment( String value ) {_Comment = value;}

    /**
     * Gets the value of the timestamp property.
     * 
     */
    public String getTimestamp() {return _Timestamp;}

    /**
     * Sets the value of the timestamp property.
     * 
     */
    public void setTimestamp( String value ) {_Timestamp = value;}

    /**
     * Gets the value of the uniqueID property.
     * 
     */
    public String getUniqueID() {return _UniqueID;}

    /**
     * Sets the value of the uniqueID property.
     * 
     */
    public void setUniqueID( String value ) {_UniqueID = value;}

    /**
     * The returned handler holds a reference to this instance, so every value it parses is stored
     * in this object rather than in a new one.
     */
    public UnmarshallingEventHandler createUnmarshaller( UnmarshallingContext context ) {
        return new JaxbHeaderTypeImpl.Unmarshaller( context );
    }

    /**
     * Emits elements in the order Timestamp, UniqueID, Comment, then the Any entries, which
     * matches the order of states the Unmarshaller accepts.
     */
    public void serializeBody( XMLSerializer context )
        throws SAXException
    {
        int idx_Any = 0;
        // The length is read once before any output, so entries added to the list while
        // serializing are not written.
        int len_Any = _Any==null?0:_Any.size();
        // Each element is opened, then its namespace declarations and attributes are closed,
        // before its text is written; this element has no attributes, so both end calls follow
        // immediately.
        context.startElement( "ng:eie:datapoint:header", "Timestamp");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text( _Timestamp, "Timestamp");
        } catch( Exception e ) {
            // A failure while printing the value goes to Util.handlePrintConversionException
            // instead of stopping this method directly.
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();

        context.startElement( "ng:eie:datapoint:header", "UniqueID");
        context.endNamespaceDecls();
        context.endAttributes();
        try {
            context.text( _UniqueID, "UniqueID");
        } catch( Exception e ) {
            Util.handlePrintConversionException(this, e, context);
        }
        context.endElement();

        // Comment is optional, so it is written only when set, while Timestamp and UniqueID are
        // written unconditionally.
        if( _Comment!=null ) {
            context.startElement( "ng:eie:datapoint:header", "Comment");
            context.endNamespaceDecls();
            context.endAttributes();
            try {
                context.text( _Comment, "Comment");
            } catch( Exception e ) {
                Util.handlePrintConversionException(this, e, context);
            }
            context.endElement();

        }
        JAXBObject targ_Any;
        while( idx_Any != len_Any ) {
            // Every entry must be a JAXBObject; an entry of any other type throws
            // ClassCastException here.
            targ_Any = ((JAXBObject)_Any.get(idx_Any++));
            context.childAsBody( targ_Any, "Any");
        }
    }

    public void serializeAttributes( XMLSerializer context )
        throws SAXException
    {
        int idx_Any = 0;
        int len_Any = _Any==null?0:_Any.size();
        while( idx_Any != len_Any ) {
            idx_Any++;
        }
    }

    public void serializeURIs( XMLSerializer context )
        throws SAXException
    {
        int idx_Any = 0;
        int len_Any = _Any==null?0:_Any.size();
        while( idx_Any != len_Any ) {
            idx_Any++;
        }
    }

    /**
     * used by JAXB RI to detect the primary interface of a generated instance.
     * This information is needed to detect generated content interfaces and generated implementation classes. 
     * This method is not meant for the application.
     */
    public Class getPrimaryInterface() { return JaxbHeaderType.class; }

    private static Grammar schemaFragment;
    /**
     * The parsed grammar is cached in a static field on the first call and reused by later calls
     * on any instance.
     */
    public DocumentDeclaration createRawValidator() {
        if( schemaFragment==null )  schemaFragment = SchemaDeserializer.deserialize(
              "");
        return new REDocumentDeclaration(schemaFragment);
    }
    
    /**
     * Tracks its position in the element sequence with the inherited state field: 0 expects
     * Timestamp, 3 expects UniqueID, 6 expects Comment or extra content, and 9 and 10 accept extra
     * content.
     */
    public class Unmarshaller extends AbstractUnmarshallingEventHandlerImpl
    {

        public Unmarshaller( UnmarshallingContext context ) {
            super(context,"-----------");
        }

        /**
         * Starts the machine at a given state instead of the beginning, for resuming partway
         * through the sequence.
         */
        protected Unmarshaller( UnmarshallingContext context, int startState ) {
            this(context);
            state = startState;
        }

        /**
         * Reports the outer object as the one being filled.
         */
        public Object owner() {
            return JaxbHeaderTypeImpl.this;
        }

        public void enterElement( String ___uri, String ___local, String ___qname, Attributes __atts )
            throws SAXException
        {
            Object child;
            switch( state ) {
            case 0:
                // Trace for a full header: Timestamp start gives 1, its text gives 2, its end
                // gives 3; UniqueID then goes 4, 5, 6; Comment goes 7, 8, 9.
                if(( "Timestamp" == ___local )&&( "ng:eie:datapoint:header" == ___uri )) {
                    context.pushAttributes(__atts,true);
                    state = 1;
                    return;
                }
                break;
            case 3:
                if(( "UniqueID" == ___local )&&( "ng:eie:datapoint:header" == ___uri )) {
                    context.pushAttributes(__atts,true);
                    state = 4;
                    return;
                }
                break;
            case 6:
                if(( "Comment" == ___local )&&( "ng:eie:datapoint:header" == ___uri )) {
                    context.pushAttributes(__atts,true);
                    state = 7;
                    return;
                }
                // Any element other than Comment in state 6 means Comment is absent, so the state
                // is moved to 9 and the element is handled as extra content.
                state = 9;
            // fall through
            case 9:
                // The wildcard child is created with 10 as its argument; a non-null child is
                // appended to Any, and state 10 repeats this, so any number of extra elements is
                // collected.
                child = spawnWildcard( 10, ___uri, ___local, ___qname, __atts );
                if( child!=null )  _getAny().add(child);
                return;
            case 10:
                child = spawnWildcard( 10, ___uri, ___local, ___qname, __atts );
                if( child!=null )  _getAny().add(child);
                return;
            }
            // Events that match no expected element are passed to the base class handler.
            super.enterElement(___uri, ___local, ___qname, __atts);
        }

        public void leaveElement( String ___uri, String ___local, String ___qname )
            throws SAXException
        {
            switch( state ) {
            case 2:
                if(( "Timestamp" == ___local )&&( "ng:eie:datapoint:header" == ___uri )) {
                    context.popAttributes();
                    state = 3;
                    return;
                }
                break;
            case 5:
                if(( "UniqueID" == ___local )&&( "ng:eie:datapoint:header" == ___uri )) {
                    context.popAttributes();
                    state = 6;
                    return;
                }
                break;
            case 8:
                if(( "Comment" == ___local )&&( "ng:eie:datapoint:header" == ___uri )) {
                    context.popAttributes();
                    state = 9;
                    return;
                }
                break;
            // An end tag reached in states 6, 9 or 10 is not one of this header's child tags, so
            // the chain moves to 10 and control returns to the parent handler with the same event.
            case 6:
                state = 9;
            // fall through
            case 9:
                state = 10;
            // fall through
            case 10:
                revertToParentFromLeaveElement( ___uri, ___local, ___qname );
                return;
            }
            super.leaveElement(___uri,___local, ___qname);
        }

        public void enterAttribute( String ___uri, String ___local, String ___qname )
            throws SAXException
        {
            // An attribute event after the required children likewise ends this header's content,
            // so it is handed back to the parent.
            switch( state ) {
            case 6:
                state = 9;
            // fall through
            case 9:
                state = 10;
            // fall through
            case 10:
                revertToParentFromEnterAttribute( ___uri, ___local, ___qname );
                return;
            }
            super.enterAttribute(___uri, ___local, ___qname );
        }

        public void leaveAttribute( String ___uri, String ___local, String ___qname )
            throws SAXException
        {
            // Same hand-back rule as for attributes and end tags: only states 6, 9 and 10 can
            // finish this object.
            switch( state ) {
            case 6:
                state = 9;
            // fall through
            case 9:
                state = 10;
            // fall through
            case 10:
                revertToParentFromLeaveAttribute( ___uri, ___local, ___qname );
                return;
            }
            super.leaveAttribute(___uri, ___local, ___qname);
        }

        public void handleText( final String value )
            throws SAXException
        {
            try {
                // Text in states 1, 4 and 7 is the body of Timestamp, UniqueID and Comment
                // respectively; text in states 0, 2, 3, 5 and 8 matches no case and is dropped.
                switch( state ) {
                case 6:
                    state = 9;
                // fall through
                case 9:
                    state = 10;
                // fall through
                case 10:
                    revertToParentFromText( value );
                    return;
                case 1:
                    // The state moves before the value is stored, so the following end tag is
                    // checked against 2, 5 or 8.
                    state = 2;
                    eatText3(value);
                    return;
                case 7:
                    state = 8;
                    eatText1(value);
                    return;
                case 4:
                    state = 5;
                    eatText2(value);
                    return;
                }
            } catch( RuntimeException e ) {
                // A RuntimeException raised while handling text is passed to
                // handleUnexpectedTextException with the offending value.
                handleUnexpectedTextException(value, e);
            }
        }


        /** get called from handleText method */
        private void eatText1(String value)
            throws SAXException
        {
            // The text is stored as the raw string with no conversion or trimming, so the catch
            // only applies if assignment itself fails.
            try {
                _Comment = value;
            } catch( Exception ex ) {
            handleParseConversionException(ex);}
        }

        /** get called from handleText method */
        private void eatText2(String value)
            throws SAXException
        {
            try {
                _UniqueID = value;
            } catch( Exception ex ) {
            handleParseConversionException(ex);}
        }

        /** get called from handleText method */
        private void eatText3(String value)
            throws SAXException
        {
            try {
                _Timestamp = value;
            } catch( Exception ex ) {
            handleParseConversionException(ex);}
        }

    }

}
