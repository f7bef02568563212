package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Value object representing the DistributionType table in the database
 */
public class DistributionTypeVO extends LexiconEntityVO
{
	/**
	 * Value object keyed by its type string; equality and ordering use only that string.
	 */
	static final long serialVersionUID = -3251924613577101993L;

	private String type = "";

	public static final String NODE_NAME = "DistributionType";
	
	/**
	 * Default Constructor
	 */
	public DistributionTypeVO()
	{
		super();
	}
	/**
	 * Constructor. Adds all descriptions for the object to itself.
	 *
	 * @param descriptionList the descriptions for the object
	 */
	public DistributionTypeVO(List<EntityVO> descriptionList)
	{
		super(descriptionList);
	}
	
	/**
	 * Constructor. Adds all properties to the object, from a xml node.
	 *
	 * @param xmlNode xml node with all information for the object.
	 */
	public DistributionTypeVO(Node xmlNode) throws VidaException
	{
		super(xmlNode);
		NamedNodeMap attributes = xmlNode.getAttributes();
		// The type attribute is required; if it is absent, getNamedItem returns null and this line
		// throws.
		setType(attributes.getNamedItem("type").getNodeValue());
	}
	
	/**
	 * Retrieves the type 
	 * @return String
	 */
	public String getType()
	{
		return type;
	}

	/**
	 * Sets the type 
	 * @param type
	 */
	public void setType(String type)
	{
		this.type = type;
	}
	
	/**
	 * Retrieves the type as primary key value for a DistributionType EntityVO.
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
	 * @param obj an DistributionTypeVO to compare this object to
	 * @return an int less than or equal to or greater than zero if the object passed
	 * 		   in parameter appears before or equal to or after this object
	 * @throws ClassCastException if the passed in parameter is not an DistributionTypeVO
	 */
	public int compareTo(EntityVO obj) throws ClassCastException
	{
		// Rejects any EntityVO that is not a DistributionTypeVO, which keeps sorting to a single
		// kind.
		if ( !(obj instanceof DistributionTypeVO) )
			throw new ClassCastException();
		
		DistributionTypeVO vo = (DistributionTypeVO) obj;
		// Uses lexical string order, so "10" sorts before "9". A null type throws a
		// NullPointerException.
		return getType().compareTo(vo.getType());
	}

	/**
	 * Tells if the passed by parameter DistributionTypeVO is equal to
	 * the current object (this).
	 *
	 * @param obj the DistributionTypeVO to test
	 * @return true is the passed by parameter DistributionTypeVO is equal to
	 *		   the current object (this), otherwise false.
	 */
	public boolean equals(Object obj)
	{
		if ( obj != null && obj instanceof DistributionTypeVO )
		{
			DistributionTypeVO vo = (DistributionTypeVO) obj;
			// Equality ignores the id inherited from EntityVO and compares only the type.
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
		// The child is appended to xmlElement, and the parent is returned so callers can keep
		// appending siblings.
		Element xmlThis = xmlDoc.createElement(NODE_NAME);
		// Inherited attributes are written first; the lightXml flag is passed on so the superclass
		// can skip them.
		super.toXML(xmlDoc, xmlThis, lightXml);
		xmlThis.setAttribute("type", this.getType());
		xmlElement.appendChild(xmlThis);
		return xmlElement;
	}
}
