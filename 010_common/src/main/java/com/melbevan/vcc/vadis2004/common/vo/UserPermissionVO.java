/*
 * Describes a permission identified by its name, built empty or read from an XML node and written
 * back with toXML. Equality, ordering and the promptable key use only the name, so two permissions
 * with the same name but different descriptions count as equal. The node reader collects action
 * form classes and a customer type. toXML writes the name, description and the action form
 * classes, but neither the default flag nor the customer type.
 */
package com.melbevan.vcc.vadis2004.common.vo;

import com.melbevan.vcc.vadis2004.common.IPromptable;
import com.melbevan.vcc.vida.data.exception.VidaException;

import java.util.Iterator;
import java.util.List;
import java.util.Vector;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NamedNodeMap;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * 
 * This class contains all information about a user permission
 */
public class UserPermissionVO extends EntityVO implements Comparable, IPromptable {
  private String name = "";

  private String description = "";

  private boolean isDefault;

  /**
   * Must hold only StrutsActionFormClassVO objects, since toXML casts every element to that type.
   */
  private List actionFormClasses = null;
  
  private CustomerTypeVO customerType;
  
  public static final String NODE_NAME = "UserPermission";
  
  public UserPermissionVO() {
    actionFormClasses = new Vector();
    customerType = new CustomerTypeVO();
  }
  
  /**
   * The base class reads its part of the node first. A missing name or description attribute makes
   * getNamedItem return null, and the read fails with a NullPointerException.
   */
  public UserPermissionVO(Node xmlNode) throws VidaException {
    super(xmlNode);
    
    actionFormClasses = new Vector();
    customerType = new CustomerTypeVO();
    
    NamedNodeMap attributes = xmlNode.getAttributes();
    setName(attributes.getNamedItem("name").getNodeValue());
    setDescription(attributes.getNamedItem("description").getNodeValue());
    
    NodeList childNodes = xmlNode.getChildNodes();
    // Only direct children are examined. Within an actionFormClasses child only StrutsActionClass
    // nodes are kept, and other nodes such as whitespace text are skipped. If several CustomerType
    // children appear, the last one wins.
    for(int i=0; i<childNodes.getLength(); i++) {
      Node listNode = childNodes.item(i);
      if (listNode.getNodeName().equals("actionFormClasses")) {
        NodeList actionFormClassNodes = listNode.getChildNodes();
        for(int j=0; j<actionFormClassNodes.getLength(); j++) {
          Node actionFormClassNode = actionFormClassNodes.item(j);
          if (actionFormClassNode.getNodeName().equals("StrutsActionClass")) {
            actionFormClasses.add(new StrutsActionFormClassVO(actionFormClassNode));
          }
        }
      } else if (listNode.getNodeName().equals("CustomerType")) {
        setCustomerType(new CustomerTypeVO(listNode));
      }
    }
    
  }
  
  /* (non-Javadoc)
   * @see java.lang.Comparable#compareTo(java.lang.Object)
   */
  public int compareTo(Object obj) throws ClassCastException {
    if (!(obj instanceof UserPermissionVO)) throw new ClassCastException();

    UserPermissionVO vo = (UserPermissionVO) obj;

    // Plain String ordering on the name, so it is case sensitive: "Admin" sorts before "admin".
    return this.getName().compareTo(vo.getName());

  }

  /* (non-Javadoc)
   * @see java.lang.Object#equals(java.lang.Object)
   */
  public boolean equals(Object obj) {
    if (obj != null && obj instanceof UserPermissionVO) {
      UserPermissionVO vo = (UserPermissionVO)obj;
      return getName().equals(vo.getName());
    }
    return false;
  }

  public List getActionFormClasses() {
    return actionFormClasses;
  }

  public CustomerTypeVO getCustomerType() {
    return customerType;
  }

  public boolean getDefault() {
    return isDefault;
  }

  public String getDescription() {
    return description;
  }

  /**
   * The promptable key is the name, matching what equals and compareTo use.
   */
  public String getKey() {
    return getName();
  }

  public String getName() {
    return name;
  }

  public void setActionFormClasses(List actionFormClasses) {
    this.actionFormClasses = actionFormClasses;
  }

  public void setCustomerType(CustomerTypeVO customerType) {
    this.customerType = customerType;
  }

  public void setDefault(boolean isDefault) {
    this.isDefault = isDefault;
  }

  public void setDescription(String description) {
    this.description = description;
  }

  public void setName(String name) {
    this.name = name;
  }
  
  public Element toXML (Document xmlDoc, Element xmlElement) {
    return toXML(xmlDoc, xmlElement, false);
  }

  /**
   * Builds a UserPermission element, appends it to xmlElement and returns xmlElement itself, not
   * the new element. String.valueOf writes a null name or description as the text null.
   */
  public Element toXML (Document xmlDoc, Element xmlElement, boolean lightXml) {
    Element xmlThis = xmlDoc.createElement(NODE_NAME);
    
    super.toXML(xmlThis, lightXml);

    xmlThis.setAttribute("name", String.valueOf(name));
    xmlThis.setAttribute("description", String.valueOf(description));
    
    // The actionFormClasses element is always added, even when the list is empty.
    Element actionsXML = xmlDoc.createElement("actionFormClasses");
    xmlThis.appendChild(actionsXML);
    
    Iterator itrActionFormClasses = actionFormClasses.iterator();
    while (itrActionFormClasses.hasNext()) {
      StrutsActionFormClassVO actionFormClassVo = (StrutsActionFormClassVO)itrActionFormClasses.next();
      actionFormClassVo.toXML(xmlDoc, actionsXML);
    }
    
    xmlElement.appendChild(xmlThis);
    return xmlElement;
  }


  
}
