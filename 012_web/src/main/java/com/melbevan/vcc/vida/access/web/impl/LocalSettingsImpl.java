/*
 * Answers server-level settings by building a new SettingsHelper on every call and reading one
 * flag or number from the ServerConfigVO it returns, so nothing is cached here and each answer
 * reflects what the helper gives at that moment. The transmission VIN decoding flag is different:
 * it is decided from the user session's current partner group, not from server config.
 */
package com.melbevan.vcc.vida.access.web.impl;

import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConfigVO;
import com.melbevan.vcc.vida.access.web.ILocalSettings;
import com.melbevan.vcc.vida.access.web.action.SettingsHelper;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;

import org.apache.log4j.Logger;

/**
 * Encapsulates the local settings.
 */
public class LocalSettingsImpl implements ILocalSettings {
	
	 /**
	  * Partner group codes for which transmission VIN decoding is switched off; compared with the
	  * session's current partner group.
	  */
	 private static final String AME = "1001";
	 private static final String INT = "1003";
	 Logger log = Logger.getLogger(getClass());
	
	/**
	 * @see com.melbevan.vcc.vida.access.web.ILocalSettings#getEnableColorCodeFiltering()
	 */
	public boolean getEnableColorCodeFiltering() {
		
		SettingsHelper settingsHelper = new SettingsHelper();
		ServerConfigVO serverConfigVO = settingsHelper.getServerConfigVO();
		return serverConfigVO.getColourCodeFiltrationEnabled();
	}
	
	/**
	 * @see com.melbevan.vcc.vida.access.web.ILocalSettings#getMaxRecentVIN()
	 */
	public int getMaxRecentVIN() {
		
		SettingsHelper settingsHelper = new SettingsHelper();
		ServerConfigVO serverConfigVO = settingsHelper.getServerConfigVO();
		return serverConfigVO.getMaxRecentVIN();
	}
	
	/**
	 * @see com.melbevan.vcc.vida.access.web.ILocalSettings#getQueryDmsLive()
	 */
	public boolean getQueryDmsLive() {

		SettingsHelper settingsHelper = new SettingsHelper();
		ServerConfigVO serverConfigVO = settingsHelper.getServerConfigVO();
		return serverConfigVO.getOnlineDMSEnabled();
	}
	
	/**
	 * @see com.melbevan.vcc.vida.access.web.ILocalSettings#getTransmissionVINDecodingEnabled(UserSessionVO)
	 */
	public boolean getTransmissionVINDecodingEnabled(UserSessionVO userVO) {
		
		String partnerGroupCode = userVO.getPartnerGroupVOBasedata().getCid();
		if((partnerGroupCode == null) || ("".equals(partnerGroupCode))){ 
				partnerGroupCode = userVO.getCustomerOrg().getPartnerGroup().getPartnerGroupCode();
			}	
		   // Only this value decides the result: equal to AME or INT gives false, anything else,
		   // including null, gives true.
		   String vinPartnerGroup = userVO.getCurrentPartnerGroup();
		    if (AME.equals(vinPartnerGroup) || INT.equals(vinPartnerGroup))
				return false;
			else
				return true;
	    }
}
