package com.melbevan.vcc.cme.equipment.devicedriver.vo;

/**
 * DeviceDriver read response config VO
 *
 */
public class ReadResponeConfigVO {
	
    /**
     * ID of the transformation
     */
	private String transformationID;
	
	
	/**
	 * @return transformationID. 
	 */
	public String getTransformationID() {
		// Null until set; no default transformation.
		return transformationID;
	}

	/**
	 * @param transformationID the transformationID to set
	 */
	public void setTransformationID(String transformationID) {
		this.transformationID = transformationID;
	}
}
