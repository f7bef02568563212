/*
 * A user role identified by its role string and optionally tied to a customer type. It is built
 * empty, from a description list passed to the base class, or from an XML node. toXML writes it
 * back and includes the customer type only when that type has an id.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.List;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A user role, optionally bound to a customer type
 */

public class UserRoleVO extends LexiconEntityVO implements IPromptable {
  private String role = "";
  /**
   * Every constructor sets this to an empty CustomerTypeVO. toXML reads its id, so it must not be
   * set to null.
   */
  private CustomerTypeVO fkCustomerType;
  
  public static final String NODE_NAME = "UserRole";


  public UserRoleVO (List allDescriptions) {
    super(allDescriptions);
    fkCustomerType = new CustomerTypeVO();
  }
  
  public UserRoleVO() {
    fkCustomerType = new CustomerTypeVO();
  }
  
  /**
   * Reads the role attribute, failing with a NullPointerException if it is absent. The customer
   * type is then taken from the last direct CustomerType child, if any.
   */
  public UserRoleVO(Node xmlNode) throws VidaException {
    super(xmlNode);
    this.fkCustomerType = new CustomerTypeVO();
    NamedNodeMap attributes = xmlNode.getAttributes();
    setRole(attributes.getNamedItem("role").getNodeValue());    
    
    NodeList childNodes = xmlNode.getChildNodes();
    for(int i=0; i<childNodes.getLength(); i++) {
      Node listNode = childNodes.item(i);
      if (listNode.getNodeName().equals("CustomerType")) {
        setCustomerType(new CustomerTypeVO(listNode));
      }
    }
  }

  /* (non-Javadoc)
   * @see java.lang.Comparable#compareTo(java.lang.Object)
   */
  public int compareTo(Object obj) throws ClassCastException {
    if (!(obj instanceof UserRoleVO)) throw new ClassCastException();

    UserRoleVO vo = (UserRoleVO) obj;

    // Orders roles by plain, case-sensitive String comparison of the role.
    return this.getRole().compareTo(vo.getRole());

  }
  
  public CustomerTypeVO getCustomerType() {
    return fkCustomerType;
  }

 
  /**
   * @see com.melbevan.vcc.vadis2004.common.IPromptable#getKey()
   */
  public String getKey() {
    return getRole();
  }

  public String getRole() {
    return role;
  }

  public void setCustomerType(CustomerTypeVO customerType) {
    this.fkCustomerType = customerType;
  }

  public void setRole(String string) {
    role = string;
  }

  public Element toXML (Document xmlDoc, Element xmlElement) {
    Element xmlThis = xmlDoc.createElement(NODE_NAME);
    
    super.toXML(xmlDoc, xmlThis);

    xmlThis.setAttribute("role", role);

    // A customer type whose id is null or an empty string is left out, so a role without one
    // writes no CustomerType child.
    if (getCustomerType().getId() != null && 
        !getCustomerType().getId().equals(""))
      getCustomerType().toXML(xmlDoc, xmlThis);
    
    // Returns the parent element, not the new UserRole element.
    xmlElement.appendChild(xmlThis);
    return xmlElement;
  }
}
