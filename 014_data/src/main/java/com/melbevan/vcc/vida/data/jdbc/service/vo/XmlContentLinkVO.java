/*
 * Describes one link between XML content: source document and chronicle ids, from and to elements,
 * document and target titles, an inclusion flag, and a map of profile ids to navigation titles.
 * The map is built entry by entry through putProfile, which creates it on first use, or replaced
 * whole through setProfiles.
 */
package com.melbevan.vcc.vida.data.jdbc.service.vo;

import java.util.HashMap;
import java.util.Map;

public class XmlContentLinkVO {

	private String documentId;
	private String chronicleId;

	private String elementFrom;
	private String elementTo;
	
	private String documentTitle;
	private String targetElementTitle;

	/**
	 * Defaults to false; its accessors are isInclusion and setInclusion.
	 */
	private boolean isInclusion;

	/**
	 * Maps a profile id to its navigation title. It is null until putProfile or setProfiles runs,
	 * so getProfiles can return null.
	 */
	private Map<String, String> profiles;

	public String getDocumentId() {
		return documentId;
	}

	public void setDocumentId(String documentId) {
		this.documentId = documentId;
	}

	public String getDocumentTitle() {
		return documentTitle;
	}

	public void setDocumentTitle(String documentTitle) {
		this.documentTitle = documentTitle;
	}

	public String getElementFrom() {
		return elementFrom;
	}

	public void setElementFrom(String elementFrom) {
		this.elementFrom = elementFrom;
	}


	public String getElementTo() {
		return elementTo;
	}

	public void setElementTo(String elementTo) {
		this.elementTo = elementTo;
	}

	public Map<String, String> getProfiles() {
		return profiles;
	}

	public void setProfiles(Map<String, String> profiles) {
		this.profiles = profiles;
	}

	/**
	 * Creates a HashMap on first call. Putting an id that is already present replaces its earlier
	 * title, and null keys and values are allowed by HashMap.
	 */
	public void putProfile(String profileId, String navTitle) {
		if (profiles == null) {
			profiles = new HashMap<String, String>();
		}
		profiles.put(profileId, navTitle);
	}

	public boolean isInclusion() {
		return isInclusion;
	}

	public void setInclusion(boolean isInclusion) {
		this.isInclusion = isInclusion;
	}

	public String getChronicleId() {
		return chronicleId;
	}

	public void setChronicleId(String chronicleId) {
		this.chronicleId = chronicleId;
	}

	public String getTargetElementTitle() {
		return targetElementTitle;
	}

	public void setTargetElementTitle(String targetElementTitle) {
		this.targetElementTitle = targetElementTitle;
	}
	
}
