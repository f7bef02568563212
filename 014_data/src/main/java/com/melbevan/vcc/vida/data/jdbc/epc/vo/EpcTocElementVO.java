package com.melbevan.vcc.vida.data.jdbc.epc.vo;

import java.io.Serializable;

/**
 * One entry of the parts catalogue table of contents.
 */
public class EpcTocElementVO implements Serializable {

	/**
	 * id and componentId are separate values, both null until set.
	 */
	private String id;
	private String componentId;
	private String title;
	private String profileId;
	/**
	 * False by default, so an entry is not a leaf unless setLeaf(true) is called.
	 */
	private boolean leaf;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getComponentId() {
		return componentId;
	}

	public void setComponentId(String componentId) {
		this.componentId = componentId;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getProfileId() {
		return profileId;
	}

	public void setProfileId(String profileId) {
		this.profileId = profileId;
	}

	public boolean isLeaf() {
		return leaf;
	}

	public void setLeaf(boolean leaf) {
		this.leaf = leaf;
	}
}
