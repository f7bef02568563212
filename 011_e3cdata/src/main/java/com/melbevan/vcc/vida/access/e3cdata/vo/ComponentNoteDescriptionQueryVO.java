package com.melbevan.vcc.vida.access.e3cdata.vo;

/**
 * Holds the component keys and language for a component note description lookup. Both fields stay
 * null until they are set.
 */
public class ComponentNoteDescriptionQueryVO {
	private String[] componentKeys = null;
	private String languageId = null;
	
	/**
	 * Returns the componentKeys.
	 * @return String[]
	 */
	public String[] getComponentKeys() {
		return componentKeys;
	}

	/**
	 * Returns the languageId.
	 * @return String
	 */
	public String getLanguageId() {
		return languageId;
	}

	/**
	 * Sets the componentKeys.
	 * @param componentKeys The componentKeys to set
	 */
	public void setComponentKeys(String[] componentKeys) {
		this.componentKeys = componentKeys;
	}

	/**
	 * Sets the languageId.
	 * @param languageId The languageId to set
	 */
	public void setLanguageId(String languageId) {
		this.languageId = languageId;
	}

}
