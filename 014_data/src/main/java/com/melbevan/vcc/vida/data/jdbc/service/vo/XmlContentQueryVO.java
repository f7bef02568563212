/*
 * Holds the inputs for an XML content query: a chronicle id and the collection of selected
 * profiles, stored and returned as given.
 */
package com.melbevan.vcc.vida.data.jdbc.service.vo;

import java.util.Collection;

public class XmlContentQueryVO {

	private Collection<String> selectedProfiles;
	private String chronicleId;
	
	public Collection<String> getSelectedProfiles() {
		return selectedProfiles;
	}
	public void setSelectedProfiles(Collection<String> selectedProfiles) {
		this.selectedProfiles = selectedProfiles;
	}
	public String getChronicleId() {
		return chronicleId;
	}
	public void setChronicleId(String chronicleId) {
		this.chronicleId = chronicleId;
	}
}
