/*
 * Holds a user role code together with its customer type, reads both from a node and writes them
 * back in the same shape. The role string serves as key and sort order. The customer type is
 * nested in the output only when it has a non-empty id.
 */
package com.melbevan.vcc.vida.data.jdbc.access.vo;

import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

public class UserRoleVO extends LexiconEntityVO {
	static final long serialVersionUID = -41028040867626186L;
	private String role = "";
	/**
	 * Starts as an empty instance, so getCustomerType never returns null unless a setter stores
	 * null.
	 */
	private CustomerTypeVO fkCustomerType = new CustomerTypeVO();
	public static final String NODE_NAME = "UserRole";

	public UserRoleVO(){
	}

	public UserRoleVO(List<EntityVO> allDescriptions) {
		super(allDescriptions);
	}

	public UserRoleVO(Node xmlNode)
		throws VidaException {
		super(xmlNode);
		NamedNodeMap attributes = xmlNode.getAttributes();
		// The role attribute is required: a missing attribute makes getNamedItem return null, and
		// getNodeValue then throws NullPointerException.
		setRole(attributes.getNamedItem("role").getNodeValue());
		NodeList childNodes = xmlNode.getChildNodes();

		// Only CustomerType children are used; if there are several, the last one replaces the
		// earlier ones.
		for(int i = 0; i < childNodes.getLength(); i++) {
			Node listNode = childNodes.item(i);
			if(listNode.getNodeName().equals("CustomerType")){
				setCustomerType(new CustomerTypeVO(listNode));
			}
		}
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public CustomerTypeVO getCustomerType() {
		return fkCustomerType;
	}

	public void setCustomerType(CustomerTypeVO customerType) {
		this.fkCustomerType = customerType;
	}

	public String getKey() {
		return getRole();
	}

	public int compareTo(EntityVO obj) throws ClassCastException {
		if (!(obj instanceof UserRoleVO)){
			throw new ClassCastException();
		}
		UserRoleVO vo = (UserRoleVO) obj;
		return this.getRole().compareTo( vo.getRole() );
	}
	/**
	 * Unlike the other XML writers here, this one has no lightXml variant and calls the
	 * two-argument superclass toXML. It returns xmlElement, not the new UserRole child.
	 */
	public Element toXML(Document xmlDoc, Element xmlElement) {
		Element xmlThis = xmlDoc.createElement(NODE_NAME);

		/*
		 * Add id/createdate/user/status_fk attributes
		 */
		super.toXML(xmlDoc, xmlThis);
		xmlThis.setAttribute("role", role);
		if(getCustomerType().getId() != null) {
			if(!getCustomerType().getId().equals("")){
				getCustomerType().toXML(xmlDoc, xmlThis);
			}
		}

		xmlElement.appendChild(xmlThis);
		return xmlElement;
	}
}
