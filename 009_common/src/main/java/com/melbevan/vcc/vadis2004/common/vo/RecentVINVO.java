package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;

import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * Class that represents a recently decoded VIN to display
 */
public class RecentVINVO extends EntityVO {
	/**
	 * The default constructor leaves partnerGroup null. toXML then writes an empty
	 * partnerGroup attribute.
	 */
	private String VIN = "";
	private String chassisNumber = "";
	private String registrationNumber = "";
	private boolean overrideVin = false;
	private boolean includeTransmissionInVinDecoding;
	private String partnerGroup;

	//Fk References to other entities
	private UserVO fkUser = null;
	/**
	 * Left null by both constructors; null means the VIN is not overridden, as isVinOverridden
	 * shows.
	 */
	private RecentVinOverriddenVO fkRecentVinOverridden = null;

	public static final String NODE_NAME = "RecentVIN";
/**
 * Default constructor for the RecentVINVO class
 */
public RecentVINVO() {
	super();
	fkUser = new UserVO();
}
/**
 * Alternative constructor for the RecentVINVO class
 * @param xmlNode
 */
public RecentVINVO(Node xmlNode) throws VidaException {
	// Every attribute read below must be present, or the read fails with a NullPointerException.
	// The boolean attributes are true only for the text "true", ignoring case. Any other value
	// gives false.
	super(xmlNode);
	fkUser = new UserVO();

	NamedNodeMap attributeNodeList = xmlNode.getAttributes();
	this.setVIN(attributeNodeList.getNamedItem("VIN").getNodeValue());
	this.setChassisNumber(attributeNodeList.getNamedItem("chassisNumber").getNodeValue());
	this.setRegistrationNumber(attributeNodeList.getNamedItem("registrationNumber").getNodeValue());
	this.setOverrideVin(Boolean.valueOf(attributeNodeList.getNamedItem("overrideVin").getNodeValue()).booleanValue());
	// Only the id of the user is known. The rest of the UserVO stays at its defaults.
	fkUser.setId(attributeNodeList.getNamedItem("fkUser").getNodeValue());	
	this.setIncludeTransmissionInVinDecoding(Boolean.valueOf(attributeNodeList.getNamedItem("includeTransmissionInVinDecoding").getNodeValue()).booleanValue());
	this.setPartnerGroup(attributeNodeList.getNamedItem("partnerGroup").getNodeValue());
	
}
/**
 * Compares this object with another of the same type
 * @param obj - the other object for comparison
 * @return 0 if the objects are considered to be equal
 * @exception ClassCastException if the object is not of the same class type
 */
public int compareTo(Object obj) throws java.lang.ClassCastException {
	// Only RecentVINVO is accepted. Ordering is by VIN alone.
	if (!(obj instanceof RecentVINVO)) {
		throw new ClassCastException();
	}
	RecentVINVO recentVinVo = (RecentVINVO) obj;
	return this.getVIN().compareTo(recentVinVo.getVIN());
}
/**
 * Compares this object with another to see if they are equal
 * @param obj - the other object for comparison
 * @return boolean
 */
public boolean equals(Object obj) {
	// Equality depends only on the VIN, just like compareTo. hashCode is not overridden here, so
	// hash-based collections may not agree with this equality.
	if (obj != null && (obj instanceof RecentVINVO) ){
		RecentVINVO recentVinVo = (RecentVINVO) obj;
		if(this.getVIN().equals(recentVinVo.getVIN()))
			return true;
		else return false;
	}
	return false;
}
/**
 * Returns the chassisNumber.
 * @return String
 */
public String getChassisNumber() {
	return chassisNumber;
}
/**
 * Returns the partnerGroup.
 * @return String
 */
public String getPartnerGroup() {
	return partnerGroup;
}
/**
 * Returns the registrationNumber.
 * @return String
 */
public String getRegistrationNumber() {
	return registrationNumber;
}
/**
 * Returns the user of this recent VIN
 * @return UserVO - the user
 */
public UserVO getUser() {
	return fkUser;
}
/**
 * Returns the VIN.
 * @return String
 */
public String getVIN() {
	return VIN;
}
/**
 * Returns the includeTransmissionInVinDecoding.
 * @return boolean
 */
public boolean isIncludeTransmissionInVinDecoding() {
	return includeTransmissionInVinDecoding;
}
/**
 * Returns the overrideVin.
 * @return boolean
 */
public boolean isOverrideVin() {
	return overrideVin;
}
	/**
	 * @return true if an overridden VIN is attached
	 */
	public boolean isVinOverridden()
	{
		return (fkRecentVinOverridden != null);
	}

	public RecentVinOverriddenVO getRecentVinOverridden() 
	{
		return fkRecentVinOverridden;
	}

	public void setRecentVinOverridden(RecentVinOverriddenVO recentVinOverridden) 
	{
		fkRecentVinOverridden = recentVinOverridden;
	}
/**
 * Sets the chassisNumber.
 * @param chassisNumber The chassisNumber to set
 */
public void setChassisNumber(String chassisNumber) {
	this.chassisNumber = chassisNumber;
}
/**
 * Sets the includeTransmissionInVinDecoding.
 * @param includeTransmissionInVinDecoding The includeTransmissionInVinDecoding to set
 */
public void setIncludeTransmissionInVinDecoding(boolean includeTransmissionInVinDecoding) {
	this.includeTransmissionInVinDecoding = includeTransmissionInVinDecoding;
}
/**
 * Sets the overrideVin.
 * @param overrideVin The overrideVin to set
 */
public void setOverrideVin(boolean overrideVin) {
	this.overrideVin = overrideVin;
}
/**
 * Sets the partnerGroup.
 * @param partnerGroup The partnerGroup to set
 */
public void setPartnerGroup(String partnerGroup) {
	this.partnerGroup = partnerGroup;
}
/**
 * Sets the registrationNumber.
 * @param registrationNumber The registrationNumber to set
 */
public void setRegistrationNumber(String registrationNumber) {
	this.registrationNumber = registrationNumber;
}
/**
 * Sets the user of this recent VIN.
 * @param userVo The user to set
 */
public void setUser(UserVO userVo) {
	this.fkUser = userVo;
}
/**
 * Sets the VIN.
 * @param VIN The VIN to set
 */
public void setVIN(String VIN) {
	this.VIN = VIN;
}
/**
 * Returns a String representation of the contents of this object.
 * @return String - a String representation of the contents of this object
 */
public String toString() {	
	// The output ends with a "VehicleProfileId: " label that has no value after it.
	StringBuffer str = new StringBuffer();
	str.append("Id: ");
	str.append(this.getId());
	str.append("\n");
	str.append("VIN: ");
	str.append(this.getVIN());
	str.append("\n");
	str.append("VehicleProfileId: ");
	return str.toString();
}
/**
 * Outputs the object as a XML element.
 * @param xmlDoc - the DOM document containing the XML element
 * @param xmlElement - the parent XML element to which this new element will be added
 * @return Element - xmlElement
 */
public Element toXML(Document xmlDoc, Element xmlElement) {
	// Create the element
	Element xmlThis = xmlDoc.createElement(NODE_NAME);

	//Set the attributes of the element
	super.toXML(xmlThis);
	xmlThis.setAttribute("VIN", this.VIN);
	xmlThis.setAttribute("chassisNumber", this.chassisNumber);
	xmlThis.setAttribute("registrationNumber", this.registrationNumber);
	xmlThis.setAttribute("overrideVin", String.valueOf(this.overrideVin));
	// fkUser must be non-null. setUser(null) makes this throw.
	xmlThis.setAttribute("fkUser", this.fkUser.getId());	
	xmlThis.setAttribute("includeTransmissionInVinDecoding", String.valueOf(this.includeTransmissionInVinDecoding));
	xmlThis.setAttribute("partnerGroup", this.partnerGroup == null ? "" : this.partnerGroup);

	xmlElement.appendChild(xmlThis);
	return xmlElement;
}
}
