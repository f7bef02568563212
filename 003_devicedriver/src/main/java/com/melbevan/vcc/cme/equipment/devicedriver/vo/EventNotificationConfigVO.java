package com.melbevan.vcc.cme.equipment.devicedriver.vo;

import java.util.ArrayList;
import java.util.List;

/**
 * DeviceDriver event notification VO
 *
 */
public class EventNotificationConfigVO {
	
    /**
     * List of data point subscriber configurations
     */
	private List<DataPointSubscriberConfigVO> dataPointSubscriberConfigs = new ArrayList<DataPointSubscriberConfigVO>();

	
	/**
	 * The ESB subscriber configuration.
	 */
	private ESBSubscriberConfigVO esbSubscriberConfig;
	
	
	/**
	 * @return dataPointSubscriberConfigs. 
	 */
	public List<DataPointSubscriberConfigVO> getDataPointSubscriberConfigs() {
		// The live list is returned and there is no setter, so subscribers are added through this
		// list; it starts empty, never null.
		return dataPointSubscriberConfigs;
	}


	/**
	 * @return esbSubscriberConfig. 
	 */
	public ESBSubscriberConfigVO getEsbSubscriberConfig() {
		// Null means no ESB subscriber was configured.
		return esbSubscriberConfig;
	}


	/**
	 * @param esbSubscriberConfig the esbSubscriberConfig to set
	 */
	public void setEsbSubscriberConfig(ESBSubscriberConfigVO esbSubscriberConfig) {
		this.esbSubscriberConfig = esbSubscriberConfig;
	}
}
