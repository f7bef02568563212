package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.jdbc.access.vo.AdminRuleVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerOrgVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerTypeVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConfigVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;
import com.melbevan.vcc.vida.bl.access.AdminRuleReader;
import com.melbevan.vcc.vida.bl.access.CustomerOrgReader;
import com.melbevan.vcc.vida.bl.access.CustomerTypeReader;
import com.melbevan.vcc.vida.bl.access.UserReader;
import com.melbevan.vcc.vida.access.web.WebHelper;
import com.melbevan.vcc.vida.access.web.session.SessionHandler;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;

import java.io.IOException;
import java.sql.SQLException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpUtils;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**SettingsAction
 * Performs all HTTP request handling for the Settings JSPs.
 */
public class SettingsAction extends Action {
    private static final String TAB_FORM = "tabForm";

	private static Logger log = Logger.getLogger(SettingsAction.class);
		
    /**
     * This method is responsible for all HTTP request handling and 
     * forwarding to the next high level JSP.
     * 
     * @param mapping     the mapping passed in by the Struts framework
     * @param form        the ActionForm containing state from the JSP
     * @param httpRequest  The HTTP request from the browser
     * @param httpResponse The HTTP response
     * @return ActionForward indicating where user goes next
     * @throws IOException      for invalid or unavailable form
     * @throws ServletException for invalid or unavailable form
     */    
    public ActionForward execute(ActionMapping mapping, ActionForm form,
                                 HttpServletRequest httpRequest, HttpServletResponse httpResponse)
                                 throws IOException, ServletException {
    	
    	log.info("Starting SettingsAction");
    	// Every failure below is collected here instead of being thrown. A non-empty list sends
    	// the user to the "systems" forward at the end.
    	ActionErrors errors = new ActionErrors();

        SettingsForm settingsForm = (SettingsForm)form;
        SettingsHelper settingsHelper = new SettingsHelper();
        
        try {
                	
        	/* Get the user object from db. */
        	UserSessionVO userSessionVO = SessionHandler.getUserVO(httpRequest);
        	// The user, admin rule, customer org and customer type are read in this order, because
        	// each lookup needs an id taken from the record before it.
        	UserVO userVO = UserReader.getUserVO(userSessionVO.getUserId());
        	
        	/* Check if the user has a admin account. */
    		AdminRuleVO adminRuleVO = AdminRuleReader.getAdminRuleVO(
    				   userVO.getAdminRule().getId());
            CustomerOrgVO customerOrgVO = CustomerOrgReader.getCustomerOrgVO(
                                            userVO.getCustomerOrg().getId());
            CustomerTypeVO customerTypeVO = CustomerTypeReader.
            						getCustomerTypeVO(customerOrgVO.getCustomerType().getId());
        	String adminRule = adminRuleVO.getRuleCode();

        	// The rule code is matched against "ADMIN" ignoring case, so "admin" and "Admin" also
        	// grant admin.
        	if (SettingsForm.ADMIN.compareToIgnoreCase(adminRule) == 0) {
                settingsForm.setAdmin(true);
        	} else {
                settingsForm.setAdmin(false);
        	}    
            log.debug(new StringBuffer().append("Is user admin: ").append(
                    settingsForm.isAdmin()).toString());
            boolean isVCCInternal =  (customerTypeVO.isVCCInternalType() || 
                            customerTypeVO.isVCCType() ||
                            customerTypeVO.isSalesCompanyType() ||
                            customerTypeVO.isSalesCompanyInternalType());
            settingsForm.setIsVCCInternal(isVCCInternal);
        } catch (VidaException ve) {
        	/* If the user can't be read, the user is treated as non-admin. */
        	log.error("VidaException caught: ", ve);
            settingsForm.setAdmin(false);
        } catch (SQLException sqle) {
        	log.error("SQLException caught: ", sqle);
            settingsForm.setAdmin(false);
        }

        /* Put the DMSCacheForm in the SettingsForm. */
        DMSCacheForm dmsCacheForm = SessionHandler.getDmsCacheForm(httpRequest);          
        settingsForm.setDmsCacheForm(dmsCacheForm);
    	
    	String actionEventForm = settingsForm.getActionEvent();
    	// "startup" fills the form from stored configuration. It requires a TabForm in the session
    	// under "tabForm"; if that is absent, the failure lands in the generic error branch below.
    	if (actionEventForm.equals("startup")) {
    		try { 
                TabForm tabForm = (TabForm)httpRequest.getSession().getAttribute(TAB_FORM);
	    		if (tabForm.doesSubscribeDiagnostic() || tabForm.doesSubscribeSoftware()) {
	    			settingsForm.setDiagnostic("enabled");
	    		} else {
	    			settingsForm.setDiagnostic("disabled");	
	    		}
	    		
	            /* Get Server Config VO from db by helper method. */
	            ServerConfigVO serverConfigVO = settingsHelper.getServerConfigVO();
	            
	            /* Remap VCC Service data object to form bean. */
	            SettingsHelper.remap(settingsForm, serverConfigVO);

	            WebHelper webHelper = new WebHelper();
	            webHelper.getSessionHelper();
	            
			    // Hardcoded subscription expire time
				int expireTime = 365;
				// The subscription expiry is always 365 here and is not read from the
				// configuration.
				settingsForm.setSubscriptionExpireTime(String.valueOf(expireTime));
                log.debug(new StringBuffer().append("Expire subscription is: ").append(
                        expireTime).toString());
	            
	            
	            /* Get the URL to the j2534configurationApplication. */
	            String reqUrl = HttpUtils.getRequestURL(httpRequest).toString();
	            // The diagnostics URL is a sibling of the current request path. For example,
	            // ".../app/settings.do" becomes ".../app/Diagnostics/".
	            int reqUrlLastSlahIndex = reqUrl.lastIndexOf('/');
                String diagnosticsUrl =  
                    new StringBuffer().append(
                            reqUrl.substring(0, reqUrlLastSlahIndex)).append("/Diagnostics/").toString();
                settingsForm.setJ2534ConfigAppLaunchControlUrl(diagnosticsUrl);

	            log.debug(new StringBuffer("SettingsForm: ").append(settingsForm.toString()).toString());
	            // The loaded flag is set only when every startup step succeeded.
	            settingsForm.setLoaded(true);
    		} catch (VidaException ve) {
    			log.error("Error during settings action: ", ve);
            	errors.add(SettingsForm.NORMALERROR, new ActionError(ve.getKey(), ve.getMessage()));
            	errors.add(SettingsForm.NORMALERROR, new ActionError("txtConactHelpDesk"));
    		} catch (Exception e) {
    			log.error("Other error during settings action: ", e);
            	errors.add(SettingsForm.NORMALERROR, new ActionError("error.unknown", e.getMessage()));
            	errors.add(SettingsForm.NORMALERROR, new ActionError("txtConactHelpDesk"));
    		}    		
    	}

    	// "unregistrer" is matched exactly, including its spelling, against the submitted value.
    	if (settingsForm.getSubmitAction().equals("unregistrer")) {
    		try {
    			
    			// Deregister the aio
    			settingsHelper.deregisterAIO(httpRequest);
    			
    			// Show the Settings: Systems page for correct configuration
                settingsForm.setActionEvent("systems");
                // The local copy was read before this branch, and the tab selection below uses the
                // local copy. Both it and the form field must change for the systems tab to be
                // shown.
                actionEventForm = "systems";
        		
                settingsForm.setUnregistrerExecuted(true);
                log.info("Done unregistering AIOC");
    			
        	} catch (VidaException ve) {
    			log.error(new StringBuffer("Error during settings action: ").append(
                        ve.getMessage()).toString(), ve);
            	errors.add(SettingsForm.NORMALERROR, new ActionError(ve.getKey(), ve.getMessage()));
            	errors.add(SettingsForm.NORMALERROR, new ActionError("txtConactHelpDesk"));
    		} catch (Exception e) {
    			log.error(new StringBuffer("Other error during settings action: ").append(
                        e.getMessage()).toString(), e);
            	errors.add(SettingsForm.NORMALERROR, new ActionError("error.unknown", e.getMessage()));
            	errors.add(SettingsForm.NORMALERROR, new ActionError("txtConactHelpDesk"));
    		}
        	
    	} else if (settingsForm.getSubmitAction().length() > 0) {
	    	try{
                log.debug("Store settings data in db");
                /* Get A Server Config VO helper method (VADIS object)
                 * from db.*/
                ServerConfigVO serverConfigVO = settingsHelper.getServerConfigVO();

                /* Remap form bean to VCC service data object (VADIS object). */
                SettingsHelper.remap(serverConfigVO, settingsForm);

                /* Store VADIS object in db. */
                serverConfigVO = settingsHelper.storeServerConfigVO(serverConfigVO);
                
                /* Remap VCC Service data object to form bean. */
                SettingsHelper.remap(settingsForm, serverConfigVO);
                
                
                // Update the number of recent VINs in the session
                settingsHelper.updateRecentVins(httpRequest, settingsForm.getMaxRecentVIN());
                
	    	} catch (VidaException ve) {
                log.error(new StringBuffer("Error during settings action: ").append(
                        ve.getMessage()).toString(), ve);
	        	errors.add(SettingsForm.NORMALERROR, new ActionError(ve.getKey(), ve.getMessage()));
	        	errors.add(SettingsForm.NORMALERROR, new ActionError("txtConactHelpDesk"));
	    	} catch (NumberFormatException nfe) {
	    		log.error("NumberFormatException caught: Illegal value: ", nfe);
	        	errors.add(SettingsForm.NORMALERROR, new ActionError("error.illegalValue", nfe.getMessage()));
	        	errors.add(SettingsForm.NORMALERROR, new ActionError("txtConactHelpDesk"));
	    	} catch (Exception e) {
                log.error(new StringBuffer("Other error during settings action: ").append(
                        e.getMessage()).toString(), e);
	        	errors.add(SettingsForm.NORMALERROR, new ActionError("error.unknown", e.getMessage()));
	        	errors.add(SettingsForm.NORMALERROR, new ActionError("txtConactHelpDesk"));
	    	}
    		
    	} 
    
		// The tab flags are set from the local actionEvent, which may have been switched to
		// "systems" by unregistering.
		if (actionEventForm.equals("diagnostic")) {
			
			String diagnosticEnabled = settingsForm.getDiagnostic();
			// If the enigma.home property is unset, String.valueOf turns it into the text "null",
			// so the path then begins with "null".
			settingsForm.setVctUpdatePath(new StringBuffer(String.valueOf(System.getProperty("enigma.home"))).append("\\Utils\\VctUpdat\\VCT\\VCTUpdat.exe").toString());
			
			// When diagnostics are "disabled", the diagnostic tab is not selected and the other
			// tab flags stay as they were.
			if (!"disabled".equals(diagnosticEnabled)) {
				settingsForm.setSystems("enabled");
				settingsForm.setDiagnostic("choosen");
				settingsForm.setVin("enabled");
			}
		} else if (actionEventForm.equals("vin")) {

			// Remove the current vehicle spec from the session (ie. the kind of clear request)
			SessionHandler.setVehicleSpecVO(httpRequest, null);

			settingsForm.setSystems("enabled");
			settingsForm.setVin("choosen");

            // The "vin" and fallback branches both need the TabForm in the session, just as
            // startup does.
            TabForm tabForm = (TabForm)httpRequest.getSession().getAttribute(TAB_FORM);
    		if (tabForm.doesSubscribeDiagnostic() || tabForm.doesSubscribeSoftware()) {
    			settingsForm.setDiagnostic("enabled");
    		} else {
    			settingsForm.setDiagnostic("disabled");
    		}
    		
		} else { 
			// Fall back to systems
			settingsForm.setSystems("choosen");
			settingsForm.setVin("enabled");
			// An unknown or empty event is forced to "systems", so the forward lookup at the end
			// always finds a name.
			settingsForm.setActionEvent("systems");
			
            TabForm tabForm = (TabForm)httpRequest.getSession().getAttribute(TAB_FORM);
    		if (tabForm.doesSubscribeDiagnostic() || tabForm.doesSubscribeSoftware()) {
    			settingsForm.setDiagnostic("enabled");
    		} else {
    			settingsForm.setDiagnostic("disabled");
    		}
		}
		
		ActionForward af = null;
		// Errors take precedence over "ok". A failed save keeps the dialog open on the systems
		// page instead of closing it.
		if (!errors.isEmpty()) {
			// Return to the Settings: Systems page with an error message
            saveErrors(httpRequest, errors);

            af = mapping.findForward("systems");			
		} else if (settingsForm.getSubmitAction().equals("ok")) {
			// Leave the Settings dialog
            af = mapping.findForward("close");
		} else {
    		// Display the selected tab
			af = mapping.findForward(settingsForm.getActionEvent());
		}
    	
    	return af;
    } //end execute
  
} //end SettingsAction
