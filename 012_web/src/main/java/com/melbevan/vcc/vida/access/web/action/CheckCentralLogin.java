package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vadis2004.common.config.VidaConfig;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Action that fills LoginForm from the Ford-WSL cookie, but only when the wsl.usewsl system
 * property is "true".
 */
public class CheckCentralLogin extends Action {

	Logger log = Logger.getLogger(CheckCentralLogin.class);

	/**
	 * Checks whether WSL is enabled (system property wsl.usewsl is "true")
	 * and, if so, fills the LoginForm with the values of the Ford-WSL cookie
	 * of the current request.
	 *
	 * @param ActionMapping, ActionForm, HttpServletRequest, HttpServletResponse
	 * @return ActionForward
	 * @throws IOException, ServletException
	 */
	public ActionForward execute(
		ActionMapping actionMapping,
		ActionForm actionForm,
		HttpServletRequest httpServletRequest,
		HttpServletResponse httpServletResponse)

		throws IOException, ServletException {
				
		log.info("Starting CheckCentralLogin");

		LoginForm loginForm = (LoginForm) actionForm;
		// An absent property defaults to "" and therefore counts as disabled. The comparison
		// ignores case, so "TRUE" also enables it.
		String strUseWSL = System.getProperty("wsl.usewsl", "");
		if("true".equalsIgnoreCase(strUseWSL)){
			WslCookieWrapper wslCookie = null;
			try {
				wslCookie = WslCookieWrapper.giveMeAnInstance(httpServletRequest);
			} catch (Exception sae) {
				//do nothing, a null wslCookie is ok
				if(VidaConfig.isCASServer()){
					// The error is logged only on a CAS server; on other servers a missing cookie
					// passes silently.
					log.error("Error getting Ford-WSL cookie: " + sae.getMessage());
				}
			}
			// Called with null when the cookie could not be read, so setValues must accept null.
			loginForm.setValues(wslCookie);
		}		

		return actionMapping.findForward("success");
	}
}
