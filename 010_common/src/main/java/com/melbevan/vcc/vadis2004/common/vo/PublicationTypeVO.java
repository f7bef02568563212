/*
 * Holds a publication type, a type code with a description, and converts it to and from a DOM
 * element whose type and description attributes are read by the Node constructor and written by
 * toXML. The type code serves as the sort key, the prompt key and the first value shown by
 * toString.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class PublicationTypeVO extends EntityVO implements IPromptable
{ 
	private String type        = "";
	private String description = "";
	
	public static final String NODE_NAME = "PublicationType";
	
	public PublicationTypeVO()
	{
	}
	
	public PublicationTypeVO(Node xmlNode) throws VidaException
	{
		super(xmlNode);
		
		// Get all attributes of this Node
		NamedNodeMap attrs = xmlNode.getAttributes();
		
		// Both attributes are required. A missing one makes getNamedItem return null, and the
		// chained getNodeValue then throws NullPointerException.
		setType(attrs.getNamedItem("type").getNodeValue());
		setDescription(attrs.getNamedItem("description").getNodeValue());
	}
	
	public int compareTo(Object anyobj) throws ClassCastException
	{
		if ( !(anyobj instanceof PublicationTypeVO )) // type check
			throw new ClassCastException();

		PublicationTypeVO other = (PublicationTypeVO) anyobj; 
		
		// Ordering and getKey both use type, so two types with equal codes compare as 0 whatever
		// their descriptions.
		return this.getType().compareTo(other.getType());
	}	
	
	public String getDescription()
	{
		return description;
	}

	/**
	 * @see com.melbevan.vcc.vadis2004.common.IPromptable#getKey()
	 */
	public String getKey() 
	{
		return getType();
	}

	public String getType()
	{
		return type;
	}

	public void setDescription(String string) 
	{
		description = string;
	}

	public void setType(String string)
	{
		type = string;
	}

	public String toString()
	{
		StringBuffer strBfr = new StringBuffer("[ Type: ");
		strBfr.append(type);
		strBfr.append(", Description: ");
		strBfr.append(description);
		strBfr.append(" ]");
		
		return strBfr.toString();
	}
	
	public Element toXML(Document xmlDoc, Element xmlElement)
	{
		// Create XML element
		Element xmlThis = xmlDoc.createElement(NODE_NAME);
		
		// Write base class information
		super.toXML(xmlThis);
		
		xmlThis.setAttribute("type", type);
		xmlThis.setAttribute("description", description);
		
		// Attach to parent
		xmlElement.appendChild(xmlThis);
		
		// Returns the parent element, with the new PublicationType element appended as its last
		// child.
		return xmlElement;
	}
}
