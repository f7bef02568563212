package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.sync.ASInstanceSync;
import com.melbevan.vcc.vida.bl.sync.UserSync;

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
 *  Runs specials actions for the Registration Wizard update
 */
public class RegistrationWizardAction extends Action {

	Logger log = Logger.getLogger(RegistrationWizardAction.class );

	/**
	 * Execute the current action.
	 * @param actionMapping - the current action mappings
	 * @param actionForm - the form instance
	 * @param httpServletRequest - the http request
	 * @param httpServletResponse - the http response
	 * @return the next ActionForward to execute
	 * @throws IOException
	 * @throws ServletException
	 */
	public ActionForward execute(	ActionMapping actionMapping, 
									ActionForm actionForm,
									HttpServletRequest httpServletRequest, 
									HttpServletResponse httpServletResponse)
									throws IOException, ServletException {
		log.info("Start RegistrationWizardAction");
		LoginForm loginForm = (LoginForm)actionForm;
		log.debug(new StringBuffer("Data: ").append(loginForm.getUsername()).append("\t").append(loginForm.getActionEvent()).toString());
		boolean registered = false;

		// check the AsInstanceVO object
		ASInstanceVO asInstanceVO = CacheHandler.getAsInstanceVO();
		// A registered instance needs a non-blank computer name; getComputerName must not return
		// null here.
		if (asInstanceVO != null && asInstanceVO.getComputerInfo().getComputerName().trim().length() > 0) {
			registered = true;
		}
				
		// register only if no computer name is set
		if ("register".equals(loginForm.getActionEvent()) && !registered) {
			// Do the field update
			try {
				log.info("Execute registration");
				UserVO user = UserSync.updateUserVo(loginForm.getUsername());
				// User is updated first because the instance update needs the returned user.
				ASInstanceSync.updateASInstance(user.getUserId());
			} catch(Exception e) {
				// Failures are logged only; the page still forwards to load, so the user sees no
				// error.
				log.error(new StringBuffer("Error: ").append(e.getMessage()).toString(), e);
			}								
		}
		return actionMapping.findForward("load");
	}
}
