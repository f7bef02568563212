/*
 * Runs a login request in a Struts action: fills the form from a single sign-on cookie, then finds
 * the user locally or imports it from the central administration server. It then checks the clock,
 * makes sure an AS instance exists, and loads and validates the user's subscription. On success it
 * fills the HTTP session with the user, subscription, locale, DMS settings and AS instance id, and
 * picks a forward. Each failing step adds a message key to a shared ActionErrors and throws; one
 * outer catch turns any exception into the "failure" forward and saves those errors on the
 * request. Two flags, set when the user or the AS instance is newly imported, relax the later
 * subscription and language checks.
 */
package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vadis2004.common.config.VidaConfig;
import com.melbevan.vcc.vadis2004.common.exception.VadisException;
import com.melbevan.vcc.vadis2004.common.subscription.IUserSubscription;
import com.melbevan.vcc.vadis2004.common.subscription.UserSubscriptionFactory;
import com.melbevan.vcc.vadis2004.common.utils.SignatureHandlerClient;
import com.melbevan.vcc.vadis2004.common.vo.ASInstanceVO;
import com.melbevan.vcc.vadis2004.common.vo.ServerConsistencyVO;
import com.melbevan.vcc.vadis2004.common.vo.UserVO;
import com.melbevan.vcc.vida.access.bl.CacheHandler;
import com.melbevan.vcc.vida.access.bl.access.UserReader;
import com.melbevan.vcc.vida.access.bl.logger.UsageLogInfo;
import com.melbevan.vcc.vida.access.bl.logger.UsageLogger;
import com.melbevan.vcc.vida.access.web.exception.DatabaseException;
import com.melbevan.vcc.vida.access.web.exception.NoContactWithCaException;
import com.melbevan.vcc.vida.access.web.exception.UserNotFoundException;
import com.melbevan.vcc.vida.access.web.logger.UsageLogHelper;
import com.melbevan.vcc.vida.access.web.session.SessionCookieManager;
import com.melbevan.vcc.vida.access.web.session.SessionHandler;
import com.melbevan.vcc.vida.access.web.sync.ASInstanceSync;
import com.melbevan.vcc.vida.access.web.sync.DMSSync;
import com.melbevan.vcc.vida.access.web.sync.SubscriptionSync;
import com.melbevan.vcc.vida.access.web.sync.UserSync;
import com.melbevan.vcc.vida.access.web.util.SessionValidatorUtils;
import com.melbevan.vcc.vida.access.web.vo.CustomerOrgSessionVO;
import com.melbevan.vcc.vida.access.web.vo.UserSessionRemap;
import com.melbevan.vcc.vida.access.web.vo.UserSessionVO;
import com.melbevan.vcc.vida.eupdatelaunch.EUpdateLaunch;

import java.io.File;
import java.util.Calendar;
import java.util.Collection;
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
 * LoginAction class. Implements the login functionality. <br>
 * It uses the LoginForm as form bean to populate the content.
 */
public class LoginAction extends Action {
    /**
     * Passed as the interval argument to DMSSync.synchDMS in both DMS branches of execute.
     */
    private static final int DMS_SYNCH_INTERVAL = 7;

    /**
     * Session attribute key under which execute stores the language id as a string.
     */
    public static final String SESSION_LANGUAGEID = "LanguageId";

    /**
     * Session attribute key under which execute stores the full language code, such as the one
     * split into the session Locale.
     */
    public static final String SESSION_LANGUAGECODE = "LanguageCode";

    private static Logger log = Logger.getLogger(LoginAction.class);

    /**
     * Processes the user request.
     *
     * @param mapping
     * @param form
     * @param request
     * @param response
     * @return ActionForward, this defines where the applikation continues.
     * @throws ServletException
     */
    @Override
    public ActionForward execute(ActionMapping mapping, ActionForm form, HttpServletRequest request, HttpServletResponse response) throws ServletException {
        // The form cast, cookie sync, JSESSIONID capture and login counter all run before the main
        // try block, so an exception in them leaves execute directly instead of reaching the
        // "failure" forward.
        log.info("Starting LoginAction");
        LoginForm loginForm = (LoginForm) form;

        // If we got a Ford WSL cookie, replace the values in the form
        synchWithWslCookie(request, loginForm);

        // Steps below add message keys here before throwing; the outer catch saves them, or a
        // generic "login.error" if none were added. The forward stays null unless the "register"
        // event or the multisubscription case sets it.
        ActionErrors errors = new ActionErrors();
        ActionForward forward = null;

        if (VidaConfig.isAIOCServer()) {
            // Only on AIOC servers, the session cookie is passed to SessionCookieManager as
            // "JSESSIONID=<value>". If several such cookies are sent, the last one wins.
            Cookie[] c = request.getCookies();
            if (c != null) {
                for (int i = 0; i < c.length; i++) {
                    if ("JSESSIONID".equals(c[i].getName())) {
                        String cookie = c[i].getName() + "=" + c[i].getValue();
                        SessionCookieManager.setCookie(cookie);
                    }
                }
            }
        }

        // Counted before any validation, so the total includes failed logins and redirects to the
        // registration wizard.
        SessionHandler.addLoginToTotalNumberOfLogins();
        log.info("New Session. Number of active sessions: " + SessionHandler.getNumbersOfActiveSessions(servlet) + ", Totally since reboot: " + SessionHandler.getTotalNumberOfLogins());
        boolean userImportedFromCA = false;
        boolean asInstanceImportedFromCA = false;

        try {
            // Returns at once, before any user lookup, and without saving errors.
            if ("registrationWizard".equals(loginForm.getActionEvent())) {
                log.debug("Forward Registration Wizard");
                return mapping.findForward("registrationWizard");
            }

            // This forward also decides, at the large condition further down, whether the session
            // setup is skipped.
            if ("register".equals(loginForm.getActionEvent())) {
                log.debug("Register set...");
                forward = mapping.findForward("registrationWizardSuccess");
            }

            String installationType = VidaConfig.getInstallationType();
            String publicationVersion = CacheHandler.getPublicationVersion();
            log.info("Logging into " + installationType + ", version: " + publicationVersion);

            String username = loginForm.getUsername();
            if (log.isDebugEnabled()) {
                log.debug("Username filled in, trying to find user");
            }

            log.info("Trying to get user from local db: " + username);
            UserVO userVO = null;
            try {
                // A database error here ends the login: the key "error.unknown" is recorded and
                // the outer catch forwards to failure.
                userVO = UserReader.getUserVO(username);
            } catch (VadisException sqle) {
                errors.add("normalError", new ActionError("error.unknown"));
                log.error("VadisException during findByUser: " + sqle.getMessage(), sqle);
                throw new ServletException("VadisException during findByUser: ", sqle);
            }

            // A user missing from the local database is imported, and userImportedFromCA is set.
            // That makes the subscription loop skip its second refresh, because the subscription
            // has just come from the same source.
            if (userVO == null) {
                /**
                 * User is not found in our local db, so we import it from
                 * Central Administration Server.
                 *
                 */
                try {
                    log.info("User not found in local database, " + "importing user from Central Administration Server with the DataImporter");

                    userVO = UserSync.updateUserVo(username);
                    userImportedFromCA = true;
                } catch (UserNotFoundException e) {
                    // An unknown user and a connection problem get different message keys, so the
                    // failure page can tell them apart.
                    errors.add("normalError", new ActionError("error.lblInvalidUserId"));
                    throw new ServletException("Error while finding the user: " + username + ", please try again!");
                } catch (Exception e) {
                    errors.add("normalError", new ActionError("error.connectingCAS"));
                    throw new ServletException("Error when connecting to " + "Central Administration Server!", e);
                }

                // The import can return null without throwing. That case is treated like an
                // unknown user id.
                if (userVO == null) {
                    log.info("User vo still null after contacting CA");
                    errors.add("normalError", new ActionError("error.lblInvalidUserId"));
                    throw new ServletException("Error while finding the user, please try again!");
                }

                log.info("Imported user " + userVO.getUserId() + " from Central Administration Server successfully");
            }

            // Check time consistency
            ServerConsistencyVO serverConsistencyVO = CacheHandler.getServerConsistencyVO();

            Calendar currentTime = Calendar.getInstance();
            // The clock check runs only on AIOC servers and compares the stored last login with
            // now plus 24 hours.
            if (VidaConfig.isAIOCServer()) {
                // Calendar is lenient by default, so an hour past 23 rolls into the next day. At
                // 10:00 today the limit becomes 10:00 tomorrow, and a stored last login of 11:00
                // tomorrow denies the login.
                currentTime.set(Calendar.HOUR_OF_DAY, currentTime.get(Calendar.HOUR_OF_DAY) + 24);

                Date lastLogin = serverConsistencyVO.getLastLogin();

                if (lastLogin != null && lastLogin.after(currentTime.getTime())) {
                    log.error("Last login is more than 24 hrs after current time, login denied");
                    log.info("Last login: " + lastLogin.toString());
                    log.info("Check the system time, or contact the system administrator");

                    errors.add("normalError", new ActionError("error.loginFailedIncorrectSystemTime"));
                    throw new ServletException("Login error: Time of last login is in the future, login denied");
                }

                // Set last login time to current time, and update DB
                serverConsistencyVO.setLastLogin(Calendar.getInstance().getTime());
                // The stored last login moves forward on every accepted AIOC login. The returned
                // VO replaces the local one and is later read for the publication title.
                serverConsistencyVO = CacheHandler.updateServerConsistency(serverConsistencyVO);

                if (log.isDebugEnabled()) {
                    log.debug("Setting new last login time: " + Calendar.getInstance().getTime());
                }
            }

            /** *** Try to get ASInstance from local db ** */
            log.debug("Trying to get the ASInstance from local db");
            ASInstanceVO instanceVO = null;

            try {
                // A null instance or one with an empty id counts as missing and triggers creation.
                instanceVO = ASInstanceSync.getAsInstanceFromDb();

                // If ASInstance is null, try to create a new
                if (instanceVO == null || "".equals(instanceVO.getId())) {
                    log.info("AS Instance not found in local db, creating a new...");

                    // create the ASInstance
                    instanceVO = ASInstanceSync.createAsInstance(userVO);
                    // Marks a freshly created instance. Later, an empty subscription set or a
                    // disallowed language is then tolerated instead of failing.
                    asInstanceImportedFromCA = true;

                    // Outside the "register" event, a new instance stops the login. The error
                    // shows the computer name, and the empty-message exception only serves to
                    // reach the outer failure handling.
                    if (!"register".equals(loginForm.getActionEvent())) {
                        errors.add("normalError", new ActionError("error.registered", instanceVO.getComputerInfo().getComputerName()));
                        throw new ServletException("");
                    }
                }
            } catch (DatabaseException de) {
                // Both exception types give the same user-facing key; only the logged cause
                // differs.
                log.fatal("Error creating ASInstance on Central " + "Administration Server", de);
                errors.add("normalError", new ActionError("error.noValidSubscription"));
                throw new ServletException("Synchronization error: ", de);
            } catch (VadisException ve) {
                log.fatal("Error creating ASInstance on Central " + "Administration Server", ve);
                errors.add("normalError", new ActionError("error.noValidSubscription"));
                throw new ServletException("Synchronization error: ", ve);
            }

            String asInstanceId = null;
            asInstanceId = instanceVO != null ? instanceVO.getId() : null;

            String computerName = null;
            // Falls back to "Unknown" only for the log line; the condition below reads the
            // computer name from the instance again.
            computerName = instanceVO != null ? instanceVO.getComputerInfo().getComputerName() : "Unknown";

            log.info("ComputerName: " + computerName);
            log.info("ASInstanceId: " + asInstanceId);

            // The session setup is skipped only when the "register" event set the
            // registrationWizardSuccess forward and the instance has a non-blank computer name. In
            // every other case the user is fully logged in.
            if (instanceVO == null || instanceVO.getComputerInfo().getComputerName().trim().length() <= 0
                    || forward == null || !"registrationWizardSuccess".equals(forward.getName())) {
                /** *** Get the license key from local db ** */
                log.debug("Trying to get license key from local db...");
                // A null or zero-length stored licence key means no local licence, and one is
                // downloaded together with the subscription.
                byte[] xmlLicenceKey = userVO.getLicenceKey();

                IUserSubscription userSubscription = null;
                try {
                    if (xmlLicenceKey == null || xmlLicenceKey.length == 0) {
                        log.info("Local license key is null... " + "Downloading license key from Central Administration Server");

                        // Try to get a subscription from CA
                        userSubscription = SubscriptionSync.updateSubscription(userVO, instanceVO);
                        log.info("Downloaded license key and created subscription");
                    } else {
                        if (log.isDebugEnabled()) {
                            log.debug("Local license key found");
                            log.debug("Unsigning the license key");
                        }

                        // The stored key is signed data. It is unwrapped first, then parsed
                        // together with the instance and all vehicle model ids into the
                        // subscription object.
                        xmlLicenceKey = SignatureHandlerClient.getUnsignedData(xmlLicenceKey);

                        // Create license key object
                        List allVehicleModelCids = CacheHandler.getAllVehicleModelCids();
                        userSubscription = UserSubscriptionFactory.getUserSubscription(xmlLicenceKey, instanceVO, allVehicleModelCids);
                        log.debug("Subscription instance created");
                    }

                    // A null subscription fails with "no valid subscription" for an existing
                    // instance. A freshly created instance gets the "registered" message with its
                    // computer name instead.
                    if (userSubscription == null) {
                        log.error("Subscription not created (was null)");

                        if (!asInstanceImportedFromCA) {
                            errors.add("normalError", new ActionError("error.noValidSubscription"));
                            throw new ServletException("Synchronization error: Subscription not created");
                        } else {
                            errors.add("normalError", new ActionError("error.registered", instanceVO.getComputerInfo().getComputerName()));
                            throw new ServletException("");
                        }
                    }

                    // Does the user have a valid subscription
                    // get all of them
                    boolean alreadyUpdated = false;

                    // Runs at most twice. With no valid subscription and neither a prior refresh
                    // nor a freshly imported user, the subscription is re-downloaded once and
                    // checked again. Afterwards an empty set fails, unless the AS instance is new,
                    // in which case it falls through to the language check.
                    while (true) {
                        Collection validSubscriptions = userSubscription.getValidSubscriptions();

                        if (validSubscriptions.size() == 0) {
                            // Not found a valid subscription, (try update from
                            // CAS and check again)
                            if (alreadyUpdated || userImportedFromCA) {
                                if (!asInstanceImportedFromCA) {
                                    log.error("Subscription not valid after update");

                                    errors.add("normalError", new ActionError("error.noValidSubscription"));
                                    throw new ServletException("Synchronization error: " + "Subscription not valid after update");
                                }
                            } else {
                                log.info("Subscription is not valid, " + "updating and trying again");
                                userSubscription = SubscriptionSync.updateSubscription(userVO, instanceVO);
                                alreadyUpdated = true;
                                continue;
                            }
                        } else if (validSubscriptions.size() > 1) {
                            // Forward to multisubscription page
                            log.info("Found more than one valid subscription, " + "forwarding to multisubscription page");

                            // More than one valid subscription keeps the login going but redirects
                            // to a page where the user chooses among them.
                            loginForm.setValidSubscriptionList(validSubscriptions);
                            forward = mapping.findForward("multisubscription");
                        }
                        // If the user's language is not allowed, the user record is re-imported
                        // once and checked again. A new AS instance skips this check.
                        if (SubscriptionSync.isLanguageAllowed(userVO) || asInstanceImportedFromCA) {
                            break;
                        }

                        log.info("Language configured on the user is not installed," + " trying to update user from CA");

                        userVO = UserSync.updateUserVo(username);
                        if (!SubscriptionSync.isLanguageAllowed(userVO)) {
                            log.error("Language configured on updated user is not installed");

                            errors.add("normalError", new ActionError("error.LanguageNotInstalled"));
                            errors.add("normalError", new ActionError("txtConactHelpDesk"));

                            throw new ServletException("Synchronization error: Language configured on " + "the user is not installed");
                        }

                        log.info("Language found after user update");
                        break;
                    }

                } catch (NoContactWithCaException e) {
                    log.fatal("Error getting License Key from Central Administration Server", e);
                    errors.add("normalError", new ActionError("error.connectingCAS"));
                    errors.add("normalError", new ActionError("error.noValidSubscription"));
                    throw new ServletException("Synchronization error: ");
                } catch (VadisException e) {
                    log.fatal("Error getting License Key from Central Administration Server", e);
                    errors.add("normalError", new ActionError("error.noValidSubscription"));
                    throw new ServletException("Synchronization error: ");
                } catch (Exception e) {
                    String log_message = null;

                    // The "error.unknown" key is added only when no earlier step recorded a more
                    // specific one, such as an exception from the user re-import.
                    if (errors.isEmpty()) {
                        errors.add("normalError", new ActionError("error.unknown"));
                        log_message = "Unknown error while validating subscription: " + e.getMessage();
                    } else {
                        log_message = "Error while validating subscription: " + e.getMessage();
                    }

                    log.error(log_message, e);
                    throw new ServletException(log_message);
                }

                // The session VO is built from the user record as it stands after any import or
                // language re-import above.
                UserSessionVO userSessionVO = new UserSessionRemap().remap(userVO);
                // Set the max recent VINs, so it can be used in the session
                int maxRecentVIN = CacheHandler.getServerConfigVO().getMaxRecentVIN();

                userSessionVO.setMaxRecentVINs(maxRecentVIN);

                if (log.isDebugEnabled()) {
                    log.debug("InstalledBaseId: " + serverConsistencyVO.getInstalledPublicationVO().getPublicationTitle());
                    log.debug("InstalledUpdate: " + serverConsistencyVO.getInstalledUpdateVO().getUpdateTitle());
                    log.debug("Partnergroup: " + userVO.getPartnerGroup().getPartnerGroupCode());
                    log.debug("Lets set user in session. User = " + userSessionVO.getUserId());
                }

                // The user and the subscription are stored before the partner groups are set on
                // the session VO. Both the original and current partner group are resolved from
                // the user's partner group code.
                SessionHandler.setUserVO(request, userSessionVO);
                SessionHandler.setUserSubscription(request, userSubscription);

                userSessionVO.setOriginalPartnerGroup(CacheHandler.getPartnerGroupIdByCode(userVO.getPartnerGroup().getPartnerGroupCode()));
                userSessionVO.setCurrentPartnerGroup(CacheHandler.getPartnerGroupIdByCode(userVO.getPartnerGroup().getPartnerGroupCode()));

                HttpSession session = request.getSession();

                // Set the language selected
                String lang = userSessionVO.getLanguageSession().getLanguageCode();
                String langId = String.valueOf(userSessionVO.getLanguageSession().getLanguageCid());
                // The language code must be at least five characters: characters 0–1 become the
                // language and 3–4 the country, and character 2 is skipped. "en-GB" gives language
                // "en" and country "GB"; a shorter code throws and ends in the failure forward.
                Locale locale = new Locale(lang.substring(0, 2), lang.substring(3, 5));

                session.setAttribute(SESSION_LANGUAGECODE, lang);
                session.setAttribute(SESSION_LANGUAGEID, langId);
                // Storing the Locale under the Struts locale key makes Struts message resources
                // use the user's language for the rest of the session.
                session.setAttribute(Globals.LOCALE_KEY, locale);

                // Set the language as default language for the form
                loginForm.setLanguage(lang);

                if (log.isDebugEnabled()) {
                    log.debug("Setting locale in session: " + locale.getDisplayName());
                    log.debug("LanguageCode in session: " + lang);
                    log.debug("LanguageId in session: " + langId);
                }

                // Add session listener
                SessionHandler.initSessionListener(request);

                // A usage-log failure, or a missing log file, does not stop the login. A missing
                // file is only logged; an exception also adds the "error.usagelog" key.
                try {
                    // Get the usage log file
                    File usageLogFile = new File(VidaConfig.getUsageLogfile());
                    if (usageLogFile.exists()) {
                        // Set the name of the file to write the entries to
                        UsageLogger.setUsageLogFileName(usageLogFile.getAbsolutePath());
                        // Create the log info
                        UsageLogInfo info = UsageLogHelper.getUsageLogInfoForLogin(request);
                        // Write an entry to the usage log
                        UsageLogger.log(info);
                        log.info("Writing a new usage log entry");
                    } else {
                        log.error("Usage log file does not exist: " + usageLogFile.getAbsolutePath());
                    }
                } catch (Exception e) {
                    log.error("Couldn't write an entry in the usage log", e);
                    errors.add("normalError", new ActionError("error.usagelog"));
                }

                // DMS settings are synced on CAS servers when the customer org has DMS on CAS, and
                // on AIOC servers in any case. A failed sync is only logged, and the default empty
                // DMSCacheForm is stored instead.
                if ((VidaConfig.isCASServer()) && (userSessionVO.getCustomerOrg().isDMSavailableOnCAS())) {
                    log.info("DMS is available for user " + username);

                    DMSCacheForm dmsCacheForm = new DMSCacheForm();

                    try {
                        // Get the DMS information
                        dmsCacheForm = DMSSync.synchDMS(userSessionVO, DMS_SYNCH_INTERVAL);
                    } catch (Exception e) {
                        log.error("Unable to synch DMS cache settings");
                        log.error("Exception caught: ", e);
                    }

                    SessionHandler.setDmsCacheForm(request, dmsCacheForm);
                } else if (VidaConfig.isAIOCServer()) {
                    log.info("DMS is available for user " + username);

                    // Get the DMS information
                    DMSCacheForm dmsCacheForm = new DMSCacheForm();
                    try {
                        dmsCacheForm = DMSSync.synchDMS(userSessionVO, DMS_SYNCH_INTERVAL);
                    } catch (Exception e) {
                        log.error("Unable to synch DMS cache settings");
                        log.error("Exception caught: ", e);
                    }

                    SessionHandler.setDmsCacheForm(request, dmsCacheForm);
                } else {
                    // User set to not use DMS on CAS, remove DMS from session
                    CustomerOrgSessionVO customerOrgSessionVO = userSessionVO.getCustomerOrg();

                    log.info("DMS is not available for user " + username);
                    userSessionVO.setDmsUrl(null);
                    customerOrgSessionVO.setDMSUrl(null);
                    customerOrgSessionVO.setDmsUrlCAS(null);
                }

                try {
                    // Any failure here is wrapped in a DatabaseException, which the outer catch
                    // turns into the failure forward.
                    loginForm.setLastSynchDate(userVO.getChanged());
                } catch (Exception e) {
                    log.error("SQL Error when reading from ASConfig: " + e.getMessage());
                    throw new DatabaseException(e);
                }

                SessionHandler.setASInstanceId(request, asInstanceId);

                if (log.isDebugEnabled()) {
                    log.debug("Setting ASInstance id in the session: " + asInstanceId);
                }

                boolean languageOK = false;

                // Language is checked again on the final user record. A disallowed language adds
                // its message keys here, and the exception below then ends the login.
                if (!SubscriptionSync.isLanguageAllowed(userVO)) {
                    errors.add("normalError", new ActionError("error.LanguageNotInstalled"));
                    errors.add("normalError", new ActionError("txtConactHelpDesk"));
                } else {
                    languageOK = true;
                }

                // Reads the user back from the session rather than using the local VO, so it
                // depends on setUserVO above.
                loginForm.setTieUrl(SessionHandler.getUserVO(request).getCustomerOrg().getTIEUrl());

                // Set the xml title (publication name)
                String publicationTitle = serverConsistencyVO.getInstalledPublicationVO().getPublicationTitle();

                // If publicationTitle is missing or the language is not installed
                if ((publicationTitle == null) || ("".equals(publicationTitle)) || (!languageOK)) {
                    // Thrown both for a missing publication title and for a disallowed language;
                    // the language case keeps its more specific message keys.
                    throw new VadisException("Unable to find publicationTitle");
                }

                // Add publication language code to the title
                StringBuffer xmlTitle = new StringBuffer();
                xmlTitle.append(publicationTitle);
                xmlTitle.append('_');
                xmlTitle.append(lang.trim());

                if (log.isDebugEnabled()) {
                    log.debug("Set XMLTitle (publicationName) to: " + xmlTitle.toString());
                }

                loginForm.setXmlTitle(xmlTitle.toString());
                loginForm.setPublicationName(xmlTitle.toString());

                SessionValidatorUtils.setSessionCache(request);

                // Only a login that is neither a registration nor a multisubscription choice gets
                // the plain "success" forward.
                if (forward == null) {
                    forward = mapping.findForward("success");
                }

                // EUpdate is launched only on AIOC servers, for the logged-in user's id.
                if ((VidaConfig.isAIOCServer()) && (userSubscription != null)) {
                    // Launch EUpdate
                    EUpdateLaunch.launchEUpdate(userVO.getUserId());
                }
            }
            if (log.isDebugEnabled()) {
                log.debug("Lets forward with " + loginForm.toString());
                // Reached with a non-null forward in both paths: the session setup always sets
                // one, and skipping it requires the registrationWizardSuccess forward.
                log.debug("Returning action forward: " + forward.getName());
            }

            // return the forward
            return forward;
        } catch (Exception e) {
            log.error("Exception caught: ", e);
            log.debug("Exception Message is " + e.getMessage());

            // Every exception from the main flow ends here, including the empty-message ones
            // thrown only to stop the login.
            forward = mapping.findForward("failure");

            // Check if we got any errors, if not, add a general login error
            if (errors.isEmpty()) {
                errors.add("normalError", new ActionError("login.error"));
            }

            saveErrors(request, errors);
            return forward;
        }
    }

    /**
     * Fills the login form with the values of the WslCookie.
     *
     * @param req is the current request
     * @param loginForm
     */
    private void synchWithWslCookie(final HttpServletRequest req, final LoginForm loginForm) {
        try {
            // Any failure to read or apply the cookie is swallowed, and the form keeps the values
            // it was posted with. The error is logged only on CAS servers.
            WslCookieWrapper wslCookieWrapper = WslCookieWrapper.giveMeAnInstance(req);
            loginForm.setValues(wslCookieWrapper);
        } catch (Exception ex) {
            // Only write the error to the log if we are on CAS
            if (VidaConfig.isCASServer()) {
                log.error("Error getting Ford-WSL cookie: " + ex.getMessage());
            }
        }
    }
}
