package com.melbevan.vcc.vida.data.jdbc.epc.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collection;

/**
 * What a parts catalogue table of contents level is asked for.
 */
public class EpcTocElementQueryVO implements Serializable {

	/**
	 * Starts as an empty list, so getProfile never returns null for a new object. setProfile
	 * stores the reference it is given, null or a shared collection included.
	 */
	private Collection profile = new ArrayList();
	private String languageId;
	private String structuredNotes;
	/**
	 * Level and parent component id are plain text and are not checked here.
	 */
	private String level;
	private String parentComponentId;

	public Collection getProfile() {
		return profile;
	}

	public void setProfile(Collection profile) {
		this.profile = profile;
	}

	public String getLanguageId() {
		return languageId;
	}

	public void setLanguageId(String languageId) {
		this.languageId = languageId;
	}

	public String getStructuredNotes() {
		return structuredNotes;
	}

	public void setStructuredNotes(String structuredNotes) {
		this.structuredNotes = structuredNotes;
	}

	public String getLevel() {
		return level;
	}

	public void setLevel(String level) {
		this.level = level;
	}

	public String getParentComponentId() {
		return parentComponentId;
	}

	public void setParentComponentId(String parentComponentId) {
		this.parentComponentId = parentComponentId;
	}
}
