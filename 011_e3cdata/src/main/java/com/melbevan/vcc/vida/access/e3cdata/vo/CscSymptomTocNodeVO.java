/*
 * Carries one result row as six separate string fields: a symptom, a profile with its navigation
 * and full titles, and a node with its title. Each field starts null and has a plain getter and
 * setter, with no checks, defaults or derived values, so a caller may fill any subset.
 */
package com.melbevan.vcc.vida.access.e3cdata.vo;

public class CscSymptomTocNodeVO {
	private String symptom;
	private String profile;
	private String node;
	private String profileNavTitle;
	private String profileFullTitle;
	private String nodeTitle;
	
	public String getNode() {
		return this.node;
	}
	public String getNodeTitle() {
		return this.nodeTitle;
	}
	public String getProfile() {
		return this.profile;
	}
	public String getProfileFullTitle() {
		return this.profileFullTitle;
	}
	public String getProfileNavTitle() {
		return this.profileNavTitle;
	}
	public String getSymptom() {
		return this.symptom;
	}
	public void setNode(String node) {
		this.node = node;
	}
	public void setNodeTitle(String nodeTitle) {
		this.nodeTitle = nodeTitle;
	}
	public void setProfile(String profile) {
		this.profile = profile;
	}
	public void setProfileFullTitle(String profileFullTitle) {
		this.profileFullTitle = profileFullTitle;
	}
	public void setProfileNavTitle(String profileNavTitle) {
		this.profileNavTitle = profileNavTitle;
	}
	public void setSymptom(String symptom) {
		this.symptom = symptom;
	}
}
