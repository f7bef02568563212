package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Value object for the GPSS parts list I/F translation tables.
 * Contains the specific translation data of the GPSS i/f.
 *
 */
public class GPSSPartNumberTranslationVO
		extends EntityVO
{
	/**
	 * Creates an empty GPSS interface object.
	 */
	public GPSSPartNumberTranslationVO()
	{}

	/**
	 * This constructor initializes this VO with XML definition.
	 * @param GPSSNode top level node to construct interface data object
	 */
	public GPSSPartNumberTranslationVO(Node GPSSNode) throws VidaException
	{
		super(GPSSNode);
		NamedNodeMap map = GPSSNode.getAttributes();
		// All four attributes are required; any missing one ends in a NullPointerException.
		setFictivePartNumber(map.getNamedItem("fictivePartNumber").getNodeValue());
		setActualPartNumber(map.getNamedItem("actualPartNumber").getNodeValue());
		setDescription(map.getNamedItem("description").getNodeValue());
		// Only the id of the customer organization is read from XML; the rest of that object stays
		// at its defaults.
		getCustomerOrgVO().setId(map.getNamedItem("fkCustomerOrg").getNodeValue());
	}
	
	// #METHOD: compareTo
	
	/**
	 * <b>See</b> com.melbevan.vcc.vadis2004.common.vo.EntityVO#compareTo(Object o).
	 */
	public int compareTo(Object o) throws ClassCastException
	{
		if (!(o instanceof GPSSPartNumberTranslationVO)) throw new ClassCastException();
		GPSSPartNumberTranslationVO ifDataO = (GPSSPartNumberTranslationVO)o;
		
		// order is defined as interface data id order
		return this.getId().compareTo(ifDataO.getId());
	}
	
	/**
	 * dependent SC object (refers to CustomerOrgVO)
	 */
	private CustomerOrgVO customerOrgVO;
	
	private String fictivePartNumber = "";
	private String actualPartNumber = "";
	private String description = "";
	
	// #METHOD: getActualPartNumber
	public java.lang.String getActualPartNumber()
	{
		return actualPartNumber;
	}
	
	// #METHOD: getCustomerOrgVO
	public CustomerOrgVO getCustomerOrgVO()
	{
		// Lazy instantiation
		if (customerOrgVO == null)
		{
			customerOrgVO = new CustomerOrgVO();
		}
		
		return customerOrgVO;
	}
	
	// #METHOD: getDescription
	public String getDescription()
	{
		return description;
	}
	
	// #METHOD: getFictivePartNumber
	public java.lang.String getFictivePartNumber()
	{
		return fictivePartNumber;
	}
	
	// #METHOD: setActualPartNumber
	public void setActualPartNumber(java.lang.String string)
	{
		actualPartNumber = string;
	}
	
	// #METHOD: setCustomerOrgVO
	public void setCustomerOrgVO(CustomerOrgVO vo)
	{
		customerOrgVO = vo;
	}
	
	// #METHOD: setDescription
	public void setDescription(String description)
	{
		this.description = description;
	}
	
	// #METHOD: setFictivePartNumber
	public void setFictivePartNumber(java.lang.String string)
	{
		fictivePartNumber = string;
	}


	/**
	 * Returns string representation of the part number translation.
	 */
	public String toString()
	{
		StringBuffer buf = new StringBuffer();
		
		buf.append("\nFictivePartNumber: ");
		buf.append(fictivePartNumber);
		buf.append("\nActualPartNumber: ");
		buf.append(actualPartNumber);
		buf.append("\nDescription: ");
		buf.append(description);

		return buf.toString();
	}

	public static final String NODE_NAME = "GPSSPartNumberTranslation";

	/**
	 * Creates for this object a DOM object for the specified document.
	 * @param doc - the document for the XML element is created.
	 * @return the given root element with the element of this VO entity appended.
	 */
	public Element toXML(Document doc, Element root)
	{
		Element newEl = doc.createElement(NODE_NAME);
		// The base id, version and change date are always written here, since the short form is
		// not offered.
		super.toXML(newEl);

		// set attributes and building up the hierarchie
		newEl.setAttribute("fictivePartNumber", getFictivePartNumber());
		newEl.setAttribute("actualPartNumber", getActualPartNumber());
		newEl.setAttribute("description", getDescription());
		// Lazy instantiation makes getCustomerOrgVO non-null, so this attribute is always written.
		newEl.setAttribute("fkCustomerOrg", getCustomerOrgVO().getId());
		root.appendChild(newEl);

		return root;
	}
}
