/*
 * Turns a request's symptom orientation parameters into a SymptomOrientationVO kept in the
 * session. The form's symptom is reset on every call before the parameters are checked. When
 * rootId, componentFunction, functionGroup1 and functionGroup2 are all present, the VO is stored
 * and control goes to "vehicleprofile". Otherwise the session value is cleared, an information
 * message is saved and control goes to "failure".
 */
package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vida.bl.vo.SymptomOrientationVO;
import com.melbevan.vcc.vida.access.web.session.SessionHandler;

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

/**
 * This action will set the parameters needed to fulfill the table orientation
 * 
 */
public class SymptomOrientationAction extends Action
{
	/** log */
	private static Logger log = Logger.getLogger(SymptomOrientationAction.class);

	/**
	 * Method execute.
	 * 
	 * @param a_Mapping
	 * @param a_Form
	 * @param a_Request
	 * @param a_Response
	 * @return ActionForward
	 * @throws ServletException
	 * @throws IOException
	 */

	public ActionForward execute(ActionMapping a_Mapping, ActionForm a_Form,
			HttpServletRequest a_Request, HttpServletResponse a_Response)
			throws ServletException, IOException
	{
		// The mapping must supply a VehicleProfileTabForm; any other form type makes this cast
		// throw ClassCastException.
		VehicleProfileTabForm form = (VehicleProfileTabForm) a_Form;
		ActionForward actionForward = null;
		// Always reset the symptom
		form.setSympton();
		
		String rootId = a_Request.getParameter("rootId");
		String componentFunction = a_Request.getParameter("componentFunction");
		
		String functionGroup2 = a_Request.getParameter("functionGroup2");
		String functionGroup1 = a_Request.getParameter("functionGroup1");
		
		//cscId is optional
		String cscId = a_Request.getParameter("cscId");

		// Each of the four parameters must be non-null and non-empty, so rootId="" takes the
		// failure path just as a missing rootId does.
		if (rootId != null && rootId.length() > 0 && componentFunction != null
				&& componentFunction.length() > 0 && functionGroup2 != null
				&& functionGroup2.length() > 0 && functionGroup1 != null
				&& functionGroup1.length() > 0 )
		{
			SymptomOrientationVO sympOrient = new SymptomOrientationVO();
			sympOrient.setComponentid(componentFunction);
			sympOrient.setFuncGroupId2(functionGroup2);
			sympOrient.setFuncGroupId1(functionGroup1);
			sympOrient.setRootId(rootId);
			// cscId is not checked and is stored as given, possibly null or empty.
			sympOrient.setCscId(cscId);

			SessionHandler.setSymptomOrientation(a_Request, sympOrient);
			actionForward = a_Mapping.findForward("vehicleprofile");
		}
		else
		{
			// Storing null removes any orientation saved by an earlier request, so nothing from a
			// previous target remains in the session.
			SessionHandler.setSymptomOrientation(a_Request, null);
			ActionErrors errors = new ActionErrors();
	        errors.add("infoError", new ActionError("information.lblNoTarget"));
	        saveErrors(a_Request, errors);

			log.error("One of the parameters rootId("+rootId+"), " +
					"componentFunction("+componentFunction+"), " +
					"functionGroup1("+functionGroup1+"), " +
					"functionGroup2("+functionGroup2+") was not set.");
			actionForward = a_Mapping.findForward("failure");
		}
		return actionForward;
	}
}
