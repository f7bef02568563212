package com.melbevan.vcc.vida.access.web.action;

import org.apache.struts.action.ActionForm;

/**
 * Holds one table-of-contents node that SymptonListHelper.remap copied from a CscSymptomDocumentVO.
 * All fields start as null until they are set.
 */
public class SymptonComponentNodeForm extends ActionForm {
	private String symptom;
	private String profile;
	private String node;
	private String nodeTitle;
	private String profileFullTitle;
	private String profileNavTitle;
	
	/**
	 * @return Returns the node.
	 */
	public String getNode() {
		return node;
	}
	/**
	 * @return Returns the nodeTitle.
	 */
	public String getNodeTitle() {
		return nodeTitle;
	}
	/**
	 * @return Returns the profile.
	 */
	public String getProfile() {
		return profile;
	}
	/**
	 * @return Returns the profileFullTitle.
	 */
	public String getProfileFullTitle() {
		return profileFullTitle;
	}
	/**
	 * @return Returns the profileNavTitle.
	 */
	public String getProfileNavTitle() {
		return profileNavTitle;
	}
	/**
	 * @return Returns the symptom.
	 */
	public String getSymptom() {
		return symptom;
	}
	/**
	 * @param node The node to set.
	 */
	public void setNode(String node) {
		this.node = node;
	}
	/**
	 * @param nodeTitle The nodeTitle to set.
	 */
	public void setNodeTitle(String nodeTitle) {
		this.nodeTitle = nodeTitle;
	}
	/**
	 * @param profile The profile to set.
	 */
	public void setProfile(String profile) {
		this.profile = profile;
	}
	/**
	 * @param profileFullTitle The profileFullTitle to set.
	 */
	public void setProfileFullTitle(String profileFullTitle) {
		this.profileFullTitle = profileFullTitle;
	}
	/**
	 * @param profileNavTitle The profileNavTitle to set.
	 */
	public void setProfileNavTitle(String profileNavTitle) {
		this.profileNavTitle = profileNavTitle;
	}
	/**
	 * @param symptom The symptom to set.
	 */
	public void setSymptom(String symptom) {
		this.symptom = symptom;
	}
}
