package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.EntityVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConfigVO;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**RegistrationWizardForwardAction
 * Builds the registration wizard URL and forwards to it.
 */
public class RegistrationWizardForwardAction extends Action {

    /**
     * The logger is per instance rather than static, so each instance of this action carries its
     * own reference.
     */
    Logger log = Logger.getLogger(RegistrationWizardForwardAction.class);

    /**
     * This method is responsible for setting the URL with query string contents
     * and forwarding the call.
     *
     * @param mapping    contains forwarding info used by this method
     * @param form       LoginForm containing any data from the form
     * @param servletRequest  HTTP request
     * @param servletResponse HTTP response
     * @return ActionForward indicating where user goes next
     * @throws IOException      for invalid or unavailable form
     * @throws ServletException for invalid or unavailable form
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest servletRequest, HttpServletResponse servletResponse)
            throws IOException, ServletException {

        // Builds the registration wizard link from the cached server configuration, the cached AS
        // instance id and the login user name, and stores it on the LoginForm for the "success"
        // view.
        log.info("Starting RegistrationWizardForwardAction");
        LoginForm loginForm = (LoginForm)form;

        // Fetch the url to regist wizard page and modify according to the Vadis instance this AIO is connected to
        String administrationURL = "";
        String asInstanceId = "";
        String userId = "";

        // The server configuration and the AS instance come from CacheHandler, not from the
        // request, so the link always points at the instance this server is configured for.
        ServerConfigVO serverConfigVO = CacheHandler.getServerConfigVO();
        administrationURL = serverConfigVO.getAdministrationUrl();

        ASInstanceVO asInstanceVO = CacheHandler.getAsInstanceVO();
        asInstanceId = ((EntityVO)asInstanceVO).getId();

        userId = loginForm.getUsername();

        // Precondition: the administration URL must contain "services". Everything from its first
        // occurrence onward is dropped. For example, "prefix/services/X" becomes "prefix/".
        administrationURL = administrationURL.substring(0 ,  administrationURL.indexOf("services"));

        // The query is appended in a fixed order. "prefix/" becomes
        // "prefix/regWizard.do?startingPoint=vaio&ASInstance.id=<id>", and then "&userId=<user
        // name>" is added.
        administrationURL = new StringBuffer().append(administrationURL).append("regWizard.do?startingPoint=vaio&ASInstance.id=").append(asInstanceId).toString();
        administrationURL = new StringBuffer().append(administrationURL).append("&userId=").append(userId).toString();
        loginForm.setRegistrationWizardUrl(administrationURL);

        log.info(new StringBuffer().append("VIDA Admin url: ").append(administrationURL).toString());

        return mapping.findForward("success");

    }//end execute

}//end RegistrationWizardForwardAction
