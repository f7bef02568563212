/*
 * Holds one tree entry: function group, string id, service-information flag, title, numeric
 * qualifier key and chronicle id, each with a plain getter and setter.
 */
package com.melbevan.vcc.vida.data.jdbc.service.vo;

public class TreeItemVO {
	private String functionGroup;
	private String id;
	/**
	 * Its accessors are isServInfo and setServInfo, so bean tools see the property as servInfo.
	 */
	private boolean isServInfo;
	private String title;
	private int fkQualifier;
	private String chronicleId;
	
	public String getChronicleId() {
		return chronicleId;
	}
	public void setChronicleId(String chronicleId) {
		this.chronicleId = chronicleId;
	}
	public String getFunctionGroup() {
		return functionGroup;
	}
	public void setFunctionGroup(String functionGroup) {
		this.functionGroup = functionGroup;
	}
	public String getId() {
		return id;
	}
	public void setId(String id) {
		this.id = id;
	}
	public boolean isServInfo() {
		return isServInfo;
	}
	public void setServInfo(boolean isServInfo) {
		this.isServInfo = isServInfo;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public int getFkQualifier() {
		return fkQualifier;
	}
	public void setFkQualifier(int fkQualifier) {
		this.fkQualifier = fkQualifier;
	}
	
}
