/*
 * Declares the getter set a central-administration DAO factory has to provide, one abstract method
 * per DAO type, with no parameters on any of them. It names no factory itself and holds no state,
 * so how instances are created, shared or cached is left to each implementing class.
 * DaoFactoryReadOnly offers several of the same getters, from AdminRuleDAO to UserRoleDAO, but
 * does not implement this interface. It also has getters this interface lacks, such as those for
 * session cache and part lists, and it spells the part-number translation getter differently.
 * Several method names here differ from the DAO type names they return in case or wording, so
 * callers must use the method names exactly as declared.
 */
package com.melbevan.vcc.vadis2004.common.dao;

/**
 * This interface declares the methods that must be implemented by the DAOFactory.Specific Factories must implement this interface.
 * 
 */

public interface ICentralAdministrationDAOFactory {
	
    /**
     * The public abstract modifiers are implicit for interface methods; writing them changes
     * nothing.
     */
    public abstract AdminRuleDAO getAdminRuleDAO();

    public abstract ArticleDAO getArticleDAO();

    public abstract ASInstanceDAO getASInstanceDAO();

    public abstract ArticleTypeDAO getArticleTypeDAO();

    public abstract ASConfigDAO getASConfigDAO();

    public abstract ContinuousPeriodDAO getContinuousPeriodDAO();

    public abstract ContinuousPeriodDetailDAO getContinuousPeriodDetailDAO();

    public abstract CountryDAO getCountryDAO();   

    public abstract CountryDeliveryTypeDAO getCountryDeliveryTypeDAO();
            
    public abstract CustomerOrgDAO getCustomerOrgDAO();   
                
    public abstract CustomerTypeDAO getCustomerTypeDAO();

    public abstract CustomerSubscriptionDAO getCustomerSubscriptionDAO();

    public abstract DeliveryTypeDAO getDeliveryTypeDAO();

    public abstract DistributionTypeDAO getDistributionTypeDAO();

    /**
     * The getter uses "Dms" while the return type uses "DMS".
     */
    public abstract DMSCacheDAO getDmsCacheDAO();

    public abstract EDWPropertyDAO getEDWPropertyDAO();

    public abstract EmailTemplateDAO getEmailTemplateDAO();

    public abstract FunctionalityDAO getFunctionalityDAO();

    /**
     * The getter is spelled getGPSSPartNumberTranslationDAO here, whereas DaoFactoryReadOnly names
     * its getter getGpssPartNumberTranslationDAO.
     */
    public abstract GPSSPartNumberTranslationDAO getGPSSPartNumberTranslationDAO();
    
    public abstract IndependentDefaultSCDAO getIndependentDefaultSCDAO();

    public abstract IndependentPropertiesDAO getIndependentPropertiesDAO();
    
    public abstract InstalledLanguageDAO getInstalledLanguageDAO();

    public abstract InstalledPublicationDAO getInstalledPublicationDAO();
    
    public abstract LanguageDAO getLanguageDAO();

    public abstract LicenseKeyQueueDAO getLicenseKeyQueueDAO();

    public abstract MenuPricingMarketFactorDAO getMenuPricingMarketFactorDAO();

    public abstract MenuPricingVSTGOperationPriceDAO getMenuPricingVSTGOperationPriceDAO();
                
    public abstract MessageErrorsDAO getMessageErrorsDAO();

    public abstract MessageOrderQueueDAO getMessageOrderQueueDAO();

    public abstract ModelDAO getModelDAO();

    public abstract ModelGroupDAO getModelGroupDAO();

    public abstract ModelGroupPackagePercentageDAO getModelGroupPackagePercentageDAO();

    public abstract OrderTransactionDAO getOrderTransactionDAO();

    public abstract PartnerGroupDAO getPartnerGroupDAO();

    /**
     * The method says "ClientId" while the returned type is PIEClientIDSerieDAO, with "ID" in
     * capitals.
     */
    public abstract PIEClientIDSerieDAO getPIEClientIdSerieDAO();

    /**
     * Here the type and the method both use "ClientId", unlike the getter just above.
     */
    public abstract PIEClientIdQueueDAO getPIEClientIdQueueDAO();

    public abstract PublicationDAO getPublicationDAO();
                
    public abstract PublicationLanguageDAO getPublicationLanguageDAO();
                
    public abstract PublicationPackageDAO getPublicationPackageDAO();
                
    public abstract PublicationTypeDAO getPublicationTypeDAO();

    public abstract PulsDAO getPulsDAO();

    public abstract QualInfoTypeDAO getQualInfoTypeDAO();

    public abstract RecentVINDAO getRecentVINDAO();
    
    public abstract RenewalQueueDAO getRenewalQueueDAO();

    public abstract ServerConfigDAO getServerConfigDAO();

    public abstract ServerConsistencyDAO getServerConsistencyDAO();

    public abstract SiteLicenceDAO getSiteLicenceDAO();

    public abstract SiteLicenceOptionsDAO getSiteLicenceOptionsDAO();
    
    public abstract SiteLicencePriceDAO getSiteLicencePriceDAO();

    public abstract SoftwareProductTypeDAO getSoftwareProductTypeDAO();

    public abstract StatisticsReporterDAO getStatisticsReporterDAO();

    public abstract StoreFrontLinkDAO getStoreFrontLinkDAO(); 

    public abstract StoreFrontSystemDAO getStoreFrontSystemDAO(); 
    
    public abstract StrutsActionDAO getStrutsActionDAO();
    
    public abstract StrutsActionFormClassDAO getStrutsActionFormClassDAO();

    public abstract StrutsPageElementDAO getStrutsPageElementDAO();
    
    public abstract SubscriptionLengthDAO getSubscriptionLengthDAO();

    public abstract SubscriptionOptionDAO getSubscriptionOptionDAO();
                
    public abstract SubscriptionPackageDAO getSubscriptionPackageDAO();

    public abstract SubscriptionPackagePriceDAO getSubscriptionPackagePriceDAO();
                
    public abstract SubscriptionPackageTypeDAO getSubscriptionPackageTypeDAO();

    public abstract SubscriptionPackageTypeDefDAO getSubscriptionPackageTypeDefDAO();

    public abstract SubscriptionProductStatusDAO getSubscriptionProductStatusDAO(); 

    public abstract TimeOptionDAO getTimeOptionDAO();

    public abstract UserDAO getUserDAO();

    public abstract UserRoleDAO getUserRoleDAO();

    public abstract VIDAPropertyDAO getVIDAPropertyDAO();
    
    /**
     * The method name leaves out "Serie", although the returned type is UserIDDraftSerieDAO.
     */
    public abstract UserIDDraftSerieDAO getUserIDDraftDAO();

    public abstract UserPermissionDAO getUserPermissionDAO();

    /**
     * The method writes "Webshop", while the returned type writes "WebShop".
     */
    public abstract WebShopCustomerTypeXRefDAO getWebshopCustomerTypeXRefDAO();

}
