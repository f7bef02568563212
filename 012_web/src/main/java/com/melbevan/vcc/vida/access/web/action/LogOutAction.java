/*
 * Logs a user out. If a user is in the session on an AIOC server, it first starts installation of
 * downloaded eUpdates for that user. It then copies the menupricing flag into the LogOutForm,
 * clears the session cookie and session listener, invalidates the HTTP session and forwards to
 * "success".
 */
package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vadis2004.common.config.VidaConfig;
import com.melbevan.vcc.vida.access.web.session.SessionCookieManager;
import com.melbevan.vcc.vida.access.web.session.SessionHandler;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;
import com.melbevan.vcc.vida.eupdatelaunch.EUpdateLaunch;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class LogOutAction
		extends Action
{
	private static Logger log = Logger.getLogger(
			com.melbevan.vcc.vida.access.web.action.LogOutAction.class);

	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws ServletException
	{
		log.info("Starting LogOutAction");

		// The mapping must bind a LogOutForm. Any other form type throws ClassCastException here.
		LogOutForm logOutForm = (LogOutForm)form;

		UserSessionVO userVO = SessionHandler.getUserVO(request);
		// With no user in the session the eUpdate step is skipped, but the session is still torn
		// down below.
		if (userVO != null)
		{
			log.info("Logging out user " + userVO.getUserId());
			// eUpdate installation is started only on AIOC servers.
			if (VidaConfig.isAIOCServer())
			{
				try
				{
					EUpdateLaunch.launchInstallationOfDownloadedEUpdates(userVO.getUserId());
				}
				catch(IOException ioe)
				{
					// A failed launch is only logged, so the logout still completes.
					log.error("IO Exception caught when launching eUpdate", ioe);
				}
			}
		}
		

		// Take over from the session whether the menupricing window was opened,
		// so the logout page knows whether to close it as well.
		logOutForm.setOpenedMenupricing( SessionHandler.getOpenedMenupricing( request ) );

		
		// Get a session and destroy it
		HttpSession session = request.getSession();
		log.debug("Clearing the HTTP session");
		SessionCookieManager.invalidateCookie();
		SessionHandler.invalidateSessionListener( request );
		// The menupricing flag must already have been copied into the form, because once the
		// session is invalidated its attributes can no longer be read.
		session.invalidate();
		ActionForward forward = mapping.findForward( "success" );
		return forward;
	}
}
