package com.melbevan.vcc.vida.data.jdbc.service.vo;

import java.io.Serializable;

/**
 * One entry of the service information table of contents (a function group, a document or a sub document).
 */
public class XmlTocElementVO implements Serializable {

	/**
	 * id and treeItemId are separate values, both null until set.
	 */
	private String id;
	private String treeItemId;
	private String title;
	private String profileId;
	/**
	 * Both flags default to false and are set independently, so nothing here derives one from the
	 * other.
	 */
	private boolean leaf;
	private boolean servinfo;

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getTreeItemId() {
		return treeItemId;
	}

	public void setTreeItemId(String treeItemId) {
		this.treeItemId = treeItemId;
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

	public boolean isServinfo() {
		return servinfo;
	}

	public void setServinfo(boolean servinfo) {
		this.servinfo = servinfo;
	}
}
