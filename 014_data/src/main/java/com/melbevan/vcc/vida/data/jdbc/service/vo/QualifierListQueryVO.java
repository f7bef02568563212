/*
 * Holds the inputs for a qualifier list query: a language id, a qualifier, a type, and raw lists
 * of vehicle profiles and qualifier ids. The getters and setters store and return values as given.
 * toString renders all five for logging.
 */
package com.melbevan.vcc.vida.data.jdbc.service.vo;

import java.util.List;

public class QualifierListQueryVO {

	private String languageId;
	private List vehicleProfileList;
	private List qualifierIdList;
	private String qualifier;
	private String type;

	public String getLanguageId() {
		return languageId;
	}

	public String getQualifier() {
		return qualifier;
	}
	
	public List getQualifierIdList() {
		return qualifierIdList;
	}

	public List getVehicleProfileList() {
		return vehicleProfileList;
	}

	public void setLanguageId(String languageId) {
		this.languageId = languageId;
	}

	public void setQualifier(String qualifier) {
		this.qualifier = qualifier;
	}
	
	public void setQualifierIdList(List qualifierIdList) {
		this.qualifierIdList = qualifierIdList;
	}

	public void setVehicleProfileList(List vehicleProfileList) {
		this.vehicleProfileList = vehicleProfileList;
	}

	public String getType() {
		return type;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Starts with a banner around the class name and then prints each field as name, tab and value
	 * in single quotes, one per line. The first field follows the banner on the same line. Lists
	 * print through their own toString, and null fields print as null.
	 */
	public String toString() {
		StringBuffer info = new StringBuffer("***********************");
		info.append(getClass().getName());
		info.append("*************************");
		info.append("languageId=\t'");
		info.append(getLanguageId() + "\'\n");
		info.append("qualifier=\t'");
		info.append(getQualifier() + "\'\n");
		info.append("type=\t'");
		info.append(getType() + "\'\n");
		info.append("vehicleprofilelist=\t'");
		info.append(getVehicleProfileList() + "\'\n");
		info.append("qualifierIdList=\t'");
		info.append(getQualifierIdList() + "\'\n");
		info.append("*************************************************");
		return info.toString();
	}

}
