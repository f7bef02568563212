package com.melbevan.vcc.vadis2004.common.vo;

/**
 * ClientLogVO
 * 
 */
public class ClientLogVO {

	/**
	 * Package-private, unlike the other fields, so classes in this package can set it directly.
	 */
	int id;
	private String entry;
	private boolean sentToVoccs;

	/**
	 * Method getEntry.
	 * @return String
	 */
	public String getEntry() {
		return entry;
	}

	/**
	 * Method getId.
	 * @return int
	 */
	public int getId() {
		return id;
	}

	/**
	 * Method isSentToVoccs.
	 * @return boolean
	 */
	public boolean isSentToVoccs() {
		return sentToVoccs;
	}

	/**
	 * Method setEntry.
	 * @param entry String
	 */
	public void setEntry(String entry) {
		this.entry = entry;
	}

	/**
	 * Method setId.
	 * @param id int
	 */
	public void setId(int id) {
		this.id = id;
	}

	/**
	 * Method setSentToVoccs.
	 * @param sentToVoccs boolean
	 */
	public void setSentToVoccs(boolean sentToVoccs) {
		this.sentToVoccs = sentToVoccs;
	}

}
