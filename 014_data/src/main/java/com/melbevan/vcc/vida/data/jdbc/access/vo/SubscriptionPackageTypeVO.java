package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Package type identified by its type string, which serves as both key and sort field.
 */
public class SubscriptionPackageTypeVO extends EntityVO
{
	static final long serialVersionUID = -2243158443531314976L;

	/** User-friendly type identifier for this VO */
	private String type = "";
	
	private String description = "";

	/** The tag which identifies the beginning of the XML element definition. */
	public static final String NODE_NAME = "SubscriptionPackageType";

	public SubscriptionPackageTypeVO()
	{
	}

	public SubscriptionPackageTypeVO(Node xmlNode) throws VidaException
	{
		super(xmlNode);

		NamedNodeMap attributes = xmlNode.getAttributes();

		// The type and description attributes must both be present; a missing one throws
		// NullPointerException.
		setType(attributes.getNamedItem("type").getNodeValue());
		setDescription(attributes.getNamedItem("description").getNodeValue());
	}

	public String getType()
	{
		return type;
	}

	public void setType(String type)
	{
		this.type = type;
	}

	public String getKey()
	{
		return getType();
	}

	public String getDescription() 
	{
		return description;
	}
	public void setDescription(String description) 
	{
		this.description = description;
	}
	public int compareTo(EntityVO obj) throws ClassCastException
	{
		if (!(obj instanceof SubscriptionPackageTypeVO))
			throw new ClassCastException();

		SubscriptionPackageTypeVO vo = (SubscriptionPackageTypeVO)obj;

		// Ordering is String order on type; types set to null through setType throw here.
		return getType().compareTo(vo.getType());
	}

	/**
	 * This method will write out this VO to the parent XML document as
	 * an XML element. The object's internal data structure is contained
	 * within the form of element attributes. If the object's data structure
	 * requires more expansion to contain additional complex data types,
	 * one or more child elements may be needed to accommodate the data
	 * storage (a child per complex type).
	 * @param xmlDoc Reference to the parent document object.
	 * @param xmlElement Reference to the parent XML element which is to
	 *  contain this object's attributes.
	 * @return xml Reference to the parent element, parameter that was passed.
	 * This element has had this object's data attributes added to it.
	 * CHECKSTYLE:OFF designator
	 */
	public Element toXML(Document xmlDoc, org.w3c.dom.Element xmlElement)
	// CHECKSTYLE:OFF
	{
		// Defaults to the full form with permissions included.
		return toXML(xmlDoc,xmlElement,false);
	}
	
	/**
	 * Non-interface method to allow two serialization routines
	 * to exist. This one gives the granularity to lightening up the
	 * xml stream by leaving out access permissions.
	 * @param prunePermissions,  when true, it leaves out entity level
	 * entitlement xml.
	 */
	// CHECKSTYLE:OFF designator
	public Element toXML(Document xmlDoc, org.w3c.dom.Element xmlElement, boolean prunePermissions)
	// CHECKSTYLE:ON
	{
		// The element is built with the inherited attributes first and then attached under the
		// caller's parent.
		Element xmlThis = xmlDoc.createElement(NODE_NAME);
		super.toXML(xmlThis,prunePermissions);
		xmlThis.setAttribute("type", type);
		xmlThis.setAttribute("description", description);
		xmlElement.appendChild(xmlThis);
		return xmlElement;
	}
}
