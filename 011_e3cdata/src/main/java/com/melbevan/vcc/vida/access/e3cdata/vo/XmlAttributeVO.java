/*
 * Holds the attribute values read for one e3Cdata search hit: single strings, plus lists of
 * profile ids, vehicle profiles and parent node ids, version numbers and external ids. The two
 * profile lists can be filled one value at a time through the add methods, which create the list
 * on first use, or replaced whole through their setters. The parent lists are only ever set whole,
 * and two getters render them as one delimited string.
 */
package com.melbevan.vcc.vida.access.e3cdata.vo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

/**
 * Object for storing XML Attributes from e3Cdata Search Results.
 */
public class XmlAttributeVO {

	/**
	 * Stays null until addProfileId or setProfileId is called, so getProfileId can return null.
	 */
	private Collection profileId;
	private String externalNodeId;
	/**
	 * The string fields other than externalNodeId start empty, so their getters return "" rather
	 * than null when never set.
	 */
	private String ieDate="";
	private String nevisDocumentId="";
	private Collection vProfile;
	private String languageCode="";
	private String versionNumber="";
	private Collection parentNodeId;
	private Collection parentExternalNodeId;
	private Collection parentVersionNumber;
	
	/**
	 * Creates the list on the first call and then appends in call order, keeping duplicates.
	 */
	public void addProfileId(String newProfileId) {
		if (this.profileId == null) {
			profileId = new ArrayList();
		}
		profileId.add(newProfileId);		
	}
	

	public void addVProfile(String newVProfile) {
		if (this.vProfile == null) {
			vProfile = new ArrayList();
		}
		vProfile.add(newVProfile);		
	}
	

	public String getExternalNodeId() {
		return externalNodeId;
	}

	public String getIeDate() {
		return ieDate;
	}

	public String getLanguageCode() {
		return languageCode;
	}

	public String getNevisDocumentId() {
		return nevisDocumentId;
	}

	public Collection getParentExternalNodeId() {
		return parentExternalNodeId;
	}
	
	/**
	 * Joins the elements in iteration order with the delimiter between them but not after the
	 * last, so [A, B, C] with "," gives "A,B,C". Returns null when the list was never set and ""
	 * when it is empty.
	 */
	public String getParentExternalNodeIdDelimeted(String delimeter) {
		String answer = null;
		
		if (parentExternalNodeId != null) {
			Iterator it = this.parentExternalNodeId.iterator();
			StringBuffer answerBuf = new StringBuffer();

			while (it.hasNext()) {
				answerBuf.append(it.next());
				if (it.hasNext()) {
					answerBuf.append(delimeter);
				}
			}
			
			answer = answerBuf.toString();
			return answer;
		}
		
		return answer;
	}

	public Collection getParentNodeId() {
		return parentNodeId;
	}

	public String getParentNodeIdDelimeted(String delimeter) {
		String answer = null;
		
		if (parentNodeId != null) {
			Iterator it = parentNodeId.iterator();
			StringBuffer answerBuf = new StringBuffer();

			while (it.hasNext()) {
				answerBuf.append(it.next());
				if (it.hasNext()) {
					answerBuf.append(delimeter);
				}
			}
			
			answer = answerBuf.toString();
			return answer;
		}
		
		return answer;
	}

	public Collection getParentVersionNumber() {
		return parentVersionNumber;
	}

	public Collection getProfileId() {
		return profileId;
	}

	public Collection getVProfile() {
		return vProfile;
	}

	public String getVersionNumber() {
		return versionNumber;
	}

	public void setExternalNodeId(String string) {
		externalNodeId = string;
	}

	public void setIeDate(String string) {
		ieDate = string;
	}

	public void setLanguageCode(String string) {
		languageCode = string;
	}

	public void setNevisDocumentId(String string) {
		nevisDocumentId = string;
	}

	/**
	 * Keeps the given collection reference, so later changes the caller makes to that collection
	 * show through the getters.
	 */
	public void setParentExternalNodeId(Collection coll) {
		parentExternalNodeId = coll;
	}

	public void setParentNodeId(Collection coll) {
		parentNodeId = coll;
	}

	public void setParentVersionNumber(Collection collection) {
		parentVersionNumber = collection;
	}


	public void setProfileId(Collection coll) {
		profileId = coll;
	}

	public void setVProfile(Collection coll) {
		vProfile = coll;
	}

	public void setVersionNumber(String string) {
		versionNumber = string;
	}

}
