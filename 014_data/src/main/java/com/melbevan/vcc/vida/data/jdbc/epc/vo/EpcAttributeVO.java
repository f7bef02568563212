package com.melbevan.vcc.vida.data.jdbc.epc.vo;

/**
 * Defines the epc attributes associated with the epc documents from VCC.
 * 
 *
 */


public class EpcAttributeVO {
	
	/**
	 * Every field starts as "" so getters return empty text until set. The setters do not check
	 * their input, so null can still be stored.
	 */
	private String componentId    = ""; //$NON-NLS-1$
	private String sectionNumber  = ""; //$NON-NLS-1$
	private String languageCode   = ""; //$NON-NLS-1$
	private String nevisDocumentId= ""; //$NON-NLS-1$
	private String vadisVersionNumber = ""; //$NON-NLS-1$
	private String ieDate         = ""; //$NON-NLS-1$
	private String fileName       = ""; //$NON-NLS-1$
	private String fileExt        = ""; //$NON-NLS-1$
	/**
	 * This field is a separate value from vadisVersionNumber and is set on its own.
	 */
	private String documentVersion= ""; // Document Version
    
	/**
	 * @return Returns the componentId.
	 */
	public String getComponentId() {
		return componentId;
	}
	/**
	 * @return Returns the fileExt.
	 */
	public String getFileExt() {
		return fileExt;
	}
	/**
	 * @return Returns the fileName.
	 */
	public String getFileName() {
		return fileName;
	}
	/**
	 * @return Returns the ieDate.
	 */
	public String getIeDate() {
		return ieDate;
	}
	/**
	 * @return Returns the languageCode.
	 */
	public String getLanguageCode() {
		return languageCode;
	}
	/**
	 * @return Returns the nevisDocumentId.
	 */
	public String getNevisDocumentId() {
		return nevisDocumentId;
	}
	/**
	 * @return Returns the sectionNumber.
	 */
	public String getSectionNumber() {
		return sectionNumber;
	}
	/**
	 * @return Returns the vadisVersionNumber.
	 */
	public String getVadisVersionNumber() {
		return vadisVersionNumber;
	}
	/**
	 * @param componentId The componentId to set.
	 */
	public void setComponentId(String componentId) {
		this.componentId = componentId;
	}
	/**
	 * @param fileExt The fileExt to set.
	 */
	public void setFileExt(String fileExt) {
		this.fileExt = fileExt;
	}
	/**
	 * @param fileName The fileName to set.
	 */
	public void setFileName(String fileName) {
		this.fileName = fileName;
	}
	/**
	 * @param ieDate The ieDate to set.
	 */
	public void setIeDate(String ieDate) {
		this.ieDate = ieDate;
	}
	/**
	 * @param languageCode The languageCode to set.
	 */
	public void setLanguageCode(String languageCode) {
		this.languageCode = languageCode;
	}
	/**
	 * @param nevisDocumentId The nevisDocumentId to set.
	 */
	public void setNevisDocumentId(String nevisDocumentId) {
		this.nevisDocumentId = nevisDocumentId;
	}
	/**
	 * @param sectionNumber The sectionNumber to set.
	 */
	public void setSectionNumber(String sectionNumber) {
		this.sectionNumber = sectionNumber;
	}
	/**
	 * @param vadisVersionNumber The vadisVersionNumber to set.
	 */
	public void setVadisVersionNumber(String vadisVersionNumber) {
		this.vadisVersionNumber = vadisVersionNumber;
	}


	/**
	 * @return Returns the documentVersion.
	 */
	public String getDocumentVersion() {
		return documentVersion;
	}
	/**
	 * @param documentVersion The documentVersion to set.
	 */
	public void setDocumentVersion(String documentVersion) {
		this.documentVersion = documentVersion;
	}
}
