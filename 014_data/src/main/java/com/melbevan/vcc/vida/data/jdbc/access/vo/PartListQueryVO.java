package com.melbevan.vcc.vida.data.jdbc.access.vo;

/**
 * Holds the two parameters of a part list query. Both stay null until they are set.
 */
public class PartListQueryVO 
{
	private String languageCode;
	private String fkPartListId;
	
/**
 * Returns the languageCode.
 * @return String
 */
public String getLanguageCode() 
{
	return languageCode;
}

/**
 * Sets the languageCode.
 * @param languageCode The languageCode to set
 */
public void setLanguageCode(String languageCode) 
{
	this.languageCode = languageCode;
}

/**
 * Returns the fkPartListId.
 * @return String
 */
public String getFkPartListId() 
{
	return fkPartListId;
}

/**
 * Sets the fkPartListId.
 * @param fkPartListId The fkPartListId to set
 */
public void setFkPartListId(String fkPartListId) 
{
	this.fkPartListId = fkPartListId;
}

}
