package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Subscription length measured in whole days; the day count is its only identity.
 */
public class SubscriptionLengthVO extends EntityVO
{
	static final long serialVersionUID = 1760786822985493057L;

	/** Number of days in this subscription length */
	private int days = 0;

	/** The tag which identifies the beginning of the XML element definition. */
	public static final String NODE_NAME = "SubscriptionLength";

	public SubscriptionLengthVO()
	{
	}

	public SubscriptionLengthVO(Node xmlNode) throws VidaException
	{
		super(xmlNode);

		NamedNodeMap attributes = xmlNode.getAttributes();

		try
		{
			// A missing or non-numeric days attribute is swallowed and becomes 0 rather than
			// failing the parse.
			setDays (Integer.parseInt(attributes.getNamedItem("days").getNodeValue()));
		}
		catch (Exception e)
		{
			setDays(0);
		}
	}

	public int getDays()
	{
		return days;
	}

	public void setDays(int days)
	{
		this.days = days;
	}

	public String getKey()
	{
		// The key is the day count as text, so 30 days gives the key "30".
		return String.valueOf(getDays());
	}

	public String getDescription() 
	{
		// There is no description, so the empty string is always returned.
		return "";		
	}

	public int compareTo(EntityVO obj) throws ClassCastException
	{
		if (!(obj instanceof SubscriptionLengthVO))
			throw new ClassCastException();

		SubscriptionLengthVO vo = (SubscriptionLengthVO)obj;

		// Subtraction ordering holds only while the difference fits in an int; extreme day counts
		// of opposite sign can overflow and reverse the result.
		return getDays() - vo.getDays();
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
	 */
	public org.w3c.dom.Element toXML(Document xmlDoc, org.w3c.dom.Element
		xmlElement)
	{
		Element xmlThis = xmlDoc.createElement(NODE_NAME);
		// Only the single-argument superclass serializer is used, so this type has no permission
		// pruning.
		super.toXML(xmlThis);
		xmlThis.setAttribute("days", String.valueOf(getDays()));
		xmlElement.appendChild(xmlThis);
		return xmlElement;
	}
}
