/*
 * Struts action that prepares the symptom table of contents. It copies any symptom orientation
 * stored in the session into the form, has SymptonTocHelper fill the tree for the user's language
 * code, and forwards to "success", or to "failure" when filling throws. The form instance is the
 * one the Struts mapping supplies, so the filled tree reaches the page through it.
 */
package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vida.bl.vo.SymptomOrientationVO;
import com.melbevan.vcc.vida.access.web.session.SessionHandler;
import com.melbevan.vcc.vida.access.web.vo.LanguageSessionVO;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;

import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

public class SymptonTocAction extends Action {

	private static Logger log = Logger.getLogger(SymptonTocAction.class);

	public SymptonTocAction() {
		super();
	}

	public ActionForward execute(ActionMapping mapping, ActionForm actionForm,
			HttpServletRequest request, HttpServletResponse response)
			throws IOException, ServletException {
		
		UserSessionVO userVO = SessionHandler.getUserVO(request);
		LanguageSessionVO langVO = userVO.getLanguageSession();
		String forwardName = "success";
		
		log.info("Starting SymptonAction");

		// The cast requires the mapping to declare SymptonTocForm as this action's form; any other
		// form type raises ClassCastException here.
		SymptonTocForm symptonTocForm = (SymptonTocForm) actionForm;
		SymptomOrientationVO sympOrientVO = SessionHandler.getSymptomOrientation(request);

		// Without a stored orientation, the form's root, group and component ids keep whatever
		// values they already hold; only the flag records that none came from the session.
		if (sympOrientVO != null) {
			symptonTocForm.setRootId(sympOrientVO.getRootId());
			symptonTocForm.setFuncGroupId1(sympOrientVO.getFuncGroupId1());
			symptonTocForm.setFuncGroupId2(sympOrientVO.getFuncGroupId2());
			symptonTocForm.setComponentid(sympOrientVO.getComponentid());
			symptonTocForm.setOrentationFromSession(true);
		}
		else {
			symptonTocForm.setOrentationFromSession(false);
		}
		
		symptonTocForm.setDescription("I am the parent");
		SymptonTocHelper symptonTocHelper = new SymptonTocHelper();
		try {
			// fillTocForm logs and swallows VidaException itself, so only other exceptions reach
			// this catch and switch to "failure".
			symptonTocHelper.fillTocForm(symptonTocForm,langVO.getLanguageCode());

		} catch (Exception e) {
			log.error("Problem filling sympontoc with data ", e);
			forwardName = "failure";
		}

		
		ActionForward actionForward = mapping.findForward(forwardName);

		return actionForward;
	}
}
