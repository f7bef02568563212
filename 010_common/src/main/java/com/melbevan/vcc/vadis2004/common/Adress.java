package com.melbevan.vcc.vadis2004.common;

import java.io.Serializable;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Value object for a postal and contact address, serializable and round-tripped to an "Adress" XML
 * element whose attribute names match the field names.
 */
public class Adress implements Serializable, Cloneable {

	/**
	 * Every field starts as an empty string, so toXML on a fresh instance writes empty attributes
	 * rather than failing on null values.
	 */
	private String companyName = ""; //$NON-NLS-1$
	private String adress1 = ""; //$NON-NLS-1$
	private String adress2 = ""; //$NON-NLS-1$
	private String adress3 = ""; //$NON-NLS-1$
	private String city = ""; //$NON-NLS-1$
	private String zipCode = ""; //$NON-NLS-1$
	private String phoneNo = ""; //$NON-NLS-1$
	private String faxNo = ""; //$NON-NLS-1$
	private String us_state = ""; //$NON-NLS-1$

	/**
	 * Creates a new empty instance of the class
	 */
	public Adress() {
		// Empty default constructor
	}

	/**
	 * Creates a new instance of the class
	 */
	public Adress(final Node xmlNode) {
		// The xmlNode is an Adress
		NamedNodeMap attributes = xmlNode.getAttributes();
		// Each of the nine attributes must be present on the node: getNamedItem returns null for a
		// missing attribute and the following getNodeValue call throws a NullPointerException.
		this.setCompanyName(attributes.getNamedItem("companyName").getNodeValue()); //$NON-NLS-1$
		this.setAdress1(attributes.getNamedItem("adress1").getNodeValue()); //$NON-NLS-1$
		this.setAdress2(attributes.getNamedItem("adress2").getNodeValue()); //$NON-NLS-1$
		this.setAdress3(attributes.getNamedItem("adress3").getNodeValue()); //$NON-NLS-1$
		this.setCity(attributes.getNamedItem("city").getNodeValue()); //$NON-NLS-1$
		this.setZipCode(attributes.getNamedItem("zipCode").getNodeValue()); //$NON-NLS-1$
		this.setPhoneNo(attributes.getNamedItem("phoneNo").getNodeValue()); //$NON-NLS-1$
		this.setFaxNo(attributes.getNamedItem("faxNo").getNodeValue()); //$NON-NLS-1$
		this.setUS_State(attributes.getNamedItem("us_state").getNodeValue()); //$NON-NLS-1$
	}

	/**
	 * Creates a copy of the object.
	 * 
	 * @return A copy of the Object.
	 */

	public Object clone() throws CloneNotSupportedException {
		// The fields are immutable Strings, so the shallow copy from super.clone already shares
		// them; the setter calls below change nothing in the result.
		Adress clonedObject = (Adress) super.clone();
		clonedObject.setCompanyName(this.getCompanyName());
		clonedObject.setAdress1(this.getAdress1());
		clonedObject.setAdress2(this.getAdress2());
		clonedObject.setAdress3(this.getAdress3());
		clonedObject.setCity(this.getCity());
		clonedObject.setZipCode(this.getZipCode());
		clonedObject.setPhoneNo(this.getPhoneNo());
		clonedObject.setFaxNo(this.getFaxNo());
		clonedObject.setUS_State(this.getUS_State());
		return clonedObject;
	}

	public String getAdress1() {
		return this.adress1;
	}

	public String getAdress2() {
		return this.adress2;
	}

	public String getAdress3() {
		return this.adress3;
	}

	public String getCity() {
		return this.city;
	}

	public String getCompanyName() {
		return this.companyName;
	}

	public String getFaxNo() {
		return this.faxNo;
	}

	public String getPhoneNo() {
		return this.phoneNo;
	}

	public String getUS_State() {
		return this.us_state;
	}

	public String getZipCode() {
		return this.zipCode;
	}

	public void setAdress1(final String adress1) {
		this.adress1 = adress1;
	}

	public void setAdress2(final String adress2) {
		this.adress2 = adress2;
	}

	public void setAdress3(final String adress3) {
		this.adress3 = adress3;
	}

	public void setCity(final String city) {
		this.city = city;
	}

	public void setCompanyName(final String companyName) {
		this.companyName = companyName;
	}

	public void setFaxNo(final String faxNo) {
		this.faxNo = faxNo;
	}

	public void setPhoneNo(final String phoneNo) {
		this.phoneNo = phoneNo;
	}

	public void setUS_State(final String us_state) {
		this.us_state = us_state;
	}

	public void setZipCode(final String zipCode) {
		this.zipCode = zipCode;
	}

	/**
	 * toXML translates the instance of the class to a
	 * 
	 * <pre>
	 * Adress
	 * </pre>
	 * 
	 * node.
	 * 
	 * @param xmlDoc
	 *            A pointer to the owner Document object
	 * @param xmlElement
	 *            The parent node to which the new node should be added.
	 * @return the parent node
	 */
	public Element toXML(final Document xmlDoc, final Element xmlElement) {
		// The attribute names written here must stay identical to those read by the Node
		// constructor, or a written element can no longer be read back.
		Element xmlThis = xmlDoc.createElement("Adress"); //$NON-NLS-1$ 
		xmlThis.setAttribute("companyName", this.companyName); //$NON-NLS-1$ 
		xmlThis.setAttribute("adress1", this.adress1); //$NON-NLS-1$ 
		xmlThis.setAttribute("adress2", this.adress2); //$NON-NLS-1$ 
		xmlThis.setAttribute("adress3", this.adress3); //$NON-NLS-1$ 
		xmlThis.setAttribute("city", this.city); //$NON-NLS-1$ 
		xmlThis.setAttribute("zipCode", this.zipCode); //$NON-NLS-1$ 
		xmlThis.setAttribute("phoneNo", this.phoneNo); //$NON-NLS-1$ 
		xmlThis.setAttribute("faxNo", this.faxNo); //$NON-NLS-1$ 
		xmlThis.setAttribute("us_state", this.us_state); //$NON-NLS-1$ 
		// The new element is appended as a child, but the parent is returned, so chained calls
		// keep adding siblings under the same parent.
		xmlElement.appendChild(xmlThis);
		return xmlElement;
	}

}
