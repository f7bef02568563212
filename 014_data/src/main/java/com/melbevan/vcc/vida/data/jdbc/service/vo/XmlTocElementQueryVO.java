package com.melbevan.vcc.vida.data.jdbc.service.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * What a table of contents level is asked for: the parent entry, the vehicle profiles and the qualifier.
 */
public class XmlTocElementQueryVO implements Serializable {

	private String parentId;
	/**
	 * Starts empty, so a new query has no profiles rather than null. setProfileList stores
	 * whatever reference it is given, null included.
	 */
	private Collection profileList = new ArrayList();
	private String qualifierId;

	public String getParentId() {
		return parentId;
	}

	public void setParentId(String parentId) {
		this.parentId = parentId;
	}

	public Collection getProfileList() {
		return profileList;
	}

	public void setProfileList(Collection profileList) {
		this.profileList = profileList;
	}

	public String getQualifierId() {
		return qualifierId;
	}

	public void setQualifierId(String qualifierId) {
		this.qualifierId = qualifierId;
	}
}
