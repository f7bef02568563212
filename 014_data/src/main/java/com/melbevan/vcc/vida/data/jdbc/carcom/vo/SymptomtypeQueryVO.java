package com.melbevan.vcc.vida.data.jdbc.carcom.vo;

/**
 * The root of the symptom tree queries: the ISO language the texts are wanted in (and its
 * language id). The deeper levels (function group, component, symptom) extend it.
 */
public class SymptomtypeQueryVO {

	private String isoLanguage;

	/**
	 * Stays 0 until setLanguageId is called, since the constructor takes only the ISO language.
	 */
	private int languageId;

	public SymptomtypeQueryVO(String isoLanguage) {
		this.isoLanguage = isoLanguage;
	}

	public String getISOLanguage() {
		return isoLanguage;
	}

	public void setLanguageId(int languageId) {
		this.languageId = languageId;
	}

	public String toString() {
		return getClass().getName() + "[isoLanguage=" + isoLanguage + ", languageId=" + languageId + "]";
	}
}
