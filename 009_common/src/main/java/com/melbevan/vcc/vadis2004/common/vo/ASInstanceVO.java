package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Class representing the ASInstance entity.
 */
public class ASInstanceVO extends EntityVO implements IPromptable {
	/**
	 * The defaults are empty strings rather than null, so compareTo, getKey and toXML work on a
	 * freshly built instance.
	 */
	private String computerName = "";
	private String syncId = "";
	private int PIEClientId = 0;
	private ASConfigVO asConfig = null;

	private CustomerOrgVO fkCustomerOrg = null;
    /**
     * A reference to ComputerInfo table
     */
    private ComputerInfoVO fkComputerInfo = null;

	public static final String NODE_NAME = "ASInstance";

/**
 * Default constructor for the ASInstanceVO class
 */
public ASInstanceVO() {
	super();
	asConfig = new ASConfigVO();
	fkCustomerOrg = new CustomerOrgVO();
	fkComputerInfo = new ComputerInfoVO();
}
/**
 * Constructor for ASInstanceVO.
 * @param xmlNode
 */
public ASInstanceVO(Node xmlNode) throws VidaException {
	// Any attribute read below that is missing from the node makes getNamedItem return null, and
	// the read then fails with a NullPointerException. A PIEClientId that is not an integer throws
	// NumberFormatException.
	super(xmlNode);
	asConfig = new ASConfigVO();
	fkCustomerOrg = new CustomerOrgVO();

	NamedNodeMap nnMap = xmlNode.getAttributes();
	setComputerName(nnMap.getNamedItem("computerName").getNodeValue());
	setSyncId(nnMap.getNamedItem("syncId").getNodeValue());
	setPIEClientId(Integer.parseInt(nnMap.getNamedItem("PIEClientId").getNodeValue()));
	getCustomerOrg().setId(nnMap.getNamedItem("fkCustomerOrg").getNodeValue());

	//<ASConfig>
	NodeList nodeList = xmlNode.getChildNodes();
	// Every child named ASConfig replaces the previous one, so the last one wins. With none, the
	// empty ASConfigVO from the constructor stays.
	for (int i = 0; i < nodeList.getLength(); i++) {
		Node listNode = nodeList.item(i);
		if (listNode.getNodeName().equals("ASConfig")) {
			setASConfig(new ASConfigVO(listNode));
		}
	}

}
/**
 * Compares this object with another of the same type
 * @param obj - the other object for comparison
 * @return 0 if the objects are considered to be equal
 * @exception ClassCastException if the object is not of the same class type
 */
public int compareTo(Object obj) throws java.lang.ClassCastException {
	// Only ASInstanceVO is accepted. Ordering is by computerName alone and is case-sensitive,
	// following String.compareTo.
	if (!(obj instanceof ASInstanceVO)) {
		throw new ClassCastException();
	}
	ASInstanceVO asInstanceVo = (ASInstanceVO) obj;
	return this.getComputerName().compareTo(asInstanceVo.getComputerName());
}
/**
 * Returns the asConfig.
 * @return ASConfigVO
 */
public ASConfigVO getASConfig() {
	return asConfig;
}
/**
 * Returns the computerName.
 * @return String
 */
public String getComputerName() {
	return computerName;
}
/**
 * Returns the fkCustomerOrg.
 * @return CustomerOrgVO
 */
public CustomerOrgVO getCustomerOrg() {
	return fkCustomerOrg;
}
/**
 * Method required by the interface IPromptable for providing a description of a generic objects.
 * @return java.lang.String - the PIEClientId of the object
 */
public String getDescription() {
	// The description is the numeric client id as text, so an unset id shows as "0".
	return String.valueOf(getPIEClientId());
}
/**
 * Method required by the interface IPromptable for providing a unique key for this object
 * This method returns the computerName of the object
 * @return java.lang.String
 */
public String getKey() {
	return getComputerName();
}
/**
 * Returns the PIEClientId.
 * @return int
 */
public int getPIEClientId() {
	return PIEClientId;
}
/**
 * Returns the syncId.
 * @return String
 */
public String getSyncId() {
	return syncId;
}
/**
 * Sets the asConfig.
 * @param asConfig The asConfig to set
 */
public void setASConfig(com.melbevan.vcc.vadis2004.common.vo.ASConfigVO asConfig) {
	this.asConfig = asConfig;
}
/**
 * Sets the computerName.
 * @param computerName The computerName to set
 */
public void setComputerName(String computerName) {
	this.computerName = computerName;
}
    /**
     * Returns the <b>fkComputerInfo</b> field.
     * @return Returns the fkComputerInfo.
     */
    public ComputerInfoVO getComputerInfo() {
        return fkComputerInfo;
    }
    /**
     * Sets the <b>fkComputerInfo</b> field.
     * @param infoVO The fkComputerInfo to set.
     */
    public void setComputerInfo(ComputerInfoVO infoVO) {
        fkComputerInfo = infoVO;
    }
/**
 * Sets the fkCustomerOrg.
 * @param fkCustomerOrg The fkCustomerOrg to set
 */
public void setCustomerOrg(com.melbevan.vcc.vadis2004.common.vo.CustomerOrgVO fkCustomerOrg) {
	this.fkCustomerOrg = fkCustomerOrg;
}
/**
 * Sets the unique id of the object, stored in lower case.
 */
public void setId(String newId) {
	// Ids are lower-cased so that lookups do not depend on case. A null id throws here.
	super.setId(newId.toLowerCase());
}
/**
 * Sets the PIEClientId.
 * @param PIEClientId The PIEClientId to set
 */
public void setPIEClientId(int PIEClientId) {
	this.PIEClientId = PIEClientId;
}
/**
 * Sets the syncId.
 * @param syncId The syncId to set
 */
public void setSyncId(String syncId) {
	// Lower-cased like the id. A null value throws here.
	this.syncId = syncId.toLowerCase();
}
/**
 * Outputs the object as a XML element for the license key.
 * @param xmlDoc - the DOM document containing the XML element
 * @param xmlElement - the parent XML element to which this new element will be added
 * @return Element - xmlElement
 */
public Element toLicenseKeyXML(Document xmlDoc, Element xmlElement) {
	// Create the element
	Element xmlThis = xmlDoc.createElement(NODE_NAME);

	// The license-key form carries only the id, the customer org and the config. It leaves out
	// computerName, syncId and PIEClientId.
	xmlThis.setAttribute("id",super.getId());
	xmlThis.setAttribute("fkCustomerOrg", this.getCustomerOrg().getId());
	
	// The ASConfig child is written only when its id is non-null and non-empty. That keeps the
	// default empty config out of the output.
	if ((this.getASConfig().getId() != null) && (!this.getASConfig().getId().equals("")))
	{
		this.getASConfig().toXML(xmlDoc, xmlThis);
	}

	xmlElement.appendChild(xmlThis);
	return xmlElement;
}
/**
 * Outputs the object as a XML element.
 * @param xmlDoc - the DOM document containing the XML element
 * @param xmlElement - the parent XML element to which this new element will be added
 * @return Element - xmlElement
 */
public Element toXML(Document xmlDoc, Element xmlElement) {
	return toXML(xmlDoc, xmlElement, false);
}
/**
 * Outputs the object as a XML element.
 * @param xmlDoc - the DOM document containing the XML element
 * @param xmlElement - the parent XML element to which this new element will be added
 * @param lightXml - flag indicating if the XML output should include only the required XML attributes
 * @return Element - xmlElement
 */
public Element toXML(Document xmlDoc, Element xmlElement, boolean lightXml) {
	// Create the element
	Element xmlThis = xmlDoc.createElement(NODE_NAME);

	// The base attributes are written first, and lightXml is passed on both to the base and to the
	// ASConfig child.
	super.toXML(xmlThis, lightXml);
	xmlThis.setAttribute("computerName", this.computerName);
	xmlThis.setAttribute("syncId", this.syncId);
	xmlThis.setAttribute("PIEClientId", String.valueOf(this.PIEClientId));
	xmlThis.setAttribute("fkCustomerOrg", this.getCustomerOrg().getId());
	
	if ((this.getASConfig().getId() != null) && (!this.getASConfig().getId().equals("")))
	{
		this.getASConfig().toXML(xmlDoc, xmlThis, lightXml);
	}

	xmlElement.appendChild(xmlThis);
	return xmlElement;
}
}
