/*
 * Gives web code typed access to per-request session state by forwarding most reads, writes and
 * resets to the static SessionHandler, which holds the actual session attributes. A few methods do
 * work of their own: building the free-text title from the session language, loading and remapping
 * a user from storage, wrapping the session vehicle spec, and assembling a vehicle spec with its
 * profile id list before storing it. setUserVO converts the UserVO through UserSessionRemap before
 * storing, so the session holds the remapped UserSessionVO.
 */
package com.melbevan.vcc.vida.access.web.impl;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.subscription.IUserSubscription;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;
import com.melbevan.vcc.vida.bl.access.UserReader;
import com.melbevan.vcc.vida.access.bl.basedata.ManageVehicleProfileId;
import com.melbevan.vcc.vida.access.bl.basedata.VehicleReader;
import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;
import com.melbevan.vcc.vida.access.web.ISyncUtilBean;
import com.melbevan.vcc.vida.access.web.SessionHelper;
import com.melbevan.vcc.vida.access.web.action.DMSCacheForm;
import com.melbevan.vcc.vida.access.web.action.TabForm;
import com.melbevan.vcc.vida.access.web.session.SessionHandler;
import com.melbevan.vcc.vida.access.web.vo.LanguageSessionVO;
import com.melbevan.vcc.vida.access.web.vo.UserSessionRemap;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;
import com.melbevan.vcc.vida.access.web.vo.VehicleSpecSessionVO;

import java.util.Collection;
import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

import org.apache.log4j.Logger;

public class SessionHelperImpl implements SessionHelper{

    /**
     * Logger for this class; used to report missing user or language data in the free-text title
     * and failures swallowed while setting a vehicle profile.
     */
    Logger log = Logger.getLogger(SessionHelperImpl.class);

	// ********************************************************************************
	// CLASS CONSTRUCTOR
	// ********************************************************************************
	public SessionHelperImpl() {
		super();
	}

	// ********************************************************************************
	// PUBLIC METHODS
	// ********************************************************************************			
	
	/**
	 * @see com.melbevan.vcc.vida.access.web.SessionHelper#getCurrentLocale(HttpServletRequest)
	 */
	public Locale getCurrentLocale( HttpServletRequest req ) {
		return SessionHandler.getCurrentLocale( req);
	}
	
	/**
	 * @see com.melbevan.vcc.vida.access.web.SessionHelper#getCurrentShoppingListId(HttpServletRequest)
	 */
	public String getCurrentShoppingListId(HttpServletRequest req) {
		return SessionHandler.getCurrentShoppingListId(req);
	}
	
	/**
	 * @see com.melbevan.vcc.vida.access.web.SessionHelper#getDmsCacheForm(HttpServletRequest)
	 */
	public DMSCacheForm getDmsCacheForm(HttpServletRequest req) {
		return SessionHandler.getDmsCacheForm(req);
	}
	
	/**
	 * @see com.melbevan.vcc.vida.access.web.SessionHelper#getEpcFreeTextTitle(HttpServletRequest)
	 */
	public String getEpcFreeTextTitle(HttpServletRequest req) {
		// Builds the title as "epcfts_" followed by the session language code, for example
		// language "en" gives "epcfts_en"; when the user or language is missing only an error is
		// logged, and the empty buffer yields an empty string.
		StringBuffer answer= new StringBuffer();
		UserSessionVO userSessionVo= SessionHandler.getUserVO(req);
		if(userSessionVo!=null) {
			LanguageSessionVO languageVo= userSessionVo.getLanguageSession();
			if(languageVo!=null) {
				String language= languageVo.getLanguageCode();
				answer.append("epcfts_").append(language);
				log.debug(new StringBuffer("EpcFreeText title: ").append(answer.toString()).toString());
			}
			else {
				log.error("Language was null when getting epcfts");
			}
		}
		else {
			log.error("UserSessionVo was null when getting epcfts");
		}
		return answer.toString();
	}
	
	/**
	 * @see com.melbevan.vcc.vida.access.web.SessionHelper#getExteriorColorCode(HttpServletRequest)
	 */
	public String getExteriorColorCode(HttpServletRequest req) {
		return SessionHandler.getExteriorColorCode(req);
	}
	
	/**
	 * @see com.melbevan.vcc.vida.access.web.SessionHelper#getSyncUtilBean(HttpServletRequest)
	 */
	public ISyncUtilBean getSyncUtilBean(HttpServletRequest req) {
		return SessionHandler.getSyncUtilBean(req);
	}
	
	/**
	 * @see com.melbevan.vcc.vida.access.web.SessionHelper#getTabForm(HttpServletRequest)
	 */
	public TabForm getTabForm(HttpServletRequest req) {
		return SessionHandler.getTabForm(req);
	}
	
	/**
	 * Reads the user with the given id and remaps it to a session VO.
	 * Returns null if the user can't be read.
	 */
	public UserSessionVO getUserSessionVO(String userId) {
		// Any VidaException from reading or remapping the user becomes a null return, so callers
		// must check for null.
		try{
			// UserReader loads the stored user by id; the remap then turns it into the session
			// form used by the rest of the web layer.
			UserVO user= UserReader.getUserVO(userId);
			return new UserSessionRemap().remap(user);
		}
		catch(VidaException ve){
			return null;
		}
	}
	
	/**
	 * @see com.melbevan.vcc.vida.access.web.SessionHelper#getUserSessionVO(HttpServletRequest)
	 */
	public UserSessionVO getUserSessionVO(HttpServletRequest req) {
		// Returns whatever SessionHandler holds, which can be null when no user is in session;
		// setVehicleProfile depends on a user being present.
		return SessionHandler.getUserVO(req);
	}
	
	/**
	 * @see com.melbevan.vcc.vida.access.web.SessionHelper#getUserSubscription(HttpServletRequest)
	 */
	public IUserSubscription getUserSubscription(HttpServletRequest req) {
		return SessionHandler.getUserSubscription(req);
	}
	
	/**
	 * @see com.melbevan.vcc.vida.access.web.SessionHelper#getValidUpholsteryCodes(HttpServletRequest)
	 */
	public String getValidUpholsteryCodes(HttpServletRequest req){
		return SessionHandler.getValidUpholsteryCodes(req);									  
	}

	/**
	 * @see com.melbevan.vcc.vida.access.web.SessionHelper#getVehicleProfileChangeStatus(HttpServletRequest)
	 */
	public int getVehicleProfileChangeStatus(HttpServletRequest req) {
		// The change status is an int kept by SessionHandler; resetVehicleProfileChangeStatus sets
		// it back to NO_CHANGE and setVehicleProfile updates it together with the spec.
		return SessionHandler.getChangeStatus(req);
	}
	
	/**
	 * @see com.melbevan.vcc.vida.access.web.SessionHelper#getVehicleSpecArray(HttpServletRequest)
	 */
	public VehicleSpecVO[] getVehicleSpecArray(HttpServletRequest req) {
		return SessionHandler.getVehicleSpecArray(req);
	}
	
	/**
	 * @see com.melbevan.vcc.vida.access.web.SessionHelper#getVehicleSpecSessionVO(HttpServletRequest)
	 */
	public VehicleSpecSessionVO getVehicleSpecSessionVO(HttpServletRequest req) {
		// The spec is read once to test for null and again to build the wrapper; with no spec in
		// session the method returns null, not an empty wrapper.
		VehicleSpecVO vehicleSpecVO = SessionHandler.getVehicleSpecVO(req);
		if (vehicleSpecVO != null) {
			return new VehicleSpecSessionVO(SessionHandler.getVehicleSpecVO(req));
		}
		else {
		return null; 
		}
	}
	
	/**
	 * @see com.melbevan.vcc.vida.access.web.SessionHelper#isVehicleProfileChanged(HttpServletRequest)
	 */
	public boolean isVehicleProfileChanged(HttpServletRequest request) {
		return SessionHandler.isVehicleProfileChanged(request);
	}
	
	/**
	 * @see com.melbevan.vcc.vida.access.web.SessionHelper#resetExteriorColorCode(HttpServletRequest)
	 */
	public void resetExteriorColorCode(HttpServletRequest req) {
		SessionHandler.resetExteriorColorCode(req);
	}
	
	/**
	 * @see com.melbevan.vcc.vida.access.web.SessionHelper#resetValidUpholsteryCodes(HttpServletRequest)
	 */
	public void resetValidUpholsteryCodes(HttpServletRequest req){
		SessionHandler.resetValidUpholsteryCodes(req);
	}

	/**
	 * @see com.melbevan.vcc.vida.access.web.SessionHelper#resetVehicleProfileChangeStatus(HttpServletRequest)
	 */
	public void resetVehicleProfileChangeStatus(HttpServletRequest req) {
		// NO_CHANGE is written as the change status to reset it.
		SessionHandler.setChangeStatus(req, NO_CHANGE);
	}

	/**
	 * @see com.melbevan.vcc.vida.access.web.SessionHelper#setCurrentShoppingListId(HttpServletRequest, String)
	 */
	public void setCurrentShoppingListId(HttpServletRequest req, String id) {
		SessionHandler.setCurrentShoppingListId(req, id);
	}
	
	/**
	 * @see com.melbevan.vcc.vida.access.web.SessionHelper#setUserSubscription(HttpServletRequest, IUserSubscription)
	 */
	public void setUserSubscription(HttpServletRequest req, IUserSubscription userSubscription) {
		SessionHandler.setUserSubscription(req, userSubscription);
	}
	
	/**
	 * @see com.melbevan.vcc.vida.access.web.SessionHelper#setUserVO(HttpServletRequest, UserVO)
	 */
	public void setUserVO(HttpServletRequest req, UserVO userVO) {
		// The argument is converted by UserSessionRemap before storage, so getUserSessionVO(req)
		// later returns the remapped object, not the UserVO passed in.
		SessionHandler.setUserVO(req, new UserSessionRemap().remap(userVO));
	}
	
	/**
	 * @see com.melbevan.vcc.vida.access.web.SessionHelper#setVehicleProfile(HttpServletRequest, String)
	 */
	public void setVehicleProfile(HttpServletRequest req, String vehicleProfileId) {
		try{
			// First step: look up the stored vehicle for the profile id and convert it into a
			// VehicleSpecVO.
			VehicleSpecVO vehicleSpecVO= VehicleSpecVO.valueOf(
				new VehicleReader().findVehicleByVehicleProfileId(vehicleProfileId)
			);
			// The partner group comes from the session user, so a user must already be in session;
			// without one this chain throws and the catch below only logs it.
			vehicleSpecVO.setPartnerGroup(getUserSessionVO(req).getPartnerGroupVOBasedata().getId());

			// The id list is computed from the spec as filled so far, partner group included, and
			// attached so the inclusion checks can later compare id lists.
			Collection l= new ManageVehicleProfileId().findVehicleProfileIdList(
				vehicleSpecVO
			);
			vehicleSpecVO.setIdList(l);

			// Spec and change status are written in one SessionHandler call; if any earlier step
			// fails, nothing is written to the session.
			SessionHandler.setVehicleSpecAndChangeStatus(req, vehicleSpecVO);
		}catch(Exception ve){
				// Any failure is only logged: the caller gets no signal, and the previous vehicle
				// spec and change status stay in the session.
				log.error("Exception when setting vehicle profile: ", ve);
		}
	}

	/**
	 * @see com.melbevan.vcc.vida.access.web.SessionHelper#setVehicleSpecArray(HttpServletRequest, VehicleSpecVO[])
	 */
	public void setVehicleSpecArray(HttpServletRequest req, VehicleSpecVO[] vehicleSpecArray) {
		SessionHandler.setVehicleSpecArray(req, vehicleSpecArray);
	}
}
