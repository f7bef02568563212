package com.melbevan.vcc.vida.access.e3cdata.vo;

/**
 * Holds one component note: its key, the description text and a type id, all kept as strings.
 */
public class ComponentNoteDescriptionVO {
	private String componentkey;
	private String description;
	private String typeId;

	/**
	 * Returns the componentkey.
	 * @return String
	 */
	public String getComponentkey() {
		return componentkey;
	}

	/**
	 * Returns the description.
	 * @return String
	 */
	public String getDescription() {
		return description;
	}

	/**
	 * Returns the typeId.
	 * @return String
	 */
	public String getTypeId() {
		return typeId;
	}

	/**
	 * Sets the componentkey.
	 * @param componentkey The componentkey to set
	 */
	public void setComponentkey(String componentkey) {
		this.componentkey = componentkey;
	}

	/**
	 * Sets the description.
	 * @param description The description to set
	 */
	public void setDescription(String description) {
		this.description = description;
	}

	/**
	 * Sets the typeId.
	 * @param typeId The typeId to set
	 */
	public void setTypeId(String typeId) {
		this.typeId = typeId;
	}

}
