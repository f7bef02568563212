package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.bl.ejb.AdminRuleHandlerLocal;
import com.melbevan.vcc.vida.bl.ejb.AdminRuleHandlerLocalHome;
import com.melbevan.vcc.vida.bl.ejb.AsInstanceHandlerLocal;
import com.melbevan.vcc.vida.bl.ejb.AsInstanceHandlerLocalHome;
import com.melbevan.vcc.vida.bl.ejb.ClientLogHandlerLocal;
import com.melbevan.vcc.vida.bl.ejb.ClientLogHandlerLocalHome;
import com.melbevan.vcc.vida.bl.ejb.CommentHandlerEJBLocal;
import com.melbevan.vcc.vida.bl.ejb.CommentHandlerEJBLocalHome;
import com.melbevan.vcc.vida.bl.ejb.CountryHandlerLocal;
import com.melbevan.vcc.vida.bl.ejb.CountryHandlerLocalHome;
import com.melbevan.vcc.vida.bl.ejb.CustomerOrgHandlerLocal;
import com.melbevan.vcc.vida.bl.ejb.CustomerOrgHandlerLocalHome;
import com.melbevan.vcc.vida.bl.ejb.CustomerTypeHandlerLocal;
import com.melbevan.vcc.vida.bl.ejb.CustomerTypeHandlerLocalHome;
import com.melbevan.vcc.vida.bl.ejb.GPSSPartNumberTranslationHandlerLocal;
import com.melbevan.vcc.vida.bl.ejb.GPSSPartNumberTranslationHandlerLocalHome;
import com.melbevan.vcc.vida.bl.ejb.LanguageHandlerLocal;
import com.melbevan.vcc.vida.bl.ejb.LanguageHandlerLocalHome;
import com.melbevan.vcc.vida.bl.ejb.MenuPricingMarketFactorHandlerLocal;
import com.melbevan.vcc.vida.bl.ejb.MenuPricingMarketFactorHandlerLocalHome;
import com.melbevan.vcc.vida.bl.ejb.MenuPricingVSTGOperationPriceHandlerLocal;
import com.melbevan.vcc.vida.bl.ejb.MenuPricingVSTGOperationPriceHandlerLocalHome;
import com.melbevan.vcc.vida.bl.ejb.PartnerGroupHandlerLocal;
import com.melbevan.vcc.vida.bl.ejb.PartnerGroupHandlerLocalHome;
import com.melbevan.vcc.vida.bl.ejb.PublicationHandlerLocal;
import com.melbevan.vcc.vida.bl.ejb.PublicationHandlerLocalHome;
import com.melbevan.vcc.vida.bl.ejb.PublicationLanguageHandlerLocal;
import com.melbevan.vcc.vida.bl.ejb.PublicationLanguageHandlerLocalHome;
import com.melbevan.vcc.vida.bl.ejb.RecentVinHandlerLocal;
import com.melbevan.vcc.vida.bl.ejb.RecentVinHandlerLocalHome;
import com.melbevan.vcc.vida.bl.ejb.ServerConfigHandlerLocal;
import com.melbevan.vcc.vida.bl.ejb.ServerConfigHandlerLocalHome;
import com.melbevan.vcc.vida.bl.ejb.ServerConsistencyLocal;
import com.melbevan.vcc.vida.bl.ejb.ServerConsistencyLocalHome;
import com.melbevan.vcc.vida.bl.ejb.SessionCacheHandlerLocal;
import com.melbevan.vcc.vida.bl.ejb.SessionCacheHandlerLocalHome;
import com.melbevan.vcc.vida.bl.ejb.ShoppingListHandlerLocal;
import com.melbevan.vcc.vida.bl.ejb.ShoppingListHandlerLocalHome;
import com.melbevan.vcc.vida.bl.ejb.UserHandlerLocal;
import com.melbevan.vcc.vida.bl.ejb.UserHandlerLocalHome;
import com.melbevan.vcc.vida.bl.ejb.UserRoleHandlerLocal;
import com.melbevan.vcc.vida.bl.ejb.UserRoleHandlerLocalHome;
import com.melbevan.vcc.vida.bl.exception.ServiceException;
import com.melbevan.vcc.vida.bl.exception.ServiceLocatorException;
import com.melbevan.vcc.vida.data.exception.VidaException;

import javax.ejb.EJBLocalObject;

/**
 * This class contains the JNDI names of the business logic handlers and
 * looks them up as local EJBs. Each name is combined with the JNDI prefix
 * given by the subclass to form the lookup name.
 * 
 * By using a BlProvider type to reference a subclass object, 
 * all business delegate accesses are constrained to the 
 * methods declared in the BlProvider interface.
 * 
 * <p>
 * 
 * @see BlProviderJboss
 * @see BlProviderWas
 * 
 */
public abstract class BlProviderHelper {

    /** The JNDI name prefix. */
    private static String PREFIX;

    /**
     * Instantiates a new BlProviderHelper with the given JNDI prefix.
     */
    protected BlProviderHelper(String prefix) {
        // PREFIX is static, so the last constructed subclass sets the prefix for every instance; a
        // BlProviderJboss and a BlProviderWas in the same JVM would overwrite each other's prefix.
        PREFIX = prefix;
    }

    /** The Constant USERHANDLER. */
    protected static String USERHANDLER = "UserHandlerLocal";

    /**
     * The Constant SERVERCONSISTENCYHANDLER. Used to look-up ServerConsistencyHandler
     * implementation.
     */
    protected static String SERVERCONSISTENCYHANDLER = "ServerConsistencyLocal";

    /** The Constant ASINSTANCEHANDLER. */
    protected static String ASINSTANCEHANDLER = "AsInstanceHandlerLocal";

    /** The Constant SERVERCONFIGHANDLER. */
    protected static String SERVERCONFIGHANDLER = "ServerConfigHandlerLocal";

    /** The Constant PUBLICATIONHANDLER. */
    protected static String PUBLICATIONHANDLER = "PublicationHandlerLocal";

    /** The Constant PUBLICATIONLANGAUAGEHANDLER. */
    protected static String PUBLICATIONLANGAUAGEHANDLER = "PublicationLanguageHandlerLocal";

    /** The Constant CUSTOMERORGHANDLER. */
    protected static String CUSTOMERORGHANDLER = "CustomerOrgHandlerLocal";

    /** The Constant CUSTOMERTYPEHANDLER. */
    protected static String CUSTOMERTYPEHANDLER = "CustomerTypeHandlerLocal";

    /** The Constant LANGUAGEHANDLER. */
    protected static String LANGUAGEHANDLER = "LanguageHandlerLocal";

    /** The Constant PARTNERGROUPHANDLER. */
    protected static String PARTNERGROUPHANDLER = "PartnerGroupHandlerLocal";

    /** The Constant RECENTVINHANDLER. */
    protected static String RECENTVINHANDLER = "RecentVinHandlerLocal";

    /** The Constant SESSIONMAPHANDLER. */
    protected static String SESSIONMAPHANDLER = "SessionMapHandlerLocal";
    
    /** The Constant ADMINRULEHANDLER. */
    protected static String ADMINRULEHANDLER = "AdminRuleHandlerLocal";

    /** The Constant COUNTRYHANDLER. */
    protected static String COUNTRYHANDLER = "CountryHandlerLocal";
    
    /** The Constant USERROLEHANDLER. */
    protected static String USERROLEHANDLER = "UserRoleHandlerLocal";

    /** The Constant GPSSPARTNUMBERTRANSLATIONHANDLER. */
    protected static String GPSSPARTNUMBERTRANSLATIONHANDLER = "GPSSPartNumberTranslationHandlerLocal";

    /** The Constant MENUPRICINGMARKETFACTORHANDLER. */
    protected static String MENUPRICINGMARKETFACTORHANDLER = "MenuPricingMarketFactorHandlerLocal";

    /** The Constant MENUPRICINGVSTGOPERATIONPRICEHANDLER. */
    protected static String MENUPRICINGVSTGOPERATIONPRICEHANDLER = "MenuPricingVSTGOperationPriceHandlerLocal";
    
    /** The Constant SHOPPINGLISTHANDLER. */
    protected static String SHOPPINGLISTHANDLER = "ShoppingListHandlerLocal";
    
    /** The Constant COMMENTHANDLER. */
    protected static String COMMENTHANDLER = "CommentHandlerLocal";
    
    /** The Constant SESSIONCACHEHANDLER. */
    protected static String SESSIONCACHEHANDLER = "SessionCacheHandlerLocal";
    
    /** The Constant CLIENTLOGHANDLER. */
    protected static String CLIENTLOGHANDLER = "ClientLogHandlerLocal";
    
    /**
     * Gets the user handler.
     * 
     * @return the UserHandler
     * @throws VidaException the VIDA exception
     */
    public IUserHandler getUserHandler() throws VidaException {

        // This method does the lookup inline instead of through getLocalEjb, but builds the same
        // name, for example "vida." + "UserHandlerLocal" gives "vida.UserHandlerLocal" under
        // JBoss.
        ServiceFinder srvf = ServiceFinder.getInstance();
        EJBLocalObject ejbObject;
        ejbObject = srvf.getStatelessLocalEJB(
                PREFIX + USERHANDLER, UserHandlerLocalHome.class,
                UserHandlerLocal.class);
        // The cast relies on the lookup returning an object of the local class passed in;
        // UserHandlerLocal is returned directly as IUserHandler.
        return (UserHandlerLocal) ejbObject;
        
    }

    /**
     * Gets the server consistency handler.
     * 
     * @return the ServerConsistencyHandler
     * @throws VidaException the VIDA exception
     */
    public IServerConsistencyHandler getServerConsistencyHandler()
        throws VidaException {
        
        EJBLocalObject ejbObject;
        // The lookup name is PREFIX plus the constant, for example
        // "local:ejb/vida.ServerConsistencyLocal" under WAS.
        ejbObject = getLocalEjb(SERVERCONSISTENCYHANDLER, ServerConsistencyLocalHome.class, ServerConsistencyLocal.class);

        // The cast to the business interface assumes the local EJB interface also implements it;
        // otherwise a ClassCastException is thrown here, not a VidaException.
        return (IServerConsistencyHandler)ejbObject;
    }

    /**
     * Gets the AS instance handler.
     * 
     * @return the AsInstanceHandler
     * @throws VidaException the VIDA exception
     */
    public IASInstanceHandler getAsInstanceHandler() throws VidaException {
        EJBLocalObject ejbObject;
        ejbObject = getLocalEjb(ASINSTANCEHANDLER, AsInstanceHandlerLocalHome.class, AsInstanceHandlerLocal.class);

        return (IASInstanceHandler)ejbObject;
    }

    /**
     * Gets the server config handler.
     * 
     * @return the ServerConfigHandler
     * @throws VidaException the VIDA exception
     */
    public IServerConfigHandler getServerConfigHandler() throws VidaException {
        EJBLocalObject ejbObject;
        ejbObject = getLocalEjb(SERVERCONFIGHANDLER, ServerConfigHandlerLocalHome.class, ServerConfigHandlerLocal.class);

        return (IServerConfigHandler)ejbObject;
    }

    /**
     * Gets the publication handler.
     * 
     * @return the PublicationHandler
     * @throws VidaException the VIDA exception
     */
    public IPublicationHandler getPublicationHandler() throws VidaException {
        EJBLocalObject ejbObject;
        ejbObject = getLocalEjb(PUBLICATIONHANDLER, PublicationHandlerLocalHome.class, PublicationHandlerLocal.class);

        return (IPublicationHandler)ejbObject;
    }

    /**
     * Gets the publication language handler.
     * 
     * @return the PublicationLanguageHandler
     * @throws VidaException the VIDA exception
     */
    public IPublicationLanguageHandler getPublicationLanguageHandler() throws VidaException {
        EJBLocalObject ejbObject;
        // The constant name is spelled PUBLICATIONLANGAUAGEHANDLER; its value
        // "PublicationLanguageHandlerLocal" is what forms the JNDI name.
        ejbObject = getLocalEjb(PUBLICATIONLANGAUAGEHANDLER, PublicationLanguageHandlerLocalHome.class,
                PublicationLanguageHandlerLocal.class);

        return (IPublicationLanguageHandler)ejbObject;
    }

    /**
     * Gets the customer organization handler.
     * 
     * @return the CustomerOrgHandler
     * @throws VidaException the VIDA exception
     */
    public ICustomerOrgHandler getCustomerOrgHandler() throws VidaException {
        EJBLocalObject ejbObject;
        ejbObject = getLocalEjb(CUSTOMERORGHANDLER, CustomerOrgHandlerLocalHome.class, CustomerOrgHandlerLocal.class);

        return (ICustomerOrgHandler)ejbObject;
    }

    /**
     * Gets the customer type handler.
     * 
     * @return the CustomerTypeHandler
     * @throws VidaException the VIDA exception
     */
    public ICustomerTypeHandler getCustomerTypeHandler() throws VidaException {
        EJBLocalObject ejbObject;
        ejbObject = getLocalEjb(CUSTOMERTYPEHANDLER, CustomerTypeHandlerLocalHome.class, CustomerTypeHandlerLocal.class);

        return (ICustomerTypeHandler)ejbObject;
    }

    /**
     * Gets the language handler.
     * 
     * @return the LanguageHandler
     * @throws VidaException the VIDA exception
     */
    public ILanguageHandler getLanguageHandler() throws VidaException {
        EJBLocalObject ejbObject;
        ejbObject = getLocalEjb(LANGUAGEHANDLER, LanguageHandlerLocalHome.class, LanguageHandlerLocal.class);

        return (ILanguageHandler)ejbObject;
    }

    /**
     * Gets the partner group handler.
     * 
     * @return the PartnerGroupHandler
     * @throws VidaException the VIDA exception
     */
    public IPartnerGroupHandler getPartnerGroupHandler() throws VidaException {
        EJBLocalObject ejbObject;
        ejbObject = getLocalEjb(PARTNERGROUPHANDLER, PartnerGroupHandlerLocalHome.class, PartnerGroupHandlerLocal.class);

        return (IPartnerGroupHandler)ejbObject;
    }

    /**
     * Gets the recent vin handler.
     * 
     * @return the RecentVINHandler
     * @throws VidaException the VIDA exception
     */
    public IRecentVINHandler getRecentVinHandler() throws VidaException {
        EJBLocalObject ejbObject;
        // Renaming a constant's value changes the JNDI name looked up, so the value must match the
        // name the EJB is bound under.
        ejbObject = getLocalEjb(RECENTVINHANDLER, RecentVinHandlerLocalHome.class, RecentVinHandlerLocal.class);

        return (IRecentVINHandler)ejbObject;
    }
    
    
    /**
     * Gets the AdminRuleHandler.
     * 
     * @return the AdminRuleHandler
     * @throws VidaException the VIDA exception
     */
    public IAdminRuleHandler getAdminRuleHandler() throws VidaException {
        EJBLocalObject ejbObject;
        ejbObject = getLocalEjb(ADMINRULEHANDLER, AdminRuleHandlerLocalHome.class, AdminRuleHandlerLocal.class);

        return (IAdminRuleHandler)ejbObject;
    }

    /**
     * Gets the country handler.
     * 
     * @return the CountryHandler
     * @throws VidaException the VIDA exception
     */
    public ICountryHandler getCountryHandler() throws VidaException {
        EJBLocalObject ejbObject;
        ejbObject = getLocalEjb(COUNTRYHANDLER, CountryHandlerLocalHome.class, CountryHandlerLocal.class);

        return (ICountryHandler)ejbObject;
    }

    /**
     * Gets the userRole handler.
     * 
     * @return the UserRoleHandler
     * @throws VidaException the VIDA exception
     */
    public IUserRoleHandler getUserRoleHandler() throws VidaException {
        EJBLocalObject ejbObject;
        ejbObject = getLocalEjb(USERROLEHANDLER, UserRoleHandlerLocalHome.class, UserRoleHandlerLocal.class);

        return (IUserRoleHandler)ejbObject;
    }
    
    /**
     * Gets the GPSS part number translation handler.
     * 
     * @return the gpssPartNumberTranslationHandler
     * @throws VidaException the VIDA exception
     */
    public IGPSSPartNumberTranslationHandler getGPSSPartNumberTranslationHandler() throws VidaException {
        EJBLocalObject ejbObject;
        ejbObject = getLocalEjb(GPSSPARTNUMBERTRANSLATIONHANDLER, GPSSPartNumberTranslationHandlerLocalHome.class,
                GPSSPartNumberTranslationHandlerLocal.class);

        return (IGPSSPartNumberTranslationHandler)ejbObject;
    }

    /**
     * Gets the menu pricing market factor handler.
     * 
     * @return the menuPricingMarketFactorHandler
     * @throws VidaException the VIDA exception
     */
    public IMenuPricingMarketFactorHandler getMenuPricingMarketFactorHandler() throws VidaException {
        EJBLocalObject ejbObject;
        ejbObject = getLocalEjb(MENUPRICINGMARKETFACTORHANDLER, MenuPricingMarketFactorHandlerLocalHome.class,
                MenuPricingMarketFactorHandlerLocal.class);

        return (IMenuPricingMarketFactorHandler)ejbObject;
    }

    /**
     * Gets the menu pricing vstg operation price handler.
     * 
     * @return the menuPricingVSTGOperationPriceHandler
     * @throws VidaException the VIDA exception
     */
    public IMenuPricingVSTGOperationPriceHandler getMenuPricingVSTGOperationPriceHandler() throws VidaException {
        EJBLocalObject ejbObject;
        ejbObject = getLocalEjb(MENUPRICINGVSTGOPERATIONPRICEHANDLER,
                MenuPricingVSTGOperationPriceHandlerLocalHome.class, MenuPricingVSTGOperationPriceHandlerLocal.class);
        return (IMenuPricingVSTGOperationPriceHandler)ejbObject;
    }
    
    /**
     * Gets the session cache handler.
     * 
     * @return the SessionCacheHandler
     * @throws VidaException the VIDA exception
     */
    public ISessionCacheHandler getSessionCacheHandler() throws VidaException {
        EJBLocalObject ejbObject;
        ejbObject = getLocalEjb(SESSIONCACHEHANDLER, SessionCacheHandlerLocalHome.class, SessionCacheHandlerLocal.class);
        return (ISessionCacheHandler)ejbObject;
    }

    /**
     * Gets the DMS cache handler. It is no EJB: a plain handler over the DMSCacheDAO.
     *
     * @return the DMSCacheHandler
     * @throws VidaException the VIDA exception
     */
    public com.melbevan.vcc.vida.access.bl.IDMSCacheHandler getDmsCacheHandler() throws VidaException {
        return new com.melbevan.vcc.vida.access.bl.DMSCacheHandler();
    }
    
    /**
     * Gets the shopping list handler.
     * 
     * @return the ShoppingListHandler
     * @throws VidaException the VIDA exception
     */
    public IShoppingListHandler getShoppingListHandler() throws VidaException {
        EJBLocalObject ejbObject;
        ejbObject = getLocalEjb(SHOPPINGLISTHANDLER, ShoppingListHandlerLocalHome.class, ShoppingListHandlerLocal.class);
        return (IShoppingListHandler)ejbObject;
    }

    /**
     * Gets the comment handler.
     * 
     * @return the CommentHandler
     * @throws VidaException the VIDA exception
     */
    public ICommentHandler getCommentHandler() throws VidaException {
        EJBLocalObject ejbObject;
        // The JNDI name "CommentHandlerLocal" differs from the home and local class names, which
        // carry an EJB part; the lookup uses only the string.
        ejbObject = getLocalEjb(COMMENTHANDLER, CommentHandlerEJBLocalHome.class, CommentHandlerEJBLocal.class);
        return (ICommentHandler)ejbObject;
    }
    
    /**
     * Gets the client log handler.
     * 
     * @return the ClientLogHandler
     * @throws VidaException the VIDA exception
     */
    public IClientLogHandler getClientLogHandler() throws VidaException {
        EJBLocalObject ejbObject;
        // Each call performs a fresh lookup through ServiceFinder and returns whatever local
        // object it gives.
        ejbObject = getLocalEjb(CLIENTLOGHANDLER, ClientLogHandlerLocalHome.class, ClientLogHandlerLocal.class);
        return (IClientLogHandler)ejbObject;
    }
    
    /**
     * Gets a local EJB Object given its JNDI name, EJB Home class and interface class.
     * @param jndiName The ejb jndi name
     * @param homeClass The home class type
     * @param localObject The EJB object class type
     * @return the EJB object.
     * @throws ServiceException the VIDA exception
     * @throws ServiceLocatorException the ejb lookup failure
     */
    private static EJBLocalObject 
    getLocalEjb(
            String      jndiName,
            Class       homeClass,
            Class       localObject) 
        throws ServiceException, ServiceLocatorException {
        
        ServiceFinder srvf = ServiceFinder.getInstance();
        EJBLocalObject ejbObject;
        // Lookup and creation failures reach the caller as ServiceException or
        // ServiceLocatorException, both declared here and passed through by every getter.
        ejbObject =  srvf.getStatelessLocalEJB(
                                               PREFIX + jndiName,
                                               homeClass,
                                               localObject);
        return ejbObject;
    }

}
