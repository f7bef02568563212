/*
 * Holds the criteria for one lookup: an id, a language code that stays "en-GB" until set, and a
 * list of selected profiles, which it can also join into one text value.
 */
package com.melbevan.vcc.vida.access.e3cdata.vo;

import java.util.Iterator;
import java.util.List;

public class CscSymptomTocNodeQueryVO {
    private String id; //cscId
    private String lang = "en-GB"; //default is en-gb
    private List selectedProfileList;
    
	public String getCscId() {
		return this.id;
	}
	public String getLangId() {
		return this.lang;
	}
	public List getSelectedProfileList() {
		return this.selectedProfileList;
	}
    
	/**
	 * Joins the profile list with commas and no spaces, so [12, 34] gives "12,34" and an empty
	 * list gives ""; the list must be set first or the loop throws NullPointerException.
	 */
	public String getSelectedProfileSearchString(){
		String retString = "";
		int i = 0;
		for(Iterator it = selectedProfileList.iterator(); it.hasNext(); ){
			if (i>0){
				retString +=",";
			}
			retString +=it.next();
			i++;
		}
		return retString;
	}
	
	public void setCscId(String id) {
		this.id = id;
	}
	public void setLangId(String lang) {
		this.lang = lang;
	}
	public void setSelectedProfileList(List selectedProfile) {
		this.selectedProfileList = selectedProfile;
	}
}
