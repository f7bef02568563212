package com.melbevan.vcc.cme.equipment.devicedriver.vo;

/**
 * DeviceDriver ESB subscriber VO
 *
 */
public class ESBSubscriberConfigVO {
	
    /**
     * ID of the transformation.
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
