package com.melbevan.vcc.vida.access.e3cdata.vo;

public class QualifierVO {
	private String code;
	private String id;
	private String groupId;
	private String name;
	private String type;
	private String titleText;
	private String path;
	
	/**
	 * Defaults to false until setPermitted is called.
	 */
	private boolean permitted;
	/**
	 * Returns the code.
	 * @return String
	 */
	public String getCode() {
		return code;
	}

	/**
	 * Returns the groupId.
	 * @return String
	 */
	public String getGroupId() {
		return groupId;
	}

	/**
	 * Returns the id.
	 * @return String
	 */
	public String getId() {
		return id;
	}

	/**
	 * Returns the name.
	 * @return String
	 */
	public String getName() {
		return name;
	}

	/**
	 * Returns the titleText.
	 * @return String
	 */
	public String getTitleText() {
		return titleText;
	}

	/**
	 * Returns the type.
	 * @return String
	 */
	public String getType() {
		return type;
	}

	/**
	 * Returns the permitted.
	 * @return boolean
	 */
	public boolean isPermitted() {
		return permitted;
	}

	/**
	 * Sets the code.
	 * @param code The code to set
	 */
	public void setCode(String code) {
		this.code = code;
	}

	/**
	 * Sets the groupId.
	 * @param groupId The groupId to set
	 */
	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	/**
	 * Sets the id.
	 * @param id The id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Sets the name.
	 * @param name The name to set
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Sets the permitted.
	 * @param permitted The permitted to set
	 */
	public void setPermitted(boolean permitted) {
		this.permitted = permitted;
	}

	/**
	 * Sets the titleText.
	 * @param titleText The titleText to set
	 */
	public void setTitleText(String titleText) {
		this.titleText = titleText;
	}

	/**
	 * Sets the type.
	 * @param type The type to set
	 */
	public void setType(String type) {
		this.type = type;
	}
	
	/**
	 * Debug dump of every field, including path, between star banners. permitted prints as true or
	 * false.
	 */
	public String toString(){
		StringBuffer info =	new StringBuffer( "***********************");
		info.append( this.getClass().getName());
		info.append( "*************************");
		info.append( "code=\t'").append( this.getCode()).append( "'\n");
		info.append( "groupid=\t'").append( this.getGroupId ()).append( "'\n");
		info.append( "id=\t'").append( this.getId ()).append( "'\n");
		info.append( "name=\t'").append( this.getName()).append( "'\n");
		info.append( "permitted=\t'").append( this.isPermitted()).append( "'\n");
		info.append( "titleText=\t'").append( this.getTitleText()).append( "'\n");
		info.append( "type=\t'").append( this.getType()).append( "'\n");
		info.append( "path=\t'").append( this.getPath()).append( "'\n");		
		info.append( "*************************************************");
		return info.toString();
	}

	/**
	 * Returns the path.
	 * @return String
	 */
	public String getPath() {
		return path;
	}

	/**
	 * Sets the path.
	 * @param path The path to set
	 */
	public void setPath(String path) {
		this.path = path;
	}

}
