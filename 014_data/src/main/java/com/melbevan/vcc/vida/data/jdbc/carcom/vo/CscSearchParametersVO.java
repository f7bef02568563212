package com.melbevan.vcc.vida.data.jdbc.carcom.vo;

import com.melbevan.vcc.vida.data.jdbc.SearchParameters;

/**
 * Adds the ISO language code to the general search parameters; it is null until set.
 */
public class CscSearchParametersVO extends SearchParameters {

	private String isoLanguage;
	
	/**
	 *	constructor
	 */
	public CscSearchParametersVO(){
		super();
	}
	
	/**
	 * sets ISO language
	 * @param isoLang
	 */
	public void setIsoLanguage(String isoLang){
		isoLanguage = isoLang;
	}
	
	/**
	 * gets Iso language
	 * @return String
	 */
	public String getIsoLanguage(){
		return isoLanguage;
	}
	
}
