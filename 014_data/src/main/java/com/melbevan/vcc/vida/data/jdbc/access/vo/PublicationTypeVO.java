/*
 * Value object for a publication type holding a type string and a description, with the type as
 * its key and ascending sort field. Instances are built from a DOM node carrying type and
 * description attributes. They are serialized back as a PublicationType child element, and
 * toString gives a one-line bracketed summary.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

public class PublicationTypeVO extends EntityVO
{
    static final long serialVersionUID = 4642025541340675796L;
    
    private String type = "";
    private String description = "";
    public static final String NODE_NAME = "PublicationType";
    
	public PublicationTypeVO()
	{
		super();
	}
	
	public PublicationTypeVO(Node xmlNode)
	throws VidaException
	{
		super(xmlNode);
		
		NamedNodeMap attributes = xmlNode.getAttributes();
		
		// Both attributes are required. A missing one makes getNamedItem return null, so the
		// constructor throws NullPointerException rather than keeping the empty defaults.
		setType(attributes.getNamedItem("type").getNodeValue());
		setDescription(attributes.getNamedItem("description").getNodeValue());
	}

    /**
     * @return Returns the type.
     */
    public String getType()
    {
        return type;
    }
    
    /**
     * @param type
     *            The type to set.
     */
    public void setType(String type)
    {
        this.type = type;
    }
    
	public String getKey()
	{
		return getType();
	}

    /**
     * @return Returns the description.
     */
    public String getDescription()
    {
        return description;
    }
    
    /**
     * @param description
     *            The description to set.
     */
    public void setDescription(String description)
    {
        this.description = description;
    }
    
    public int compareTo(EntityVO obj) throws ClassCastException 
	{
        // perform the ClassCastException check required by the Comparable interface
        if (!(obj instanceof PublicationTypeVO))
            throw new ClassCastException();

        PublicationTypeVO vo = (PublicationTypeVO) obj;

        // A null type on either side throws NullPointerException.
        return getType().compareTo(vo.getType());
	}

	public Element toXML(Document xmlDoc, Element xmlElement)
	{
		Element xmlThis = xmlDoc.createElement(NODE_NAME);
		super.toXML(xmlThis);
		xmlThis.setAttribute("type", type);
		xmlThis.setAttribute("description", description);
		xmlElement.appendChild(xmlThis);
		return xmlElement;
	}
	
	public String toString()
	{
		// For example, type "T1" and description "Manual" produce "[ Type: T1, Description: Manual
		// ]".
		StringBuffer buffer = new StringBuffer("[ ");
		buffer.append("Type: ");
		buffer.append(type);
		buffer.append(", Description: ");
		buffer.append(description);
		buffer.append(" ]");
		return buffer.toString();
	}
}
