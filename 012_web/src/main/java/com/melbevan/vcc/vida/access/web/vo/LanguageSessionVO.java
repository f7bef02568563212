package com.melbevan.vcc.vida.access.web.vo;

import java.io.Serializable;

/**
 * A LanguageSessionVO is a subset of the real LanguageVO for session use with 
 * minimum implementation and memory usage.
 * 
 * @see com.melbevan.vcc.vadis2004.common.vo.LanguageVO
 */
public class LanguageSessionVO  implements Serializable {

	private String languageCode;
	/**
	 * This is a primitive int, so an unset value reads as 0, not null.
	 */
	private int languageCid;
	private String id;
	
	/**
	 * Gets the id.
	 * 
	 * @return Returns a String
	 */
	public String getId() {
		return id;
	}

	/**
	 * Method getLanguageCid.
	 * 
	 * @return int
	 */
	public int getLanguageCid() {
		return languageCid;
	}

	/**
	 * Gets the languageCode
	 * 
	 * @return Returns a String
	 */
	public String getLanguageCode() {
		return languageCode;
	}

	/**
	 * Sets the id.
	 * 
	 * @param id
	 *            The id to set
	 */
	public void setId(String id) {
		this.id = id;
	}

	/**
	 * Method setLanguageCid.
	 * 
	 * @param cid
	 */
	public void setLanguageCid(int cid) {
		this.languageCid = cid;
	}

	/**
	 * The languageCode to set
	 * 
	 * @param languageCode
	 */
	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}

	/**
	 * Each field is printed on its own line, for logging.
	 */
	public String toString() {
		StringBuffer answer = new StringBuffer("LanguageSessionVO: ");
		answer.append("\n LanguageId: ");
		answer.append(getId());
		answer.append("\n LanguageCid: ");
		answer.append(getLanguageCid());
		answer.append("\n LanguageCode: ");
		answer.append(getLanguageCode());
		return answer.toString();
	}	
}
