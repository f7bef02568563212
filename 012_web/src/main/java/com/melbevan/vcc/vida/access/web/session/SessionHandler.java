package com.melbevan.vcc.vida.access.web.session;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.subscription.IUserSubscription;
import com.melbevan.vcc.vida.data.jdbc.access.vo.RecentSymptomVO;
import com.melbevan.vcc.vida.access.bl.basedata.ManageVehicleProfileId;
import com.melbevan.vcc.vida.bl.logger.UsageLogInfo;
import com.melbevan.vcc.vida.bl.logger.UsageLogger;
import com.melbevan.vcc.vida.bl.vo.SymptomOrientationVO;
import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;
import com.melbevan.vcc.vida.access.web.IQualifiersBean;
import com.melbevan.vcc.vida.access.web.ISyncUtilBean;
import com.melbevan.vcc.vida.access.web.action.DMSCacheForm;
import com.melbevan.vcc.vida.access.web.action.LoginForm;
import com.melbevan.vcc.vida.access.web.action.TabForm;
import com.melbevan.vcc.vida.access.web.action.VehicleProfileAction;
import com.melbevan.vcc.vida.access.web.action.VehicleProfileTabForm;
import com.melbevan.vcc.vida.access.web.logger.UsageLogHelper;
import com.melbevan.vcc.vida.access.web.session.tablogic.Diagnostic;
import com.melbevan.vcc.vida.access.web.session.tablogic.InformationManager;
import com.melbevan.vcc.vida.access.web.session.tablogic.SymptomManager;
import com.melbevan.vcc.vida.access.web.vo.SymptomSessionVO;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.apache.struts.action.ActionServlet;

/**
 * Static Class to handle session related stuff for VADIS 2004. It has two central
 * attributes in the Session. These are UserVO and VehicleSpecVO. These two
 * attributes are accessed a lot.
 *
 */
public class SessionHandler {

    private static final String ATTRIBUTE_USERVO = "UserVO";
    private static final String ATTRIBUTE_VEHICLESPECVO = "VehicleSpecVO";
    private static final String ATTRIBUTE_IUSERSUBSCRIPTION = "IUserSubscription";
    private static final String ATTRIBUTE_VEHICLESPECARRAY = "VehicleSpecArray";
    private static final String ATTRIBUTE_SESSIONLISTENER = "VadisSessionListener";
    private static final String ATTRIBUTE_ASINSTANCEID = "ASInstanceID";
    private static final String ATTRIBUTE_TABFORM = "tabForm";
    private static final String ATTRIBUTE_VEHICLEPROFILETABFORM = "vehicleProfileTabForm";
    private static final String ATTRIBUTE_DMSCACHEFORM = "dmsCacheForm";
    private static final String ATTRIBUTE_DIAGNOSTICFAULTTRACEACTIVE = "diagnosticFaultTraceActive";
    private static final String ATTRIBUTE_SYNCUTILBEAN = "SyncUtilBean";
    private static final String ATTRIBUTE_LOGINFORM = "loginForm";
    private static final String ATTRIBUTE_VEHICLE_PROFILE_CHANGED = "vehicleProfileChanged";
    private static final String ATTRIBUTE_CUSTOMERNO = "customerNr";
    private static final String ATTRIBUTE_SYMPTOMORIENTATION = "symptomOrientation";
    private static final String ATTRIBUTE_CURRENT_SHOPPINGLIST_ID =
        "currentShoppingListId";
    private static final String ATTRIBUTE_OPENEDMENUPRICING = "openedMenupricing";
    private static final String CHANGE_STATUS = "ChangeStatus";
    private static final String ATTRIBUTE_FUNCTION_GROUP = "functionGroup";

	/**
	 * Counts logins across all sessions in this JVM. Reads and writes go through synchronized
	 * static methods, so they share the class lock.
	 */
	private static int totalNumberOfLogins = 0;

//	 Get logger
    private static Logger log = Logger.getLogger(VehicleProfileAction.class);



	public static synchronized void addLoginToTotalNumberOfLogins() {
		totalNumberOfLogins++;
	}

	/**
	 * Reads, modifies and writes back the stored profile. Throws NullPointerException when no
	 * vehicle profile is in the session. The lock is on the class, so it serializes all sessions,
	 * not just this one.
	 */
	public static synchronized void addSymptom(HttpServletRequest req, SymptomSessionVO symptomSessionVO){
		VehicleSpecVO vehicleSpecVO = getVehicleSpecVO(req);
		vehicleSpecVO.addSymptom(symptomSessionVO.remap());
		setVehicleSpecVO(req, vehicleSpecVO);
	}

	public static void clearAllSymptoms(HttpServletRequest request){
		VehicleSpecVO vehicleSpecVO = getVehicleSpecVO(request);
		vehicleSpecVO.removeAllSymptoms();
		setVehicleSpecVO(request, vehicleSpecVO);
	}

	/**
	 *
	 * @param req
	 * @return value of the ChangeStatus Attribute from HttpSession and
	 * in case when ChangeStatus is not set, 0 (zero) is returned
	 */
	public static int getChangeStatus(HttpServletRequest req){
		HttpSession session = req.getSession();
		String  sChangeStatus = (String)session.getAttribute(CHANGE_STATUS);
		// An unset status counts as 0. setChangeStatus stores the value as a String, so it is
		// parsed back here.
		if (sChangeStatus == null) return 0;
		return Integer.parseInt(sChangeStatus);
	}

	/**
	 *
	 * @param req
	 * @return current Locale
	 */
	public static Locale getCurrentLocale(HttpServletRequest req){
		HttpSession session = req.getSession();
		return (Locale)session.getAttribute(org.apache.struts.Globals.LOCALE_KEY);
	}

	public static String getCurrentShoppingListId(HttpServletRequest req){
		HttpSession session = req.getSession();
		return (String)session.getAttribute(ATTRIBUTE_CURRENT_SHOPPINGLIST_ID);
	}
	/**
	 *
	 * @param req HttpServletRequest
	 * @return customer number from the session and if there are no data in session is returned empty string ""
	 */
	public static String getCustomerNr(HttpServletRequest req){
		HttpSession session = req.getSession();
		String retStr = (String)session.getAttribute(ATTRIBUTE_CUSTOMERNO);
		return (retStr == null)? "": retStr;
	}

	/**
	 * Joins symptom ids with commas and no trailing comma, e.g. ids 12 and 40 give "12,40".
	 * Returns "" when there are no symptoms.
	 */
	public static synchronized String getDiagnosticCscSymptomList(HttpServletRequest req){
		Collection col = getSymptomColl(req);
		StringBuffer ids = new StringBuffer();
		if (col != null){
			Iterator it = col.iterator();
			while (it.hasNext()){
				RecentSymptomVO recentSymptomVOtemp = (RecentSymptomVO) it.next();

				ids.append(recentSymptomVOtemp.getSymptomId());
				if (it.hasNext()) ids.append(",");
			}
		}
		return ids.toString();
	}

	public static boolean getDiagnosticFaultTraceActive(HttpServletRequest req){

		HttpSession session = req.getSession();
		// The flag is stored as the text "true" or "false". An unset attribute becomes "null",
		// which parses to false, so a missing flag reads as false.
		return new Boolean(String.valueOf(session.getAttribute(ATTRIBUTE_DIAGNOSTICFAULTTRACEACTIVE)));

	}

	/**
	 * get DMSCacheForm attribute from HttpSession if not exist return new instance of
	 * the DMSCacheForm and not never return null
	 *
	 * @param req
	 * @return DMSCacheForm
	 */
	public static DMSCacheForm getDmsCacheForm(HttpServletRequest req){

		HttpSession session = req.getSession();
		Object o = session.getAttribute(ATTRIBUTE_DMSCACHEFORM);
		// The new form is not put into the session; callers must call setDmsCacheForm for changes
		// to persist.
		if (o == null) {
			o = new DMSCacheForm();
		}

		return (DMSCacheForm)o;
	}

	public static String getExteriorColorCode(HttpServletRequest req) {

		String exterioColorCode = "";
		HttpSession session = req.getSession();
		VehicleSpecVO vehicleSpecVO = (VehicleSpecVO)session.getAttribute(ATTRIBUTE_VEHICLESPECVO);
		// Requires a profile with a Qw90vo in the session, otherwise throws NullPointerException.
		String qw90Color = vehicleSpecVO.getQw90vo().getVehicleColorCode();
		//Check for null strings when comparing null
		if (qw90Color == null || qw90Color.equals("null") || qw90Color.trim().length() == 0) {
			String dmsColor = vehicleSpecVO.getDmsvo().getExteriorColorCode();
			//Check for null strings when comparing null
			if (dmsColor != null && !dmsColor.equals("null") && dmsColor.trim().length() != 0) {
				exterioColorCode = dmsColor;
			}
		} else {
			exterioColorCode = qw90Color;
		}

		return exterioColorCode;

	}

	public static String getFunctionGroup(HttpServletRequest req){

		return (String)req.getSession().getAttribute(ATTRIBUTE_FUNCTION_GROUP);
	}

    public static LoginForm getLoginForm(HttpServletRequest httpServletRequest)
    {
	return    (LoginForm)httpServletRequest.getSession().getAttribute(ATTRIBUTE_LOGINFORM);
    }

	public static int getNumbersOfActiveSessions(ActionServlet actionServlet) {
		int answer = 0;
		try{
			// Any failure, including a value of the wrong type, is logged and yields 0, as does a
			// missing attribute.
			Integer activeSessions = (Integer) actionServlet.getServletContext().getAttribute("contextSessions");
			if (activeSessions != null) {
				answer = activeSessions.intValue();
			}
		}catch(Exception e){
			log.error("Error when getting number of active sessions",e);
			answer = 0;
		}
		return answer;
	}



	/**
	 * get attribute openenedMenuPring from current session
	 * if not exist return default value as false, otherwise return value from the session.
	 *
	 * @param req
	 * @return value of the openedMenupricing attribute, false if not set
	 */
	public static boolean getOpenedMenupricing(HttpServletRequest req){

		HttpSession session = req.getSession();
		Boolean retBool = (Boolean)session.getAttribute(ATTRIBUTE_OPENEDMENUPRICING);
	    log.info("openedMenupring = " + retBool);
		if (retBool == null) return false;

		return retBool.booleanValue();
	}

	public static IQualifiersBean getQualifierBean(HttpServletRequest req) {
		Object o = req.getSession().getAttribute("qualifierBean");
        if (o != null) {
        	return (IQualifiersBean)o;
        }
        return null;
	}


    /**
     * Returns null when the profile has no symptom with this id, otherwise a new SymptomSessionVO
     * wrapping it.
     */
    public static synchronized SymptomSessionVO getSymptom(HttpServletRequest request, String id){
        VehicleSpecVO vehicleSpecVO = getVehicleSpecVO(request);
        RecentSymptomVO recentSymptomVO = vehicleSpecVO.getSymptom(id);

        SymptomSessionVO answer = null;
        if(recentSymptomVO!=null)
        {
            answer = new SymptomSessionVO(recentSymptomVO);
        }

        return answer;
    }



    public static synchronized Collection getSymptomColl(HttpServletRequest req){
        Collection answer = (getVehicleSpecVO(req)).getSymptomColl();
		return answer;
	}

	public static synchronized SymptomOrientationVO getSymptomOrientation(HttpServletRequest req){
		HttpSession session = req.getSession();
		return (SymptomOrientationVO)session.getAttribute(ATTRIBUTE_SYMPTOMORIENTATION);
	}

	/**
	 * get SyncUtilBean attribute from HttpSession
	 *
	 * @param req
	 * @return SyncUtilBean
	 */
	public static ISyncUtilBean getSyncUtilBean(HttpServletRequest req){
		HttpSession session = req.getSession();
		return (ISyncUtilBean)session.getAttribute(ATTRIBUTE_SYNCUTILBEAN);
	}

	/**
	 * get TabForm attribute from HttpSession
	 *
	 * @param req
	 * @return TabForm
	 */
	public static TabForm getTabForm(HttpServletRequest req){
		HttpSession session = req.getSession();
		return (TabForm)session.getAttribute(ATTRIBUTE_TABFORM);
	}

	/**
	 * getTotalNumberOfLogins
	 * @return int
	 */
	public static synchronized int getTotalNumberOfLogins() {
	    return totalNumberOfLogins;
	}

	public static String getTpQualifierId(HttpServletRequest httpServletRequest){

		return (String)httpServletRequest.getSession().getAttribute("tp_QualifierId");
	}

	public static IUserSubscription getUserSubscription(HttpServletRequest req){
		HttpSession session = req.getSession();
		return (IUserSubscription)session.getAttribute(ATTRIBUTE_IUSERSUBSCRIPTION);
	}

	public static UserSessionVO getUserVO(HttpServletRequest req){
		HttpSession session = req.getSession();
		return getUserVO(session);
	}
	/**
	 * Overload for callers that hold only the session.
	 */
	public static UserSessionVO getUserVO(HttpSession session){
		return (UserSessionVO)session.getAttribute(ATTRIBUTE_USERVO);
	}

	public static String getValidUpholsteryCodes(HttpServletRequest req){
		HttpSession session = req.getSession();
		VehicleSpecVO vehicleSpecVO = (VehicleSpecVO)session.getAttribute(ATTRIBUTE_VEHICLESPECVO);
		return vehicleSpecVO.getQw90vo().getValidUpholsteryCodes();
	}

	/**
	 * get Array of VehicleSpecVO attributes from HttpSession
	 * @param req
	 * @return VehicleSpecVO[]
	 */
	public static VehicleSpecVO[] getVehicleSpecArray(HttpServletRequest req){
	    HttpSession session = req.getSession();
		return getVehicleSpecArray(session);
	}

	/**
	 * get Array of VehicleSpecVO attributes from HttpSession
	 * @param session
	 * @return VehicleSpecVO[]
	 */
	public static VehicleSpecVO[] getVehicleSpecArray(HttpSession session){

		return (VehicleSpecVO[])session.getAttribute(ATTRIBUTE_VEHICLESPECARRAY);
	}

	public static VehicleSpecVO getVehicleSpecVO(HttpServletRequest req){
	    HttpSession session = req.getSession();
		return getVehicleSpecVO(session);
	}


	public static VehicleSpecVO getVehicleSpecVO(HttpSession session){

		return (VehicleSpecVO)session.getAttribute(ATTRIBUTE_VEHICLESPECVO);
	}

	/**
	 *
	 * @param req
	 * initSessionListener - creates a SessionListener and sets it as attribute
	 * into session
	 */
	public static void initSessionListener(HttpServletRequest req){

		HttpSession session = req.getSession();
		// A new listener on each call replaces any previous one stored under the same key.
		SessionListener sessionListener = new SessionListener();
		session.setAttribute(ATTRIBUTE_SESSIONLISTENER, sessionListener);

	}

	/**
	 * Method to remove the session listener from the session object
	 * @param req
	 */
	public static void invalidateSessionListener(HttpServletRequest req){
		HttpSession session = req.getSession();
		session.removeAttribute(ATTRIBUTE_SESSIONLISTENER);

	}

	public static boolean isDiagnosticFaultTraceActive(HttpServletRequest req){
		return SessionHandler.getDiagnosticFaultTraceActive(req);
	}


	/**
	* This method checks if the Vehicle Profile has been
	* changed, everytime after this method has been
	* called it will return false until the Vehicle Profile
	* has been marked as changed again.
	*
	* @param req
	* @return true if Profile has been changed.
	*/
	public static boolean isVehicleProfileChanged(HttpServletRequest req) {
	    // Read and clear: a true value is reset to false, so only the first caller after
	    // setVehicleProfileChanged sees true.
	    HttpSession session = req.getSession();
	    Boolean bool = (Boolean)session.getAttribute(ATTRIBUTE_VEHICLE_PROFILE_CHANGED);
	    boolean answer = false;
	    if(bool!=null)
	    {
	        answer = bool.booleanValue();
	    }
	    if(answer)
	    {
	        session.setAttribute(ATTRIBUTE_VEHICLE_PROFILE_CHANGED, Boolean.FALSE);
	    }
	    return answer;
	}


	public static synchronized void removeSymptom(HttpServletRequest req, SymptomSessionVO symptomSessionVO)
	{
		VehicleSpecVO vehicleSpecVO = getVehicleSpecVO(req);
		vehicleSpecVO.removeSymptom(symptomSessionVO.remap());
		setVehicleSpecVO(req, vehicleSpecVO);
	}




    /**
	 * Method to reset the exteriorColorCode of the current Vehicle Profile.
	 *
	 * @param req
	 */
	public static void resetExteriorColorCode(HttpServletRequest req){

		HttpSession session = req.getSession();
		VehicleSpecVO vehicleSpecVO = (VehicleSpecVO)session.getAttribute(ATTRIBUTE_VEHICLESPECVO);
		// The empty string makes getExteriorColorCode fall back to the DMS colour.
		vehicleSpecVO.getQw90vo().setVehicleColorCode("");

	}

	/**
	 * Method to reset the ValidUpholsteryCodes of the current Vehicle Profile.
	 *
	 * @param req
	 */
	public static void resetValidUpholsteryCodes(HttpServletRequest req){

		HttpSession session = req.getSession();
		VehicleSpecVO vehicleSpecVO = (VehicleSpecVO)session.getAttribute(ATTRIBUTE_VEHICLESPECVO);
		vehicleSpecVO.getQw90vo().setValidUpholsteryCodes(null);

	}

	/**
	 * set attribute ASInstanceId into HttpSession
	 *
	 * @param req
	 * @param asInstanceId
	 */
	public static void setASInstanceId(HttpServletRequest req, String asInstanceId){
		HttpSession session = req.getSession();

		session.setAttribute(ATTRIBUTE_ASINSTANCEID, asInstanceId);
	}



	/**
	 * set attribute into HttpSession to show when components are locked and when they are not,
	 * it is for optimization perform some operations faster and when there are not any changes in data
	 *
	 * @param req
	 * @param changeStatus
	 */
	public static void setChangeStatus(HttpServletRequest req, int changeStatus){
		HttpSession session = req.getSession();

		session.setAttribute(CHANGE_STATUS, Integer.toString(changeStatus));
	}

	/**
	 *
	 * @param req
	 * @param recentSymptomVOColl Collection
	 */
	public static synchronized void setCscSymptomList(HttpServletRequest req, Collection recentSymptomVOColl){
		HttpSession session = req.getSession();
		// With no profile stored, setVehicleSpecVO below receives null and so also removes the
		// SyncUtilBean.
		VehicleSpecVO vehicleSpecVO = getVehicleSpecVO(session);
		if (vehicleSpecVO != null){
			vehicleSpecVO.setSymptomColl(recentSymptomVOColl);
		} else {
			log.error("No active profile in session cant save symptomCollection in session");
		}
		setVehicleSpecVO(req, vehicleSpecVO);
	}

	public static void setCurrentShoppingListId(HttpServletRequest req, String id){
		HttpSession session = req.getSession();
		session.setAttribute(ATTRIBUTE_CURRENT_SHOPPINGLIST_ID, id);

	}

	/**
	 *
	 * @param req HttpServletRequest
	 * @param customerNo String as customer Nr - it could be empty as ""
	 */
	public static void setCustomerNr(HttpServletRequest req, String customerNo){
		HttpSession session = req.getSession();

		session.setAttribute(ATTRIBUTE_CUSTOMERNO, customerNo);

	}

	public static void setDiagnosticFaultTraceActive(HttpServletRequest req, boolean bo){

		HttpSession session = req.getSession();
		log.debug(" setDiagnosticFaultTraceActive " +  String.valueOf(bo));
		// Stored as a String to match how getDiagnosticFaultTraceActive parses it.
		session.setAttribute(ATTRIBUTE_DIAGNOSTICFAULTTRACEACTIVE, String.valueOf(bo));

	}

	/**
	 * set DMSCacheForm into HttpSession
	 * @param req
	 * @param dmsCacheForm
	 */
	public static void setDmsCacheForm(HttpServletRequest req, DMSCacheForm dmsCacheForm){

		HttpSession session = req.getSession();
		session.setAttribute(ATTRIBUTE_DMSCACHEFORM, dmsCacheForm);
	}

	/**
	 *
	 * @param req
	 * @param openedMenupring
	 */
	public static void setOpenedMenupricing(HttpServletRequest req, boolean openedMenupring){

		HttpSession session = req.getSession();
	    log.info("openedMenupring = " + openedMenupring);
		session.setAttribute(ATTRIBUTE_OPENEDMENUPRICING, new Boolean(openedMenupring));
	}

	public static synchronized void setSymptomOrientation(HttpServletRequest req, SymptomOrientationVO sympOrientationVO){
		HttpSession session = req.getSession();

		session.setAttribute(ATTRIBUTE_SYMPTOMORIENTATION, sympOrientationVO);
	}

	public static void setUserSubscription(HttpServletRequest req, IUserSubscription userSubscription){
		HttpSession session = req.getSession();

		session.setAttribute(ATTRIBUTE_IUSERSUBSCRIPTION, userSubscription);
	}

	public static void setUserVO(HttpServletRequest req, UserSessionVO userSessionVO){

		HttpSession session = req.getSession();
		session.setAttribute(ATTRIBUTE_USERVO, userSessionVO);

	}

	/**
	 * Method to mark that the vehicle profile has changed, see isVehicleProfileChanged.
	 *
	 * @param req the HTTP request
	 *
	 */
	public static void setVehicleProfileChanged(HttpServletRequest req) {
	    req.getSession().setAttribute(ATTRIBUTE_VEHICLE_PROFILE_CHANGED, Boolean.TRUE);
	}


    /**
     * set attribute VehicleSpecVO into HttpSession and set the change status
     * @param req
     * @param vehicleSpecVO VehicleSpecVO
     */
    public static void setVehicleSpecAndChangeStatus(HttpServletRequest req, VehicleSpecVO vehicleSpecVO){
        // The profile is stored before the change status is written.
        setVehicleSpecVO(req, vehicleSpecVO);
        setChangeStatus(req, 2);
    }

    /**
     * set array of the attributes VehicleSpecVO into HttpSession
     * @param req
     * @param vehicleSpecArray
     */
    public static void setVehicleSpecArray(HttpServletRequest req, VehicleSpecVO[] vehicleSpecArray){
        HttpSession session = req.getSession();

        session.setAttribute(ATTRIBUTE_VEHICLESPECARRAY, vehicleSpecArray);
    }





    /**
     * A null profile removes both the profile and the SyncUtilBean. Usage logging and the
     * profile-id lookup run only for a non-null profile. Tab enablement runs in every case.
     */
    public static void setVehicleSpecVO(HttpServletRequest req, VehicleSpecVO vehicleSpecVO){
		HttpSession session = req.getSession();

		if(vehicleSpecVO != null)
		{
		session.setAttribute(ATTRIBUTE_VEHICLESPECVO, vehicleSpecVO);
		}
		else
		{
			session.removeAttribute(ATTRIBUTE_VEHICLESPECVO);
			session.removeAttribute(ATTRIBUTE_SYNCUTILBEAN);
		}
		// Usage Logger
		if(vehicleSpecVO!=null)
		{
			// Usage-log failures are logged and swallowed, so storing the profile still completes.
			try{
				// Use UsageLogHelper to make extraction of values here
				UsageLogInfo usageLogInfo = new UsageLogInfo();
				usageLogInfo = UsageLogHelper.getUsageLogInfoForVehicleProfile(req, usageLogInfo);
				// and log them
				UsageLogger.log(usageLogInfo);
			} catch (VidaException ve) {
				log.error("Unable to write usage log entry", ve);
			}
		}


			if ((vehicleSpecVO != null) && (vehicleSpecVO.getIdList() != null)) {
				try {
					ManageVehicleProfileId manageVehicleProfileId =
						new ManageVehicleProfileId();

					// Passes a copy of the id list rather than the profile's own collection.
					ArrayList list = new ArrayList(vehicleSpecVO.getIdList());
					manageVehicleProfileId.getValidProfileForSelectedBuilder(list);
				} catch (VidaException e) {
					log.error("Error preparing for lookup of validprofiles");
				}
			}

		// tabForm must be present in the session; unlike vehicleProfileTabForm it is not
		// null-checked.
		TabForm tabForm = (TabForm)session.getAttribute(ATTRIBUTE_TABFORM);
		VehicleProfileTabForm vehicleProfileTabForm = (VehicleProfileTabForm)session.getAttribute(ATTRIBUTE_VEHICLEPROFILETABFORM);
		if (vehicleProfileTabForm != null) {
			SymptomManager symptomManager = new SymptomManager();
			// vehicleSpecVO may be null here when the profile has just been cleared.
			if (symptomManager.enable(vehicleSpecVO)) {
				vehicleProfileTabForm.setSymptom("enabled");
			} else {
				vehicleProfileTabForm.setSymptom("disabled");
			}
		}

		// Only tabs the user subscribes to are re-evaluated; the others keep their previous state.
		if (tabForm.doesSubscribeDiagnostic() ) {
			Diagnostic diagnostic = new Diagnostic();
			if ( diagnostic.enable(vehicleSpecVO)) {
				tabForm.setDiagnostic("enabled");
			} else {
				tabForm.setDiagnostic("disabled");
			}
		}
		if (tabForm.doesSubscribeInformation() ) {
			InformationManager informationManager = new InformationManager();
			if ( informationManager.enable(vehicleSpecVO)) {
				tabForm.setInformation("enabled");

			} else {
				tabForm.setInformation("disabled");
			}
		}


    }

}
