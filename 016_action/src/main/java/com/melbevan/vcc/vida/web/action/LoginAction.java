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
import com.melbevan.vcc.vida.data.utils.SignatureHandlerClient;
import com.melbevan.vcc.vida.dms.client.impl.DMSImplFactory;
import com.melbevan.vcc.vida.dms.client.impl.DMSSettings;
import com.melbevan.vcc.vida.dms.client.impl.IInterfaceCapabilities;
import com.melbevan.vcc.vida.dms.client.impl.exception.DMSRemoteException;
import com.melbevan.vcc.vida.web.action.shoppinglist.ShoppingListHelper;
import com.melbevan.vcc.vida.web.session.SessionCookieManager;
import com.melbevan.vcc.vida.web.session.SessionHandlerFactory;
import com.melbevan.vcc.vida.web.wsl.WslCookieHandler;

import java.io.File;
import java.sql.SQLException;
import java.sql.Timestamp;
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
import org.apache.struts.Globals;
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/**
 * Struts action that logs a user in.
 * Loads the user from the local database, synchronizes with the CA system
 * and sets up the session for the user.
 *
 */
public class LoginAction extends Action {

    /**
     * The session attribute that includes the language id
     */
    public static final String SESSION_LANGUAGEID = "LanguageId";

    /**
     * The session attribute that includes the language code
     */
    public static final String SESSION_LANGUAGECODE = "LanguageCode";

    
    /** Flag: delete the AS instance */
    private final boolean DELETE_ASINSTANCE = true;

    /** Flag: do not delete the AS instance */
    private final boolean DO_NOT_DELETE_ASINSTANCE = false;
    
    /** The number of days until client log is uploaded. */
    public static final int CLIENT_LOG_INTERVAL = 14;
    
    /** The class logger. */
    private static Logger log = Logger.getLogger(LoginAction.class);

    /**
     * This is the main action called from the Struts framework.
     *
     * @param mapping The ActionMapping used to select this instance.
     * @param form The optional ActionForm bean for this request.
     * @param request The HTTP Request we are processing.
     * @param response The HTTP Response we are proicessing.
     * @throws ServletException if a servlet exception occurs.
     * @return Struts action forward
     */
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request,
            HttpServletResponse response) throws ServletException {
        LoginForm loginForm = (LoginForm) form; // The LoginForm with populated fields
        ActionErrors failureMessages = new ActionErrors(); // The Errors to display
        ActionErrors successMessages = new ActionErrors(); // The messages to display
        // This is the default target. It is replaced by "failure" only when failure messages were
        // collected.
        ActionForward actionForward = mapping.findForward("success"); // Find the target
        String userId = "";
        String asInstanceId = "";
        IUserSubscription userSubscription = null;
        UserVO userVO = null;
        ASInstanceVO asInstanceVO = null;

        // The LoginForward forward to target "failure" if not successful
        log.info("Starting LoginAction");
        Date serverDate = null;
        
        // Update login form values with WSL Cookie values (if exists)
        synchWithWslCookie(request, loginForm);

        // Register the session cookie and count the login
        handleCookiesAndLoginAttempts(request);

        String asConfigType = VidaConfig.getInstallationType();
     
        String vidaVersion = CacheHandler.getPublicationVersion();
        
        log.info("Logging into " + asConfigType + ", version: " + vidaVersion);
        //try and get user data
        userId = loginForm.getUsername();
        if (log.isDebugEnabled()) {
            log.debug("Username filled in, trying to find user");
        }
        try {
            //validate the system time
            clientSystemClockValidation();
            //get user from local db
            log.debug("Trying to get user from local db...");
            userVO = UserReader.getUserVO(userId);

            //now get AsInstance from local db
            log.debug("Trying to get AsInstance from local db...");
            asInstanceVO = ASInstanceSync.getAsInstanceFromDb();
            asInstanceId = ((asInstanceVO != null) ? asInstanceVO.getId() : null);
            log.info("ASInstanceId: " + asInstanceId);
            // Check for changes in CA System
            UserSync userSync = null;
            try {
                userSync = UserSync.checkForChangesInCASystem(userVO, asInstanceId, loginForm
                        .isSynchronizeCheckEnabled());
                serverDate = userSync.getServerDate();
            } catch (NoContactWithCaException e) {
                // A CA outage is only a warning. userSync stays null, so the whole synchronization
                // block is skipped and login continues with local data.
                successMessages
                        .add("normalError", new ActionError("error.connectingCAS"));
                log.warn("Failed to contact ca when checking for synch no sych update is made: ",
                        e);
            }

            // No server date came back from the CA check, either because the CA could not be
            // reached or because it returned none. It is estimated from the local clock plus the
            // stored server/local difference in milliseconds, so a difference of 3600000 gives a
            // date one hour ahead of local time.
            if (serverDate == null) {
                ServerConsistencyVO serverConsistencyVO = CacheHandler.getServerConsistencyVO();
                Calendar newAdminTime = Calendar.getInstance();
                newAdminTime.add(Calendar.MILLISECOND, serverConsistencyVO.getServerLocalTimeDiff());
                serverDate = newAdminTime.getTime();
            }
            
            if (userSync != null) {
                try {
                    // Something has changed in the CA system
                    if (userSync.isAsInstanceChanged() || userSync.isLicenseKeyChanged()
                            || userSync.isUserChanged()) {
                        if (userSync.isUserChanged()) {
                            userVO = UserSync.updateUserVo(userId);
                        }
                        if (userSync.isAsInstanceChanged()) {
                            // no AS instance in the local db yet
                            if (asInstanceVO == null || "".equals(asInstanceVO.getId())) {
                                log.info("AS Instance not found in local db, creating a new...");
                                asInstanceVO = ASInstanceSync.createAsInstance(userVO);
                                // we couldnt create it
                                if (asInstanceVO == null || "".equals(asInstanceVO.getId())) {
                                    // This is caught by the
                                    // ASInstanceNotFoundSynchronizationException handler below,
                                    // which clears the local database and sends the user to the
                                    // registration wizard.
                                    throw (new ASInstanceNotFoundSynchronizationException());
                                }
                            } else { // we already have an asinstance in DB. Check for changes
                                ASInstanceSync.synchronizeASInstance(userId);
                            }
                            
                        }
                        // If the license key has changed, synch license too
                        if (userSync.isLicenseKeyChanged() ) {
                            // A subscription built here makes the local license key path below
                            // skip, because userSubscription is no longer null.
                            userSubscription = SubscriptionSync.updateSubscription(userVO, 
                                    asInstanceVO, serverDate);
                        }
                    } else {
                        // Nothing changed in the CA system, so the local user is written back
                        // unchanged.
                        if (userVO != null) {
                            IUserHandler userHandler = BlProviderFactory.getBlProvider().getUserHandler();
                            userHandler.update(userVO);
                        }
                    }
                } catch (UserAlreadyExistException uaee) {
                    // After this the local database is cleared and the user is sent to the
                    // registration wizard. The user is reread from the database rather than taken
                    // from userVO. The last argument is true only on AIOC servers.
                    log.error("Error while synching user info: " , uaee);
                    try {
                        if (VidaConfig.isAIOCServer()) {
                            UserSync.clearDatabase(null, UserReader.getUserVO(userVO.getUserId()), true);
                        } else {
                            UserSync.clearDatabase(null, UserReader.getUserVO(userVO.getUserId()), false);
                        }
                    } catch (VidaException ve) {
                        log.error("VidaException caught when clearing database: ", ve);
                    }

                    log.debug("Forward Registration Wizard");
                    return mapping.findForward("registrationWizard");
                } catch (CustomerOrgAlreadyExistException coaee) {
                    log.error("Error while synching user info: " , coaee);
                    // Unlike the other two branches, a failure in clearDatabase is not caught
                    // here. It goes to the outer handlers instead of forwarding to the wizard.
                    UserSync.clearDatabase(userVO.getCustomerOrg(), null, false);
                    log.debug("Forward Registration Wizard");
                    return mapping.findForward("registrationWizard");
                } catch (ASInstanceNotFoundSynchronizationException ainfe) {
                    try {
                        // If rereading the user fails, the error is only logged and the forward to
                        // the wizard still happens.
                        UserSync.clearDatabase(UserReader.getUserVO(userVO.getUserId())
                                .getCustomerOrg(), null, true);
                    } catch (VidaException ve) {
                        log.error("VidaException caught when clearing database: ", ve);
                    }
                    log.debug("Forward Registration Wizard");
                    return mapping.findForward("registrationWizard");
                }
            }
            // Write/send client log if it is not yet uploaded
            writeClientLogEntry(userVO);
          
            // The local license key is used only when synchronization produced no subscription.
            // With a null or empty key, userSubscription stays null.
            if (userSubscription == null) {
                byte[] xmlLicenseKey = userVO.getLicenceKey();
                if (xmlLicenseKey != null && xmlLicenseKey.length > 0) {
                    if (log.isDebugEnabled()) {
                        log.debug("Local license key found");
                    }
                    if (log.isDebugEnabled()) {
                        log.debug("Unsigning the license key");
                    }
                    // The license key is signed, we need to unsign it
                    xmlLicenseKey = SignatureHandlerClient.getUnsignedData(xmlLicenseKey);
                    // Get ALL vehicle model CIDs
                    List<Object> modelList = CacheHandler.getAllVehicleModelCids();
                    // Create subscriptions from the license key.
                    userSubscription = UserSubscriptionFactory.getUserSubscription(xmlLicenseKey,
                            asInstanceVO, modelList, serverDate);
                    log.debug("Subscription instance created locally");
                }
            }

            // The result is discarded; the call is made only for its side effects or what it
            // throws. If no subscription was created above, userSubscription is still null at this
            // point.
            userSubscription.getValidSubscriptions();
            // Missing language in BaseRelease
            if (!SubscriptionSync.isLanguageAllowed(userVO)) {
                log.error("Language configured on updated user is not installed");
                throw new LanguageNotInstalledException();
            }

            // When everything is done well, update the session

            updateSession(request, userVO, asInstanceId, userSubscription, loginForm);
            writeUsageLogEntry(userVO);

            if (userVO != null) {
                String tieUrl = TieUtils.buildTieUrl(userVO.getTIEURL(), userVO.getCustomerOrg()
                        .getTIEUrl(), userVO.getTIEUserId());
                loginForm.setTieUrl(tieUrl);
                loginForm.setLastSynchDate(userVO.getChanged());   
                loginForm.setServerDate(serverDate);
            }
            
            // DMS START
            DMSCacheForm dmsForm = handleDMSData(userVO);
            // The form is set to null explicitly so that a DMS form from an earlier login in the
            // same session does not remain.
            if (dmsForm != null) {
                SessionHandlerFactory.get().setDmsCacheForm(request, dmsForm);
            } else {
                SessionHandlerFactory.get().setDmsCacheForm(request, null);
            }
            // DMS END
           
        } catch (DMSRemoteException dmse) {
            log.error("Failed to get DMS InterfaceCapabillities caught: ", dmse);
            successMessages.add("normalError", new ActionError(
                    "error.lblNoDmsConnection", "DMS"));
        } catch (UserNotFoundException unfe) {
            log.error("User not found for username: " + userId, unfe);
            failureMessages.add("normalError", new ActionError(
                    "error.lblInvalidUserId"));
        } catch (LanguageNotInstalledException lnie) {
            log.error("Language configured on updated user is not installed.", lnie);
            failureMessages.add("normalError", new ActionError(
                    "error.LanguageNotInstalled"));
            failureMessages.add("normalError", new ActionError("txtConactHelpDesk"));
        } catch (LoginFailedException e) {
            log.error("Login failed because of incorrect system time for user " + userId, e);
            failureMessages.add("normalError", new ActionError(
                    "error.loginFailedIncorrectSystemTime"));
        } catch (ComponentNotAccessibleException e) {
            log.error("The application did not started correctly. ", e);
            // The exception message is used directly as the message resource key.
            failureMessages.add("normalError", new ActionError(e.getMessage()));
            failureMessages.add("normalError", new ActionError("txtConactHelpDesk"));
        } catch (ComponentNotFoundException e) {
            log.error("The application did not started correctly. ", e);
            failureMessages.add("normalError", new ActionError(e.getMessage()));
            failureMessages.add("normalError", new ActionError("txtConactHelpDesk"));
        } catch (SubscriptionSynchronizationIdException e) {
            log.error("No valid subscription. ", e);
            failureMessages.add("normalError", new ActionError(
                    "error.lblNoValidSubscription"));
        } catch (NoValidSubscription e) {
            log.error("No valid subscription. ", e);
            failureMessages.add("normalError", new ActionError(
                    "error.lblNoValidSubscription"));
        } catch (NoContactWithCaException e) {
            log.warn("Failed to contact ca when checking for synch no sych update is made: ", e);
            successMessages
                    .add("normalError", new ActionError("error.connectingCAS"));
        } catch (CaException e) {
            log.error("Error occured in CA. ", e);
            failureMessages.add("normalError", new ActionError(e.getMessage()));  
        } catch (CaDataMissmatchException e) {
            log.error("Data missmatch with CA. ", e);
            failureMessages.add("normalError", new ActionError(e.getMessage()));  
        } catch (Throwable t) {
            // This will hopefully never happen
            log.fatal("Throwable caught during login: ", t);

            // Any other failure, runtime errors included, ends on the failure page with a generic
            // message and a help desk hint.
            failureMessages.add("normalError", new ActionError("error.unknown", ""));
            failureMessages.add("normalError", new ActionError("txtConactHelpDesk"));
        }

        // To other forward if necessary
        if (!failureMessages.isEmpty()) {
            // Warnings are appended to the failure messages so that both are shown on the failure
            // page.
            failureMessages.add(successMessages);
            saveErrors(request, failureMessages);

            // Time to forward the Failure Forward
            actionForward = mapping.findForward("failure");
        } else if (!successMessages.isEmpty()) {
            // Warnings are also kept in the session so they remain available after this request.
            // The next branch clears any stored warnings when there are none.
            saveErrors(request, successMessages);
            SessionHandlerFactory.get().setActionErrors(request, successMessages);
        } else if (successMessages.isEmpty()) {
            SessionHandlerFactory.get().removeActionErrors(request);
        }

        if (log.isDebugEnabled()) {
            log.debug("Setting locale in session: "
                    + request.getSession().getAttribute(Globals.LOCALE_KEY));

            log.debug("Lets forward with " + loginForm.toString());
        }
        return actionForward;
    }

    /**
     * Synch with WSL Cookie if it is applicable. 
     *
     * @param request HTTP servlet request.
     * @param loginForm LoginForm
     */
    public static void synchWithWslCookie(HttpServletRequest request, LoginForm loginForm) {
        try {

            WslCookieHandler cookieHandler = new WslCookieHandler();
            Cookie[] cookies = request.getCookies();

            String cookieValue = cookieHandler.getWSLCookieValue(cookies);

            if (cookieValue != null) {
                // The user id comes from the cookie checked against the client's remote address,
                // and the user name on the form is locked to it.
                loginForm.setUsernameAndLock(cookieHandler.getUserId(cookieValue, request
                        .getRemoteAddr()));
            }

        } catch (Exception e) {
            // Cookie errors never stop the login. They are logged only on CAS servers and ignored
            // elsewhere.
            if (VidaConfig.isCASServer()) {
                log.error("Error getting Ford-WSL cookie: " + e.getMessage());
            }
        }
    }

    /**
     * Store the session cookie on AIOC servers and count the login. 
     *
     * @param request HTTP servlet request.
     */
    public void handleCookiesAndLoginAttempts(HttpServletRequest request) {
        log.info("CALLING handleCookiesAndLoginAttempts");

        if (VidaConfig.isAIOCServer()) {
            Cookie[] cookies = request.getCookies();
            if (cookies != null) {
                for (int i = 0; i < cookies.length; i++) {
                    // Only the JSESSIONID cookie is stored, as "JSESSIONID=<value>".
                    if ("JSESSIONID".equals(cookies[i].getName())) {
                        SessionCookieManager.setCookie(cookies[i].getName() + "="
                                + cookies[i].getValue());
                    }
                }
            }
        }

        // add number to counter to show total number of logins
        SessionHandlerFactory.get().addLoginToTotalNumberOfLogins();
        // servlet is the ActionServlet inherited from Action.
        log.info("New Session. Number of active sessions: "
                + SessionHandlerFactory.get().getNumbersOfActiveSessions(servlet)
                + ", Totally since reboot: "
                + SessionHandlerFactory.get().getTotalNumberOfLogins());
    }

    /**
     * Check so we have the correct system time. 
     *
     * @throws LoginFailedException if clocks are wrong.
     */
    public void clientSystemClockValidation() throws LoginFailedException {
        log.info("CALLING clientSystemClockValidation");

        ServerConsistencyVO serverConsistencyVO = CacheHandler.getServerConsistencyVO();
        Calendar checkDate = Calendar.getInstance();

        if (VidaConfig.isAIOCServer()) {
            //if lastLogin is more than 24 hours from now, login fails
            checkDate.set(Calendar.HOUR_OF_DAY, checkDate.get(Calendar.HOUR_OF_DAY) + 24);
            Date lastLogin = serverConsistencyVO.getLastLogin();
            if (lastLogin != null && lastLogin.after(checkDate.getTime())) {
                log.error("Last login is more than 24 hrs after current time, login denied");
                log.info("Last login: " + lastLogin.toString());
                log.info("Check the system time, or contact the system administrator");
                throw new LoginFailedException(
                        "Login error: Time of last login is in the future, login denied");
            }

            try {
                // The current time becomes the new last login. A failure to persist it only logs a
                // warning and does not stop the login.
                serverConsistencyVO.setLastLogin(Calendar.getInstance().getTime());
                serverConsistencyVO = CacheHandler.updateLastLogin(serverConsistencyVO);
                if (log.isDebugEnabled()) {
                    log.debug("Setting new last login time: " + Calendar.getInstance().getTime());
                }
            } catch (SQLException sex) {
                log.warn("Could not update last login.");
            } catch (VidaException e) {
                log.warn("Could not update last login.");
            }
        }
    }

    /**
     * Update the session beans. 
     *
     * @param request HTTP servlet request.
     * @param userVO userVO bean to update sesion with
     * @param asInstanceId AsInstance id to use for session
     * @param userSubscription user subscriotion
     * @param loginForm LoginForm
     */
    public void updateSession(HttpServletRequest request, UserVO userVO, String asInstanceId,
            IUserSubscription userSubscription, LoginForm loginForm) {
        log.info("CALLING updateSession");
        ServerConsistencyVO serverConsistencyVO = CacheHandler.getServerConsistencyVO();

        int maxRecentVin = CacheHandler.getServerConfigVO().getMaxRecentVIN();
        SessionHandlerFactory.get().setMaxRecentVins(request, maxRecentVin);

        //try and get tabform from session
        TabForm tabForm = SessionHandlerFactory.get().getTabForm(request);

        // reset tabform from session
        tabForm = null;

        if (log.isDebugEnabled()) {
            log.debug("InstalledBaseId: "
                    + serverConsistencyVO.getInstalledPublicationVO().getPublicationTitle());
            log.debug("InstalledUpdate: "
                    + serverConsistencyVO.getInstalledUpdateVO().getUpdateTitle());
            log.debug("Partnergroup: " + userVO.getPartnerGroup().getPartnerGroupCode());
            log.debug("Lets set user in session. User = " + userVO.getUserId());
        }

        SessionHandlerFactory.get().setUserVO(request, userVO);
        SessionHandlerFactory.get().setUserSubscription(request, userSubscription);

        // The partner group id is looked up in the cache by the user's partner group code.
        userVO.setCurrentPartnerGroupIdAndCode(CacheHandler.getPartnerGroupIdByCode(userVO
                .getPartnerGroup().getPartnerGroupCode()), userVO.getPartnerGroup()
                .getPartnerGroupCode());
        HttpSession session = request.getSession();
        String languageCode = userVO.getLanguage().getLanguageCode();
        String languageCid =String.valueOf(userVO.getLanguage().getCid());
        // The language code must be at least five characters, with the language in positions 0-1
        // and the country in 3-4, so "en_GB" gives Locale("en", "GB"). A shorter code throws
        // StringIndexOutOfBoundsException, and the outer handler reports it as an unknown error.
        Locale locale = new Locale(languageCode.substring(0, 2), languageCode.substring(3, 5));
        session.setAttribute(LoginAction.SESSION_LANGUAGECODE, languageCode);
        session.setAttribute(LoginAction.SESSION_LANGUAGEID, languageCid);
        session.setAttribute(Globals.LOCALE_KEY, locale);
        loginForm.setLanguage(languageCode);
        if (log.isDebugEnabled()) {
            log.debug("Setting locale in session: " + locale.getDisplayName());
            log.debug("LanguageCode in session: " + languageCode);
            log.debug("LanguageId in session: " + languageCid);
        }
        SessionHandlerFactory.get().initSessionListener(request);
        SessionHandlerFactory.get().setASInstanceId(request, asInstanceId);
        if (log.isDebugEnabled()) {
            log.debug("Setting ASInstance id in the session: " + asInstanceId);
        }
        
        // A shopping list failure is logged and does not fail the login.
        try{
            ShoppingListHelper.addSLListBeanToSession(request, getResources(request));
            ShoppingListHelper.addSLHistoryToSession(request);
        }catch (Exception e){
            log.error("Exception caught when initializing the ShoppingList bean:", e);
        }
        
        // The session validator cache is keyed by the HTTP session id.
        SessionValidatorUtils.setSessionCache(userVO, session.getId());
        
    }

    /**
    * Synch with available DMS data if it is applicable.
    *
    * @param userVO userVO bean to update sesion with
    * @throws DMSRemoteException if we can not connected to the DMS
    * @return DMSCacheForm available cid data cache from DMS
    */
    public DMSCacheForm handleDMSData(UserVO userVO) throws DMSRemoteException {
        DMSCacheForm dmsForm = null;
        // DMS applies on CAS servers only if the customer org enables it, and always on AIOC and
        // LAN servers.
        if ((VidaConfig.isCASServer() && userVO.getCustomerOrg().getIsDMSAvailableOnCAS())
                || VidaConfig.isAIOCServer() || VidaConfig.isLANServer()) {

            log.info("DMS is available for user " + userVO.getUserId());

            IInterfaceCapabilities interfaceCapabilities = null;
            String dmsUrl = DmsUtils.buildDMSUrl(userVO.getDMSURL(), 
                            userVO.getCustomerOrg(), userVO.getUserId(), userVO.getDMSUserId());
            // With a blank URL DMS is not contacted, and null is returned.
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

            if (interfaceCapabilities == null) {
                // Null means no DMS form, and the caller clears any DMS form in the session.
                return dmsForm;
            } 
            
            dmsForm = new DMSCacheForm(interfaceCapabilities);
            
        } else {
            // On servers without DMS the DMS URLs are cleared on the user and customer org
            // objects.
            CustomerOrgVO customerOrgVO = userVO.getCustomerOrg();
            log.info("DMS is not available for user " + userVO.getUserId());
            userVO.setDMSURL(null);
            customerOrgVO.setDMSUrl(null);
            customerOrgVO.setDMSUrlCAS(null);
        }

        return dmsForm;
    }

    /**
     * Write usage log entry after the successfull login.  
     *
     * @param userVO to get user data for log.
     */
    public void writeUsageLogEntry(UserVO userVO) {

        log.info("CALLING writeUsageLogEntry");
        
        // Only save Usage Log Entry on AIOC Server.
        if(VidaConfig.isAIOCServer()) {
            File usageLogFile = new File(VidaConfig.getUsageLogfile());
            
            // A missing log file is not created; the entry is skipped and an error is logged.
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
     * Handle client log sending. 
     * After the successfull login. 
     * We are trying to upload the client log and general diagnostic 
     * data that have not been uploaded previously. 
     * This will only be performed on AIOC servers.  
     *
     * @param userVO to get user data used togeather with log upload.
     * @throws UserNotFoundException if user is not found
     */
    public void writeClientLogEntry(UserVO userVO) throws UserNotFoundException {
        ServerConsistencyVO serverConsistencyVO = CacheHandler.getServerConsistencyVO();

        // Only handle log sending on AIOC servers
        if (VidaConfig.isAIOCServer()) {
            
            Timestamp synchDate = (Timestamp) serverConsistencyVO.getLastClientLog();
            Calendar checkDate = Calendar.getInstance();
            // This subtracts 14 days by setting the day of month, relying on lenient rollover into
            // earlier months. On 5 March the day becomes -9, which resolves to 19 February in a
            // non-leap year, at the same time of day.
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
                    // A failed upload only logs a warning, so the login goes on.
                    log.warn("Failed to send files to VOCCS");
                }
            }

            //send general diagnosis data files
            GeneralDiagnosisDataHelper.sendGeneralDiagnosisDataFiles(userVO);
        }
    }
}
