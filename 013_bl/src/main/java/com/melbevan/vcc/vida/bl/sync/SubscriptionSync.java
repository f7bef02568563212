/*
 * Fetches a user's licence key from the central administration service and turns it into
 * subscription rights, and checks the user's language against the installed languages.
 * updateSubscription calls getLicenseKey and stores the signed key on the user through the user
 * handler. It then strips the signature and builds an IUserSubscription from the key, the
 * ASInstance, all cached vehicle model ids and the server date. isLanguageAllowed works only on
 * cached data.
 */
package com.melbevan.vcc.vida.bl.sync;

import com.melbevan.vcc.vida.bl.BlProvider;
import com.melbevan.vcc.vida.bl.BlProviderFactory;
import com.melbevan.vcc.vida.bl.IUserHandler;
import com.melbevan.vcc.vida.bl.cache.CacheHandler;
import com.melbevan.vcc.vida.bl.exception.ComponentNotAccessibleException;
import com.melbevan.vcc.vida.bl.exception.ComponentNotFoundException;
import com.melbevan.vcc.vida.bl.exception.NoContactWithCaException;
import com.melbevan.vcc.vida.bl.exception.NoValidSubscription;
import com.melbevan.vcc.vida.bl.exception.ServiceException;
import com.melbevan.vcc.vida.bl.util.ProxyUtils;
import com.melbevan.vcc.vida.data.exception.VidaException;
import com.melbevan.vcc.vida.data.file.VidaConfig;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ASInstanceVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.InstalledLanguageVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.ServerConfigVO;
import com.melbevan.vcc.vida.data.jdbc.access.vo.UserVO;
import com.melbevan.vcc.vida.data.subscription.IUserSubscription;
import com.melbevan.vcc.vida.data.subscription.UserSubscriptionFactory;
import com.melbevan.vcc.vadis2004.common.utils.SignatureHandlerClient;
import com.melbevan.vcc.vida.data.utils.StringFormatting;
import com.melbevan.vcc.vida.data.webservices.WsdlUrlBuilder;
import com.melbevan.vcc.vida.data.webservices.administration.licensekeyhandler.LicenceKeyHandler;
import com.melbevan.vcc.vida.data.webservices.administration.licensekeyhandler.LicenceKeyHandlerService;

import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import javax.xml.namespace.QName;
import javax.xml.ws.BindingProvider;

import org.apache.log4j.Logger;

public class SubscriptionSync {

    private static Logger log = Logger.getLogger(SubscriptionSync.class);

    /**
     * The raw signed key is saved on the user record before it is unsigned, so it is stored even
     * if later parsing fails. Any failure while unsigning or building the subscription becomes a
     * NoValidSubscription. The result is null only when no key was received.
     */
    public static IUserSubscription updateSubscription(UserVO userVO, ASInstanceVO asInstanceVo, Date serverDate) throws VidaException,
            ComponentNotFoundException, ComponentNotAccessibleException, NoContactWithCaException {
        log.info("Downloading license key from Central Administration Server");
        IUserSubscription userSubscription = null;
        IUserHandler userHandler = null;
        try {
            BlProvider blprovider = BlProviderFactory.getBlProvider();
            userHandler = blprovider.getUserHandler();
        } catch (ServiceException e) {
            // Failure to obtain the user handler is reported as ComponentNotAccessibleException
            // before any network call is made.
            log.error("ComponentNotAccessibleException: " + e.getMessage());
            throw new ComponentNotAccessibleException(e);
        }

        byte[] xmlLicenseKey = null;
        xmlLicenseKey = getLicenseKey(userVO.getUserId());
        userVO.setLicenceKey(xmlLicenseKey);
        userHandler.update(userVO);
        if (xmlLicenseKey != null) {
            try {
                xmlLicenseKey = SignatureHandlerClient.getUnsignedData(xmlLicenseKey);
                List<Object> modelList = CacheHandler.getAllVehicleModelCids();
                userSubscription = UserSubscriptionFactory.getUserSubscription(xmlLicenseKey, asInstanceVo, modelList, serverDate);
                log.debug("Is instance allowed? " + userSubscription.isInstanceAllowed(asInstanceVo.getId()));
            } catch (Exception e) {
                log.error("Error when decrypting license + executing the user subscription factory");
                throw new NoValidSubscription(e);
            }
        } else {
            log.error("XML Licence Key is null");
        }
        return userSubscription;
    }

    /**
     * Validates the language on user setting against the installed languages. If a language is set on
     * the user that is not installed on the local system, return false
     * 
     * @param userVO
     * @return true if language seeting is OK
     */
    public static boolean isLanguageAllowed(UserVO userVO) {
        // Starts as true, so a null installed-language list allows any language. An empty list, by
        // contrast, leaves no match and returns false.
        boolean answer = true;
        String language = userVO.getLanguage().getId();

        log.info("Validating the language on user setting against the installed languages");
        ArrayList languageList = (ArrayList) CacheHandler
                .getInstalledLanguages();
        boolean languageFound = false;

        if (languageList != null) {
            Iterator iter = languageList.iterator();
            // Languages are matched by id, not by language code, and the loop stops at the first
            // match. For example, a user language id found in no installed entry leaves
            // languageFound false, and the method returns false.
            while (iter.hasNext() && !languageFound) {

                InstalledLanguageVO installedLangVO = (InstalledLanguageVO) iter.next();
                log.debug("Installed language: " + installedLangVO.getLanguage().getLanguageCode());
                if (language.equals(installedLangVO.getLanguage().getId())) {
                    log.debug("Found installed language matching user's language setting: "
                            + installedLangVO.getLanguage().getLanguageCode() + ": "
                            + language);
                    languageFound = true;
                }
            }

            if (languageFound) {
                log.info("Validation of language completed successfully");
            } else {
                log.error("Language not installed: "
                        + userVO.getLanguage().getLanguageCode());
                answer = false;
            }
        }
        return answer;
    }

    /**
     * Calls the licence key service for the user and addresses it the same way as the ASInstance
     * synchronization port. The target is the administration URL combined with the service name,
     * URL-encoded and wrapped by ProxyUtils outside a CAS server installation.
     */
    public static byte[] getLicenseKey(String userId) throws NoValidSubscription, NoContactWithCaException
    {
        log.info("Trying to retrieve license key for user from Central Administration Server");
        try
        {
            ServerConfigVO serverConfigVO = CacheHandler.getServerConfigVO();
            String url = StringFormatting.pathCombinder(serverConfigVO
                    .getAdministrationUrl(), "LicenceKeyHandler");
                		if (!VidaConfig.isCASServer())
                        {
                            log.debug("Using proxy for LicenseKeyHandler");
                           	url = URLEncoder.encode(url, "UTF-8");
                           	url = ProxyUtils.addUrlAndUserIdToUrl(url, userId);
                        }
                	log.debug("URL to LicenseKeyHandler: " + url);
                    LicenceKeyHandlerService licenceKeyHandlerService = new LicenceKeyHandlerService(
                            WsdlUrlBuilder.getLicenseKeyHandlerWsdlUrl(),
                            new QName(
                                    "http://www.volvocars.com/namespaces/vadis2004/administration/ws",
                                    "LicenceKeyHandlerService"));
                    LicenceKeyHandler licenHandler = licenceKeyHandlerService.getLicenceKeyHandler();
                    ((BindingProvider) licenHandler).getRequestContext().put(
                            BindingProvider.ENDPOINT_ADDRESS_PROPERTY, url);
                    byte[] xmlLicenceKey = licenHandler.getLicenceKeyByUserId(userId);

            // A null or empty key means the user has no subscription and raises
            // NoValidSubscription, which the catch below wraps in a new NoValidSubscription. Every
            // other failure, including URL encoding and service errors, becomes
            // NoContactWithCaException.
            if (xmlLicenceKey == null || xmlLicenceKey.length == 0) {
                log.fatal("User does not have a subscription");
                throw new NoValidSubscription("User does not have a subscription!");
            } else {
                return xmlLicenceKey;
            }
        }catch (NoValidSubscription e) {
            throw new NoValidSubscription(e);
        }
        catch (Exception e)
        {
            throw new NoContactWithCaException(e);
        }
    }
}
