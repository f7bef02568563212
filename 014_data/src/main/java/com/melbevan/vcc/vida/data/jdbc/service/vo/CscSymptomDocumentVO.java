/*
 * Holds one symptom-to-document result as six strings: a symptom, a profile with its full and
 * navigation titles, and a node with its title. Each field has a plain getter and setter that does
 * no checking.
 */
package com.melbevan.vcc.vida.data.jdbc.service.vo;

/**
 * Fields start as null and stay so until their setters are called.
 */
public class CscSymptomDocumentVO {

	private String symptom;
	private String profile;
	private String node;
	private String nodeTitle;
	private String profileFullTitle;
	private String profileNavTitle;
	
	public String getProfileNavTitle() {
		return profileNavTitle;
	}
	public void setProfileNavTitle(String profileNavTitle) {
		this.profileNavTitle = profileNavTitle;
	}
	public String getProfileFullTitle() {
		return profileFullTitle;
	}
	public void setProfileFullTitle(String profileFullTitle) {
		this.profileFullTitle = profileFullTitle;
	}
	public String getNodeTitle() {
		return nodeTitle;
	}
	public void setNodeTitle(String nodeTitle) {
		this.nodeTitle = nodeTitle;
	}
	public String getSymptom() {
		return symptom;
	}
	public void setSymptom(String symptom) {
		this.symptom = symptom;
	}
	public String getProfile() {
		return profile;
	}
	public void setProfile(String profile) {
		this.profile = profile;
	}
	public String getNode() {
		return node;
	}
	public void setNode(String node) {
		this.node = node;
	}
	
}
