package com.melbevan.vcc.cme.equipment.devicedriver.vo;

/**
 * DeviceDriver write request config VO
 *
 */
public class WriteRequestConfigVO {
	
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
