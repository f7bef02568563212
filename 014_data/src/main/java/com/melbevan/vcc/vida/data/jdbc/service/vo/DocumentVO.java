/*
 * Holds one document record: numeric id and foreign keys, string identifiers, version, date,
 * condition type, title and the raw XML bytes. Every field has a plain getter and setter that does
 * no checking or conversion.
 */
package com.melbevan.vcc.vida.data.jdbc.service.vo;

public class DocumentVO {

	/**
	 * The int fields id, fkQualifier and fkDocumentType default to 0 until set, so 0 cannot be
	 * told apart from "not set".
	 */
	private int id;
	private String chronicleId;
	private String projectDocumentId;
	private int fkQualifier;
	private String version;
	private String vccNumber;
	private String nevisId;
	private String IEDate;
	private int fkDocumentType;
	private String conditionType;
	private String title;
	/**
	 * The getter and setter pass this array reference itself, so later writes by a caller into the
	 * array are seen through this object.
	 */
	private byte[] xmlContent;
	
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
	public int getFkDocumentType() {
		return fkDocumentType;
	}
	public void setFkDocumentType(int fkDocumentType) {
		this.fkDocumentType = fkDocumentType;
	}
	public int getFkQualifier() {
		return fkQualifier;
	}
	public void setFkQualifier(int fkQualifier) {
		this.fkQualifier = fkQualifier;
	}
	public int getId() {
		return id;
	}
	public void setId(int id) {
		this.id = id;
	}
	public String getIEDate() {
		return IEDate;
	}
	/**
	 * Assigns the field directly because the parameter name date does not shadow IEDate.
	 */
	public void setIEDate(String date) {
		IEDate = date;
	}
	public String getNevisId() {
		return nevisId;
	}
	public void setNevisId(String nevisId) {
		this.nevisId = nevisId;
	}
	public String getProjectDocumentId() {
		return projectDocumentId;
	}
	public void setProjectDocumentId(String projectDocumentId) {
		this.projectDocumentId = projectDocumentId;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getVccNumber() {
		return vccNumber;
	}
	public void setVccNumber(String vccNumber) {
		this.vccNumber = vccNumber;
	}
	public String getVersion() {
		return version;
	}
	public void setVersion(String version) {
		this.version = version;
	}
	public byte[] getXmlContent() {
		return xmlContent;
	}
	public void setXmlContent(byte[] xmlContent) {
		this.xmlContent = xmlContent;
	}
	
}
