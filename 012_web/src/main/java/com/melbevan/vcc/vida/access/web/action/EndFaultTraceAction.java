/*
 * Struts action that does no work beyond logging its start and sending the request on to the
 * forward mapped as "success".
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

public class EndFaultTraceAction
		extends Action
{
	private static Logger log = Logger.getLogger(
			com.melbevan.vcc.vida.access.web.action.EndFaultTraceAction.class);

	/**
	 * Logs the start of the action and forwards to "success".
	 */
	public ActionForward execute(
			ActionMapping mapping,
			ActionForm form,
			HttpServletRequest request,
			HttpServletResponse response)
			throws ServletException
	{
		log.info("Starting EndFaultTraceAction");
		// If the mapping has no "success" forward, Struts returns null here and this action
		// returns that null.
		ActionForward forward = mapping.findForward( "success" );
		return forward;
	}
}
