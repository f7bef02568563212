/*
 * Runs the post-login synchronization in a fixed order inside one try block: the AS instance (AIOC
 * servers only), then the user, then on AIOC servers the client log, diagnosis data files and
 * EUpdate launch, and last the DMS cache settings, which are stored in the session. Each failure
 * type becomes an ActionError key, except the already-exists and AS-instance-not-found cases,
 * which clear database records and add no error. The forward is chosen only at the end, from
 * whether any error was collected and whether the session holds a user id.
 */
package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vadis2004.common.config.VidaConfig;
import com.melbevan.vcc.vida.data.exception.ASInstanceNotFoundSynchronizationException;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConsistencyVO;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.access.UserReader;
import com.melbevan.vcc.vida.bl.exception.CustomerOrgAlreadyExistException;
import com.melbevan.vcc.vida.bl.exception.DMSException;
import com.melbevan.vcc.vida.bl.exception.LanguageNotInstalledException;
import com.melbevan.vcc.vida.bl.exception.UserAlreadyExistException;
import com.melbevan.vcc.vida.bl.exception.UserNotFoundException;
import com.melbevan.vcc.vida.access.web.logger.ClientLogHelper;
import com.melbevan.vcc.vida.access.web.logger.GeneralDiagnosisDataHelper;
import com.melbevan.vcc.vida.access.web.session.SessionHandler;
import com.melbevan.vcc.vida.access.web.sync.DMSSync;
import com.melbevan.vcc.vida.access.web.vo.CustomerOrgSessionRemap;
import com.melbevan.vcc.vida.access.web.vo.UserSessionRemap;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;
import com.melbevan.vcc.vida.eupdatelaunch.EUpdateLaunch;

import java.io.IOException;
import java.sql.Timestamp;
import java.util.Calendar;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Synchronizes the AS instance (on AIOC servers), the user and the DMS cache
 * settings, then forwards to the success page with the user id filled in.
 */
public class SynchronizeAction extends Action {
	/**
	 * Named values for the third argument of clearDatabase, which decides whether the AS instance
	 * is deleted too.
	 */
	private final boolean DELETE_ASINSTANCE = true;
	private final boolean DO_NOT_DELETE_ASINSTANCE = false;
	private Logger log = Logger.getLogger(SynchronizeAction.class);
	private final int CLIENT_LOG_INTERVAL = 14;	//days before client log will be sent again
	
	public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws java.io.IOException, ServletException {
		log.info("Starting SynchronizeAction");
		ActionErrors errors = new ActionErrors();
		SynchronizeActionHelper synchronizeHelper = new SynchronizeActionHelper();
		UserSessionVO userSessionVO = SessionHandler.getUserVO(request);
				
		// Java rejects a catch for a subclass placed after its superclass, so the specific
		// exceptions must stay above the VidaException and Exception catches;
		// ASInstanceNotFoundSynchronizationException can follow VidaException only because it does
		// not extend it.
		try {
			if (VidaConfig.isAIOCServer()) {
				synchronizeHelper.synchronizeASInstance(request);
			}

			synchronizeHelper.synchronizeUser(request);
			ServerConsistencyVO serverConsistencyVO = CacheHandler.getServerConsistencyVO();

			if (VidaConfig.isAIOCServer()) {
				try {
					Timestamp synchDate = (Timestamp) serverConsistencyVO.getLastClientLog();
					Calendar checkDate = Calendar.getInstance();
					// Subtracting from the day field relies on Calendar's lenient default: on the
					// 5th the day becomes -9, which rolls back into the previous month, giving a
					// point 14 days earlier at the current time of day.
					checkDate.set(Calendar.DAY_OF_MONTH, checkDate.get(Calendar.DAY_OF_MONTH) - CLIENT_LOG_INTERVAL);
					
					// A client log is sent when none was ever sent, when the last one is older
					// than the interval, or when a forced synch is flagged; the diagnosis data
					// files below are sent on every run.
					if (synchDate == null || synchDate.before(checkDate.getTime()) || serverConsistencyVO.isForceSynch()) {
						ClientLogHelper.sendClientLog(new UserSessionRemap().remap(userSessionVO));
					}
					
					GeneralDiagnosisDataHelper.sendGeneralDiagnosisDataFiles(new UserSessionRemap().remap(userSessionVO));
					
				}
				catch (Exception e) {
					// A failure here adds an error, which later forces "failure", but it does not
					// stop the EUpdate launch or the DMS step.
					log.error("Unable to send client log to VOCCS: ", e);
					errors.add("normalError", new ActionError("error.clientlog"));
				}

				EUpdateLaunch.launchEUpdate(userSessionVO.getUserId());
			}

			// Synchronize the DMS cache settings.
			
			try {
				DMSCacheForm dmsForm = DMSSync.synchDMS(userSessionVO, 0);
				SessionHandler.setDmsCacheForm(request, dmsForm);
				
			} catch (Exception e) {
				// Any failure of the DMS step, checked or not, becomes a DMSException so that it
				// reaches the DMS catch below.
				throw new DMSException("Unable to synch DMS cache settings");
			}
		
		} catch (DMSException dmse) {
			log.error("DMSException caught: ",dmse);
			errors.add("normalError", new ActionError("error.lblDMSSynchError"));		
		} catch (UserNotFoundException e) {
			errors.add("normalError", new ActionError("error.lblInvalidUserId"));
		} catch (LanguageNotInstalledException e) {
			errors.add("normalError", new ActionError("error.LanguageNotInstalled"));
		} catch (CustomerOrgAlreadyExistException coaee) {
			log.error("Error while synching user info: ", coaee);
			// Records are cleared without deleting the AS instance and no error is added, so with
			// a user id in the session the request still forwards to "success".
			synchronizeHelper.clearDatabase(new CustomerOrgSessionRemap().remap(userSessionVO.getCustomerOrg()), null, DO_NOT_DELETE_ASINSTANCE);
		} catch (UserAlreadyExistException uaee) {			
			log.error("Error while synching user info: ", uaee);
			try {
				if (VidaConfig.isAIOCServer()) {
					// The AS instance is deleted along with the user's records only on AIOC
					// servers. A VidaException from the lookup or the clearing is logged and,
					// likewise, adds no error.
					synchronizeHelper.clearDatabase(null, UserReader.getUserVO(userSessionVO.getUserId()), DELETE_ASINSTANCE);
				} else {
					synchronizeHelper.clearDatabase(null, UserReader.getUserVO(userSessionVO.getUserId()), DO_NOT_DELETE_ASINSTANCE);
				}
			} catch (VidaException ve) {
				log.error("VidaException caught when clearing database: ",ve);
			}
		} 
		catch (VidaException ve) {
			log.error("Error while synchronizing admin info: " + ve.getMessage(), ve);
			errors.add("normalError", new ActionError("error.unknown", "Error while synchronizing admin info: " + ve.getMessage()));
			errors.add("normalError", new ActionError("txtConactHelpDesk"));
		}
		catch (ASInstanceNotFoundSynchronizationException ainfe) {
			log.error("Error while synchronizing admin info: ", ainfe);
			try {
				// The organization comes from the stored user record, and the AS instance is
				// deleted with it.
				synchronizeHelper.clearDatabase(UserReader.getUserVO(userSessionVO.getUserId()).getCustomerOrg(), null, DELETE_ASINSTANCE);
			} catch (VidaException ve) {
				log.error("VidaException caught when clearing database: ",ve);
			}

		} catch (Exception e) {
			log.error("Error while synchronizing admin info: " + e.getMessage(), e);
			errors.add("normalError", new ActionError("error.unknown"));
			errors.add("normalError", new ActionError("txtConactHelpDesk"));
		}

		// Without errors and with a known user id, pass the login on to the success page
		ActionForward af = null;

		if (errors.size() <= 0 && userSessionVO != null && !( userSessionVO.getUserId() == null || userSessionVO.getUserId().equals("")) ) {
			// The cast requires the mapping to configure LoginForm for this action.
			LoginForm loginForm = (LoginForm) form;
			loginForm.setUsername(userSessionVO.getUserId());
			af = mapping.findForward("success");
			log.info("Success: Got user id " + loginForm.getUsername());
		} else {
			// Stores the collected errors in the request for the failure page; the list may be
			// empty when only the user id was missing.
			saveErrors(request, errors);
			af = mapping.findForward("failure");
		}

		return af;
	}
}
