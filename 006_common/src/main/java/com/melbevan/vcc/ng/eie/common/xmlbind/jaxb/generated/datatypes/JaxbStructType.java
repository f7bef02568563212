package com.melbevan.vcc.ng.eie.common.xmlbind.jaxb.generated.datatypes;

import java.util.List;

import javax.xml.bind.Element;

/**
 * A struct keeps every member in one mixed list, so members of different types can interleave.
 * Each entry is one of the nested element types declared below.
 */
public interface JaxbStructType {

	/**
	 * Each nested type pairs javax.xml.bind.Element with a value type. That marks it as an element
	 * in its own right, which lets it sit in the mixed member list.
	 */
	public interface BitString
	    extends Element, JaxbBitStringType
	{


	}
	

	/**
	 * Inside this interface, the simple names Integer and Boolean mean these nested types, not the
	 * java.lang classes.
	 */
	public interface Integer
	    extends Element, JaxbIntegerType
	{


	}
	

	public interface Real
	    extends Element, JaxbRealType
	{


	}
	

	public interface UTF8String
	    extends Element, JaxbUTF8StringType
	{


	}
	

	public interface OctetString
	    extends Element, JaxbOctetStringType
	{


	}
	

	/**
	 * Struct extends JaxbStructType, so structs can nest inside structs to any depth.
	 */
	public interface Struct
	    extends Element, JaxbStructType
	{


	}
	

	public interface Boolean
	    extends Element, JaxbBooleanType
	{


	}
	

	public interface Array
	    extends Element, JaxbArrayType
	{


	}


    /**
     * Gets the value of the bitStringOrBooleanOrInteger property.
     * 
     * <p>
     * This accessor method returns a reference to the live list,
     * not a snapshot. Therefore any modification you make to the
     * returned list will be present inside the JAXB object. 
     * This is why there is not a <CODE>set</CODE> method for the bitStringOrBooleanOrInteger property.
     * 
     * <p>
     * For example, to add a new item, do as follows:
     * <pre>
     *    getBitStringOrBooleanOrInteger().add(newItem);
     * </pre>
     * 
     * 
     * <p>
     * Objects of the following type(s) are allowed in the list
     * {@link JaxbStructType.BitString }
     * {@link JaxbStructType.Integer }
     * {@link JaxbStructType.Real }
     * {@link JaxbStructType.UTF8String }
     * {@link JaxbStructType.OctetString }
     * {@link JaxbStructType.Struct }
     * {@link JaxbStructType.Boolean }
     * {@link JaxbStructType.Array }
     */
    List getBitStringOrBooleanOrInteger();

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
