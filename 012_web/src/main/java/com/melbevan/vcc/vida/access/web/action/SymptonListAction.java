package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vida.bl.vo.SymptomOrientationVO;
import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;
import com.melbevan.vcc.vida.access.web.session.SessionHandler;
import com.melbevan.vcc.vida.access.web.vo.LanguageSessionVO;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;

import java.io.IOException;
import java.util.ArrayList;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Fills the symptom component list for the selected symptom orientation
 */
public class SymptonListAction extends Action {
		//cache logger
	 private static Logger log=Logger.getLogger(SymptonListAction.class);
	 
	/**
	 * <p>
	 * Stores the incoming symptom orientation in the session and fills the
	 * form with the matching symptom components.
	 * </p>
	 * 
	 * @param actionMapping
	 *            this is declared for each action in the struts-config.xml
	 * @param actionForm
	 *            form passed in by the server instance
	 * @param request
	 *            http request
	 * @param response
	 *            http response
	 * @return the "success" forward
	 * @throws java.io.IOException
	 */
	public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		log.info("Starting SymptonListAction");
		try {
			// Needs a user session with a language session. A null here ends in the catch block
			// below.
			UserSessionVO userVO = SessionHandler.getUserVO(request);
			LanguageSessionVO langVO = userVO.getLanguageSession();
			// The mapping must bind a SymptonListForm, otherwise the cast fails and the failure is
			// logged and rethrown.
			SymptonListForm symptonListForm = (SymptonListForm) actionForm;
			log.debug("InData to SymptonListAction "+symptonListForm.toString());
			symptonListForm.setLangCode(langVO.getLanguageCode());
			SymptomOrientationVO sympOrient=SessionHandler.getSymptomOrientation(request);
			// Keeps the CSC id of the previous orientation on the form before the session
			// orientation is replaced below.
			if(sympOrient != null){
				symptonListForm.setCachedCscId(sympOrient.getCscId());
			}
			//put the ingoing data into the cached symptoms orientation data.
			sympOrient = new SymptomOrientationVO();
			sympOrient.setComponentid(symptonListForm.getComponentid());
			sympOrient.setFuncGroupId2(symptonListForm.getFuncGroupId2());
			sympOrient.setFuncGroupId1(symptonListForm.getFuncGroupId1());
			sympOrient.setRootId(symptonListForm.getRootId());
			SessionHandler.setSymptomOrientation(request,sympOrient);
			//now use that orientation to fill the actionForm
			SymptonListHelper symptonListHelper=new SymptonListHelper();
	
			// The vehicle spec must be present, because its id list is used as the selected
			// profiles.
			VehicleSpecVO vehSpecVO = SessionHandler.getVehicleSpecVO(request);
		
			// Passes a copy of the vehicle's id list as the selected profiles.
			symptonListHelper.fillWithSymptonComponentList(symptonListForm,langVO.getLanguageCode(),new ArrayList (vehSpecVO.getIdList()));
		} catch (Exception e) {
			// Every exception is logged and rethrown, so no partly filled form is forwarded as
			// "success".
			log.error("What happened ",e);
			throw new ServletException(e);
		}

		ActionForward actionForward = actionMapping.findForward("success");
		return actionForward;
	}
}
