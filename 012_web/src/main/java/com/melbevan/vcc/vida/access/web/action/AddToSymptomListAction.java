package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;
import com.melbevan.vcc.vida.access.web.session.SessionHandler;
import com.melbevan.vcc.vida.access.web.vo.LanguageSessionVO;
import com.melbevan.vcc.vida.access.web.vo.SymptomSessionVO;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.StringTokenizer;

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
 * Action class for adding a symptom to symptom list
 * 
 */
public class AddToSymptomListAction extends Action {

	private static Logger log = Logger.getLogger(AddToSymptomListAction.class);
	/**
	 * Parameter name for getting type of action(add/delete)
	 */
	public static String PARAMTER_ACTIONEVENT = "actionEvent";
	/**
	 * Parameter name for getting symptomId and commonSymptomCodeId
	 */
	public static String PARAMTER_SYMPTOMID = "id";
	/**
	 * String constant for add symptom action
	 */
	public static String ACTION_ADDSYMPTOM = "add";
	/**
	 * String constant for delete symptom action
	 */
	public static String ACTION_DELETESYMPTOM = "del";
	/**
	 * String constant for delete all symptom action
	 */
	public static String ACTION_DELETEALL = "delall";
	/**
	 * String constant for add CommonSymptomCode action
	 */
	public static String ACTION_ADDCSC = "addCSC";
	/**
	 * String constant for saving symptom list  action
	 */
	public static String ACTION_SAVE = "save";

	/**
	 * This method is used for Handling add/delete/delete all Actions and
	 * populate or refresh the form with the Session Object
	 * 
	 * @param a_Mapping -
	 *            ActionMapping
	 * @param a_Form -
	 *            ActionForm
	 * @param a_Request -
	 *            HttpServletRequest
	 * @param a_Response -
	 *            HttpServletResponse
	 * @return ActionForward - Next Page URL
	 * @throws Exception
	 */
	public ActionForward execute(
		ActionMapping a_Mapping,
		ActionForm a_Form,
		HttpServletRequest a_Request,
		HttpServletResponse a_Response)
		throws Exception {
		log.info("Starting AddToSymptomListAction");
		
		//storing struts errors
		ActionErrors actionErrors = new ActionErrors();

		String actEvent = a_Request.getParameter(PARAMTER_ACTIONEVENT);
		// Count taken before any add or delete. For a later non-save event it is still this
		// starting value, and that value decides whether the list below is filled.
		Collection col = SessionHandler.getSymptomColl(a_Request);
		int noOfSymptomsInSession = 0;
		if (col != null) {
			noOfSymptomsInSession = col.size();
		}
		if (actEvent != null && actEvent.equals(ACTION_ADDSYMPTOM)) {

			String[] symptomIds = a_Request.getParameterValues(PARAMTER_SYMPTOMID);
			if (symptomIds != null) {
				for (int i = 0; i < symptomIds.length; i++) {
					SessionHandler.addSymptom(
						a_Request,
						this.getSessionFormId(symptomIds[i]));

				}
				log.debug(ACTION_ADDSYMPTOM + symptomIds.length);
			}
			// The add event returns here without filling the form or saving errors, unlike every
			// other event.
			return a_Mapping.findForward("success");
		} else if (actEvent != null && actEvent.equals(ACTION_DELETESYMPTOM)) {
			String[] symptomIds = a_Request.getParameterValues(PARAMTER_SYMPTOMID);
			// A null id array means nothing is deleted. The later save, delete-all and add-CSC
			// checks do not match "del", so the flow continues to the form fill below.
			if (symptomIds != null) {
				for (int i = 0; i < symptomIds.length; i++) {
					SessionHandler.removeSymptom(
						a_Request,
						this.getSessionFormId(symptomIds[i]));
				}
				log.debug(ACTION_DELETESYMPTOM + symptomIds.length);
			}
		}

		if(actEvent != null && actEvent.equals(ACTION_SAVE)){
			if(SessionHandler.getSymptomColl(a_Request) != null){
				noOfSymptomsInSession = SessionHandler.getSymptomColl(a_Request).size();
				// Indexes follow the session count: with 3 symptoms, compList[0] to compList[2]
				// are read. Rows beyond that count are ignored.
				for(int i=0;i<noOfSymptomsInSession;i++){
					
					String id = a_Request.getParameter("compList[" + i + "].id");
					String jobNo = a_Request.getParameter("compList[" + i + "].jobNumber");
					
					// A row is updated only when both its id and its job number are non-empty.
					if (id != null && id.length()>0 && jobNo != null && jobNo.length()>0) {
						SymptomSessionVO temp = SessionHandler.getSymptom(a_Request, id);
						if(temp!=null){
							temp.setJobNumber(jobNo);
							// The symptom is written back to the session after its job number is
							// changed.
							SessionHandler.addSymptom(a_Request,temp);
						}
						
					}
					
				}
				log.debug(ACTION_SAVE + noOfSymptomsInSession);
			}
			log.debug(ACTION_SAVE + noOfSymptomsInSession);
			
			VehicleSpecVO vehicleSpecVO = SessionHandler.getVehicleSpecVO(a_Request);
			
			// Throws NullPointerException if the session has no user.
			String userId   = SessionHandler.getUserVO(a_Request).getId();
			
			SymptonListHelper symptonListHelper = new SymptonListHelper();
			symptonListHelper.storeRecentSymptomsOnVehicle(userId , vehicleSpecVO);
		}

		if(actEvent != null && actEvent.equals(ACTION_DELETEALL)){
			SessionHandler.clearAllSymptoms(a_Request);
		}
		//add CommonSymptomCodeID to temp Table
		if(actEvent != null && actEvent.equals(ACTION_ADDCSC)) {
			try{
			String cscCode = a_Request.getParameter("newCSCCode");
			String jobNo = a_Request.getParameter("newJobNum");
			SymptonListHelper symptonListHelper = new SymptonListHelper();
			symptonListHelper.addCSCCodeToSession(a_Request,cscCode,jobNo);	
			// Incremented only when the helper did not throw, so that the new code causes the list
			// to be filled below.
			noOfSymptomsInSession++;
			}
			catch(VidaException vex) {
				log.error(vex.toString());
				actionErrors.add(AccessActionForm.NORMALERROR, new ActionError("error.noCscMatch", vex.getMessage()));
			}	
		}

		//store a form for getting actionErrors before go into next action
		SymptonListForm symptonListForm = (SymptonListForm) a_Form;

		SymptonListHelper slh = new SymptonListHelper();
		UserSessionVO userVO = SessionHandler.getUserVO(a_Request);
		// The user and language session are dereferenced without null checks; a missing user makes
		// this throw.
		LanguageSessionVO langVO = userVO.getLanguageSession();
		symptonListForm.setLangCode(langVO.getLanguageCode());
		
		VehicleSpecVO vehSpecVO = SessionHandler.getVehicleSpecVO(a_Request);
		if (noOfSymptomsInSession > 0) {
		 	slh.fillWithSymptonComponentList(
				symptonListForm,
				SessionHandler.getSymptomColl(a_Request),
				langVO.getLanguageCode(),
 				new ArrayList(vehSpecVO.getIdList()));
		}
		
     	if (!actionErrors.isEmpty()){
     		this.saveErrors(a_Request, actionErrors);
     	}
		
		return a_Mapping.findForward("success");

	}

	/** This method will return SymptonSessionVO with Symptom-id and
	 * Common-Symptom-Code-id from scrn if present
	 * @param id - test to be splited
	 * @return SymptomSessionVO
	 * @throws Exception
	 */
	private SymptomSessionVO getSessionFormId(String id) throws Exception {
		// Ids use the form "symptomId:cscId". An id with no colon, or an empty id, throws instead
		// of returning null.
		SymptomSessionVO ssf = null;
		StringTokenizer st = new StringTokenizer(id, ":");

		if (st.hasMoreTokens()) {
			String symptomId = st.nextToken();
			if (st.hasMoreTokens()) {
			    String cscId = st.nextToken();
			    ssf = new SymptomSessionVO(symptomId, cscId);
			}
			else {
			    throw new Exception("cscId not found to populate SymptomList");
			}
		}
		else {
			throw new Exception("symptomId not found to populate SymptomList");
		}
		return ssf;
	}
}
