package com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes;

import java.util.List;

/**
 * An array holds one raw List per value type, plus an id. The lists are untyped, so the compiler
 * does not check what goes into them. The only guide to the element types is the javadoc on each
 * getter. Each getter returns the live list rather than a copy, so you change the content by
 * adding to or removing from that list. There are no setters. getArray holds JaxbArrayType and
 * getStruct holds JaxbStructType, so arrays can nest inside arrays and can contain structs to any
 * depth. Code that walks these lists must therefore be ready to recurse.
 */
public interface JaxbArrayType {


    /**
     * Gets the value of the integer property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. 
     * This is why there is not a <CODE>set</CODE> method for the integer property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getInteger().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JaxbIntegerType }
     */
    List getInteger();

    /**
     * Gets the value of the bitString property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. 
     * This is why there is not a <CODE>set</CODE> method for the bitString property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBitString().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JaxbBitStringType }
     */
    List getBitString();

    /**
     * Gets the value of the array property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. 
     * This is why there is not a <CODE>set</CODE> method for the array property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getArray().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JaxbArrayType }
     */
    List getArray();

    /**
     * Gets the value of the utf8String property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. 
     * This is why there is not a <CODE>set</CODE> method for the utf8String property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getUTF8String().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JaxbUTF8StringType }
     */
    List getUTF8String();

    /**
     * Gets the value of the boolean property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. 
     * This is why there is not a <CODE>set</CODE> method for the boolean property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBoolean().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JaxbBooleanType }
     */
    List getBoolean();

    /**
     * Gets the value of the real property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. 
     * This is why there is not a <CODE>set</CODE> method for the real property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getReal().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JaxbRealType }
     */
    List getReal();

    /**
     * Gets the value of the octetString property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. 
     * This is why there is not a <CODE>set</CODE> method for the octetString property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getOctetString().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JaxbOctetStringType }
     */
    List getOctetString();

    /**
     * Gets the value of the struct property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. 
     * This is why there is not a <CODE>set</CODE> method for the struct property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getStruct().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JaxbStructType }
     */
    List getStruct();

    /**
     * Gets the value of the id property.
     * 
     * @return
     *     possible object is
     *     {@link String }
     *     
     */
    String getId();

    /**
     * Sets the value of the id property.
     * 
     * @param value
     *     allowed object is
     *     {@link String }
     *     
     */
    void setId(String value);

}
