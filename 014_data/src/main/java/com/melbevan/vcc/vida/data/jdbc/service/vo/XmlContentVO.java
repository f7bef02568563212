/*
 * Holds one XML content record: chronicle id, document type id, condition type, VCC number and the
 * content bytes.
 */
package com.melbevan.vcc.vida.data.jdbc.service.vo;

public class XmlContentVO {

	private String chronicleId;
	private String documentTypeId;
	private String conditionType;
	/**
	 * The byte array reference is stored and returned as is, with no copy, so writes to it by a
	 * caller are shared.
	 */
	private byte[] content;
	
	public byte[] getContent() {
		return content;
	}
	public void setContent(byte[] content) {
		this.content = content;
	}
	public String getChronicleId() {
		return chronicleId;
	}
	public void setChronicleId(String chronicleId) {
		this.chronicleId = chronicleId;
	}
	public String getConditionType() {
		return conditionType;
	}
	public void setConditionType(String conditionType) {
		this.conditionType = conditionType;
	}
	private String vccNumber;

	public String getVccNumber() {
		return vccNumber;
	}
	public String getDocumentTypeId() {
		return documentTypeId;
	}
	public void setDocumentTypeId(String documentTypeId) {
		this.documentTypeId = documentTypeId;
	}
	
	
}
