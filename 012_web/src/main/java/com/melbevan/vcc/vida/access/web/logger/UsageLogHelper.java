/*
 * Builds usage log records for a request from three sources: the access server instance in the
 * database, the user's session with its customer organisation, and the session's vehicle profile.
 * logUsageFullinfo then passes the record to UsageLogger. The version string is computed once,
 * when the class loads, from the cached server consistency data. The static builder methods are
 * synchronized on the class, so calls from all requests run one at a time. The full builder calls
 * the other two while already holding that lock.
 */
package com.melbevan.vcc.vida.access.web.logger;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerTypeVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConsistencyVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.BodyStyleVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.EngineVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.ModelYearVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.SteeringVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.TransmissionVO;
import com.melbevan.vcc.vida.data.jdbc.basedata.vo.VehicleModelVO;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.access.CustomerTypeReader;
import com.melbevan.vcc.vida.bl.logger.UsageLogInfo;
import com.melbevan.vcc.vida.bl.logger.UsageLogger;
import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;
import com.melbevan.vcc.vida.access.web.IUsageLogHelper;
import com.melbevan.vcc.vida.access.web.session.SessionHandler;
import com.melbevan.vcc.vida.bl.sync.ASInstanceSync;
import com.melbevan.vcc.vida.access.web.vo.CustomerOrgSessionVO;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;

import java.sql.SQLException;
import java.util.ArrayList;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

public class UsageLogHelper implements IUsageLogHelper
{
	private static Logger log = Logger.getLogger(UsageLogHelper.usageLogHelperClass!=null?UsageLogHelper.usageLogHelperClass:(UsageLogHelper.usageLogHelperClass=classForName("com.melbevan.vcc.vida.access.web.logger.UsageLogHelper")));

	private static String vidaVersion = null;

	static Class usageLogHelperClass;

	static Class classForName(String className){
		try{
			return Class.forName(className);
		}catch (ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
	}

	/**
	 * Runs once per class load. If the cached consistency data or its publication or update is
	 * missing, class initialisation fails and the class cannot be used.
	 */
	static
	{
		ServerConsistencyVO serverConsistencyVO = CacheHandler.getServerConsistencyVO();

		String publicationTitle = serverConsistencyVO.getInstalledPublicationVO().getPublicationTitle();
		String updateTitle = serverConsistencyVO.getInstalledUpdateVO().getUpdateTitle();

		// For example, publication "P" and update "U" give "P U".
		vidaVersion = publicationTitle + " " + updateTitle;
	}

	public synchronized static UsageLogInfo getUsageLogFullInfo(HttpServletRequest request, boolean rdbType, String id, String num) throws VidaException
	{
		// The login part supplies the server id, hostname, session id and customer organisation.
		// The vehicle profile part then fills the vehicle fields of the same object.
		UsageLogInfo usageLogInfo = getUsageLogInfoForLogin(request);
		usageLogInfo = getUsageLogInfoForVehicleProfile(request, usageLogInfo);

		// Clears the creation date stamped by getUsageLogInfoForLogin before setDate is called.
		usageLogInfo.setCreationDate(null);

		int languageCid = SessionHandler.getUserVO(request).getLanguageSession().getLanguageCid();
		// The language cid is stored as its decimal text, for example 15 becomes "15".
		String languageCode = String.valueOf(languageCid);

		usageLogInfo.setLanguageCode(languageCode);
		usageLogInfo.setDate();

		usageLogInfo.setVidaVersion(vidaVersion);

		// rdbType chooses which pair of fields receives id and num. Only in the rdb case is a null
		// num replaced by a placeholder; otherwise null is stored as is.
		if(rdbType)
		{
			usageLogInfo.setPartSectionNum((num!=null)?num:"No partSectionNum found");
			usageLogInfo.setSectionNum(id);
		}
		else
		{
			usageLogInfo.setServInfoSubIENum(num);
			usageLogInfo.setDocumentID(id);
		}

		return usageLogInfo;
	}

	public synchronized static UsageLogInfo getUsageLogInfoForLogin(HttpServletRequest request) throws VidaException
	{
		UsageLogInfo usageLogInfo = new UsageLogInfo();

		// From access server instance info
		ASInstanceVO serverConsistencyVO = ASInstanceSync.getAsInstanceFromDb();
		// The local is named serverConsistencyVO but holds the access server instance read from
		// the database.
		usageLogInfo.setId(serverConsistencyVO.getId());

		usageLogInfo.setHostname(serverConsistencyVO.getComputerInfo().getComputerName());

		// From requesting user session
		usageLogInfo.setSessionID(request.getSession().getId());

		usageLogInfo.setCreationDate();

		UserSessionVO userSessionVO = SessionHandler.getUserVO(request);

		// Customer organization info
		CustomerOrgSessionVO customerOrgSessionVO = userSessionVO.getCustomerOrg();
		usageLogInfo.setCustomerOrgId(customerOrgSessionVO.getId());
		usageLogInfo.setCustomerOrgName(customerOrgSessionVO.getDescription());
		usageLogInfo.setCustomerOrgCountry(customerOrgSessionVO.getCountry().getDescription());

		// Only an SQLException from the customer type lookup is absorbed, and the type is then
		// recorded as "ERROR". Other exceptions reach the caller.
		try
		{
			CustomerTypeVO customerTypeVO = CustomerTypeReader.getCustomerTypeVO(customerOrgSessionVO.getCustomerType());
			usageLogInfo.setCustomerOrgType(customerTypeVO.getDescription());

		}
		catch (SQLException e)
		{
			log.error("Unable to set customerOrgType in usage log: ", e);
			usageLogInfo.setCustomerOrgType("ERROR");
		}

		return usageLogInfo;
	}

	public synchronized static UsageLogInfo getUsageLogInfoForVehicleProfile(HttpServletRequest request, UsageLogInfo usageLogInfo) throws VidaException
	{
		UserSessionVO userSessionVO = SessionHandler.getUserVO(request);
		VehicleSpecVO vehicleSpecVO = SessionHandler.getVehicleSpecVO(request);

		// From requesting user session
		usageLogInfo.setSessionID(request.getSession().getId());

		usageLogInfo.setPartnerGroup(userSessionVO.getPartnerGroupVOBasedata().getCid());

		VehicleModelVO vehicleModeVO = vehicleSpecVO.getVehicleModelVO();

		// A missing part of the vehicle specification is recorded as an empty string instead of
		// null; the same applies to the fields that follow.
		usageLogInfo.setVehicleModel((vehicleModeVO != null) ? vehicleModeVO.getDescription() : "");

		ModelYearVO modelYearVO = vehicleSpecVO.getModelYearVO();

		usageLogInfo.setModelYear((modelYearVO != null) ? modelYearVO.getDescription() : "");

		TransmissionVO transmissionVO = vehicleSpecVO.getTransmissionVO();

		usageLogInfo.setTransmission((transmissionVO != null) ? transmissionVO.getDescription() : "");

		EngineVO engineVO = vehicleSpecVO.getEngineVO();

		usageLogInfo.setEngine((engineVO != null) ? engineVO.getDescription() : "");

		SteeringVO steeringVO = vehicleSpecVO.getSteeringVO();

		usageLogInfo.setSteering((steeringVO != null) ? steeringVO.getDescription() : "");

		BodyStyleVO bodystyleVO = vehicleSpecVO.getBodyStyleVO();

		usageLogInfo.setBodystyle((bodystyleVO != null) ? bodystyleVO.getDescription() : "");

		usageLogInfo.setChassiNo(vehicleSpecVO.getChassiNr());

		// The profile ids are copied into a new list, so the record does not share the session's
		// list.
		usageLogInfo.setProfileIDs(new ArrayList<String>(vehicleSpecVO.getIdList()));

		return usageLogInfo;
	}

	/**
	 * Instance entry point for IUsageLogHelper. It builds the full record under the class lock,
	 * then logs it outside that lock.
	 */
	public void logUsageFullinfo(HttpServletRequest request, boolean rdbType, String id, String num) throws VidaException
	{
		UsageLogInfo usageLogInfo = getUsageLogFullInfo(request, rdbType, id, num);

		UsageLogger.log(usageLogInfo);
	}
}
