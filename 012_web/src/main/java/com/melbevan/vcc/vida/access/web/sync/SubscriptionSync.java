/*
 * Fetches a user's signed licence key from the central administration web service, saves it on the
 * user record, and builds an IUserSubscription from the unsigned key, the AS instance and the
 * cached vehicle model ids. updateSubscription drives this. It calls getLicenseKey and maps each
 * failure stage to its own exception type. isLanguageAllowed separately checks a user's language
 * id against the installed languages held in CacheHandler.
 */
package com.melbevan.vcc.vida.access.web.sync;

import com.melbevan.vcc.vadis2004.common.config.VidaConfig;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.subscription.IUserSubscription;
import com.melbevan.vcc.vida.data.subscription.UserSubscriptionFactory;
import com.melbevan.vcc.vida.data.utils.SignatureHandlerClient;
import com.melbevan.vcc.vadis2004.common.utils.StringFormatting;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.EntityVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.InstalledLanguageVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConfigVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;
import com.melbevan.vcc.vida.bl.BlProvider;
import com.melbevan.vcc.vida.bl.BlProviderFactory;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.IUserHandler;
import com.melbevan.vcc.vida.bl.exception.ServiceException;
import com.melbevan.vcc.vida.bl.exception.ComponentNotAccessibleException;
import com.melbevan.vcc.vida.bl.exception.ComponentNotFoundException;
import com.melbevan.vcc.vida.bl.exception.NoContactWithCaException;
import com.melbevan.vcc.vida.access.web.proxy.ProxyUtils;
import com.melbevan.vcc.vida.data.webservices.administration.licensekeyhandler.LicenceKeyHandler;
import com.melbevan.vcc.vida.access.web.webservices.administration.licensekeyhandler.service.LicenceKeyHandlerServiceLocator;

import java.net.URL;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.apache.log4j.Logger;

public class SubscriptionSync {
    
    /**
     * Field initializers run in order, so subscriptionSyncClass is still null here and loadClass
     * fills it; its later declaration has no initializer and keeps that value.
     */
    private static Logger log = Logger.getLogger(
            (SubscriptionSync.subscriptionSyncClass != null ? SubscriptionSync.subscriptionSyncClass : (subscriptionSyncClass = loadClass("com.melbevan.vcc.vida.access.web.sync.SubscriptionSync"))));

    static Class subscriptionSyncClass;

    /**
     * Turns a checked ClassNotFoundException into an unchecked NoClassDefFoundError so the lookup
     * can run inside a field initializer.
     */
    static Class loadClass(String className) {
        try {
            return Class.forName(className);
        } catch (ClassNotFoundException e) {
            throw new NoClassDefFoundError(e.getMessage());
        }
    }

    /**
     * Update user subscription in database
     * 
     * @param userVO
     * @param asInstanceVO
     * @return subscription
     * @throws VidaException
     * @throws ComponentNotFoundException
     * @throws ComponentNotAccessibleException
     * @throws NoContactWithCaException
     */
    public static IUserSubscription updateSubscription(UserVO userVO,
                                                       ASInstanceVO asInstanceVO)
        throws VidaException, ComponentNotFoundException,
               ComponentNotAccessibleException,
               NoContactWithCaException {
        log.info("Downloading license key from Central Administration Server");
        
        IUserSubscription userSubscription = null;
        IUserHandler userHandler = null;
        
        try {
            // A ServiceException from obtaining the handler is rethrown as
            // ComponentNotAccessibleException, before any contact with the administration server.
            BlProvider blprovider = BlProviderFactory.getBlProvider();
            userHandler = blprovider.getUserHandler();
            blprovider = null;
        } catch (ServiceException e) {
            log.error(new StringBuffer("ComponentNotAccessibleException: ").append(e.getMessage()).toString());
            throw new ComponentNotAccessibleException(e);
        }
        
        byte[] xmlLicenseKey = null;
        
        try {
            // Any failure to fetch the key, including a user without a subscription, reaches the
            // caller as NoContactWithCaException.
            xmlLicenseKey = SubscriptionSync.getLicenseKey(userVO.getUserId());
        } catch (VidaException e) {
            throw new NoContactWithCaException(e);
        }
        
        // Persist the downloaded license key into database
        userVO.setLicenceKey(xmlLicenseKey);
        // The key is stored in its signed form, before the signature is stripped below, and stays
        // saved even if building the subscription afterwards fails.
        userHandler.update(userVO);
        if (xmlLicenseKey != null) {
            // No error downloading license key - attempt to build a subscription
            try {
                // First strip the signature from the license key
                xmlLicenseKey = SignatureHandlerClient.getUnsignedData(xmlLicenseKey);
                
                // Stripping the signature, loading the model ids and building the subscription
                // share one catch, so any exception among them, runtime ones included, becomes a
                // VidaException.
                List modelList = CacheHandler.getAllVehicleModelCids();
                userSubscription = UserSubscriptionFactory.getUserSubscription(xmlLicenseKey, asInstanceVO, modelList);
                log.debug(new StringBuffer("Is instance allowed? ").append(
                                userSubscription.isInstanceAllowed(((EntityVO) asInstanceVO).getId())).toString());
            } catch (Exception e) {
                log.error("Error when decrypting license + executing the user subscription factory");
                throw new VidaException(e);
            }
        } else {
            log.error("XML Licence Key is null");
        }
        
        // Null is returned only when no key was obtained.
        return userSubscription;
    }

    /**
     * Gets the license key from CA server
     * 
     * @param userId
     * @return bytes
     */
    public static byte[] getLicenseKey(String userId)
        throws VidaException {
        log.info("Trying to retrieve license key for user from Central Administration Server");
        try {
            ServerConfigVO serverConfigVO = CacheHandler.getServerConfigVO();
            LicenceKeyHandlerServiceLocator locator = new LicenceKeyHandlerServiceLocator();
            // The service address is the configured administration URL joined with the locator's
            // service name.
            String url = StringFormatting.pathCombinder(serverConfigVO.getAdministrationUrl(), locator.getLicenceKeyHandlerWSDDServiceName());
            if (!VidaConfig.isCASServer()) {
                // Not on the CA Server. Need to go through the proxy!
                log.debug("Using proxy for LicenseKeyHandler");
                // Outside the CA server, the call goes through the proxy, with the target URL and
                // the user id folded into the proxy URL.
                url = ProxyUtils.addUrlAndUserIdToUrl(url, userId);
            }
            log.debug(new StringBuffer("URL to LicenseKeyHandler: ").append(url).toString());
            LicenceKeyHandler licenceKeyHandler = locator.getLicenceKeyHandler(new URL(url));
            byte[] xmlLicenceKey = licenceKeyHandler.getLicenceKeyByUserId(userId);
            // A null key is turned into a VidaException. The catch below then wraps it in a
            // further VidaException, as it does with every other failure in this method.
            if (xmlLicenceKey == null) {
                log.fatal("User does not have a subscription");
                throw new VidaException("User does not have a subscription!");
            }
            return xmlLicenceKey;
        } catch (Exception e) {
            throw new VidaException(e);
        }
    }

    /**
     * Check that user language is set to one of the installed languages.
     * No check is done if no installed languages are cached.
     * 
     * @param userVO
     * @return boolean
     */
    public static boolean isLanguageAllowed(UserVO userVO) {
        // Starts as allowed, so a null installed-language list skips the check; an empty list
        // instead leaves languageFound false and returns false.
        boolean answer = true;
        // Languages are matched by entity id, not by language code; the user's language must be
        // set and carry a non-null id, or the lookup or comparison throws.
        String language = ((EntityVO) userVO.getLanguage()).getId();
        log.info("Validating the language on user setting against the installed languages");
        // CacheHandler must hand back an ArrayList here, or the cast fails.
        ArrayList languageList = (ArrayList) CacheHandler.getInstalledLanguages();
        boolean languageFound = false;
        if (languageList != null) {
            Iterator iter = languageList.iterator();
            InstalledLanguageVO installedLangVO;
            // The loop stops at the first installed language whose id equals the user's.
            while (iter.hasNext() && !languageFound) {
                installedLangVO = (InstalledLanguageVO) iter.next();
                log.debug(new StringBuffer("Installed language: ").append(installedLangVO.getLanguage().getLanguageCode()).toString());
                if (language.equals(((EntityVO) installedLangVO.getLanguage()).getId())) {
                    log.debug(new StringBuffer("Found installed language matching user's language setting: ")
                            .append(installedLangVO.getLanguage().getLanguageCode())
                            .append(": ").append(language).toString());
                    languageFound = true;
                }
            }
            if (languageFound) {
                log.info("Validation of language completed successfully");
            } else {
                log.error(new StringBuffer("Language not installed: ").append(userVO.getLanguage().getLanguageCode()).toString());
                answer = false;
            }
        }
        return answer;
    }

}
