/*
 * Struts action that only logs its start and forwards to the mapping's "success" page, without
 * reading the form, request or response.
 */
package com.melbevan.vcc.vida.access.web.action;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SwDownloadAction extends Action
{
    Logger log = Logger.getLogger(SwDownloadAction.class);
    

    /**
     * Forwards to the success page.
     * 
     * @return ActionForward - jsp page to display
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response)
            throws ServletException
    {

        log.info("Starting SwDownloadAction");

        // If the mapping defines no "success" forward, Struts returns null here and that null is
        // returned.
        ActionForward actionForward = mapping.findForward("success");

        return actionForward; 
    }
}
