package com.melbevan.vcc.cme.equipment.devicedriver.vo;

/**
 * DeviceDriver data point subscriber VO
 *
 */
public class DataPointSubscriberConfigVO {
	
    /**
     * ID of the data point
     */
	private String dataPointID;
	

    /**
     * ID of the transformation.
     */
	private String transformationID;
	
	
	/**
	 * @return transformationID. 
	 */
	public String getTransformationID() {
		// Null until set; no default transformation is supplied.
		return transformationID;
	}

	/**
	 * @param transformationID the transformationID to set
	 */
	public void setTransformationID(String transformationID) {
		this.transformationID = transformationID;
	}

	/**
	 * @return dataPointID. 
	 */
	public String getDataPointID() {
		// Null until set; pairs with the transformation id to name which data point feeds this
		// subscriber.
		return dataPointID;
	}

	/**
	 * @param dataPointID the dataPointID to set
	 */
	public void setDataPointID(String dataPointID) {
		this.dataPointID = dataPointID;
	}
}
