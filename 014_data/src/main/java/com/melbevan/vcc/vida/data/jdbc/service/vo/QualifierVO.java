/*
 * Holds one qualifier: string id, code, title text, group id, type, name and path, plus a
 * permitted flag. Plain getters and setters store the values, and toString renders every field for
 * logging.
 */
package com.melbevan.vcc.vida.data.jdbc.service.vo;

public class QualifierVO {

	private String id;
	private String code;
	private String titleText;
	private String groupId;
	private String type;
	private String name;
	private String path;
	/**
	 * Defaults to false, so a qualifier counts as not permitted unless setPermitted(true) is
	 * called.
	 */
	private boolean permitted;

	public String getCode() {
		return code;
	}

	public String getGroupId() {
		return groupId;
	}

	public String getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public boolean isPermitted() {
		return permitted;
	}

	public String getTitleText() {
		return titleText;
	}

	public String getType() {
		return type;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setPermitted(boolean permitted) {
		this.permitted = permitted;
	}

	public void setTitleText(String titleText) {
		this.titleText = titleText;
	}

	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Uses the same layout as the other dumps here, a class-name banner then name, tab and quoted
	 * value per line. path is printed last, and null fields show as null.
	 */
	public String toString() {
		StringBuffer info = new StringBuffer("***********************");
		info.append(getClass().getName());
		info.append("*************************");
		info.append("code=\t'");
		info.append(getCode() + "\'\n");
		info.append("groupid=\t'");
		info.append(getGroupId() + "\'\n");
		info.append("id=\t'");
		info.append(getId() + "\'\n");
		info.append("name=\t'");
		info.append(getName() + "\'\n");
		info.append("permitted=\t'");
		info.append(isPermitted() + "\'\n");
		info.append("titleText=\t'");
		info.append(getTitleText() + "\'\n");
		info.append("type=\t'");
		info.append(getType() + "\'\n");
		info.append("path=\t'");
		info.append(getPath() + "\'\n");
		info.append("*************************************************");
		return info.toString();
	}

	public String getPath() {
		return path;
	}

	public void setPath(String path) {
		this.path = path;
	}

}
