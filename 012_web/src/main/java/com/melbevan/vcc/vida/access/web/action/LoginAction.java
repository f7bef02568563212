/*
 * Handles a Struts login request from start to end. It finds the user locally or imports it
 * through UserSync, checks the stored last-login time on AIOC servers, loads or creates the AS
 * instance, and builds and validates the user's subscription. It then fills the HTTP session with
 * the remapped user, subscription, locale, DMS settings and publication title. Every step adds its
 * message to one ActionErrors object and then throws, so control jumps to the outer catch of
 * execute, which saves those errors and returns "failure". On success the forward is "success",
 * "multisubscription" or "registrationWizardSuccess", set by the action event and the number of
 * valid subscriptions.
 */
package com.melbevan.vcc.vida.access.web.action;

import com.melbevan.vcc.vadis2004.common.config.VidaConfig;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.subscription.IUserSubscription;
import com.melbevan.vcc.vida.data.subscription.UserSubscriptionFactory;
import com.melbevan.vcc.vadis2004.common.utils.SignatureHandlerClient;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConsistencyVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.access.UserReader;
import com.melbevan.vcc.vida.bl.logger.UsageLogInfo;
import com.melbevan.vcc.vida.bl.logger.UsageLogger;
import com.melbevan.vcc.vida.bl.exception.DatabaseException;
import com.melbevan.vcc.vida.bl.exception.NoContactWithCaException;
import com.melbevan.vcc.vida.bl.exception.UserNotFoundException;
import com.melbevan.vcc.vida.access.web.logger.UsageLogHelper;
import com.melbevan.vcc.vida.access.web.session.SessionCookieManager;
import com.melbevan.vcc.vida.access.web.session.SessionHandler;
import com.melbevan.vcc.vida.bl.sync.ASInstanceSync;
import com.melbevan.vcc.vida.access.web.sync.DMSSync;
import com.melbevan.vcc.vida.bl.sync.SubscriptionSync;
import com.melbevan.vcc.vida.bl.sync.UserSync;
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
import org.apache.struts.action.Action;
import org.apache.struts.action.ActionError;
import org.apache.struts.action.ActionErrors;
import org.apache.struts.action.ActionForm;
import org.apache.struts.action.ActionForward;
import org.apache.struts.action.ActionMapping;

/** Implementation of <strong>Action</strong> that validates a user logon. */
public class LoginAction 
	extends Action {
    /** Synchronisation interval passed to the DMS synchronisation */
    private static final int DMS_SYNCH_INTERVAL = 7;

	/**
	 * Session attribute key for the user's language code, which execute stores next to the Struts
	 * locale built from it.
	 */
	public static final String SESSION_LANGUAGEID = "LanguageId";
	/**
	 * Session attribute key for the user's language cid, stored in its String form.
	 */
	public static final String SESSION_LANGUAGECODE = "LanguageCode";
	
	private static Logger log = Logger.getLogger(LoginAction.class);

	/**
	 * Handles the login.
	 */
	public ActionForward execute(
		ActionMapping mapping,
		ActionForm form,
		HttpServletRequest request,
		HttpServletResponse response) 
		throws ServletException {

		log.info("Starting LoginAction");

		// The mapping must supply a LoginForm; any other form type throws ClassCastException here,
		// before the try block, so it does not become the failure forward.
		LoginForm logonForm = (LoginForm) form;

		// Sync with WSLCookie
		synchWithWslCookie(request, logonForm);
		// Set only by the register event or by the multisubscription case; if it is still null
		// after a normal login, it is replaced with "success".
		ActionForward forward = null;
		
		// Every failing step adds its message key here before it throws, and only the outer catch
		// saves these errors to the request.
		ActionErrors errors = new ActionErrors();
		
		// On AIOC servers the container session cookie is passed to SessionCookieManager as a
		// "name=value" string, for example "JSESSIONID=abc123"; a request without cookies passes
		// nothing.
		if (VidaConfig.isAIOCServer()) {
			Cookie[] cookies = request.getCookies();
			if (cookies != null) {
				for (int i=0; i<cookies.length; i++) {
					if ("JSESSIONID".equals(cookies[i].getName())) {
						String cookieString = new StringBuffer(cookies[i].getName()).append("=").append(
							cookies[i].getValue())
						.toString();
						SessionCookieManager.setCookie(cookieString);
					}
				}
			}
		}
		
		// Counted before any validation, so every call of execute raises the total logged below,
		// failed logins included.
		SessionHandler.addLoginToTotalNumberOfLogins();
		log.info(
			new StringBuffer("New Session. Number of active sessions: ")
				.append(SessionHandler.getNumbersOfActiveSessions(servlet))
				.append(", Totally since reboot: ")
				.append(SessionHandler.getTotalNumberOfLogins())
				.toString());
		
		// These flags mark data that was just fetched or created: userImportedFromCA skips the
		// subscription retry, and asInstanceImportedFromCA turns later subscription and language
		// failures into the "error.registered" message or lets them pass.
		boolean userImportedFromCA = false;  // user has been fetched from CA
		boolean asInstanceImportedFromCA = false; // ASinstance has been sent to CA
		try {
			// "registrationWizard" returns at once without any login work, while "register" only
			// presets the forward and goes on, so a missing AS instance can be created without
			// failing.
			String logonAction = logonForm.getActionEvent();
			//
			// -- Registration wizard --
			//
			if ("registrationWizard".equals(logonAction)) {
				log.debug("Forward Registration Wizard");
				return mapping.findForward("registrationWizard");
			} else if (
				"register".equals(logonAction)) {
				log.debug("Register set...");
				forward = mapping.findForward("registrationWizardSuccess");
			}
			//
			// -- Login to VADis --
			//

			String configType = VidaConfig.getInstallationType();
			String version = CacheHandler.getPublicationVersion();
			log.info(new StringBuffer("Logging into ").append(configType).append(", version: ").append(version).toString());     			

			//Use the username that comes from the login.jsp page
			String userId = logonForm.getUsername();
			if (log.isDebugEnabled()) {
				log.debug("Username filled in, trying to find user");
			}
			log.info(new StringBuffer("Trying to get user from local db: ").append(userId).toString());
			UserVO userVO = null;
			
			//Try to find an existing user with this username
			try { // -- Return value equal to null if no user found --
				// Returns null when no local user exists; a VidaException ends in "error.unknown".
				userVO = UserReader.getUserVO(userId);
			} catch (VidaException sqle) {
				errors.add("normalError", new ActionError("error.unknown"));
				log.error(new StringBuffer("VidaException during findByUser: ").append(sqle.getMessage()).toString(), sqle);
				throw new ServletException("VidaException during findByUser: ", sqle);
			}

			// When the user is missing locally it is fetched through UserSync; a
			// UserNotFoundException maps to "error.lblInvalidUserId" and any other exception maps
			// to "error.connectingCAS".
			if (userVO == null) { // no user found in local db
				try {
					log.info("User not found in local database, importing user from Central Administration Server with the DataImporter");
					userVO = UserSync.updateUserVo(userId);
					userImportedFromCA = true;
				
				} catch (UserNotFoundException une) {
					errors.add("normalError", new ActionError("error.lblInvalidUserId"));
					throw new ServletException(new StringBuffer("Error while finding the user: ").append(userId).append(", please try again!").toString());
				} catch (Exception e) {
					errors.add("normalError", new ActionError("error.connectingCAS"));
					throw new ServletException(
						"Error when connecting to Central Administration Server!",
						e);
				}
				// A null result without an exception is treated like an unknown user id.
				if (userVO == null) {
					log.info("User vo still null after contacting CA");
					errors.add("normalError", new ActionError("error.lblInvalidUserId"));
					throw new ServletException(
						"Error while finding the user, please try again!");						
				}
				log.info(new StringBuffer("Imported user ").append(userVO.getUserId()).append(" from Central Administration Server successfully").toString());
			}

			// Read from the cache before the time check. On AIOC servers it is replaced by the
			// value that updateLastLogin returns, and later it supplies the installed publication
			// title.
			ServerConsistencyVO serverVO = CacheHandler.getServerConsistencyVO();
			Calendar now = Calendar.getInstance();

			Date lastIn;
			// Guards against a clock set back. now is moved 24 hours ahead, and the lenient
			// Calendar rolls 10:00 on one day over to 10:00 the next. Login is denied if the
			// stored last login is later still.
			if (VidaConfig.isAIOCServer()) {
				now.set(Calendar.HOUR_OF_DAY, now.get(Calendar.HOUR_OF_DAY)+24);
				lastIn = serverVO.getLastLogin();
				// Check if last login was in the future
				if (lastIn != null && lastIn.after(now.getTime())) {
					log.error(		"Last login is more than 24 hrs after current time, login denied");										
					log.info(new StringBuffer("Last login: ").append(lastIn.toString()).toString());		
					log.info("Check the system time, or contact the system administrator");
					errors.add("normalError", new ActionError("error.loginFailedIncorrectSystemTime"));
					throw new ServletException("Login error: Time of last login is in the future, login denied");
				}
				
				// Stamped with the real current time, not the shifted now.
				serverVO.setLastLogin(Calendar.getInstance().getTime());
				serverVO = CacheHandler.updateLastLogin(serverVO);
				if (log.isDebugEnabled()) {
					log.debug(new StringBuffer("Setting new last login time: ").append(Calendar.getInstance().getTime()).toString());	
				}				
			}
			
			log.debug("Trying to get the ASInstance from local db");
			ASInstanceVO asInstanceVO = null;
			try {
				asInstanceVO = ASInstanceSync.getAsInstanceFromDb();			
				// A null instance or an empty id counts as missing, and a new instance is built
				// from the user. Unless the event is "register", login stops here with
				// "error.registered" naming the computer, so the first login on a new instance
				// ends on the failure page with that message.
				if (asInstanceVO == null || "".equals(asInstanceVO.getId())) {
					log.info("AS Instance not found in local db, creating a new...");
					asInstanceVO = ASInstanceSync.createAsInstance(userVO);
					asInstanceImportedFromCA = true;
					if (!"register".equals(logonAction)) {
						errors.add("normalError", new ActionError("error.registered", asInstanceVO.getComputerInfo().getComputerName()));					
						throw new ServletException("");
					}						
				}
				
			} catch (DatabaseException de) {
				// Both database and Vida failures while reading or creating the instance show
				// "error.noValidSubscription".
				log.fatal("Error creating ASInstance on Central Administration Server", de);
				errors.add("normalError", new ActionError("error.noValidSubscription"));
				throw new ServletException("Synchronization error: ", de);
			} catch (VidaException ve) {
				log.fatal("Error creating ASInstance on Central Administration Server", ve);	
				errors.add("normalError", new ActionError("error.noValidSubscription"));			
				throw new ServletException("Synchronization error: ", ve);
			}
			// Null-safe values used for logging and for the session id; the computer name falls
			// back to "Unknown".
			String asInstanceId = (asInstanceVO != null) ? asInstanceVO.getId() : null;
			String computerName =(asInstanceVO != null) ? asInstanceVO.getComputerInfo().getComputerName() : "Unknown" ;			

			log.info(new StringBuffer("ComputerName: ").append(computerName).toString());
			// The normal login below is skipped only for a successful registration, meaning
			// forward is "registrationWizardSuccess" and the instance has a non-blank computer
			// name; that forward is then returned unchanged. A blank name runs the full login even
			// during registration.
			log.info(new StringBuffer("ASInstanceId: ").append(asInstanceId).toString());

			// Continue the normal login unless this is a successful registration
			if (asInstanceVO == null || asInstanceVO.getComputerInfo().getComputerName().trim().length()<=0 // the computer name might be blank
			    || !(forward != null && "registrationWizardSuccess".equals(forward.getName()))) {

				//
				//************ Start of subscription validation **************
				//
			
				log.debug("Trying to get license key from local db...");
				
				// A null or empty local licence key makes SubscriptionSync download one and build
				// the subscription. Otherwise the stored key is unsigned and combined with the AS
				// instance and all vehicle model cids from the cache.
				byte[] licenseKey = userVO.getLicenceKey();
				IUserSubscription userSubscription = null;
				try {
					if (licenseKey == null || licenseKey.length == 0) {
						log.info("Local license key is null... Downloading license key from Central Administration Server");
						userSubscription =
							SubscriptionSync.updateSubscription(userVO, asInstanceVO, new Date());
						log.info("Downloaded license key and created subscription");					
					} else {
						if (log.isDebugEnabled()) {
							log.debug("Local license key found");
							log.debug("Unsigning the license key");
						}
						licenseKey = SignatureHandlerClient.getUnsignedData(licenseKey);
						// Create subscription from the local license key
						List partModels = CacheHandler.getAllVehicleModelCids();
						userSubscription = UserSubscriptionFactory.getUserSubscription(licenseKey, asInstanceVO,partModels, new Date());
						log.debug("Subscription instance created");
					}
					// A null subscription fails the login; for a newly created instance the
					// message is "error.registered" rather than "error.noValidSubscription".
					if (userSubscription == null ) {
						log.error("Subscription not created (was null)");
						if ( !asInstanceImportedFromCA ) {
							errors.add("normalError", new ActionError("error.noValidSubscription"));
							throw new ServletException("Synchronization error: Subscription not created");
						} else {
							errors.add("normalError", new ActionError("error.registered", asInstanceVO.getComputerInfo().getComputerName()));					
							throw new ServletException("");
						}
					}
					
					// Makes sure the subscription update below runs at most once.
					boolean subscriptionUpdated = false;
					// Runs at most two passes. Exactly one valid subscription goes on. More than
					// one sends the user to "multisubscription" with the list stored in the form.
					// None triggers one download, unless the user was just imported. After that
					// retry, zero valid subscriptions fails the login, except for a newly created
					// instance, where the loop simply ends.
					while (true) {
						Collection validSubscriptions =
							userSubscription.getValidSubscriptions();
						if (validSubscriptions.size() == 1) {
							break;
						} else if (validSubscriptions.size() == 0) {
							if (!subscriptionUpdated && !userImportedFromCA) {
								log.info("Subscription is not valid, updating and trying again");
								userSubscription =								
									SubscriptionSync.updateSubscription(userVO, asInstanceVO, new Date());
								subscriptionUpdated = true;
								// Try again
							} else  { 
								// still no valid subscription after update
								if ( !asInstanceImportedFromCA ) {
									log.error("Subscription not valid after update");
									errors.add("normalError", new ActionError("error.noValidSubscription"));
									throw new ServletException("Synchronization error: Subscription not valid after update");
								} else {
									break;
								}
										
							}
						} else { // (validSubscriptions.size() > 1)
							log.info("Found more than one valid subscription, forwarding to multisubscription page");
							logonForm.setValidSubscriptionList(validSubscriptions);
							forward = mapping.findForward("multisubscription");						
							break;
						}		
					
					}	
					
					// check language 
					if (!SubscriptionSync.isLanguageAllowed(userVO)) {

						// If the language is not allowed, the user is fetched again once, and
						// login fails if the language is still not allowed. For a newly created
						// instance nothing happens here, and the later check before the
						// publication title stops the login instead.
						if  ( ! asInstanceImportedFromCA) {
							log.info("Language configured on the user is not installed, trying to update user from CA");
							userVO = UserSync.updateUserVo(userId); 						
							if (!SubscriptionSync.isLanguageAllowed(userVO)) {
								log.error("Language configured on updated user is not installed");
								errors.add("normalError", new ActionError("error.LanguageNotInstalled"));					
								errors.add("normalError", new ActionError("txtConactHelpDesk"));					
								throw new ServletException("Synchronization error: Language configured on the user is not installed");
							} else {
								log.info("Language found after user update");
							}
						} else {
							// asInstanceImportedFromCA == true
							
						}
						
					} // end language check
										

				} catch (NoContactWithCaException nccae) {
					// Checked before VidaException, so a lost CA connection shows both
					// "error.connectingCAS" and "error.noValidSubscription".
					log.fatal("Error getting License Key from Central Administration Server", nccae);
					errors.add("normalError", new ActionError("error.connectingCAS"));
					errors.add("normalError", new ActionError("error.noValidSubscription"));
					throw new ServletException("Synchronization error: ");
				} catch (VidaException ve) {
					log.fatal("Error getting License Key from Central Administration Server", ve);
					errors.add("normalError", new ActionError("error.noValidSubscription"));
					throw new ServletException("Synchronization error: ");
				} catch (Exception e) {
					// The ServletExceptions thrown on purpose inside this try also land here.
					// Their error is already in the list, so errors is not empty and only the log
					// text differs before the rethrow.
					String text = null;
					if (errors.isEmpty()) {
						errors.add("normalError", new ActionError("error.unknown"));
						text = new StringBuffer("Unknown error while validating subscription: ").append(e.getMessage()).toString();						
					} else {
						text = new StringBuffer("Error while validating subscription: ").append(e.getMessage()).toString();
					}
					log.error(text, e);
					throw new ServletException(text);
				}
				// Remap to session user
				UserSessionRemap remap = new UserSessionRemap();
				UserSessionVO userSessionVO = remap.remap(userVO);
				// Fetch the number of of the most recent VINs from the cache
				int maxRemembersVINs = CacheHandler.getServerConfigVO().getMaxRecentVIN();
				// Add the number to the session to be used at the Personal History page
				userSessionVO.setMaxRecentVINs(maxRemembersVINs);

			
				if (log.isDebugEnabled()) {
					log.debug(new StringBuffer("InstalledBaseId: ").append(serverVO.getInstalledPublicationVO().getPublicationTitle()).toString());
					log.debug(new StringBuffer("InstalledUpdate: ").append(serverVO.getInstalledUpdateVO().getUpdateTitle()).toString());
					log.debug(new StringBuffer("Partnergroup: ").append(userVO.getPartnerGroup().getPartnerGroupCode()).toString());
					log.debug(new StringBuffer("Lets set user in session. User = ").append(userSessionVO.getUserId()).toString());
				}
				SessionHandler.setUserVO(request, userSessionVO);
				SessionHandler.setUserSubscription(request, userSubscription);
				// The original and the current partner group start with the same id, looked up
				// from the user's partner group code.
				userSessionVO.setOriginalPartnerGroup(		
					CacheHandler.getPartnerGroupIdByCode(userVO.getPartnerGroup().getPartnerGroupCode()));
				userSessionVO.setCurrentPartnerGroup(
					CacheHandler.getPartnerGroupIdByCode(userVO.getPartnerGroup().getPartnerGroupCode()));

				HttpSession session = request.getSession();
				String languageCode = userSessionVO.getLanguageSession().getLanguageCode();
				String languageCid = String.valueOf(userSessionVO.getLanguageSession().getLanguageCid());			
				// The language code needs at least five characters, with the language in positions
				// 0-1 and the country in 3-4: "sv_SE" gives Locale("sv", "SE"). A shorter code
				// throws StringIndexOutOfBoundsException and ends in the failure forward. Storing
				// the locale under the Struts locale key makes Struts messages use it.
				Locale locale = new Locale(languageCode.substring(0, 2), languageCode.substring(3, 5));				
				session.setAttribute(SESSION_LANGUAGECODE, languageCode);
				session.setAttribute(SESSION_LANGUAGEID, languageCid);																 
				session.setAttribute("org.apache.struts.action.LOCALE", locale);
				logonForm.setLanguage(languageCode);
				
				if (log.isDebugEnabled()) {
					log.debug(new StringBuffer("Setting locale in session: ").append(locale.getDisplayName()).toString());			
					log.debug(new StringBuffer("LanguageCode in session: ").append(languageCode).toString());
					log.debug(new StringBuffer("LanguageId in session: ").append(languageCid).toString());
				}
				
				// init the session listener
				SessionHandler.initSessionListener(request);
				//
				// Write an entry to the user usage log
				//
				try {					
					// Usage logging never stops the login. A missing file is only logged, and an
					// exception adds "error.usagelog", which reaches the page only if a later step
					// fails, because errors are saved only in the failure branch.
					File file = new File(VidaConfig.getUsageLogfile());
			
					if(file.exists()) {						
						UsageLogger.setUsageLogFileName(file.getAbsolutePath());
						UsageLogInfo usageLogInfo = UsageLogHelper.getUsageLogInfoForLogin(request);
						UsageLogger.log(usageLogInfo);			
						log.info("Writing a new usage log entry");
					} else {
						log.error(new StringBuffer("Usage log file does not exist: ").append(file.getAbsolutePath()).toString());	
					}
				} catch (Exception e) {
					log.error("Couldn't write an entry in the usage log", e);
					errors.add("normalError", new ActionError("error.usagelog"));						
					// do not throw an servletexception here!					
				}
				
				//
				// Synch with the DMS server
				//
				if ((VidaConfig.isCASServer() && userSessionVO.getCustomerOrg().isDMSavailableOnCAS()) || VidaConfig.isAIOCServer()) { 
					log.info(new StringBuffer("DMS is available for user ").append(userId).toString());
					DMSCacheForm dmsCacheForm = new DMSCacheForm();
					try {
						dmsCacheForm = DMSSync.synchDMS(userSessionVO, DMS_SYNCH_INTERVAL);
					} catch (Exception e) {
						log.error("Unable to synch DMS cache settings");
						log.error("Exception caught: ", e);
					}

					SessionHandler.setDmsCacheForm(request, dmsCacheForm);				
				} else {
					CustomerOrgSessionVO orgSessionVO = userSessionVO.getCustomerOrg();				
					log.info(new StringBuffer("DMS is not available for user ").append(userId).toString());
					userSessionVO.setDmsUrl(null);
					orgSessionVO.setDMSUrl(null);
					orgSessionVO.setDmsUrlCAS(null);					
				}
				//Get the latest Sync date
				try {
					// Any failure while reading the changed date becomes a DatabaseException and
					// ends in the failure forward.
					logonForm.setLastSynchDate(userVO.getChanged());
				} catch (Exception e) {
					log.error("SQL Error when reading from ASConfig: "+e.getMessage());
					throw new DatabaseException(e);
				}
				
				// Store the ASInstance id in the session
				SessionHandler.setASInstanceId(request, asInstanceId);
				if (log.isDebugEnabled()) {
					log.debug(new StringBuffer("Setting ASInstance id in the session: ").append(asInstanceId).toString());
				}
				
				// Checked again because the earlier check did nothing for a newly created
				// instance. A disallowed language adds its errors and, through languageOK, makes
				// the publication-title check below throw.
				boolean languageOK = false;
				if (!SubscriptionSync.isLanguageAllowed(userVO)) {
					errors.add("normalError", new ActionError("error.LanguageNotInstalled"));					
					errors.add("normalError", new ActionError("txtConactHelpDesk"));					
				} else {
					languageOK = true;
				}
				
				// Set the TIE url in the login form
				logonForm.setTieUrl((SessionHandler.getUserVO(request))
					.getCustomerOrg().getTIEUrl());
			
				//Set the publicationTitle in session to make it visible in menu
				String publicationTitle = serverVO.getInstalledPublicationVO().getPublicationTitle();
				
				// A missing or empty publication title, or a disallowed language, throws
				// VidaException; the outer catch then shows the errors already added, or
				// "login.error" if there are none.
				if (publicationTitle == null || "".equals(publicationTitle) || !languageOK) {
					throw new VidaException("Unable to find publicationTitle");
					
					
				}
				// The XML title and the publication name join the title and the trimmed language
				// code with '_': title "PubA" with code "en_GB" gives "PubA_en_GB".
				StringBuffer sb = new StringBuffer();
				sb.append(publicationTitle);
				sb.append('_');
				sb.append(languageCode.trim());					
				
				if (log.isDebugEnabled()) {
					log.debug(new StringBuffer("Set XMLTitle (publicationName) to: ").append(sb.toString()).toString());
				}

				logonForm.setXmlTitle(sb.toString());

				logonForm.setPublicationName(sb.toString());				
				//				
				// Store the initial session cache
				//
				SessionValidatorUtils.setSessionCache(request);							
				
				// Still null unless the multisubscription branch or the register event set it, so
				// a plain login gets "success".
				if (forward == null) { // no multisubscription forward
					forward = mapping.findForward("success");							
				}			
				
				// eUpdate is launched only on AIOC servers.
				if ( VidaConfig.isAIOCServer() && (userSubscription != null)) {
					//	Do eupdate checking
					EUpdateLaunch.launchEUpdate(userVO.getUserId());						
				}				
			}
			if (log.isDebugEnabled()) {
				log.debug(new StringBuffer("Lets forward with ").append(logonForm.toString()).toString());
				log.debug(new StringBuffer("Returning action forward: ").append(forward.getName()).toString());
			}
			return forward;
		} catch (Exception e) {
			log.error("Exception caught: ", e);
			log.debug(new StringBuffer("Exception Message is ").append(e.getMessage()).toString());
			
			forward = mapping.findForward("failure");
			if (errors.isEmpty()) {
				errors.add("normalError", new ActionError("login.error"));
			}
			// Report the errors			
			saveErrors(request, errors);
			return forward;
		}
	}
	/**
	 * Synchs the Ford-WSL cookie with a locally stored cookie containing a Form object with chosen
	 * username and such.
	 * @param req request from which to extract Ford-WSL cookie
	 * @param logonForm form to set values for
	 */
	private void synchWithWslCookie(HttpServletRequest req, LoginForm logonForm) {
		// Get the cookie
		try {
			// Any exception while reading the WSL cookie is swallowed, so login goes on with the
			// form values as posted; it is logged only on CAS servers.
			WslCookieWrapper wslCookieWrapper = WslCookieWrapper.giveMeAnInstance(req);
			logonForm.setValues(wslCookieWrapper);

		} catch (Exception e) {
			if (VidaConfig.isCASServer())
				log.error(new StringBuffer ("Error getting Ford-WSL cookie: ").append(e.getMessage()).toString());
			// Just continue ...
		}
	}
}
