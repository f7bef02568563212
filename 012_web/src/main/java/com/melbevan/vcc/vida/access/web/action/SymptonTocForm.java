/*
 * Struts form bean that also serves as a node of the symptom tree: each instance carries one
 * node's ids, key, description and level, plus three lists that SymptonTocHelper fills. The lists
 * are raw, so their element types rest on the add methods: childrenList and rootList take
 * SymptonTocForm and componentList takes SymptonComponentTocForm, though the list setters accept
 * any list. String fields start as empty strings and the flag as false, so an unfilled form
 * returns "" rather than null.
 */
package com.melbevan.vcc.vida.access.web.action;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.action.ActionForm;

public class SymptonTocForm extends ActionForm {

	/**
	 * On the form the helper fills, this holds container nodes for both level 2 and level 3,
	 * flattened into one list; on a container it holds that container's member nodes.
	 */
	private List childrenList = new ArrayList();
	private List rootList = new ArrayList();
	private List componentList = new ArrayList();

	private String key = "";

	private String symptonId = "";

	private String description = "";

	private String childrenId = "";

	private String id = "";

	private String level = "";
	
	private String rootId = "";
	
	private String funcGroupId1 = "";
	
	private String funcGroupId2 = "";
	
	private String componentid = "";
	
	/**
	 * Set by SymptonTocAction to show whether the orientation ids above were copied from the
	 * session.
	 */
	private boolean orentationFromSession;

	public SymptonTocForm() {
		super();
	}
	
	/**
	 * Stores the given list reference as is; a null list is tolerated because addChild recreates
	 * it.
	 */
	public SymptonTocForm(List newChildrenList, String newKey,
			String newSymptonId, String newDescription) {
		super();

		this.childrenList = newChildrenList;
		this.key = newKey;
		this.symptonId = newSymptonId;
		this.description = newDescription;
	}
	
	/**
	 * Each add method rebuilds its list if a setter left it null, so adding always succeeds;
	 * duplicates are kept.
	 */
	public void addChild(SymptonTocForm symptonTocForm) {

		if (childrenList == null) {
			childrenList = new ArrayList();
		}
		childrenList.add(symptonTocForm);
	}
	
	
	public void addComponent(SymptonComponentTocForm symptonTocForm) {

		if (componentList == null) {
			componentList = new ArrayList();
		}
		componentList.add(symptonTocForm);
	}
	
	public void addRootChild(SymptonTocForm symptonTocForm) {

		if (rootList == null) {
			rootList = new ArrayList();
		}
		rootList.add(symptonTocForm);
	}
	

	public String getChildrenId() {
		return childrenId;
	}

	public List getChildrenList() {
		return childrenList;
	}

	public List getComponentList() {
		return componentList;
	}

	public String getComponentid() {
		return componentid;
	}

	public String getDescription() {
		return description;
	}

	public String getFuncGroupId1() {
		return funcGroupId1;
	}


	public String getFuncGroupId2() {
		return funcGroupId2;
	}

	public String getId() {
		return id;
	}

	public String getKey() {
		return key;
	}

	public String getLevel() {
		return level;
	}

	public boolean getOrentationFromSession() {
		return orentationFromSession;
	}

	public String getRootId() {
		return rootId;
	}

	public List getRootList() {
		return rootList;
	}

	public String getSymptonId() {
		return symptonId;
	}

	public void setChildrenId(String childrenId) {
		this.childrenId = childrenId;
	}

	public void setChildrenList(List childrenList) {
		this.childrenList = childrenList;
	}
	
	
	public void setComponentList(List componentList) {
		this.componentList = componentList;
	}

	public void setComponentid(String componentid) {
		this.componentid = componentid;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setFuncGroupId1(String funcGroupId1) {
		this.funcGroupId1 = funcGroupId1;
	}

	public void setFuncGroupId2(String funcGroupId2) {
		this.funcGroupId2 = funcGroupId2;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public void setOrentationFromSession(boolean orentationFromSession) {
		this.orentationFromSession = orentationFromSession;
	}


	public void setRootId(String rootId) {
		this.rootId = rootId;
	}


	public void setRootList(List rootList) {
		this.rootList = rootList;
	}


	public void setSymptonId(String symptonId) {
		this.symptonId = symptonId;
	}
	
	

}
