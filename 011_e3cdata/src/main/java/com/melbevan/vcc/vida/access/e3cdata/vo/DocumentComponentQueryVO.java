package com.melbevan.vcc.vida.access.e3cdata.vo;

/**
 * Query input for the document components under a parent node, for one user and language. Every
 * value is a string and is null until set.
 */
public class DocumentComponentQueryVO {
	private String userId;
	private String languageId;
	private String parentNodeId;

	/**
	 * Returns the languageId.
	 * @return String
	 */
	public String getLanguageId() {
		return languageId;
	}

	/**
	 * Returns the parentNodeId.
	 * @return String
	 */
	public String getParentNodeId() {
		return parentNodeId;
	}

	/**
	 * Returns the userId.
	 * @return String
	 */
	public String getUserId() {
		return userId;
	}

	/**
	 * Sets the languageId.
	 * @param languageId The languageId to set
	 */
	public void setLanguageId(String languageId) {
		this.languageId = languageId;
	}

	/**
	 * Sets the parentNodeId.
	 * @param parentNodeId The parentNodeId to set
	 */
	public void setParentNodeId(String parentNodeId) {
		this.parentNodeId = parentNodeId;
	}

	/**
	 * Sets the userId.
	 * @param userId The userId to set
	 */
	public void setUserId(String userId) {
		this.userId = userId;
	}

}
