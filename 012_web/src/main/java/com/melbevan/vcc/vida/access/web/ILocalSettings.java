package com.melbevan.vcc.vida.access.web;

import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;

/**
 * Returns settings found in the local settings xml file.
 *
 * @stereotype singleton
 *
 */
public interface ILocalSettings {

	/**
	 * return the value of QueryDmsLive
	 * @return true if QueryDmsLive is set else false
	 */
	public boolean getQueryDmsLive();
	/**
	 * return the value of TransmissionVINDecodingEnabled
	 * @param aUserSession
	 * @return true if EnableTransmissionCodeOverride is set else false
	 */
    public boolean getTransmissionVINDecodingEnabled(
        UserSessionVO aUserSession);
	/**
	 * Returns max recent VIN to be displayed
	 * @return max recent VIN to be displayed
	 */
	public int getMaxRecentVIN();

	/**
	* Returns true if color code filtering is enabled.
	* @return true or false.
	*/
	public boolean getEnableColorCodeFiltering();

}
