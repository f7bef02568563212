package com.melbevan.vcc.vida.access.e3cdata.vo;

import java.util.List;

public class QualifierListQueryVO {
	private List vehicleProfileList;
	private List qualifierIdList;	
	private String qualifier;
	private String type;
	private String languageId;


	/**
	 * Returns the qualifier.
	 * @return String
	 */
	public String getQualifier() {
		return qualifier;
	}

	/**
	 * Returns the qualifierIdList.
	 * @return List
	 */
	public List getQualifierIdList() {
		return qualifierIdList;
	}

	/**
	 * Returns the type.
	 * @return String
	 */
	public String getType() {
		return type;
	}

	/**
	 * Returns the vehicleProfileList.
	 * @return List
	 */
	public List getVehicleProfileList() {
		return vehicleProfileList;
	}

	/**
	 * Sets the qualifier.
	 * @param qualifier The qualifier to set
	 */
	public void setQualifier(String qualifier) {
		this.qualifier = qualifier;
	}

	/**
	 * Sets the qualifierIdList.
	 * @param qualifierIdList The qualifierIdList to set
	 */
	public void setQualifierIdList(List qualifierIdList) {
		this.qualifierIdList = qualifierIdList;
	}

	/**
	 * Sets the type.
	 * @param type The type to set
	 */
	public void setType(String type) {
		this.type = type;
	}

	/**
	 * Sets the vehicleProfileList.
	 * @param vehicleProfileList The vehicleProfileList to set
	 */
	public void setVehicleProfileList(List vehicleProfileList) {
		this.vehicleProfileList = vehicleProfileList;
	}

	/**
	 * Returns the languageId.
	 * @return String
	 */
	public String getLanguageId() {
		return languageId;
	}

	/**
	 * Sets the languageId.
	 * @param languageId The languageId to set
	 */
	public void setLanguageId(String languageId) {
		this.languageId = languageId;
	}

    
    public String toString(){
        // Debug text between star banners. The first field follows the banner on the same line
        // with no newline in between. The lists are printed with their own toString.
        StringBuffer info =	new StringBuffer( "***********************");
        info.append( this.getClass().getName());
        info.append( "*************************");
        info.append( "languageId=\t'").append( this.getLanguageId()).append( "'\n");
        info.append( "qualifier=\t'").append(this.getQualifier()).append( "'\n");
        info.append( "type=\t'").append( this.getType()).append( "'\n");
        info.append( "vehicleprofilelist=\t'").append( this.getVehicleProfileList ()).append( "'\n");
        info.append( "qualifierIdList=\t'").append( this.getQualifierIdList()).append( "'\n");
        info.append( "*************************************************");
        return info.toString();
    }
}
