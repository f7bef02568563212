/*
 * Struts form bean that carries the chosen symptom orientation ids (root, two function groups,
 * component) in from the request and carries the matching components and their label texts back
 * out. SymptonListAction reads the four ids, saves them as the session orientation, sets langCode
 * and cachedCscId, then SymptonListHelper appends SymptonComponentForm entries and sets the label
 * texts. Every String field starts as "" rather than null.
 */
package com.melbevan.vcc.vida.access.web.action;

import java.util.ArrayList;
import java.util.List;

import org.apache.struts.action.ActionForm;

public class SymptonListForm extends ActionForm {
	private String actionEvent="";
	private String newCSCCode="";
	private String newJobNum="";
	private String rootId="";
	/**
	 * Set by SymptonListAction to the csc id of the orientation already in the session, read
	 * before that orientation is replaced; stays "" when none was stored.
	 */
	private String cachedCscId="";
	private String funcGroupId1="";
	private String funcGroupId2="";
	private String componentid="";
	/**
	 * The four label texts are copied by SymptonListHelper from the last component it returns;
	 * they stay "" when the lookup finds nothing.
	 */
	private String rootText="";
	private String funcGroup1Text="";
	private String funcGroup2Text="";
	private String componentText="";
	/**
	 * Filled from the user's language session, not from request input.
	 */
	private String langCode="";
	/**
	 * Nothing in this class clears the list, so repeated addSymptonComponent calls on one instance
	 * keep adding to it.
	 */
	private List symptonCompList=new ArrayList();
	/**
	 * For the symptons list using the base class 
	 */	
	public void addSymptonComponent (SymptonComponentForm symptonComponentForm) {
		if(symptonCompList==null) {
			symptonCompList=new ArrayList();
		}
		symptonCompList.add(symptonComponentForm);
	}
	/**
	 * Each prefix opens a quote that NL closes, so toString renders a value as rootId='5' on its
	 * own line.
	 */
	private static final String ROOTID="rootId='";
	private static final String FUNCGROUPID1="funcGroupId1='";
	private static final String FUNCGROUPID2="funcGroupId2='";
	private static final String COMPONENTID="componentid='";
	private static final String NL="'\n";
	
	public String getActionEvent() {
		return actionEvent;
	}
	public String getCachedCscId() {
		return cachedCscId;
	}
	public String getComponentText() {
		return componentText;
	}
	public String getComponentid() {
		return componentid;
	}
	public String getFuncGroup1Text() {
		return funcGroup1Text;
	}
	public String getFuncGroup2Text() {
		return funcGroup2Text;
	}
	public String getFuncGroupId1() {
		return funcGroupId1;
	}
	public String getFuncGroupId2() {
		return funcGroupId2;
	}
	public String getLangCode() {
		return langCode;
	}
	/**
	 * @return Returns the newCSCCode.
	 */
	public String getNewCSCCode() {
		return newCSCCode;
	}
	/**
	 * @return Returns the newJobNum.
	 */
	public String getNewJobNum() {
		return newJobNum;
	}
	public String getRootId() {
		return rootId;
	}
	public String getRootText() {
		return rootText;
	}
	/**
	 * @return Returns the symptonCompList.
	 */
	public List getSymptonCompList() {
		return symptonCompList;
	}
	public void setActionEvent(String actionEvent) {
		this.actionEvent = actionEvent;
	}
	public void setCachedCscId(String cachedCscId) {
		this.cachedCscId = cachedCscId;
	}
	public void setComponentText(String componentText) {
		this.componentText = componentText;
	}
	public void setComponentid(String componentid) {
		this.componentid = componentid;
	}
	public void setFuncGroup1Text(String funcGroup1Text) {
		this.funcGroup1Text = funcGroup1Text;
	}
	public void setFuncGroup2Text(String funcGroup2Text) {
		this.funcGroup2Text = funcGroup2Text;
	}
	public void setFuncGroupId1(String funcGroupId1) {
		this.funcGroupId1 = funcGroupId1;
	}
	public void setFuncGroupId2(String funcGroupId2) {
		this.funcGroupId2 = funcGroupId2;
	}
	public void setLangCode(String langCode) {
		this.langCode = langCode;
	}
	/**
	 * @param newCSCCode The newCSCCode to set.
	 */
	public void setNewCSCCode(String newCSCCode) {
		this.newCSCCode = newCSCCode;
	}
	/**
	 * @param newJobNum The newJobNum to set.
	 */
	public void setNewJobNum(String newJobNum) {
		this.newJobNum = newJobNum;
	}
	public void setRootId(String rootId) {
		this.rootId = rootId;
	}
	public void setRootText(String rootText) {
		this.rootText = rootText;
	}
	/**
	 * Prints only the four orientation ids, which SymptonListAction writes to its debug log; lists
	 * and texts are left out.
	 */
	public String toString () {
		StringBuffer answer=new StringBuffer("************SymptonListForm********\n");
		answer.append(ROOTID).append(getRootId()).append(NL);
		answer.append(FUNCGROUPID1).append(getFuncGroupId1()).append(NL);
		answer.append(FUNCGROUPID2).append(getFuncGroupId2()).append(NL);
		answer.append(COMPONENTID).append(getComponentid()).append(NL);
		return answer.toString();
	}
}
