package com.melbevan.vcc.vadis2004.common;

/**
 * Object that can be offered for selection, exposing an id, a key string and a description.
 */
public interface IPromptable {

	/**
	 * Sets the ID of the object.
	 * 
	 * @param id
	 */

	void setId(final String id);

	/**
	 * Returns the key of the object in the String format.
	 * 
	 * @return the key of the object.
	 */
	public String getKey();

	/**
	 * Returns the description of the object.
	 * 
	 * @return the description of the object.
	 */
	public String getDescription();

	/**
	 * Returns the ID of the object.
	 * 
	 * @return the ID of the object.
	 */

	public String getId();
}
