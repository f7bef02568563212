package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Value object keyed by its type code; two instances are equal exactly when their type strings
 * match.
 */
public class DeliveryTypeVO extends LexiconEntityVO
{
	static final long serialVersionUID = 3432298964394584510L;

	private String type = "";
	
	/**
	 * Type codes as they appear in the type attribute.
	 */
	public static final String DELIVERYTYPE_TYPE_DIRECT = "1";
	public static final String DELIVERYTYPE_TYPE_SALESCOMPANY = "3";

	public static final String NODE_NAME = "DeliveryType";
	
	/**
	 * Default Constructor
	 */
	public DeliveryTypeVO()
	{
		super();
	}
	/**
	 * Constructor. Adds all descriptions for the object to itself.
	 *
	 * @param allDescriptions the descriptions for the object
	 */
	public DeliveryTypeVO(List<EntityVO> allDescriptions)
	{
		super(allDescriptions);
	}
	
	/**
	 * Constructor. Adds all properties to the object, from a xml node.
	 *
	 * @param xmlNode xml node with all information for the object.
	 */
	public DeliveryTypeVO(Node xmlNode) throws VidaException
	{
		super(xmlNode);
		NamedNodeMap attributes = xmlNode.getAttributes();
		// The type attribute is required; if it is missing, getNamedItem returns null and this
		// line throws a NullPointerException.
		setType(attributes.getNamedItem("type").getNodeValue());
	}
	
	/**
	 * Returns the type.
	 *
	 * @return The type
	 */
	public String getType()
	{
		return this.type;
	}
	
	/**
	 * Sets the type.
	 *
	 * @param type the type
	 */
	public void setType(String type)
	{
		this.type = type;
	}
	
	/**
	 * Retrieves the type as primary key value for a DeliveryType EntityVO.
	 *
	 * @return The type
	 */
	public String getKey()
	{
		return getType();
	}
	
	/**
	 * Implements the compareTo method of the Comparable interface.
	 *
	 * @param obj an DeliveryTypeVO to compare this object to
	 * @return an int less than or equal to or greater than zero if the object passed
	 * 		   in parameter appears before or equal to or after this object
	 * @throws ClassCastException if the passed in parameter is not an DeliveryTypeVO
	 */
	public int compareTo(EntityVO obj) throws ClassCastException
	{
		// Only another DeliveryTypeVO can be ordered against this one; any other EntityVO is
		// rejected.
		if ( !(obj instanceof DeliveryTypeVO) )
			throw new ClassCastException();
		
		DeliveryTypeVO vo = (DeliveryTypeVO) obj;
		// Orders by plain string comparison of the type codes, so "1" sorts before "3". A null
		// type on either side throws.
		return getType().compareTo(vo.getType());
	}

	/**
	 * Tells if the passed by parameter DeliveryTypeVO is equal to
	 * the current object (this).
	 *
	 * @param obj the DeliveryTypeVO to test
	 * @return true is the passed by parameter DeliveryTypeVO is equal to
	 *		   the current object (this), otherwise false.
	 */
	public boolean equals(Object obj)
	{
		if ( obj != null && obj instanceof DeliveryTypeVO )
		{
			DeliveryTypeVO vo = (DeliveryTypeVO) obj;
			// This replaces the id-based equality in EntityVO with a type-based one, so two
			// objects with different ids but the same type are equal.
			return this.getType().equals(vo.getType());
		}
		return false;
	}

	/**
	 * Returns a hash code based only on the type, consistent with equals.
	 *
	 * @return the hash code of the type
	 */
	public int hashCode()
	{
		return getType() == null ? 0 : getType().hashCode();
	}

	/**
	 * Dumps all information of the class to an Element in XML format.
	 */
	public Element toXML(Document xmlDoc, Element xmlElement)
	{
		return toXML(xmlDoc, xmlElement, false);
	}
	 
 /**
 * Dumps all information of the class to an Element in XML format.
 */
	public Element toXML(Document xmlDoc, Element xmlElement, boolean lightXml)
	{
		// Each call appends one DeliveryType child to xmlElement and returns the parent, not the
		// new child.
		Element xmlThis = xmlDoc.createElement(NODE_NAME);
		// The superclass writes its attributes onto the new element before the type attribute is
		// added.
		super.toXML(xmlDoc, xmlThis, lightXml);
		xmlThis.setAttribute("type", this.getType());
		xmlElement.appendChild(xmlThis);
		return xmlElement;
	}
}
