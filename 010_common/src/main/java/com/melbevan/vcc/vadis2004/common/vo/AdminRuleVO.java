package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;

/**
 * <b>AdminRuleVO</b> is the VO object for <b>AdminRule</b> domain entity.
 * This class inherits from <code>LexiconEntityVO</code>
 */
public class AdminRuleVO extends LexiconEntityVO implements IPromptable {

	private String ruleCode = "";
    /**
	 * Constant: Admin rule code for administrator users: static field
	 */
    public static final String ADMINRULE_ADMIN = "ADMIN";
    /**
	 * Constants: Admin rule code for normal users: static field
	 */
    public static final String ADMINRULE_USER = "USER";
    /**
     * Node name in the XML archive
     */
    public static final String NODE_NAME = "AdminRule";
	/**
	 * constructor
	 */
	public AdminRuleVO() {
		super();
	}
	/**
	 * constructor
	 * @param allDescriptions List of descriptions
	 */
	public AdminRuleVO(List allDescriptions) {
		super(allDescriptions);
	}
	/**
	 * constructor
	 * @param xmlNode Node object
	 * @throws VidaException parse related exception
	 */
	public AdminRuleVO(Node xmlNode) throws VidaException{
		super(xmlNode);
        NamedNodeMap attributes = xmlNode.getAttributes();
        // A missing ruleCode attribute makes getNamedItem return null and this line throws
        // NullPointerException.
        setRuleCode(attributes.getNamedItem("ruleCode").getNodeValue());
	}
	/**
	 *	Method for sorting, to compare by administration rule code
	 */
	public int compareTo(Object obj) throws ClassCastException {
		if (!(obj instanceof AdminRuleVO))
			throw new ClassCastException();
		AdminRuleVO vo = (AdminRuleVO) obj;
		return getRuleCode().compareTo(vo.getRuleCode());
	}
	/**
	 * Gets the value of RuleCode
	 * @return Value of RuleCode
	 */
	public String getKey() {
		return getRuleCode();
	}
	/**
	 * Gets the value of AdminRuleCode
	 * @return Value of RuleCode
	 */
	public String getRuleCode() {
		return ruleCode;
	}
	/**
	 * Returns boolean to indicate whether the present object of AdminRuleVO is
     * of type admin or not.
	 * @return boolean : flag for Admin or User role
	 */
	public boolean isAdministrator() {
		// Constant on the left so a null code returns false rather than throwing.
		return ADMINRULE_ADMIN.equals(getRuleCode());
	}

	/**
	 * Returns boolean to indicate whether the present object of AdminRuleVO is
     * of type user or not.
	 * @return boolean : flag for Admin or User role
	 */
	public boolean isUser() {
		return ADMINRULE_USER.equals(getRuleCode());
	}

	/**
	 * Sets the RuleCode field
	 * @param ruleCode 
	 */
	public void setRuleCode(String ruleCode) {
		this.ruleCode = ruleCode;
	}

	/**
	 * Converts the object parameters to XML format
     * @param xmlDoc is the XML document into which to add this node
     * @param xmlElement is the XML object node into which to add this node
     * @return Element XML object element containing object's parameter values
     */
	public Element toXML(Document xmlDoc, Element xmlElement) {
        Element xmlThis = xmlDoc.createElement(NODE_NAME);

        // Uses the two-argument parent form, unlike ASConfigVO which passes a light flag.
        super.toXML(xmlDoc, xmlThis);

        xmlThis.setAttribute("ruleCode", ruleCode);
        
        xmlElement.appendChild(xmlThis);
        
        return xmlElement;
    }
}
