/*
 * Converts between the program's SupportedDataType value tree (Struct, Array and six simple kinds)
 * and the JAXB-generated Jaxb*Type classes, in both directions. Inbound, buildSupportedDataType
 * reads whichever single field of a JaxbSupportedDataType is set and hands container content to
 * buildStruct and buildArray, which recurse into each other for nested containers. Outbound,
 * buildJaxbSupportedDataType dispatches to buildJaxbStruct, buildJaxbArray and
 * buildJaxbSimpleType, which also recurse and pass a forStruct flag so that direct children of a
 * struct are created through the struct-specific ObjectFactory methods. The class holds no state:
 * every method is static, and each outbound method makes its own ObjectFactory. Ids are copied
 * onto every node in both directions.
 */
package com.melbevan.vcc.ng.eie.messaging.xmlbind.jaxb;

import com.melbevan.vcc.ng.eie.common.datatypes.Array;
import com.melbevan.vcc.ng.eie.common.datatypes.BitString;
import com.melbevan.vcc.ng.eie.common.datatypes.Boolean;
import com.melbevan.vcc.ng.eie.common.datatypes.Integer;
import com.melbevan.vcc.ng.eie.common.datatypes.OctetString;
import com.melbevan.vcc.ng.eie.common.datatypes.Real;
import com.melbevan.vcc.ng.eie.common.datatypes.SimpleType;
import com.melbevan.vcc.ng.eie.common.datatypes.Struct;
import com.melbevan.vcc.ng.eie.common.datatypes.SupportedDataType;
import com.melbevan.vcc.ng.eie.common.datatypes.UTF8String;
import com.melbevan.vcc.ng.eie.common.datatypes.exception.MixedTypesException;
import com.melbevan.vcc.ng.eie.common.xmlbind.exception.ObjectGraphConversionException;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbArrayType;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbBitStringType;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbBooleanType;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbIntegerType;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbOctetStringType;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbRealType;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbStructType;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbSupportedDataType;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.JaxbUTF8StringType;
import com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes.ObjectFactory;

import java.util.List;

import javax.xml.bind.JAXBException;

/**
 * An utility class to help to convert subclasses of {@link SupportedDataType}
 * to and from JAXB generated classes.
 * 
 */
public class SupportedDataTypeUtil {
    
    /**
     * Builds Struct java object.
     * 
     * @param jaxbStruct The jaxb struct object.
     * @return Struct java object.
     * @throws MixedTypesException In case the struct has mixed types.
     */
    protected static Struct buildStruct(JaxbStructType jaxbStruct) 
            throws MixedTypesException {
        // A new Struct gets the JAXB struct's id first. It then gets one converted child per
        // recognised entry, in list order.
        Struct struct = new Struct();
        struct.setId(jaxbStruct.getId());
        // This mixed-content list holds children of every kind in document order. It is a raw
        // List, so each entry has to be identified with instanceof below.
        List jaxbSupportedTypes = jaxbStruct.getBitStringOrBooleanOrInteger();
        // An entry whose type matches no branch is skipped without error, so the resulting Struct
        // can have fewer children than the JAXB list.
        for (Object jaxbSupportedType : jaxbSupportedTypes) {
            
            if(jaxbSupportedType instanceof JaxbBitStringType){
                
                JaxbBitStringType jaxbBitString = (JaxbBitStringType)jaxbSupportedType;
                // Each simple branch does the same two steps: build the domain value from the JAXB
                // value, then copy the id. The other five simple kinds repeat this pattern.
                BitString bitString = new BitString(jaxbBitString.getValue());                
                bitString.setId(jaxbBitString.getId());
                struct.add(bitString);
            }
            else if(jaxbSupportedType instanceof JaxbBooleanType){
                JaxbBooleanType jaxbBoolean = (JaxbBooleanType)jaxbSupportedType;
                Boolean bool = new Boolean(jaxbBoolean.isValue());
                bool.setId(jaxbBoolean.getId());
                struct.add(bool);
            }
            else if(jaxbSupportedType instanceof JaxbIntegerType){
                JaxbIntegerType jaxbInteger = (JaxbIntegerType)jaxbSupportedType;
                Integer integer = new Integer(jaxbInteger.getValue());
                integer.setId(jaxbInteger.getId());
                struct.add(integer);
            }
            else if(jaxbSupportedType instanceof JaxbOctetStringType){
                JaxbOctetStringType jaxbOctetString = (JaxbOctetStringType)jaxbSupportedType;
                OctetString octetString = new OctetString(jaxbOctetString.getValue());
                octetString.setId(jaxbOctetString.getId());
                struct.add(octetString);
            }
            else if(jaxbSupportedType instanceof JaxbRealType){
                JaxbRealType jaxbReal = (JaxbRealType)jaxbSupportedType;
                Real real = new Real(jaxbReal.getValue());
                real.setId(jaxbReal.getId());
                struct.add(real);
            }
            else if(jaxbSupportedType instanceof JaxbUTF8StringType){
                JaxbUTF8StringType jaxbUTF8String = (JaxbUTF8StringType)jaxbSupportedType;
                UTF8String utf8String = new UTF8String(jaxbUTF8String.getValue());
                utf8String.setId(jaxbUTF8String.getId());
                struct.add(utf8String);
            }
            else if(jaxbSupportedType instanceof JaxbArrayType){
                JaxbArrayType jaxbArray = (JaxbArrayType)jaxbSupportedType;
                // Nested arrays and structs are converted recursively, depth first. Nothing here
                // catches a MixedTypesException, so one raised at any depth propagates to the
                // caller unchanged.
                struct.add(buildArray(jaxbArray));
            }
            else if(jaxbSupportedType instanceof JaxbStructType){
                JaxbStructType jaxbInnerStruct = (JaxbStructType)jaxbSupportedType;
                // A nested struct recurses into this same method, and this code sets no depth
                // limit.
                struct.add(buildStruct(jaxbInnerStruct));
                
            }
        }
        // The result keeps the input order for every child that matched a branch.
        return struct;
    }
    
    /**
     * Builds Array java object.
     * 
     * @param jaxbArray The jaxb array object.
     * @return Array java object.
     * @throws MixedTypesException In case the array has mixed types.
     */
    protected static Array buildArray(JaxbArrayType jaxbArray) 
            throws MixedTypesException {
        // The JAXB array keeps a separate list for each element kind. The cascade below checks
        // them in a fixed order (bit string, boolean, integer, octet string, real, UTF-8 string,
        // array, struct) and converts only the first non-empty one.
        Array array = new Array();
        array.setId(jaxbArray.getId());
        // Example: with empty bit-string and boolean lists and three integers, the first two
        // checks fail and the integer branch adds three Integer values with their ids. The
        // octet-string, real, UTF-8, array and struct lists are never read.
        List elements = jaxbArray.getBitString();
        //For BitString
        if(elements.size() > 0){
        
            for(Object element : elements){
                // Each element is cast to the kind its list holds, then rebuilt as a domain value
                // carrying the same id.
                BitString bitString = new BitString(((JaxbBitStringType)element).getValue());
                bitString.setId(((JaxbBitStringType)element).getId());
                array.add(bitString);
            }
        }
        else{
            //For Boolean
            elements = jaxbArray.getBoolean();
            if(elements.size() > 0){
                for(Object element : elements){
                    Boolean bool = new Boolean(((JaxbBooleanType)element).isValue());
                    bool.setId(((JaxbBooleanType)element).getId());
                    array.add(bool);
                }
            }
            else{
                //For Integer
                elements = jaxbArray.getInteger();
                if(elements.size() > 0){
                    for(Object element : elements){
                        Integer integer = new Integer(((JaxbIntegerType)element).getValue());
                        integer.setId(((JaxbIntegerType)element).getId());
                        array.add(integer);
                    }
                }
                else{
                    //For OctetString
                    elements = jaxbArray.getOctetString();
                    if(elements.size() > 0){
                        for(Object element : elements){
                            OctetString octetString = new OctetString(((JaxbOctetStringType)element).getValue());
                            octetString.setId(((JaxbOctetStringType)element).getId());
                            array.add(octetString);
                        }
                    }
                    else{
                        //For Real
                        elements = jaxbArray.getReal();
                        if(elements.size() > 0){
                            for(Object element : elements){
                                Real real = new Real(((JaxbRealType)element).getValue());
                                real.setId(((JaxbRealType)element).getId());
                                array.add(real);
                            }
                        }
                        else{
                            //For UTF8String
                            elements = jaxbArray.getUTF8String();
                            if(elements.size() > 0){
                                for(Object element : elements){
                                    UTF8String utf8String = new UTF8String(((JaxbUTF8StringType)element).getValue());
                                    utf8String.setId(((JaxbUTF8StringType)element).getId());
                                    array.add(utf8String);
                                }
                            }
                            else{
                                //For Array
                                elements = jaxbArray.getArray();
                                if(elements.size() > 0){
                                    for(Object element : elements){
                                        // For an array of arrays, each inner array is passed back
                                        // to buildArray, where it is again resolved by its own
                                        // first non-empty list.
                                        array.add(buildArray((JaxbArrayType)element));
                                    }
                                }
                                else{
                                    //For Struct
                                    elements = jaxbArray.getStruct();
                                    if(elements.size() > 0){
                                        for(Object element : elements){
                                            // For an array of structs, each element goes to
                                            // buildStruct, which may in turn call back into
                                            // buildArray.
                                            array.add(buildStruct((JaxbStructType)element));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // If every list is empty, the result is an Array with only its id set and no elements.
        return array;
    }
    
    /**
     * Builds SupportedDataType java object.
     * 
     * @param jaxbSupportedDataType The jaxb {@link SupportedDataType} object.
     * @return {@link SupportedDataType} java object.
     * @throws MixedTypesException In case the supported data type has mixed types.
     */
    protected static SupportedDataType buildSupportedDataType(JaxbSupportedDataType jaxbSupportedDataType) 
            throws MixedTypesException {
        // Starts as null and is still null on return when none of the JAXB fields is set.
        SupportedDataType supportedDataType = null;
        
        // Only one field is read: the first non-null one in the order array, struct, bit string,
        // boolean, integer, octet string, real, UTF-8 string. Any later non-null field is ignored.
        if(jaxbSupportedDataType.getArray() != null){
            supportedDataType = buildArray(jaxbSupportedDataType.getArray());
        }
        else if(jaxbSupportedDataType.getStruct() != null){
            supportedDataType = buildStruct(jaxbSupportedDataType.getStruct());
        }
        else if(jaxbSupportedDataType.getBitString() != null){
            // Simple kinds are built from the wrapped value, and the id is set through the setter
            // inherited from SupportedDataType, so the general variable type is enough here.
            supportedDataType = new BitString(jaxbSupportedDataType.getBitString().getValue());
            supportedDataType.setId(jaxbSupportedDataType.getBitString().getId());
        }
        else if(jaxbSupportedDataType.getBoolean() != null){
            supportedDataType = new Boolean(jaxbSupportedDataType.getBoolean().isValue());
            supportedDataType.setId(jaxbSupportedDataType.getBoolean().getId());
        }
        else if(jaxbSupportedDataType.getInteger() != null){
            supportedDataType = new Integer(jaxbSupportedDataType.getInteger().getValue());
            supportedDataType.setId(jaxbSupportedDataType.getInteger().getId());
        }
        else if(jaxbSupportedDataType.getOctetString() != null){
            supportedDataType = new OctetString(jaxbSupportedDataType.getOctetString().getValue());
            supportedDataType.setId(jaxbSupportedDataType.getOctetString().getId());
        }
        else if(jaxbSupportedDataType.getReal() != null){
            supportedDataType = new Real(jaxbSupportedDataType.getReal().getValue());
            supportedDataType.setId(jaxbSupportedDataType.getReal().getId());
        }
        else if(jaxbSupportedDataType.getUTF8String() != null){
            supportedDataType = new UTF8String(jaxbSupportedDataType.getUTF8String().getValue());
            supportedDataType.setId(jaxbSupportedDataType.getUTF8String().getId());
        }
        // The returned object is an Array, a Struct, one simple kind, or null.
        return supportedDataType;
    }
    
    /**
     * Builds JAXB SupportedDataType object.
     * 
     * @param supportedDataType A {@link SupportedDataType} subclass.
     * @return The JAXB representation of the object.
     * @throws ObjectGraphConversionException In case of a conversion problem.
     */
    protected static JaxbSupportedDataType buildJaxbSupportedDataType(SupportedDataType supportedDataType) 
            throws ObjectGraphConversionException {
        // Each call creates its own ObjectFactory, so no factory is shared between calls.
        ObjectFactory objFactory = new ObjectFactory();
        JaxbSupportedDataType jaxbSupportedDataType = null;

        // A JAXBException from the factory is wrapped in ObjectGraphConversionException with the
        // original as its cause. Callers therefore handle a single checked exception type.
        try {
            jaxbSupportedDataType = objFactory.createJaxbSupportedDataType();
        }
        catch (JAXBException je) {
            String err = "Error while converting message. Additional info: "
                    + "The 'JaxbSupportedDataType' object could not be created.";
            throw new ObjectGraphConversionException(err, SupportedDataTypeUtil.class, 
                    "could_not_create_supported_datatype", je);
        }
        
        // Struct and Array are tested before SimpleType. Input that is none of the three,
        // including null, leaves the wrapper empty, and the empty wrapper is still returned.
        if(supportedDataType instanceof Struct){
            jaxbSupportedDataType.setStruct(buildJaxbStruct(((Struct)supportedDataType)));
        }
        else if(supportedDataType instanceof Array){
            jaxbSupportedDataType.setArray(buildJaxbArray((Array)supportedDataType));
        }
        else if(supportedDataType instanceof SimpleType){
            // The value is built without the struct flag, so a top-level value uses the plain
            // Jaxb*Type factory methods. The method returns a plain Object, so the instanceof
            // chain below routes it to the matching setter. A SimpleType outside the six known
            // kinds makes the call throw.
            Object jaxbSimpleType = buildJaxbSimpleType(supportedDataType);
            if (jaxbSimpleType instanceof JaxbBitStringType) {
                jaxbSupportedDataType.setBitString((JaxbBitStringType) jaxbSimpleType);
            }
            else if(jaxbSimpleType instanceof JaxbBooleanType){
                jaxbSupportedDataType.setBoolean((JaxbBooleanType) jaxbSimpleType);
            }
            else if(jaxbSimpleType instanceof JaxbIntegerType){
                jaxbSupportedDataType.setInteger((JaxbIntegerType) jaxbSimpleType);
            }
            else if(jaxbSimpleType instanceof JaxbOctetStringType){
                jaxbSupportedDataType.setOctetString((JaxbOctetStringType) jaxbSimpleType);
            }
            else if(jaxbSimpleType instanceof JaxbRealType){
                jaxbSupportedDataType.setReal((JaxbRealType) jaxbSimpleType);
            }
            else if(jaxbSimpleType instanceof JaxbUTF8StringType){
                jaxbSupportedDataType.setUTF8String((JaxbUTF8StringType) jaxbSimpleType);
            }            
        }
        // At most one field of the wrapper is set, which matches the single-field read done by
        // buildSupportedDataType.
        return jaxbSupportedDataType;
    }
    
    /**
     * Builds jaxb Struct java object.
     * 
     * @param struct The supported data type struct java object.
     * @return Struct jaxb object.
     * @throws ObjectGraphConversionException In case of a conversion problem.
     */
    protected static JaxbStructType buildJaxbStruct(Struct struct)
            throws ObjectGraphConversionException{
        // Delegates with forStruct false, which produces the top-level JAXB struct type.
        return buildJaxbStruct(struct, false);
    }
    
    /**
     * Builds jaxb Struct java object when its inside another Struct.
     * 
     * @param struct The supported data type struct java object.
     * @param forStruct True if the object is needed inside a struct. The distinction is needed since jaxb
     *                  generates different type for struct depending on the context.     
     * @return Struct jaxb object.
     * @throws ObjectGraphConversionException In case of a conversion problem.
     */
    protected static JaxbStructType buildJaxbStruct(Struct struct, boolean forStruct)
            throws ObjectGraphConversionException{
        ObjectFactory objFactory = new ObjectFactory();
        JaxbStructType jaxbStruct = null;
        
        try {
            // The flag chooses between the struct-context factory method and the plain one. Either
            // result is used as a JaxbStructType.
            if (forStruct) {
                jaxbStruct = objFactory.createJaxbStructTypeStruct();
            }
            else {
                jaxbStruct = objFactory.createJaxbStructType();
            }
        }
        catch (JAXBException je) {
            String err = "Error while converting message. Additional info: "
                    + "The 'JaxbStruct' object could not be created.";
            throw new ObjectGraphConversionException(err, SupportedDataTypeUtil.class, 
                    "could_not_create_struct", je);
        }
        // The id is set first, then the children. Each domain child is converted and appended in
        // the same order, so child order survives a round trip through buildStruct.
        jaxbStruct.setId(struct.getId());
        List<SupportedDataType> supportedDataTypeList = struct.getSupportedDataTypes();
        // Adding to the list returned by the JAXB struct fills the struct itself, which is why the
        // same jaxbStruct is returned afterwards.
        List targetList = jaxbStruct.getBitStringOrBooleanOrInteger();
        // A child of any kind other than SimpleType, Struct or Array matches no branch and is left
        // out of the result.
        for (SupportedDataType supportedDataType : supportedDataTypeList) {
            // Every direct child of a struct is built with forStruct true. This is where the
            // struct-context JAXB variants come from.
            if (supportedDataType instanceof SimpleType) {
                // Example: a Struct holding an Integer and an Array of two Booleans gives a list
                // with a struct-context integer and a struct-context array. That array's boolean
                // list holds two plain JaxbBooleanType entries, because buildJaxbArray converts
                // its own elements without the flag.
                targetList.add(buildJaxbSimpleType(supportedDataType, true));
            }
            else if (supportedDataType instanceof Struct) {
                targetList.add(buildJaxbStruct((Struct) supportedDataType, true));
            }
            else if (supportedDataType instanceof Array) {
                targetList.add(buildJaxbArray((Array) supportedDataType, true));
            }
        }
        return jaxbStruct;
    }

    /**
     * Builds jaxb Array java object.
     * 
     * @param array The supported data type Array java object.
     * @return Array jaxb object.
     * @throws ObjectGraphConversionException In case of a conversion problem.
     */
    protected static JaxbArrayType buildJaxbArray(Array array)
            throws ObjectGraphConversionException {
        // Delegates with forStruct false, for an array that is not a direct child of a struct.
        return buildJaxbArray(array, false);
    }

    /**
     * Builds jaxb Array java object when its inside a Struct.
     * 
     * @param array The supported data type Array java object.
     * @param forStruct True if the object is needed inside a struct. The distinction is needed since jaxb
     *                  generates different type for array depending on the context.     
     * @return Array jaxb object.
     * @throws ObjectGraphConversionException In case of a conversion problem.
     */
    protected static JaxbArrayType buildJaxbArray(Array array, boolean forStruct)
            throws ObjectGraphConversionException {
        ObjectFactory objFactory = new ObjectFactory();
        JaxbArrayType jaxbArray = null;
    
        try {
            if (forStruct) {
                // As with structs, the struct-context variant is used only when this array is a
                // direct child of a struct.
                jaxbArray = objFactory.createJaxbStructTypeArray();
            }
            else {
                jaxbArray = objFactory.createJaxbArrayType();
            }
        }
        catch (JAXBException je) {
            String err = "Error while converting message. Additional info: "
                    + "The 'JaxbArray' object could not be created.";
            throw new ObjectGraphConversionException(err, SupportedDataTypeUtil.class, 
                    "could_not_create_array", je);
        }
        jaxbArray.setId(array.getId());
        // An empty element list yields a JAXB array with only its id set.
        List elements = array.getElements();
        if (elements.size() > 0) {
            // The first element decides which JAXB list gets filled. Every element is then cast to
            // that same kind, so an element of a different kind would fail the cast.
            Object firstElement = elements.get(0);
            if (firstElement instanceof Array) {
                for (Object element : elements) {
                    // Arrays and structs nested inside an array are built without the struct flag,
                    // so they use the plain JAXB types.
                    jaxbArray.getArray().add(buildJaxbArray((Array)element)); 
                }
            }
            if (firstElement instanceof Struct) {
                for (Object element : elements) {
                    jaxbArray.getStruct().add(buildJaxbStruct((Struct)element));
                }                                   
            }
            if (firstElement instanceof SimpleType) {
                // For simple kinds, the target list is looked up from the first element's exact
                // class. For example, a first element of class Real selects getReal().
                List jaxbElements = getTypeSpecificJaxbElementList(jaxbArray, firstElement.getClass());                
                for (Object element : elements) {
                    // Array elements are converted through the flagless overload, so they get the
                    // plain simple-type variants even when this array sits inside a struct.
                    jaxbElements.add(buildJaxbSimpleType((SimpleType)element));
                }                
            }
        }
        // Every element lands in a single list of the JAXB array; the other lists stay empty.
        return jaxbArray;
    }
    
    /**
     * Gets the JAXB list which handles element of the specified element type.
     * 
     * @param jaxbArray the JAXB ARRAY type which contains all the type specific JAXB lists.
     * @param elementType The java class name of the specified element.
     * @return The JAXB list which handles element of the specified element type.
     */
    protected static List getTypeSpecificJaxbElementList(JaxbArrayType jaxbArray, Class elementType) {
        // Returns null for any class other than the six listed. Matching uses equals on the Class
        // object, so a subclass of one of them does not match.
        List jaxbElements = null;
        if (elementType.equals(BitString.class)) {
            jaxbElements = jaxbArray.getBitString();
        }
        else if (elementType.equals(com.melbevan.vcc.ng.eie.common.datatypes.Boolean.class)) {
            jaxbElements = jaxbArray.getBoolean();
        }
        else if (elementType.equals(com.melbevan.vcc.ng.eie.common.datatypes.Integer.class)) {
            jaxbElements = jaxbArray.getInteger();
        }
        else if (elementType.equals(OctetString.class)) {
            jaxbElements = jaxbArray.getOctetString();
        }
        else if (elementType.equals(Real.class)) {
            jaxbElements = jaxbArray.getReal();
        }
        else if (elementType.equals(UTF8String.class)) {
            jaxbElements = jaxbArray.getUTF8String();
        }
        return jaxbElements;
    }
    
    /**
     * Builds jaxb Simple Type object.
     * 
     * @param simple The simple type java object.
     * @return JaxbSimpleType object.
     * @throws ObjectGraphConversionException In case of a conversion problem.
     */
    protected static Object buildJaxbSimpleType(SupportedDataType simple)
            throws ObjectGraphConversionException {
        // Delegates with forStruct false. This overload serves top-level values and array
        // elements.
        return buildJaxbSimpleType(simple, false);
    }
    
    /**
     * Builds jaxb Simple Type object when its inside another Struct.
     * 
     * @param simple The simple type java object.
     * @param forStruct for struct True if the object is needed inside a struct. 
     *                  The distinction is needed since jaxb generates different type for simple types depending on the context.     
     * @return JaxbSimpleType object.
     * @throws ObjectGraphConversionException In case of a conversion problem.
     */
    protected static Object buildJaxbSimpleType(SupportedDataType simple, boolean forStruct)
            throws ObjectGraphConversionException {
        // One factory serves whichever branch matches. Each branch returns directly, so at most
        // one JAXB object is created per call.
        ObjectFactory objFactory = new ObjectFactory();
        
        // The branches test the six simple kinds in turn. A null argument matches none of them.
        if(simple instanceof BitString){
            JaxbBitStringType jaxbBitString = null;
            
            try {
                // Inside a struct the struct-context factory method is used, otherwise the plain
                // one. A failure of either is wrapped with an error key.
                if (forStruct) {
                    jaxbBitString = objFactory.createJaxbStructTypeBitString();
                }
                else {
                    jaxbBitString = objFactory.createJaxbBitStringType();
                }
            }
            catch (JAXBException je) {
                String err = "Error while converting message. Additional info: "
                        + "The 'JaxbBitString' object could not be created.";
                throw new ObjectGraphConversionException(err, SupportedDataTypeUtil.class, 
                        "could_not_create_bit_string", je);
            }
            // Value and id are copied after creation. The value is passed on exactly as the domain
            // getter returns it, with no conversion in this method.
            jaxbBitString.setValue(((BitString)simple).getValue());
            jaxbBitString.setId(simple.getId());
            return jaxbBitString;
        }
        else if(simple instanceof Boolean){
            JaxbBooleanType jaxbBoolean = null;
            
            try {
                if (forStruct) {
                    jaxbBoolean = objFactory.createJaxbStructTypeBoolean();
                }
                else {
                    jaxbBoolean = objFactory.createJaxbBooleanType();
                }
            }
            catch (JAXBException je) {
                String err = "Error while converting message. Additional info: "
                        + "The 'JaxbBoolean' object could not be created.";
                throw new ObjectGraphConversionException(err, SupportedDataTypeUtil.class, 
                        "could_not_create_boolean", je);
            }

            // Same pattern as the bit-string branch: create through the flag-selected factory
            // method, then copy value and id.
            jaxbBoolean.setValue(((Boolean)simple).getValue());
            jaxbBoolean.setId(simple.getId());
            return jaxbBoolean;
        }
        else if(simple instanceof Integer){
            JaxbIntegerType jaxbInteger = null;
            
            try {
                if (forStruct) {
                    jaxbInteger = objFactory.createJaxbStructTypeInteger();
                }
                else {
                    jaxbInteger = objFactory.createJaxbIntegerType();
                }
            }
            catch (JAXBException je) {
                String err = "Error while converting message. Additional info: "
                        + "The 'JaxbInteger' object could not be created.";
                throw new ObjectGraphConversionException(err, SupportedDataTypeUtil.class, 
                        "could_not_create_bit_integer", je);
            }
            // The integer value is handed from the domain getter to the JAXB setter as is.
            jaxbInteger.setValue(((Integer)simple).getValue());
            jaxbInteger.setId(simple.getId());
            return jaxbInteger;
        }
        else if(simple instanceof OctetString){
            JaxbOctetStringType jaxbOctetString = null;
            
            try {
                if (forStruct) {
                    jaxbOctetString = objFactory.createJaxbStructTypeOctetString();
                }
                else {
                    jaxbOctetString = objFactory.createJaxbOctetStringType();
                }
            }
            catch (JAXBException je) {
                String err = "Error while converting message. Additional info: "
                        + "The 'JaxbOctetString' object could not be created.";
                throw new ObjectGraphConversionException(err, SupportedDataTypeUtil.class, 
                        "could_not_create_bit_octet_string", je);
            }

            // The octet-string value is handed from the domain getter to the JAXB setter as is.
            jaxbOctetString.setValue(((OctetString)simple).getValue());
            jaxbOctetString.setId(simple.getId());
            return jaxbOctetString;
        }
        else if(simple instanceof Real){
            JaxbRealType jaxbReal = null;
            
            try {
                if (forStruct) {
                    jaxbReal = objFactory.createJaxbStructTypeReal();
                }
                else {
                    jaxbReal = objFactory.createJaxbRealType();
                }
            }
            catch (JAXBException je) {
                String err = "Error while converting message. Additional info: "
                        + "The 'JaxbReal' object could not be created.";
                throw new ObjectGraphConversionException(err, SupportedDataTypeUtil.class, 
                        "could_not_create_bit_real", je);
            }

            // The real value is handed from the domain getter to the JAXB setter as is.
            jaxbReal.setValue(((Real)simple).getValue());
            jaxbReal.setId(simple.getId());
            return jaxbReal;
        }
        else if(simple instanceof UTF8String){
            JaxbUTF8StringType jaxbUTF8String = null;
            
            try {
                if (forStruct) {
                    jaxbUTF8String = objFactory.createJaxbStructTypeUTF8String();
                }
                else {
                    jaxbUTF8String = objFactory.createJaxbUTF8StringType();
                }
            }
            catch (JAXBException je) {
                String err = "Error while converting message. Additional info: "
                        + "The 'JaxbUTF8String' object could not be created.";
                throw new ObjectGraphConversionException(err, SupportedDataTypeUtil.class, 
                        "could_not_create_bit_string", je);
            }
            // The UTF-8 string value is handed from the domain getter to the JAXB setter as is.
            jaxbUTF8String.setValue(((UTF8String)simple).getValue());
            jaxbUTF8String.setId(simple.getId());
            return jaxbUTF8String;
        }
        // Reached only when simple is null or is not one of the six kinds. In that case an
        // ObjectGraphConversionException is thrown with no underlying cause attached.
        String err = "Error while converting message. Additional info: "
                + "The 'JaxbSimpleType' object could not be created.";
        throw new ObjectGraphConversionException(err, SupportedDataTypeUtil.class, 
                "could_not_create_bit_simple_type");
    }
}
