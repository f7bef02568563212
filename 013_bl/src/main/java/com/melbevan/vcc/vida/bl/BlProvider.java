package com.melbevan.vcc.vida.bl;

import com.melbevan.vcc.vida.data.exception.VidaException;

/**
 * The Interface BlProvider.
 * 
 * <p>
 * 
 * Declares the methods that must be implemented in order to obtain handlers
 * that are responsible to business logic.
 * 
 * <p>
 *
 *  @see BlProviderJboss
 *  @see BlProviderWas
 * 
 */

public interface BlProvider {
    
    
    /**
     * Gets the user handler.
     *
     * @return An instance of UserHandler
     * 
     * @throws VidaException the VIDA exception
     */
    IUserHandler getUserHandler() throws VidaException;

    /**
     * Gets the server consistency handler.
     *
     * @return An instance of ServerConsistencyHandler
     * 
     * @throws VidaException the VIDA exception
     */
    IServerConsistencyHandler getServerConsistencyHandler() throws VidaException;

    /**
     * Gets the as instance handler.
     *
     * @return An instance of ASInstanceHandler
     * 
     * @throws VidaException the VIDA exception
     */
    IASInstanceHandler getAsInstanceHandler() throws VidaException;

    /**
     * Gets the server config handler.
     *
     * @return An instance of ServerConfigHandler
     * 
     * @throws VidaException the VIDA exception
     */
    IServerConfigHandler getServerConfigHandler() throws VidaException;

    /**
     * Gets the publication handler.
     *
     * @return An instance of PublicationHandler
     * 
     * @throws VidaException the VIDA exception
     */
    IPublicationHandler getPublicationHandler() throws VidaException;

    /**
     * Gets the publication language handler.
     *
     * @return An instance of PublicationLanguageHandler
     * 
     * @throws VidaException the VIDA exception
     */
    IPublicationLanguageHandler getPublicationLanguageHandler() throws VidaException;

    /**
     * Gets the customer organization handler.
     *
     * @return An instance of CustomerOrgHandler
     * 
     * @throws VidaException the VIDA exception
     */
    ICustomerOrgHandler getCustomerOrgHandler() throws VidaException;

    /**
     * Gets the customer type handler.
     *
     * @return An instance of CustomerTypeHandler
     * 
     * @throws VidaException the VIDA exception
     */
    ICustomerTypeHandler getCustomerTypeHandler() throws VidaException;

    /**
     * Gets the language handler.
     *
     * @return An instance of LanguageHandler
     * 
     * @throws VidaException the VIDA exception
     */
    ILanguageHandler getLanguageHandler() throws VidaException;

    /**
     * Gets the partner group handler.
     *
     * @return An instance of PartnerGroupHandler
     * 
     * @throws VidaException the VIDA exception
     */
    IPartnerGroupHandler getPartnerGroupHandler() throws VidaException;

    /**
     * Gets the recent vin handler.
     *
     * @return An instance of RecentVINHandler
     * 
     * @throws VidaException the VIDA exception
     */
    IRecentVINHandler getRecentVinHandler() throws VidaException;

    /**
     * Gets the admin rule handler.
     *
     * @return An instance of AdminRuleHandler
     * 
     * @throws VidaException the VIDA exception
     */
    IAdminRuleHandler getAdminRuleHandler() throws VidaException;

    /**
     * Gets the country handler.
     *
     * @return An instance of CountryHandler
     * 
     * @throws VidaException the VIDA exception
     */
    ICountryHandler getCountryHandler() throws VidaException;

    /**
     * Gets the userRole handler.
     *
     * @return An instance of UserRoleHandler
     * 
     * @throws VidaException the VIDA exception
     */
    IUserRoleHandler getUserRoleHandler() throws VidaException;

    /**
     * Gets the menu pricing vstg operation price handler.
     *
     * @return An instance of MenuPricingVSTGOperationPriceHandler
     * @throws VidaException the VIDA exception
     */
    IMenuPricingVSTGOperationPriceHandler getMenuPricingVSTGOperationPriceHandler() throws VidaException;

    /**
     * Gets the menu pricing market factor handler.
     *
     * @return An instance of MenuPricingMarketFactorHandler
     * @throws VidaException the VIDA exception
     */
    IMenuPricingMarketFactorHandler getMenuPricingMarketFactorHandler() throws VidaException;

    /**
     * Gets the GPSS part number translation handler.
     *
     * @return An instance of GPSSPartNumberTranslationHandler
     * @throws VidaException the VIDA exception
     */
    IGPSSPartNumberTranslationHandler getGPSSPartNumberTranslationHandler() throws VidaException;

    /**
     * Gets the comment handler.
     *
     * @return An instance of CommentHandler
     * @throws VidaException the VIDA exception
     */
    ICommentHandler getCommentHandler() throws VidaException;

    /**
     * Gets the shopping list handler.
     * 
     * @return an instance of the ShoppingListHandler
     * @throws VidaException the VIDA exception
     */
    IShoppingListHandler getShoppingListHandler() throws VidaException;
    
    /**
     * Gets the session cache handler.
     * 
     * @return an instance of the SessionCacheHandler
     * @throws VidaException the VIDA exception
     */
    ISessionCacheHandler getSessionCacheHandler() throws VidaException;

    /**
     * Gets the DMS cache handler.
     *
     * @return an instance of the DMSCacheHandler
     * @throws VidaException the VIDA exception
     */
    com.melbevan.vcc.vida.access.bl.IDMSCacheHandler getDmsCacheHandler() throws VidaException;
    
    
    /**
     * Gets the ClientLog handler.
     * 
     * @return an instance of the ClientLogHandler
     * @throws VidaException the VIDA exception
     */
    IClientLogHandler getClientLogHandler() throws VidaException;
}
