package com.melbevan.vcc.vida.web.action;

import com.melbevan.vcc.vida.bl.BlProviderFactory;
import com.melbevan.vcc.vida.bl.IUserHandler;
import com.melbevan.vcc.vida.bl.access.UserReader;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.exception.CaDataMissmatchException;
import com.melbevan.vcc.vida.bl.exception.CaException;
import com.melbevan.vcc.vida.bl.exception.ComponentNotAccessibleException;
import com.melbevan.vcc.vida.bl.exception.ComponentNotFoundException;
import com.melbevan.vcc.vida.bl.exception.CustomerOrgAlreadyExistException;
import com.melbevan.vcc.vida.bl.exception.LanguageNotInstalledException;
import com.melbevan.vcc.vida.bl.exception.NoContactWithCaException;
import com.melbevan.vcc.vida.bl.exception.NoValidSubscription;
import com.melbevan.vcc.vida.bl.exception.SubscriptionSynchronizationIdException;
import com.melbevan.vcc.vida.bl.exception.UserAlreadyExistException;
import com.melbevan.vcc.vida.bl.exception.UserNotFoundException;
import com.melbevan.vcc.vida.bl.logger.ClientLogHelper;
import com.melbevan.vcc.vida.bl.logger.GeneralDiagnosisDataHelper;
import com.melbevan.vcc.vida.bl.logger.UsageLogHelper;
import com.melbevan.vcc.vida.bl.logger.UsageLogInfo;
import com.melbevan.vcc.vida.bl.logger.UsageLogger;
import com.melbevan.vcc.vida.bl.sync.ASInstanceSync;
import com.melbevan.vcc.vida.bl.sync.SubscriptionSync;
import com.melbevan.vcc.vida.bl.sync.UserSync;
import com.melbevan.vcc.vida.bl.util.DmsUtils;
import com.melbevan.vcc.vida.bl.util.SessionValidatorUtils;
import com.melbevan.vcc.vida.bl.util.TieUtils;
import com.melbevan.vcc.vida.data.exception.ASInstanceNotFoundSynchronizationException;
import com.melbevan.vcc.vida.data.exception.DasigException;
import com.melbevan.vcc.vida.data.exception.LoginFailedException;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.file.VidaConfig;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.CustomerOrgVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConsistencyVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;
import com.melbevan.vcc.vida.data.subscription.IUserSubscription;
import com.melbevan.vcc.vida.data.subscription.UserSubscriptionFactory;
import com.melbevan.vcc.vadis2004.common.utils.SignatureHandlerClient;
import com.melbevan.vcc.vida.access.web.action.DMSCacheForm;
import com.melbevan.vcc.vida.access.web.action.TabForm;
import com.melbevan.vcc.vida.dms.client.impl.DMSImplFactory;
import com.melbevan.vcc.vida.dms.client.impl.DMSSettings;
import com.melbevan.vcc.vida.dms.client.impl.IInterfaceCapabilities;
import com.melbevan.vcc.vida.dms.client.impl.exception.DMSRemoteException;
import com.melbevan.vcc.vida.web.action.shoppinglist.ShoppingListHelper;
import com.melbevan.vcc.vida.access.web.session.SessionCookieManager;
import com.melbevan.vcc.vida.web.session.SessionHandlerFactory;
import com.melbevan.vcc.vida.web.wsl.WslCookieHandler;

import java.io.File;
import java.sql.SQLException;
import java.sql.Timestamp;
import java.util.Collection;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import javax.servlet.ServletException;
import javax.servlet.http.Cookie;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.servlet.http.HttpSession;

import org.apache.log4j.Logger;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 *
 * Action class for handling login of users. Start by verifying the 
 * userId against the ca or local user table (depending on running
 * application).
 *
 */
public class LoginAction extends Action {
	/**
	 * Name of the option in Session object that holds the language id.
	 */
    public static final String SESSION_LANGUAGEID = "LanguageId";
	/**
	 * Name of the option in Session object that holds the language code.
	 */
    public static final String SESSION_LANGUAGECODE = "LanguageCode";   
    
    private final boolean DELETE_ASINSTANCE = true;
    private final boolean DO_NOT_DELETE_ASINSTANCE = false;
 
    /**
     * The interval is in days. It is subtracted from the day of month in writeClientLogEntry.
     */
    public static final int CLIENT_LOG_INTERVAL = 14;
	
	private static Logger log = Logger.getLogger(LoginAction.class);
    
    /**
     * Method execute called to verify the given userId and make 
     * sure it is in the local base and also in CA system. If these checks validate then
     * forward to next page, otherwise set error in session and forward to error page. 
     * 
     * @param actionMapping of type ActionMapping
     * @param actionForm of type ActionForm, currently LoginForm 
     * @param request of type HttpServletRequest
     * @param response of type HttpServletResponse
     * 
     * @return the forward to use
     */
    public ActionForward execute(ActionMapping actionMapping, ActionForm actionForm, HttpServletRequest request, HttpServletResponse response) throws ServletException {
        LoginForm loginForm = (LoginForm) actionForm;
        ActionErrors failureMessages = new ActionErrors(); 
        ActionErrors successMessages = new ActionErrors();
        // This default is kept unless validSubscriptionForward returns the multisubscription page,
        // a registration forward is returned early, or failures switch it to "failure".
        ActionForward actionForward = actionMapping.findForward("success");
    	String userId = "";
        String asInstanceId = "";
        IUserSubscription userSubscription = null;
        UserVO userVO = null;
        ASInstanceVO asInstanceVO = null;
        long serverDate = System.currentTimeMillis();

        log.info("Starting LoginAction");
        
        /***** CHECK LOGIN COOKIE ******/
        synchWithWslCookie(request, loginForm);
        
        /***** SESSIONCOOKIE / LOGIN ATTEMPT CHECK *******/
        handleCookiesAndLoginAttempts(request);

    
        /**** Get application type and version ****/
        String asConfigType = VidaConfig.getInstallationType();
        String vidaVersion = CacheHandler.getPublicationVersion();
        log.info("Logging into " + asConfigType + ", version: " + vidaVersion);
        
    	// This is read after synchWithWslCookie, so a username taken from the cookie replaces
    	// whatever was typed.
    	userId = loginForm.getUsername();

    	if (log.isDebugEnabled()) {
            log.debug("Username filled in, trying to find user");
        }

        try {
        	/*** Check that the system clock of the AS machine is valid ****/
        	clientSystemClockValidation();
        	
            // look up the user in our local mandoc db      
            log.debug("Trying to get user from local db...");   
      
            userVO = UserReader.getUserVO(userId);
            
            /*** Try to get the asInstanceVO from the local db ****/
            log.debug("Trying to get AsInstance from local db...");
            
            asInstanceVO = ASInstanceSync.getAsInstanceFromDb();
            asInstanceId = asInstanceVO != null ?
                    		asInstanceVO.getId() : null; 
                           
            log.info("ASInstanceId: " + asInstanceId);
            
            
            /*** CHECK IF USER SYNCHRONIZATION IS NECESSARY ***/
            UserSync userSync = null;
            try {	   
	            // If CA cannot be contacted, userSync stays null and every synchronization step
	            // below is skipped. The login then continues on local data with a warning only.
	            userSync = UserSync.checkForChangesInCASystem(userVO, asInstanceId, loginForm.isSynchronizeCheckEnabled());

	            serverDate = userSync.getServerDate();
	            log.info("Server Date: " + new Date(serverDate).toString());
	            log.info("Local Date: " + new Date(System.currentTimeMillis()).toString());
            } catch (NoContactWithCaException e) {
	        	// CA could not be contacted, continue without synchronization.
	        	successMessages.add("normalError", new ActionError("error.connectingCAS"));
	        	log.warn("Failed to contact ca when checking for synch no sych update is made: ",e);
	        }
            	        
            // serverDate starts as the local time and keeps it when CA cannot be reached. It is 0
            // here only when the sync returned 0, and then it is rebuilt from the stored offset.
            // For example, a diff of -60000 gives a server date one minute behind the local clock.
            if (serverDate == 0) {
                // The server date is the local date plus the server - local time diff.
                ServerConsistencyVO serverConsistencyVO = CacheHandler.getServerConsistencyVO();                      
                serverDate = System.currentTimeMillis() + serverConsistencyVO.getServerLocalTimeDiff();
                log.info("Server Date: " + new Date(serverDate).toString());
                log.info("Local Date: " + new Date(System.currentTimeMillis()).toString());
            }                
            
            // Nothing changed in CA: the local user is only refreshed. Otherwise each changed part
            // is synchronized in order: user, then AS instance, then subscription. The later steps
            // use the userVO and asInstanceVO produced by the earlier ones.
            if (userSync != null) {
	            try {
		            if (!userSync.isAsInstanceChanged() && !userSync.isLicenseKeyChanged()
		                    && !userSync.isUserChanged()) {
		                /*** FOR THOUSE WHO ALREADY HAVE THEIR INFO IN THE LOCAL DB, NEED THIS NEXT ROW TO REFRESH THE LOGGEDIN USER ****/
		                if (userVO != null) {
		                    IUserHandler userHandler = BlProviderFactory.getBlProvider().getUserHandler();
		                    userHandler.update(userVO);
		                }
		                    
		                
		            } else { 
		                /***********************
		                 * UPDATE USER VO *
		                 ***********************/
		                if (userSync.isUserChanged()) {
		                    userVO = UserSync.updateUserVo(userId);
		                }
		                                        
		                /***********************
		                 * UPDATE ASINSTANCE VO *
		                 ***********************/
		                if (userSync.isAsInstanceChanged()) {
		                    // An empty id is treated the same as no AS instance. If creation still
		                    // yields none, the exception thrown here is caught by the handler
		                    // below in this same try.
		                    if (asInstanceVO == null || "".equals(asInstanceVO.getId())) {
		                        /*** If the user doesn't have any ASInstance we need to create one ****/  
		                        log.info("AS Instance not found in local db, creating a new...");
		                        asInstanceVO = ASInstanceSync.createAsInstance(userVO);
		
		                        if (asInstanceVO == null || "".equals(asInstanceVO.getId())) {
		                            throw new ASInstanceNotFoundSynchronizationException();
		                        }
		                        asInstanceId = asInstanceVO.getId();
		                    } else {
		                        /*** Update of an existing ASInstance reference ****/
		                        ASInstanceSync.synchronizeASInstance(userId);
		                    }
		                }
		                                      
		                /***********************
		                 * UPDATE USER SUBSCRIPTION *
		                 ***********************/
		                if (userSync.isLicenseKeyChanged()) {
		                    // The subscription is rebuilt from CA only when the licence key
		                    // changed. Otherwise it is created later from the locally stored key.
		                    userSubscription = SubscriptionSync.updateSubscription(userVO, asInstanceVO, new Date(serverDate));
		                }
		            }
	            } catch (NoContactWithCaException e) {
	                // CA could not be contacted, continue without synchronization.
	                successMessages.add("normalError", new ActionError("error.connectingCAS"));
	                log.warn("Failed to contact ca when checking for synch no sych update is made: ",e);
	            } catch(UserAlreadyExistException uaee) {
	                log.error("Error while synching user info: ", uaee);
	                /*** There is already an user with the same userId but with different internal Id's in  ***/ 
	                /***  both the local and CA db's                                                        ***/
	                /*** The user will be forced to register again                                          ***/
	                if (VidaConfig.isAIOCServer()) {
	                    // clear out all CA related data
	                    try {
	                        UserSync.clearDatabase(null, UserReader.getUserVO(userVO.getUserId()), true);
	                    } catch (VidaException ve) {
	                        log.error("VidaException caught when clearing database: ", ve);
	                    }
	                    log.debug("Forward Registration Wizard");
	                    return actionMapping.findForward("registrationWizard");
	                } else {
	                    // No subscription was found => error message
	                    try {
	                        UserSync.clearDatabase(null, UserReader.getUserVO(userVO.getUserId()), false);
	                    } catch (VidaException ve) {
	                        log.error("VidaException caught when clearing database: ", ve);
	                    }
	                    // This exception is thrown from inside the handler, so it is caught by the
	                    // outer NoValidSubscription handler, not by this try.
	                    throw new NoValidSubscription();
	                }
	            } catch (CustomerOrgAlreadyExistException coaee) {
	                log.error("Error while synching user info: ", coaee);
	                /*** There is already a customerOrg with the same CompanyId and BranchId but with different  ***/
	                /*** internal Id's in both the local and CA db's                                              ***/
	                /*** The user will be forced to register again                                                ***/
	                // clear out all CA related data            
	                UserSync.clearDatabase(userVO.getCustomerOrg(), null, false);
	                if (VidaConfig.isAIOCServer()) {
	                    log.debug("Forward Registration Wizard");
	                    return actionMapping.findForward("registrationWizard");
	                } else {
	                    // No subscription was found => error message
	                    throw new NoValidSubscription();
	                }
	            } catch (ASInstanceNotFoundSynchronizationException ainfe) {
	                log.error("ASInstance not found error:", ainfe);
	                
	                /***  The user will be forced to register or/and synchronize again ***/
	                if (VidaConfig.isAIOCServer()) {            
	                    // clear out all CA related data and the ASInstance
	                    try {
	                        // The user is re-read from the database, and data is cleared by its
	                        // customer org. Only AIOC servers also delete the AS instance.
	                        UserSync.clearDatabase(UserReader.getUserVO(userVO.getUserId()).getCustomerOrg(), null, true);
	                    } catch (VidaException ve) {
	                        log.error("VidaException caught when clearing database: ", ve);
	                    }
	                    log.debug("Forward Registration Wizard");
	                    return actionMapping.findForward("registrationWizard");
	                } else {
	                    // No subscription was found => error message
	                    try {
	                        UserSync.clearDatabase(UserReader.getUserVO(userVO.getUserId()).getCustomerOrg(), null, false);
	                    } catch (VidaException ve) {
	                        log.error("VidaException caught when clearing database: ", ve);
	                    }
	                    throw new NoValidSubscription();
	                }
	            }
	        }
	        
			/**** WRITE TO CLIENTLOG ****/        
	       	writeClientLogEntry(userVO);
	        
       	
	        /*** Create the subscription from the local license key,
	         * but only if subscription hasn't been created already and
	         * user has license key in DB
	         ******/
	        if (userSubscription == null) {
		        // The subscription from the sync wins. The stored licence key is used only when no
		        // sync update produced one. The key is signed, so it is unsigned before being
		        // parsed. A missing or empty key leaves the subscription null, which fails the
		        // login below.
		        byte[] xmlLicenseKey = userVO.getLicenceKey();
		        if (xmlLicenseKey != null && xmlLicenseKey.length > 0) {
		            if (log.isDebugEnabled()) {
		                log.debug("Local license key found");
		                log.debug("Unsigning the license key");            
		            }        
		            byte[] unSignedXmlLicenseKey = SignatureHandlerClient.getUnsignedData(xmlLicenseKey);         
		            List<Object> modelList = CacheHandler.getAllVehicleModelCids(); 
		            // This passes the same serverDate as the sync path, so validity is judged
		            // against one reference date.
		            userSubscription = UserSubscriptionFactory.getUserSubscription(unSignedXmlLicenseKey, asInstanceVO, modelList, new Date(serverDate));
		            log.debug("Subscription instance created locally");
		        }            
	        }
	        
	        if (userSubscription == null) {
	            log.error("User subscription is null. The License key is possible not generated yet from VIDA Admin");
	            throw new NoValidSubscription();
	        } else {
		        //Get valid subscriptions
	            actionForward = validSubscriptionForward(actionMapping, userSubscription, loginForm, actionForward);
	            /*** Check Allowed Language ***/
	            if (!SubscriptionSync.isLanguageAllowed(userVO)) {
	                log.error("Language configured on updated user is not installed");
	                throw new LanguageNotInstalledException();
	            }
		        // The session is filled only after the subscription and language checks pass. A
		        // failure before this point leaves no user in the session.
		        updateSession(request, userVO, asInstanceId, userSubscription, loginForm);
	        }
	        
	       	writeUsageLogEntry(userVO);
	       	
	        /*** SET TIE DATA ***/
	        if (userVO != null) {
	            loginForm.setTieUrl(TieUtils.buildTieUrl(userVO.getTIEUserId(), loginForm.getHostName()));
	            loginForm.setLastSynchDate(userVO.getChanged());
	            loginForm.setServerDate(serverDate);
	        }
	        
	            
	        /*** LOG THE LOGIN EVENT ***/
	        ClientLogHelper.logLoginEvent(userId);
	                
	        // A DMSRemoteException from here skips the session update and is caught below as a
	        // warning only, so the login still succeeds.
	        DMSCacheForm dmsForm = handleDMSData(userVO);
	        if (dmsForm != null) {  
	            SessionHandlerFactory.get().setDmsCacheForm(request, dmsForm);
	        } else {
                // Null is set rather than skipping the call, so the session holds no DMS form when
                // no connection was made.
                SessionHandlerFactory.get().setDmsCacheForm(request, null);
	        }
        } catch (DMSRemoteException dmse) {
            log.error("Failed to get DMS InterfaceCapabillities caught: ", dmse);
            successMessages.add("normalError", new ActionError("error.lblNoDmsConnection", "DMS"));  
	    } catch (UserNotFoundException unfe) {
	    	log.error("User not found for username: " + userId, unfe);
	        failureMessages.add("normalError", new ActionError("error.lblInvalidUserId"));        
        } catch (LanguageNotInstalledException lnie ) {
        	log.error("Language configured on updated user is not installed.", lnie);
        	failureMessages.add("normalError", new ActionError("error.LanguageNotInstalled"));
        	failureMessages.add("normalError", new ActionError("txtConactHelpDesk"));  
        } catch (LoginFailedException e) {
        	log.error("Login failed because of incorrect system time for user " + userId, e);
	    	failureMessages.add("normalError", new ActionError("error.loginFailedIncorrectSystemTime"));
        } catch (ComponentNotAccessibleException e) {
	        log.error("The application did not started correctly. ", e);
	        failureMessages.add("normalError", new ActionError(e.getMessage()));
	        failureMessages.add("normalError", new ActionError("txtConactHelpDesk"));  
		} catch (ComponentNotFoundException e) {
	        log.error("The application did not started correctly. ", e);
	        failureMessages.add("normalError", new ActionError(e.getMessage()));
	        failureMessages.add("normalError", new ActionError("txtConactHelpDesk"));  
		} catch (SubscriptionSynchronizationIdException e) {
	        log.error("No valid subscription. ", e);
	        failureMessages.add("normalError", new ActionError("error.lblNoValidSubscription"));			
		} catch (NoValidSubscription e) {
	        log.error("No valid subscription. ", e);
	        failureMessages.add("normalError", new ActionError("error.lblNoValidSubscription"));			
		} catch (NoContactWithCaException e) {
			log.warn("Failed to contact ca when checking for synch no sych update is made: ",e);
	        successMessages.add("normalError", new ActionError("error.connectingCAS"));
        } catch (CaException e) {
    		log.error("Error occured in CA. ", e);
    		failureMessages.add("normalError", new ActionError(e.getMessage()));
        } catch (CaDataMissmatchException e) {
            // Data from CA does not match the data in local db
            log.error("Data missmatch with CA. ", e);
            if (VidaConfig.isAIOCServer()) {
                // clear out all CA related data and ASInstance and customerOrg
                UserSync.clearDatabase(null, null, true);
                failureMessages.add("normalError", new ActionError("error.clientNotRegistered"));
            } else {
                UserSync.clearDatabase(null, null, false);
                failureMessages.add("normalError", new ActionError("error.lblNoValidSubscription"));
            }
        } catch (Throwable t) {
            log.fatal("Throwable caught during login: ", t);
            failureMessages.add("normalError", new ActionError("error.unknown", ""));
            failureMessages.add("normalError", new ActionError("txtConactHelpDesk"));  
        }
                
        // Failures take precedence over warnings. The warnings are appended to the failure list so
        // both reach the page, and the forward becomes "failure" even if a multisubscription or
        // registration forward had been chosen earlier.
        if (!failureMessages.isEmpty()) {  
        	failureMessages.add(successMessages);
            saveErrors(request, failureMessages);
            actionForward = actionMapping.findForward("failure");            
        } else if (!successMessages.isEmpty()) {
        	// No errors, but there are warnings to show.
        	saveErrors(request, successMessages);
            // Warnings are also stored through the session handler, not only in the request.
            SessionHandlerFactory.get().setActionErrors(request, successMessages);
        } else if (successMessages.isEmpty()) {
        	// Make sure we don't have errors in session anymore.
        	SessionHandlerFactory.get().removeActionErrors(request);
        }
        if (log.isDebugEnabled()) {
        	log.debug("Setting locale in session: " + request.getSession().getAttribute(org.apache.struts.Globals.LOCALE_KEY));
            log.debug("Lets forward with " + loginForm.toString());
        }
        return actionForward;
    }
    
    /**
     * The host name is set only for the three listed hosts. Any other URL leaves the form's host
     * name unchanged. A WSL cookie sets and locks the username, checked against the client's
     * remote address. Every exception is swallowed and is logged only on CAS servers.
     */
    public static void synchWithWslCookie(HttpServletRequest request, LoginForm loginForm) {
        try {
            // Determine the systems host to be used
            if (request.getRequestURL().toString() != null) {
                if (request.getRequestURL().toString().contains("alpha-portal.example")) {
                    loginForm.setHostName("alpha-portal.example");
                } else if (request.getRequestURL().toString().contains("beta-portal.example")) {
                    loginForm.setHostName("beta-portal.example");
                } else if (request.getRequestURL().toString().contains("gamma-portal.example")) {
                  loginForm.setHostName("gamma-portal.example");
                }
                
                log.debug("RequestURL is:" + request.getRequestURL());
            }
            log.info("Loginform hostname is:" + loginForm.getHostName());
            WslCookieHandler cookieHandler = new WslCookieHandler();
            Cookie[] cookies = request.getCookies();
            String cookieValue = cookieHandler.getWSLCookieValue(cookies);
            if (cookieValue != null) {
                loginForm.setUsernameAndLock(cookieHandler.getUserId(cookieValue, request.getRemoteAddr()));
            }
        } catch (Exception e) {
            if (VidaConfig.isCASServer()) {
                log.error("Error getting Ford-WSL cookie: " + e.getMessage());
            }
        }
    }

    /*** SESSIONCOOKIE / LOGIN ATTEMPT CHECK *****/
    public void handleCookiesAndLoginAttempts(HttpServletRequest request) {
        log.info("CALLING handleCookiesAndLoginAttempts");
        
        if(VidaConfig.isAIOCServer()) {
            Cookie[] cookies = request.getCookies();
            
            if(cookies != null) {
                for(int i = 0; i < cookies.length; i++) {
                    if("JSESSIONID".equals(cookies[i].getName())) {
                        SessionCookieManager.setCookie(cookies[i].getName() + "=" + cookies[i].getValue());
                    }
                }
            }             
        }
        
        /*** SESSION HANDLING ***/
        // Do logins counting before checking session.
        SessionHandlerFactory.get().addLoginToTotalNumberOfLogins();
        log.info("New Session. Number of active sessions: " +
        		SessionHandlerFactory.get().getNumbersOfActiveSessions(servlet) +
                ", Totally since reboot: " +
                SessionHandlerFactory.get().getTotalNumberOfLogins());
    } 
    
    
    /*** Check that the system clock of the AS machine is valid ****/
    public void clientSystemClockValidation() throws LoginFailedException {
        // This runs only on AIOC servers. A stored last login more than 24 hours ahead of now
        // means the clock is behind, so the login is denied. Otherwise now is recorded. Failure to
        // store it is only logged, and the login continues.
        log.info("CALLING clientSystemClockValidation");
        ServerConsistencyVO serverConsistencyVO = CacheHandler.getServerConsistencyVO();

        if (VidaConfig.isAIOCServer()) {       
            Calendar checkDate = Calendar.getInstance();
            // Calendar.getInstance() is lenient by default, so adding 24 to HOUR_OF_DAY rolls into
            // the next day. For example, 22:15 becomes hour 46, which is 22:15 tomorrow. Minutes
            // and seconds are kept from now.
            checkDate.set(Calendar.HOUR_OF_DAY, checkDate.get(Calendar.HOUR_OF_DAY) + 24);
            Date lastLogin = serverConsistencyVO.getLastLogin();
            if(lastLogin != null && lastLogin.getTime() > checkDate.getTimeInMillis()) {
                // Last login is more than 24 hrs after current time.
                log.error("Last login is more than 24 hrs after current time, login denied");
                log.info("Last login: " + lastLogin.toString());
                log.info("Check the system time, or contact the system administrator");
                throw new LoginFailedException("Login error: Time of last login is in the future, login denied");
            } else {
                // All is ok, set a new last login time.
                try {
                    serverConsistencyVO.setLastLogin(Calendar.getInstance().getTime());
                    // The returned VO replaces the local one, so any later use sees the stored
                    // state.
                    serverConsistencyVO = CacheHandler.updateLastLogin(serverConsistencyVO);                
                    if (log.isDebugEnabled()) {
                        log.debug("Setting new last login time: " + Calendar.getInstance().getTime());
                    }
                } catch(SQLException sex) {
                    log.warn("Could not update last login.");
                } catch(VidaException e) {
                    log.warn("Could not update last login.");
                }
            }
        }
    }
	
    
    public void updateSession(HttpServletRequest request, UserVO userVO, String asInstanceId, IUserSubscription userSubscription, LoginForm loginForm) {
        log.info("CALLING updateSession");
        ServerConsistencyVO serverConsistencyVO = CacheHandler.getServerConsistencyVO();

        int maxRecentVin = CacheHandler.getServerConfigVO().getMaxRecentVIN();
        SessionHandlerFactory.get().setMaxRecentVins(request, maxRecentVin);

        TabForm tabForm = SessionHandlerFactory.get().getTabForm(request);
        tabForm = null;
        if (log.isDebugEnabled()) {
            log.debug("InstalledBaseId: " +
            		serverConsistencyVO.getInstalledPublicationVO().getPublicationTitle());
            log.debug("InstalledUpdate: " +
            		serverConsistencyVO.getInstalledUpdateVO().getUpdateTitle());
            log.debug("Partnergroup: " + userVO.getPartnerGroup().getPartnerGroupCode());
            log.debug("Lets set user in session. User = " + userVO.getUserId());
        }
        
        // The user and subscription must be in the session before initSessionListener below.
        SessionHandlerFactory.get().setUserVO(request, userVO);
        SessionHandlerFactory.get().setUserSubscription(request, userSubscription);
        

        /*** Set current partner group id and code on the VO ****/
        userVO.setCurrentPartnerGroupIdAndCode(CacheHandler.getPartnerGroupIdByCode(userVO.getPartnerGroup().getPartnerGroupCode()), userVO.getPartnerGroup().getPartnerGroupCode());
        
        
        /*** Set locale and language in session ****/
        HttpSession session = request.getSession();
        String languageCode = userVO.getLanguage().getLanguageCode();
        String languageCid = String.valueOf(userVO.getLanguage().getCid());
        // The language code must be at least five characters, with the language at positions 0-1
        // and the country at 3-4. For example, "en_GB" becomes Locale("en", "GB"). A shorter code
        // throws StringIndexOutOfBoundsException, which execute turns into the unknown-error page.
        Locale locale = new Locale(languageCode.substring(0, 2), languageCode.substring(3, 5));
        session.setAttribute(LoginAction.SESSION_LANGUAGECODE, languageCode);
        session.setAttribute(LoginAction.SESSION_LANGUAGEID, languageCid);
        session.setAttribute(org.apache.struts.Globals.LOCALE_KEY, locale);
        loginForm.setLanguage(languageCode);
        if (log.isDebugEnabled()) {
            log.debug("Setting locale in session: " + locale.getDisplayName());
            log.debug("LanguageCode in session: " + languageCode);
            log.debug("LanguageId in session: " + languageCid);
        }
        /****************************/
        
        
        // Init the listener that keeps track of the session objects. This must be
        // done AFTER setting current user in session.
        SessionHandlerFactory.get().initSessionListener(request);
        
        
        /*** Set the asInstanceId that will be used by the shoppinglist actions ****/
        SessionHandlerFactory.get().setASInstanceId(request, asInstanceId);
        if (log.isDebugEnabled()) {
            log.debug("Setting ASInstance id in the session: " + asInstanceId);
        }
        
        
        /*** Initialize shopping list bean and history ***/
        try {
            // Shopping list setup errors are logged only and do not fail the login.
            ShoppingListHelper.addSLListBeanToSession(request, getResources(request));
            ShoppingListHelper.addSLHistoryToSession(request);
        } catch (Exception e) {
            log.error("Exception caught when initializing the ShoppingList bean:", e);
        }
        
        // The cache entry is keyed by this session's id, so it applies only to this session.
        SessionValidatorUtils.setSessionCache(userVO, session.getId());
        
    }
    
    
    /*** Check the valid subscriptions: none is an error, several go to the multisubscription page ****/
    public ActionForward validSubscriptionForward(ActionMapping actionMapping, IUserSubscription userSubscription, LoginForm loginForm, ActionForward actionForward) throws NoValidSubscription {
        // No valid subscription is an error. Exactly one keeps the given forward. More than one
        // stores the list on the form for the multisubscription page.
        Collection validSubscriptions = userSubscription.getValidSubscriptions();
        if (validSubscriptions.isEmpty()) {
            log.error("No valid subscription found in the license key");
            throw new NoValidSubscription();
        } else if (validSubscriptions.size() > 1) {
            log.info("Found more than one valid subscription, forwarding to multisubscription page");
            loginForm.setValidSubscriptionList(validSubscriptions);
            return actionMapping.findForward("multisubscription");
        }
        return actionForward;
    }
    
    
    public DMSCacheForm handleDMSData(UserVO userVO) throws DMSRemoteException {
        DMSCacheForm dmsForm = null;
        
        // On CAS servers DMS is used only if the customer org allows it. AIOC and LAN servers
        // always try.
        if ((VidaConfig.isCASServer() && userVO.getCustomerOrg().getIsDMSAvailableOnCAS()) || 
             VidaConfig.isAIOCServer() || VidaConfig.isLANServer()
            ) {
            
            
            log.info("DMS is available for user " + userVO.getUserId());
             IInterfaceCapabilities interfaceCapabilities = null;
             String dmsUrl = DmsUtils.buildDMSUrl(userVO.getDMSURL(), userVO.getCustomerOrg(), userVO.getUserId(), userVO.getDMSUserId());

             // A blank URL makes no DMS call, so null is returned just as when no capabilities
             // come back.
             if (dmsUrl != null && dmsUrl.trim().length() > 0) {
                 log.info("Trying to get DMS settings from DMS");
                 
                 DMSImplFactory dms = DMSImplFactory.getInstance();
                 DMSSettings settings = new DMSSettings();
                 settings.setUserId(userVO.getDMSUserId());
                 settings.setUserPassword(userVO.getDMSPassword());
                 settings.setDmsUrl(dmsUrl);
                 settings.setDmsProperties(userVO.getDMSUserSettings());
                 
                 interfaceCapabilities = dms.getInterfaceCapabilities(settings);
             }
             
             // Test if a connection to DMS has been established.
             if (interfaceCapabilities == null) {
                 return dmsForm;
             } else {
                 dmsForm = new DMSCacheForm(interfaceCapabilities);
             }
         } else {
            // When DMS is not available, the DMS URLs are cleared on the user and customer org VOs
            // held for this login.
            CustomerOrgVO customerOrgVO = userVO.getCustomerOrg();
            log.info("DMS is not available for user " + userVO.getUserId());
            userVO.setDMSURL(null);
            customerOrgVO.setDMSUrl(null);
            customerOrgVO.setDMSUrlCAS(null);              
         }
        
        return dmsForm;
    }
    
    /**
     * This runs only on AIOC servers. If the usage log file is missing, the error is logged, no
     * entry is written and the login continues.
     */
    public void writeUsageLogEntry(UserVO userVO) {
        log.info("CALLING writeUsageLogEntry");
        if (VidaConfig.isAIOCServer()) {
            File usageLogFile = new File(VidaConfig.getUsageLogfile());        
            
            if (usageLogFile.exists()) {
                UsageLogger.setUsageLogFileName(usageLogFile.getAbsolutePath());
                
                UsageLogInfo usageInfo = UsageLogHelper.getUsageLogInfoForLogin(userVO);
                UsageLogger.log(usageInfo);
                log.info("Writing a new usage log entry");
            } else {
                log.error("Usage log file does not exist: " + usageLogFile.getAbsolutePath());
            }
        }

    }

    /**
     * This runs only on AIOC servers. The client log is sent when none was sent before, when the
     * last one is older than CLIENT_LOG_INTERVAL days, or when a sync is forced. A null user
     * prevents the send. A send failure is only warned about.
     */
    public void writeClientLogEntry(UserVO userVO) throws UserNotFoundException {
        ServerConsistencyVO serverConsistencyVO = CacheHandler.getServerConsistencyVO();

        // Only handle log sending on AIOC servers
        if (VidaConfig.isAIOCServer()) {
            
            // This cast requires the stored value to be a Timestamp or null. Any other Date type
            // throws ClassCastException.
            Timestamp synchDate = (Timestamp) serverConsistencyVO.getLastClientLog();
            Calendar checkDate = Calendar.getInstance();
            // Leniency also lets DAY_OF_MONTH go below 1. For example, March 5 minus 14 is day -9,
            // which rolls back to February 19 in a non-leap year. The time of day is kept from
            // now.
            checkDate.set(Calendar.DAY_OF_MONTH, checkDate.get(Calendar.DAY_OF_MONTH)
                    - CLIENT_LOG_INTERVAL);
            
            // Time for a new log upload
            // It is also forced to upload if serverConsistencyVO.isForceSynch is true
            if ((userVO != null) && ((synchDate == null ) || 
                        (synchDate.before(checkDate.getTime())) 
                         || serverConsistencyVO.isForceSynch())) {
                
                try {
                    ClientLogHelper.sendClientLog(userVO.getUserId());
                } catch (DasigException e) {
                    log.warn("Failed to send files to VOCCS");
                }
            }

            //send general diagnosis data files
            GeneralDiagnosisDataHelper.sendGeneralDiagnosisDataFiles(userVO);
        }
    }
    
}
