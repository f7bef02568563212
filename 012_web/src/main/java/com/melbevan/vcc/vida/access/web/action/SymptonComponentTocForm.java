package com.melbevan.vcc.vida.access.web.action;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.action.ActionForm;

/**
 * One node of a component table-of-contents tree. The id fields default to "" rather than null, so
 * getUniqueId gets empty segments when they are unset.
 */
public class SymptonComponentTocForm extends ActionForm {
	/**
	* Identifiers in the list
	*/
	String rootId     ="";
	String firstLevelId="";
	String secondLevelId="";
	String id         ="";
	String description="";
	/**
	 * Stays null until addComponent or setComponentList is called, so getComponentList can return
	 * null.
	 */
	List componentList;
	/**
	* For the component list using the base class 
	*/	
	public void addComponent (SymptonComponentTocForm symptonTocForm) {
		// The list is created lazily on the first add.
		if(componentList==null) {
			componentList=new ArrayList();
		}
		componentList.add(symptonTocForm);
	}
	/**
	* Return the component list
	* @return List of SymptonComponentTocForm objects
	*/	
	public List getComponentList() {
		return componentList;
	}
	/**
	* Gets the description
	* @return description
	*/	
	public String getDescription() {
		return description;
	}
	/**
	* Gets the identifier for the first level item
	* @return firstLevelId
	*/	
	public String getFirstLevelId() {
		return firstLevelId;
	}
	/**
	* Gets the node id
	* @return id
	*/	
	public String getId() {
		return id;
	}
	/**
	* Gets the root id
	* @return rootId
	*/	
	public String getRootId() {
		return rootId;
	}
	/**
	* Gets the identifier for the 2nd level item
	* @return secondLevelId
	*/	
	public String getSecondLevelId() {
		return secondLevelId;
	}
	/**
	* Gets the composite identifier that will be unique 
	*/	
	public String getUniqueId() {
		// Joins the four ids with "_". For example, root "A", first "B", second "" and id "7" give
		// "A_B__7". A null id yields the text "null" through String.valueOf or append.
		StringBuffer answer=new StringBuffer(String.valueOf(getRootId()));
		answer.append("_").append(getFirstLevelId());
		answer.append("_").append(getSecondLevelId());
		answer.append("_").append(getId());
		return answer.toString();
	}
	/**
	* Sets the List of Componnent TOC nodes that are immeadiate sub nodes to this object.
	* @param list list of SymptonComponentTocForm objects
	*/	
	public void setComponentList(List list) {
		// Replaces the list reference itself. Passing null brings back the lazily-created state.
		componentList = list;
	}
	/**
	* Sets the description
	* @param description
	*/	
	public void setDescription(String description) {
		this.description = description;
	}
	/**
	* Sets the identifier for the first level item
	* @param  firstLevelId
	*/	
	public void setFirstLevelId(String firstLevelId) {
		this.firstLevelId = firstLevelId;
	}
	/**
	* Sets the node id
	* @param id
	*/	
	public void setId(String id) {
		this.id = id;
	}
	/**
	* Sets the root id
	* @param rootId
	*/	
	public void setRootId(String rootId) {
		this.rootId = rootId;
	}
	/**
	* Sets the identifier for the 2nd level item
	* @param secondLevelId
	*/	
	public void setSecondLevelId(String secondLevelId) {
		this.secondLevelId = secondLevelId;
	}
}
