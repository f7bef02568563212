package com.melbevan.vcc.vida.access.web;

import com.melbevan.vcc.vida.data.subscription.IUserSubscription;
import com.melbevan.vcc.vida.bl.vo.VehicleSpecVO;
import com.melbevan.vcc.vida.access.web.action.DMSCacheForm;
import com.melbevan.vcc.vida.access.web.action.TabForm;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;
import com.melbevan.vcc.vida.access.web.vo.VehicleSpecSessionVO;

import java.util.Locale;

import javax.servlet.http.HttpServletRequest;

/**
 * A SessionHelper handles application related session handling, such as retrieving the user and
 * vehicle profile from the session.
 * This cannot be a library class, since it depends on the architecture used.
 *
 * @stereotype session-helper
 */
public interface SessionHelper {

    /**
     * Resets the exterior color code.
     * @param request HttpServletRequest
     */
    void resetExteriorColorCode(HttpServletRequest request);
    /**
     * Returns the current exterior color code information.
     *
     * @param request HttpServletRequest
     *
     * @return String, empty string if not set.
     */
    String getExteriorColorCode(HttpServletRequest request);
    
    /**
     * This method will get the Vehicle Code for the Functions
     *
     * @param request
     * @return String
     */
    public String getEpcFreeTextTitle(HttpServletRequest request);

    /**
     * Returns the current Locale.
     *
     * @param request request
     * @return the current Locale
     */
    Locale getCurrentLocale(HttpServletRequest request);

    /**
     * Returns the vehicle specification representing the current vehicle profile.
     *
     * @param request request
     * @return vehicle profile
     */
    VehicleSpecVO[] getVehicleSpecArray(HttpServletRequest request);

    /**
     * Stores the given vehicle profile in the cache.
     *
     * @param request request
     * @param vehicleSpecArray vehicle spec array
     */
    void setVehicleSpecArray(HttpServletRequest request, VehicleSpecVO[] vehicleSpecArray);

    /**
     * Retrieves the user object from the cache based on the given cookie information.
     * @param requestCookie primary cookie
     * @return the user on the cache, null is not found
     */
    UserSessionVO getUserSessionVO(String requestCookie);
   
    /**
     * Returns the user currently logged in.
     * @param request request
     * @return userSession
     */
    UserSessionVO getUserSessionVO(HttpServletRequest request);

    /**
     * Constant indicating that the vehicle profiles are the same.
     */
    final int NO_CHANGE = 0;

    /**
     * Constant indicating that the vehicle profile has been specialised or generalised,
     * but not completely changed.
     */
    final int SPECIALISATION_GENERALISATION = 1;

    /**
     * Constant indicating that the vehicle profile has been changed.
     */
    final int CHANGE = 2;

    /**
     * Returns the vehicle profile change status information.
     *
     * @param request HttpServletRequest
     * @return one of the constants defined above
     */
    int getVehicleProfileChangeStatus(HttpServletRequest request);

    /**
     * Returns true if the vehicle profile has changed, false otherwise.
     *
     * @param request HttpServletRequest
     * @return boolean indicating if the vehicle profile has changed
     */
    boolean isVehicleProfileChanged(HttpServletRequest request);

    /**
     * Resets the vehicle profile change status information.
     * @param request HttpServletRequest
     */
    void resetVehicleProfileChangeStatus(HttpServletRequest request);

    /**
     * Sets the given initial vehicle profile.
     * @param request HttpServletRequest
     * @param vehicleProfile vehicle profile
     */
    void setVehicleProfile(HttpServletRequest request, String vehicleProfile);

    /**
     * Retrieves the vehicle profile session object.
     * @param request HttpServletRequest
     * @return VehicleSpecSessionVO
     */
    VehicleSpecSessionVO getVehicleSpecSessionVO(HttpServletRequest request);

    /**
     *
     * @param request HttpServletRequest
     * @return TabForm
     */
    public TabForm getTabForm(HttpServletRequest request);

	/**
	 *
	 * @param request HttpServletRequest
	 * @return IUserSubscription
	 *
	 */
	IUserSubscription getUserSubscription(HttpServletRequest request);

	/**
	 * Sets the users subscription information
	 * 
	 * @param request HttpServletRequest
	 * @param userSubscription The users subscription information
	 *
	 */
	void setUserSubscription(HttpServletRequest request, IUserSubscription userSubscription);


	/**
	 * Returns the DMS cache form tied to the given request's session.
	 */
	public DMSCacheForm getDmsCacheForm(HttpServletRequest request);


	/**
	 * Clears the stored valid upholstery codes so that the next getValidUpholsteryCodes reflects
	 * freshly set values.
	 */
	public void resetValidUpholsteryCodes(HttpServletRequest request);
	/**
	 * @param request
	 * @return the valid upholstery codes
	 */
	public String getValidUpholsteryCodes(HttpServletRequest request);


	/**
	 * @param request
	 * @return ISyncUtilBean
	 */
	public ISyncUtilBean getSyncUtilBean(HttpServletRequest request);
	
	/**
	 * Sets the current shopping list id.
	 *
	 * @param request HttpServletRequest
	 * @param shoppingListId shopping list id
	 *
	 */
	void setCurrentShoppingListId(HttpServletRequest request, String shoppingListId);

	/**
	 * Returns the current shopping list id.
	 *
	 * @param request HttpServletRequest
	 * @return the current shopping list id
	 *
	 */
	String getCurrentShoppingListId(HttpServletRequest request);

}
