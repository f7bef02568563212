/*
 * Hands out the web layer's helper implementations, building a new instance on every call rather
 * than keeping one, so callers share no state through this class. Partner group lookup works
 * differently: it delegates to the base-data reader and turns a VidaException into a logged error
 * and a null result.
 */
package com.melbevan.vcc.vida.access.web;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.PartnerGroupBaseDataVO;
import com.melbevan.vcc.vida.access.bl.basedata.PartnerGroupBasedataReader;
import com.melbevan.vcc.vida.access.web.impl.LocalSettingsImpl;
import com.melbevan.vcc.vida.access.web.impl.PartListManagerImpl;
import com.melbevan.vcc.vida.access.web.impl.SessionHelperImpl;
import com.melbevan.vcc.vida.access.web.impl.VehicleProfileHelperImpl;
import com.melbevan.vcc.vida.access.web.logger.UsageLogHelper;

import org.apache.log4j.Logger;

/**
 *
 * Retrieves instances on the helper classes.
 *
 */
public class WebHelper {

	private static Logger log = Logger.getLogger(WebHelper.class);

    /**
     * @return ILocalSettings
     */
    public ILocalSettings getLocalSettings() {
		return new LocalSettingsImpl();
    }

    /**
     * @return IPartListManager
     */
    public IPartListManager getPartListManager() {
		return new PartListManagerImpl();
    }

	/**
	 * @param cid
	 * @return PartnerGroupBaseDataVO for given cid or null
	 */
	public PartnerGroupBaseDataVO getPartnerGroupBaseData(String cid) {
		// Stays null if the reader throws, so a null result can also mean the lookup failed.
		PartnerGroupBaseDataVO answer = null;
		try {
			answer =
				PartnerGroupBasedataReader.findPartnerGroupByCid(cid);
		} catch (VidaException ve) {
			// The exception is logged rather than rethrown, so this method declares no checked
			// exception.
			log.error("VidaException caught when finding PartnerGroup in basedata: ",ve);
		}
		return answer;
	}
    /**
     * Calls SessionHelper.
     * @return SessionHelper
     */
    public SessionHelper getSessionHelper() {
            return new SessionHelperImpl();
    }
    public IUsageLogHelper getUsageLogHelper() {
                return new UsageLogHelper();
    }
    /**
     * Returns a vehicle profile helper.
     *
     * @return VehicleProfileHelper
     */
    public VehicleProfileHelper getVehicleProfileHelper() {
        return new VehicleProfileHelperImpl();
    }
}
