/*
 * Gathers any error left by a failed login and picks where to go next. It starts from the
 * "success" forward, then adds a message for a JSP exception found in the request. It also adds
 * one for either the nested exception or, only when that is absent, the Enigma exception kept in
 * the session by LoginStatus. If at least one message was added, they are saved to the request and
 * the "failure" forward is used instead.
 */
package com.melbevan.vcc.vida.access.web.action;

import com.dorlalor.sdk.framework.EnigmaException;
import com.melbevan.vcc.vida.access.web.session.LoginStatus;

import java.io.IOException;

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

public class PostLoginErrorHandlerAction extends Action {

	private static Logger log = Logger.getLogger(PostLoginErrorHandlerAction.class);

	 public ActionForward execute(ActionMapping actionMapping,
		ActionForm actionForm,
		HttpServletRequest httpServletRequest,
		HttpServletResponse httpServletResponse) throws ServletException, IOException {
		log.info("Starting PostLoginErrorHandlerAction");

       ActionForward actionForward = actionMapping.findForward("success");
		Throwable t = LoginStatus.getNestedException(httpServletRequest.getSession());
		ActionErrors errors = new ActionErrors();

        // The cast and lookup sit in their own try, so an attribute of an unexpected type is only
        // logged and the session checks below still run.
        try
        {
            //get the jsp exception stored in the request
            Object obj = httpServletRequest.getAttribute("javax.servlet.jsp.jspException");
            
            if( obj!=null ) 
            {
                Exception jspException = (Exception)obj;
                errors.add("normalError", new ActionError("error.unknown", jspException.getMessage()));
                log.error("Error during jsp before Enigma login: " + jspException, jspException);
            }
        }
        catch( Exception ex)
        {
            log.error("jspexception handling ", ex) ;
        }

        
		// The nested exception takes precedence; the stored Enigma exception is looked at only
		// when there is none, so at most two messages result.
		if (t != null){
			errors.add("normalError", new ActionError("error.unknown", t.getMessage()));
			log.error("Error during Enigma login: ", t);
		}
		else {
			EnigmaException exception = LoginStatus.getException(httpServletRequest.getSession());
			if (exception != null){
				errors.add("normalError", new ActionError("error.unknown", exception.getMessage()));
				log.error("Error during Enigma login: ", exception);
			}
		}
		
		if (!errors.isEmpty()) {
			saveErrors(httpServletRequest, errors);
			actionForward = actionMapping.findForward("failure");
		}
		return actionForward;
	}
}
