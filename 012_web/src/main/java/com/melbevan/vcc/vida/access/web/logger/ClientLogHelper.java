/*
 * Runs an external client logger for a user, then sends every client log entry not yet sent to the
 * DASIG service and marks each one as sent. After that it records the time of the last client log
 * in the cached server consistency data. The DASIG address is rebuilt for each entry by dasigUrl.
 * This helper is also used by GeneralDiagnosisDataHelper. A lookup by user id wraps the main
 * method and adds the id to the failure message.
 */
package com.melbevan.vcc.vida.access.web.logger;

import com.melbevan.vcc.vadis2004.common.config.VidaConfig;
import com.melbevan.vcc.vadis2004.common.dao.DAOFactory;
import com.melbevan.vcc.vida.data.exception.UserNotFoundException;
import com.melbevan.vcc.vadis2004.common.vo.ClientLogVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConsistencyVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.access.UserReader;
import com.melbevan.vcc.vida.bl.util.ProxyUtils;
import com.melbevan.vcc.vida.data.webservices.dasig.impl.SendLogs;

import java.net.URLEncoder;
import java.util.Calendar;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class ClientLogHelper
{
	/**
	 * Turns the checked ClassNotFoundException into an error, so it can be called from a static
	 * field initialiser.
	 */
	static Class classForName(String className){
		try{
			return Class.forName(className);
		}catch (ClassNotFoundException e){
			throw new NoClassDefFoundError(e.getMessage());
		}
	}
	
	/**
	 * Runs before the next field gets a value, so clientLogHelperClass is still null here and is
	 * loaded and cached on the spot.
	 */
	private static Logger log = Logger.getLogger(ClientLogHelper.clientLogHelperClass!=null?ClientLogHelper.clientLogHelperClass:(ClientLogHelper.clientLogHelperClass=classForName("com.melbevan.vcc.vida.access.web.logger.ClientLogHelper")));
	static Class clientLogHelperClass;
	
	/**
	 * The address of the DASIG service: on an AIOC server it goes through the proxy with the user id.
	 */
	static String dasigUrl(String userId) throws Exception
	{
		String dasigUrl = CacheHandler.getServerConfigVO().getIntegrationUrl() + CacheHandler.getServerConfigVO().getDasigServiceName() + SendLogs.getServiceName();
		if (!VidaConfig.isCASServer())
		{
			// Here the whole service URL is URL-encoded before it goes to the proxy helper
			// together with the user id.
			dasigUrl = ProxyUtils.addUrlAndUserIdToUrl(URLEncoder.encode(dasigUrl, "UTF-8"), userId);
		}
		return dasigUrl;
	}

	public static void sendClientLog(UserVO userVO) throws Exception
	{
		// A null user is reported as not found, and the String overload adds the id to that
		// message.
		if(userVO==null) throw new UserNotFoundException();

		Runtime runtime = Runtime.getRuntime();

		String executable = VidaConfig.getEnigmaHome() + "/ClientLogger.exe";

		String[] command = new String[] { executable, userVO.getUserId() };

		log.debug("Executing " + executable + " " + userVO.getUserId());

		// The user id is passed as its own argument, so the logger receives it unsplit even if it
		// contains spaces.
		Process process = runtime.exec(command);

		// Blocks until the logger exits; only exit code 0 lets the unsent entries be read.
		int exitVal = process.waitFor();

		if(exitVal==0)
		{
			log.info("ClientLogger executed successfully, trying to read entries from database");

			List clientLogVOList = DAOFactory.singleton().getClientLogDAO().findClientLogsNotSentToVoccs();

			Iterator iter = clientLogVOList.iterator();

			while(iter.hasNext())
			{
				ClientLogVO clientLogVO =(ClientLogVO)iter.next();

				log.debug("VidaClient entry read successfully with id " + clientLogVO.getId());

				log.info("Sending VidaClient to DASIG");

				// The entry bytes are decoded and re-encoded with the platform default charset. If
				// sending throws, the loop stops, so that entry and any later ones stay unsent.
				SendLogs.send(new String(clientLogVO.getEntry()).getBytes(), "ClientData", dasigUrl(userVO.getUserId()));

				log.info("VidaClient sent to DASIG successfully");

				// Marking as sent comes only after the send returns, so a failed send is retried
				// on the next run.
				DAOFactory.singleton().getClientLogDAO().setClientLogSentToVoccs(clientLogVO.getId());

				log.debug("Set ClientLog.sentToVoccs to true with id " + clientLogVO.getId());
			}
		}
		else
		{
			log.error("ClientLogger exited with code " + exitVal);
			throw new Exception("ClientLogger exited with code " + exitVal);
		}

		try
		{
			ServerConsistencyVO consistencyVO = CacheHandler.getServerConsistencyVO();
			if(consistencyVO.isForceSynch())
			{
				consistencyVO.setForceSynch(false);
				log.info("Setting forceSynch to false");
			}
			consistencyVO.setLastClientLog(Calendar.getInstance().getTime());
			// This update is reached only after the logger exited with 0 and every entry was sent.
			consistencyVO = CacheHandler.updateClientLog(consistencyVO);
		}
		catch (Exception e)
		{
			log.error("Unable to update the ServerConsistency table");
			log.error("Exception caught: " + e.getMessage());

			// Rethrown after logging, so the caller sees a failure even though the entries were
			// already sent and marked.
			throw e;
		}
	}

	public static void sendClientLog(String userId) throws Exception
	{
		try
		{
			UserVO userVO = UserReader.getUserVO(userId);
			sendClientLog(userVO);
		}
		catch(UserNotFoundException e)
		{
			log.error("UserId not found in AccessServer database: " + userId);
			throw new UserNotFoundException("UserId not found in AccessServer database: " + userId);
		}
		catch (Exception e)
		{
			log.error("Unable to send VidaClient log to VOCCS");

			throw e;
		}
	}
}
