package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**	Value Object for the GPSSPartNumberTranslation table */
public class GPSSPartNumberTranslationVO extends EntityVO
{
	/**
	 * Value object with no natural key of its own; ordering and equality both fall back to the id.
	 */
	static final long serialVersionUID = 506476994969910332L;

	public static final String NODE_NAME = "GPSSPartNumberTranslation";
	

	/**
	 * Default Constructor
	 */
	public GPSSPartNumberTranslationVO()
	{
		super();
	}

	
	/**
	 * Constructor. Adds all properties to the object, from a xml node.
	 *
	 * @param xmlNode xml node with all information for the object.
	 */
	public GPSSPartNumberTranslationVO(Node xmlNode) throws VidaException
	{
		super(xmlNode);
		NamedNodeMap attributes = xmlNode.getAttributes();
		// All four attributes are required; the first missing one causes a NullPointerException.
		setFictivePartNumber(attributes.getNamedItem("fictivePartNumber").getNodeValue());
		setActualPartNumber(attributes.getNamedItem("actualPartNumber").getNodeValue());
		setDescription(attributes.getNamedItem("description").getNodeValue());
		// Calling the getter here creates the CustomerOrgVO on demand, and only its id is filled
		// from the fkCustomerOrg attribute.
		getCustomerOrgVO().setId(attributes.getNamedItem("fkCustomerOrg").getNodeValue());
	}

	/**
	 * Dumps all information of the class to an Element in XML format
	 *
	 * @param xmlDoc the document to write to
	 * @param xmlElement the element to write to
	 * @return Element object
	 */
	public Element toXML(Document xmlDoc, Element xmlElement)
	{
		Element xmlThis = xmlDoc.createElement(NODE_NAME);
		// Uses the one-argument toXML, so the full set of base attributes is always written; there
		// is no light mode here.
		super.toXML(xmlThis);
		
		xmlThis.setAttribute("fictivePartNumber", this.getFictivePartNumber());
		xmlThis.setAttribute("actualPartNumber", this.getActualPartNumber());
		xmlThis.setAttribute("description", this.getDescription());
		// Only the referenced organisation's id is written, not the organisation itself.
		xmlThis.setAttribute("fkCustomerOrg", this.getCustomerOrgVO().getId());
		
		xmlElement.appendChild(xmlThis);
		return xmlElement;
	}

	/**
	 * Implements the compareTo method of the Comparable interface.
	 *
	 * @param obj an GPSSPartNumberTranslationVO to compare this object to
	 * @return an int less than or equal to or greater than zero if the object passed
	 * 		   in parameter appears before or equal to or after this object
	 * @throws ClassCastException if the passed in parameter is not an GPSSPartNumberTranslationVO
	 */
	public int compareTo(EntityVO obj) throws ClassCastException
	{
		if ( !(obj instanceof GPSSPartNumberTranslationVO) )
			throw new ClassCastException();
		GPSSPartNumberTranslationVO vo = (GPSSPartNumberTranslationVO) obj;
		// Orders by id string, since this type has no type or code field of its own.
		return getId().compareTo(vo.getId());
	}
	
	private String fictivePartNumber = "";
	private String actualPartNumber = "";
	private String description = "";
	
	private CustomerOrgVO customerOrgVO;
	
	public String getActualPartNumber() {
		return actualPartNumber;
	}
	public String getFictivePartNumber() {
		return fictivePartNumber;
	}
	public void setActualPartNumber(String partNumber) {
		this.actualPartNumber = partNumber;
	}
	public void setFictivePartNumber(String partNumber) {
		this.fictivePartNumber = partNumber;
	}
	public CustomerOrgVO getCustomerOrgVO() {
		// Lazily creates the reference so the getter never returns null, even after
		// setCustomerOrgVO(null).
		if ( customerOrgVO == null )
			customerOrgVO = new CustomerOrgVO();
		return customerOrgVO;
	}
	
	/**
	 * Set the FkCustomerOrg.
	 * 
	 * @param orgVO 
	 * 				FkCustomerOrg that will be set.
	 */
	public void setCustomerOrgVO(CustomerOrgVO orgVO)
	{
		this.customerOrgVO = orgVO;
	}
	public String getDescription() {
		return description;
	}
	public void setDescription(String text) {
		description = text;
	}
	
	/**
	 * Toggle information to a string in a readable format
	 *
	 * @return String readable format
	 */
	public String toString()
	{
		// Unlike the other value objects, this leaves out the inherited id, version and date.
		StringBuffer buffer = new StringBuffer();
		buffer.append("\nFictivePartNumber: ");
		buffer.append(this.fictivePartNumber);
		buffer.append("\nActualPartNumber: ");
		buffer.append(this.actualPartNumber);
		buffer.append("\nDescription: ");
		buffer.append(this.description);
		return buffer.toString();
	}

}
