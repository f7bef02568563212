/*
 * Carries a query id and a list of selected profiles, and joins that list into one comma-separated
 * string for use in a search.
 */
package com.melbevan.vcc.vida.data.jdbc.service.vo;

import java.util.Iterator;
import java.util.List;

public class CscSymptomDocumentQueryVO {

	private String id;
	private List selectedProfileList;
	
	public String getCscId() {
		return id;
	}
	public void setCscId(String id) {
		this.id = id;
	}
	public List getSelectedProfileList() {
		return selectedProfileList;
	}
	/**
	 * Joins each element's string form with commas and no spaces, so a list of A and B gives "A,B"
	 * and an empty list gives "". A null list throws NullPointerException at the iterator call.
	 */
	public String getSelectedProfileSearchString() {
		String retString="";
		Iterator it = selectedProfileList.iterator();
		int i=0;
		while(it.hasNext()) {
			if(i>0) retString+=",";
			retString += it.next();
			i++;
		}
		return retString;
	}
	public void setSelectedProfileList(List selectedProfile) {
		this.selectedProfileList = selectedProfile;
	}
	
}
