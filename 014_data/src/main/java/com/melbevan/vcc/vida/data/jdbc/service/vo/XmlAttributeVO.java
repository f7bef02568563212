/*
 * Holds the attributes of one XML document: chronicle id, date, VCC number, version number, and
 * collections of vehicle profiles and parent chronicle ids, VCC numbers and versions. Collection
 * getters and addVProfile create an empty ArrayList on first use and return the live collection,
 * so callers fill them in place. The delimited getters join the parent collections into one
 * string.
 */
package com.melbevan.vcc.vida.data.jdbc.service.vo;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;

public class XmlAttributeVO {

	private String chronicleId;
	/**
	 * These three strings start as "" rather than null, so their getters return "" until set.
	 * Setting null is not blocked.
	 */
	private String ieDate = "";
	private String vccNumber = "";
	private String versionNumber = "";
	/**
	 * Stay null until a getter, addVProfile or a setter supplies a collection.
	 */
	private Collection<String> vProfile;
	private Collection<String> parentChronicleId;
	private Collection<String> parentVccNumber;
	private Collection<String> parentVersionNumber;

	
	/**
	 * Reads the field directly, not through the lazy getter, so it returns null while the
	 * collection was never created. Once the getter has created an empty list, it returns ""
	 * instead. With elements A and B and delimiter ";" the loop appends the delimiter only when
	 * another element follows, giving "A;B".
	 */
	public String getParentChronicleIdDelimeted(String delimeter) {
		String answer = null;
		if (parentChronicleId != null) {
			Iterator it = parentChronicleId.iterator();
			StringBuffer answerBuf = new StringBuffer();
			while (it.hasNext()) {
				answerBuf.append(it.next());
				if (it.hasNext())
					answerBuf.append(delimeter);
			}
			answer = answerBuf.toString();
		}
		return answer;
	}

	/**
	 * Works like getParentChronicleIdDelimeted on the parent VCC numbers: null before the
	 * collection exists, "" when it is empty, and otherwise the elements joined with no trailing
	 * delimiter.
	 */
	public String getParentVccNumberDelimeted(String delimeter) {
		String answer = null;
		if (parentVccNumber != null) {
			Iterator it = parentVccNumber.iterator();
			StringBuffer answerBuf = new StringBuffer();
			while (it.hasNext()) {
				answerBuf.append(it.next());
				if (it.hasNext())
					answerBuf.append(delimeter);
			}
			answer = answerBuf.toString();
		}
		return answer;
	}

	public String getChronicleId() {
		return chronicleId;
	}

	public void setChronicleId(String chronicleId) {
		this.chronicleId = chronicleId;
	}

	public String getIeDate() {
		return ieDate;
	}

	public void setIeDate(String ieDate) {
		this.ieDate = ieDate;
	}

	/**
	 * Returns a raw Collection that is the stored one itself. Adding to it changes this object and
	 * also what getParentChronicleIdDelimeted joins.
	 */
	public Collection getParentChronicleId() {
		if (parentChronicleId == null) {
			parentChronicleId = new ArrayList<String>();
		}
		return parentChronicleId;
	}

	public void setParentChronicleId(Collection<String> parentChronicleId) {
		this.parentChronicleId = parentChronicleId;
	}

	public Collection getParentVccNumber() {
		if (parentVccNumber == null) {
			parentVccNumber = new ArrayList<String>();
		}
		return parentVccNumber;
	}

	public void setParentVccNumber(Collection<String> parentVccNumber) {
		this.parentVccNumber = parentVccNumber;
	}

	public Collection getParentVersionNumber() {
		if (parentVersionNumber == null) {
			parentVersionNumber = new ArrayList<String>();
		}
		return parentVersionNumber;
	}

	public void setParentVersionNumber(Collection<String> parentVersionNumber) {
		this.parentVersionNumber = parentVersionNumber;
	}

	public String getVccNumber() {
		return vccNumber;
	}

	public void setVccNumber(String vccNumber) {
		this.vccNumber = vccNumber;
	}

	public String getVersionNumber() {
		return versionNumber;
	}

	public void setVersionNumber(String versionNumber) {
		this.versionNumber = versionNumber;
	}

	public Collection<String> getVProfile() {
		if (vProfile == null) {
			vProfile = new ArrayList<String>();
		}
		return vProfile;
	}

	/**
	 * Accepts null; the next getVProfile or addVProfile call then replaces it with a new empty
	 * ArrayList.
	 */
	public void setVProfile(Collection<String> profile) {
		vProfile = profile;
	}

	/**
	 * Creates the list on first call, then appends. Duplicates are kept because the backing
	 * collection is an ArrayList.
	 */
	public void addVProfile(String value) {
		if (vProfile == null) {
			vProfile = new ArrayList<String>();
		}
		vProfile.add(value);
	}

}
