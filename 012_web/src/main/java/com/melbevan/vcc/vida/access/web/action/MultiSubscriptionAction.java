package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.subscription.IUserSubscription;
import com.melbevan.vcc.vida.data.subscription.UserSubscriptionFactory;
import com.melbevan.vcc.vadis2004.common.utils.SignatureHandlerClient;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.access.web.session.SessionHandler;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;

import java.io.IOException;
import java.util.Date;
import java.util.List;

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
 * Action class that selects a subscription for the logged in user.
 */
public class MultiSubscriptionAction extends Action {

	private static Logger log = Logger.getLogger(MultiSubscriptionAction.class);

	/**
	 * On success forwards to "success"; on a blank id or any failure falls through to "reload"
	 * with the subscription list copied back.
	 */
	public ActionForward execute(ActionMapping actionMapping,
		ActionForm actionForm,
		HttpServletRequest httpServletRequest,
		HttpServletResponse httpServletResponse) throws ServletException, IOException {
		log.info("Starting MultiSubscriptionAction");
		MultiSubscriptionForm multiSubscriptionForm = (MultiSubscriptionForm)actionForm;

		// Get the subscription id from the input form
		String subscriptionId = multiSubscriptionForm.getSubscriptionId();

		// Retrieve login form from session
		LoginForm loginForm = SessionHandler.getLoginForm(httpServletRequest);

		      // Set default forward to null
               ActionForward af = null;

		   ActionErrors errors = new ActionErrors();

		// We have a subscriptionId, so let's try logging in with it
		if(subscriptionId.trim().length() > 0) {

			// To login (or select a subscriptionid), we just create a new UserSubscription
			// object, with the current user information.

			// Retrieve the license key from session
			UserSessionVO userSessionVO = SessionHandler.getUserVO(httpServletRequest);
			// Assumes a user VO is in session here; if it is missing this throws outside the try
			// below.
			byte[] xmlLicenseKey = userSessionVO.getLicenceKey();

			try {
				// Instance information
				ASInstanceVO asInstanceVO = CacheHandler.getAsInstanceVO();

				// Vehicle model list
				List modelList = CacheHandler.getAllVehicleModelCids();

				// The stored key is signed; the factory is given the unsigned payload, so this
				// must happen before the subscription is built.
				xmlLicenseKey =  SignatureHandlerClient.getUnsignedData(xmlLicenseKey);
				
				// Create a new UserSubscription
				IUserSubscription userSubscription = UserSubscriptionFactory.getUserSubscription(xmlLicenseKey, subscriptionId, asInstanceVO, modelList, new Date());
			
				// Store the user subscription into the session
				SessionHandler.setUserSubscription(httpServletRequest, userSubscription);

				// Set the forward to success
				af = actionMapping.findForward("success");
			}
			catch (VidaException ve) {
				// Problem with the subscription data, so we just add an error (the forward stays null
				// and the page is reloaded below)
			        log.error("Vadis Exception when selecting sub: ", ve);
				// Both failure kinds leave af null, which sends the request down the reload path
				// with these errors.
				errors.add("normalerror", new ActionError("Vadis Exception"));
			} catch (Exception e) {
				log.error("Unknown Exception when selecting sub: ", e);
				errors.add("normalerror", new ActionError("Other exception"));
			} 
		}

		log.debug(new StringBuffer("subscription id is: ").append(multiSubscriptionForm.getSubscriptionId()).toString());


		// no subscription selected
		if( af==null)
		{
			// show the selection page again
			af =  actionMapping.findForward("reload");
			//save error when we have failed
			if (!errors.isEmpty()) {
			    saveErrors(httpServletRequest, errors);
			}
			// copy the valid subscriptions from the login form
			if( loginForm != null) {
				// The list is re-copied on every reload because this form does not keep it between
				// requests.
				multiSubscriptionForm.setValidSubscriptionList(loginForm.getValidSubscriptionList());
				log.debug(new StringBuffer("size loginForm of list: ").append(loginForm.getValidSubscriptionList().size()).toString());
				log.debug(new StringBuffer("size our of list: ").append(multiSubscriptionForm.getValidSubscriptionList().size()).toString());
			}
			else {
				log.error("loginForm is null :-(");
			}

		}

		// Return the action forward
		return af;
	}
}
