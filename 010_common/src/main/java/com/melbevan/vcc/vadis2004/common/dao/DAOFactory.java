/*
 * Builds one data access object per table or feature area and hands them out through plain
 * getters, so every caller of a factory reuses the same objects. All of those objects share a
 * single SQLStatements instance. The static singleton() creates the factory lazily on its first
 * call. It opens a connection only to read the database metadata, logs the product, driver and
 * default isolation level, then chooses either the SQL Server statements and subclass or the
 * default ones. The chosen factory is cached in a static field and returned on later calls, so
 * callers that want the statements matched to the database should go through singleton() rather
 * than the public constructor.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import java.sql.Connection;
import java.sql.DatabaseMetaData;

import org.apache.log4j.Logger;

/**
 * Factory class used to get a DAO for a specific type
 */
public class DAOFactory {
    /**
     * Used only by singleton() to report the connected database, the chosen factory class and any
     * failure while building it.
     */
    private static Logger log = Logger.getLogger(DAOFactory.class);
    
    /**
     * Cached instance returned by singleton(). It stays null until a build succeeds, so a failed
     * first attempt is tried again on the next call.
     */
    private static DAOFactory factory = null;

    // Cache of our DAO objects
    protected AdminRuleDAO adminRuleDAO;
    /**
     * Each DAO field is assigned once in the constructor and returned unchanged by its getter.
     * Being protected, they are also reachable from subclasses and from the rest of the package.
     */
    protected ArticleDAO articleDAO;
    protected ArticleTypeDAO articleTypeDAO;
    protected ASInstanceDAO asInstanceDAO;
    /**
     * Spelled with "Dao" rather than "DAO", while its getter is getClientLogDAO, so search by type
     * name when tracing its uses.
     */
    protected ClientLogDAO clientLogDao;
    /**
     * Its getter keeps the same "Dao" spelling, getComputerInfoDao, unlike most getters in this
     * class.
     */
    protected ComputerInfoDAO computerInfoDao;
    protected ContinuousPeriodDAO continuousPeriodDAO;
    protected ContinuousPeriodDetailDAO continuousPeriodDetailDAO;
    protected CountryDAO countryDAO;
    protected CountryDeliveryTypeDAO countryDeliveryTypeDAO;
    protected CustomerTypeDAO customerTypeDAO;
    protected CustomerOrgDAO customerOrgDAO;
    protected DeliveryTypeDAO deliveryTypeDAO;
    protected DistributionTypeDAO distributionTypeDAO;
    protected DMSCacheDAO dmsCacheDAO;
    protected FunctionalityDAO functionalityDAO;
    protected GPSSPartNumberTranslationDAO gpssPartNumberTranslationDAO;
    protected IndependentPropertiesDAO independentPropertiesDAO;
    protected IndependentDefaultSCDAO independentDefaultSCDAO;
    protected InstalledPublicationDAO installedPublicationDAO;
    protected InstalledLanguageDAO installedLanguageDAO;
    /**
     * Built without the shared SQLStatements, unlike every other DAO in this class.
     */
    protected KeepAliveDAO keepAliveDAO;
    protected LanguageDAO languageDAO;
    protected LicenseKeyQueueDAO licenseKeyQueueDAO;
    protected MenuPricingMarketFactorDAO menuPricingMarketFactorDAO;
    protected MenuPricingVSTGOperationPriceDAO menuPricingVSTGOperationPriceDAO;
    protected MessageErrorsDAO messageErrorsDAO;
    protected MessageOrderQueueDAO messageOrderQueueDAO;
    protected ModelDAO modelDAO;
    protected ModelGroupPackagePercentageDAO modelGroupPackagePercentageDAO;
    protected OrderTransactionDAO orderTransactionDAO;
    protected PartnerGroupDAO partnerGroupDAO;
    /**
     * The type spells "ID" while the field and getter spell "Id"; getPIEClientIdSerieDAO is the
     * getter that returns it.
     */
    protected PIEClientIDSerieDAO pieClientIdSerieDAO;
    protected PIEClientIdQueueDAO pieClientIdQueueDAO;
    protected PublicationDAO publicationDAO;
    protected PublicationLanguageDAO publicationLanguageDAO;
    protected PublicationTypeDAO publicationTypeDAO;
    protected PublicationPackageDAO publicationPackageDAO;
    protected PulsDAO pulsDAO;
    protected QualInfoTypeDAO qualInfoTypeDAO;
    protected RecentSymptomDAO recentSymptomDAO;
    protected RecentVINDAO recentVinDAO;
    protected RecentVinOverriddenDAO recentVinOverriddenDAO;
    protected RenewalQueueDAO renewalQueueDAO;
    protected ServerConfigDAO serverConfigDAO;
    protected ServerConsistencyDAO serverConsistencyDAO;
    protected SiteLicenceDAO siteLicenceDAO;
    protected SiteLicenceOptionsDAO siteLicenceOptionsDAO;
    protected SiteLicencePriceDAO siteLicencePriceDAO;
    protected SoftwareProductTypeDAO softwareProductTypeDAO;
    protected StoreFrontLinkDAO storeFrontLinkDAO;
    protected StoreFrontSystemDAO storeFrontSystemDAO;
    protected StrutsActionDAO strutsActionDAO;
    protected StrutsPageElementDAO strutsPageElementDAO;
    protected SubscriptionLengthDAO subscriptionLengthDAO;
    protected SubscriptionPackageTypeDAO subscriptionPackageTypeDAO;
    protected SubscriptionPackagePriceDAO subscriptionPackagePriceDAO;
    protected SubscriptionProductStatusDAO subscriptionProductStatusDAO;
    protected TimeOptionDAO timeOptionDAO;
    protected UserRoleDAO userRoleDAO;
    protected UserDAO userDAO;
    /**
     * Exposed through getUserIDDraftDAO, whose name drops "Serie".
     */
    protected UserIDDraftSerieDAO userIDDraftSerieDAO;
    protected UserPartListDAO userPartListDAO;
    protected UserPartListPartDAO userPartListPartDAO;
    protected EmailTemplateDAO emailTemplateDAO;
    protected VIDAPropertyDAO vidaPropertyDAO;
    protected EDWPropertyDAO edwPropertyDAO;
    /**
     * Its getter spells "Webshop" with a lower-case s, getWebshopCustomerTypeXRefDAO.
     */
    protected WebShopCustomerTypeXRefDAO webShopCustomerTypeXRefDAO;
    protected StatisticsReporterDAO statisticsReporterDAO;
    protected VinPartnerGroupDAO vinPartnerGroupDAO;
    protected VinPartnerGroupCountryDAO vinPartnerGroupCountryDAO;
    protected SessionCacheDAO sessionCacheDAO;
            
    /**
     * Constructor.
     * @param sqlStatements the SQL statements passed to each DAO
     *
     */
    public DAOFactory(final SQLStatements sqlStatements) {
        // Create the DAO instances and store them
        adminRuleDAO = new AdminRuleDAO(sqlStatements);
        // Every DAO except KeepAliveDAO receives this same SQLStatements object, so the dialect
        // picked in singleton() applies to all of them at once. A DAO added here should take the
        // same argument to follow that choice.
        articleDAO = new ArticleDAO(sqlStatements);
        articleTypeDAO = new ArticleTypeDAO(sqlStatements);
        asInstanceDAO = new ASInstanceDAO(sqlStatements);
        clientLogDao = new ClientLogDAO(sqlStatements);
        computerInfoDao = new ComputerInfoDAO(sqlStatements);
        continuousPeriodDAO = new ContinuousPeriodDAO(sqlStatements);
        continuousPeriodDetailDAO = new ContinuousPeriodDetailDAO(sqlStatements);
        countryDAO = new CountryDAO(sqlStatements);
        countryDeliveryTypeDAO = new CountryDeliveryTypeDAO(sqlStatements);
        customerTypeDAO = new CustomerTypeDAO(sqlStatements);
        customerOrgDAO = new CustomerOrgDAO(sqlStatements);
        deliveryTypeDAO = new DeliveryTypeDAO(sqlStatements);
        distributionTypeDAO = new DistributionTypeDAO(sqlStatements);
        dmsCacheDAO = new DMSCacheDAO(sqlStatements);
        functionalityDAO = new FunctionalityDAO(sqlStatements);
        gpssPartNumberTranslationDAO = new GPSSPartNumberTranslationDAO(sqlStatements);
        independentPropertiesDAO = new IndependentPropertiesDAO(sqlStatements);
        independentDefaultSCDAO = new IndependentDefaultSCDAO(sqlStatements);
        installedPublicationDAO = new InstalledPublicationDAO(sqlStatements);
        installedLanguageDAO = new InstalledLanguageDAO(sqlStatements);
        // The only construction without sqlStatements, so this DAO is not affected by the dialect
        // choice made in singleton().
        keepAliveDAO = new KeepAliveDAO();
        languageDAO = new LanguageDAO(sqlStatements);
        licenseKeyQueueDAO = new LicenseKeyQueueDAO(sqlStatements);
        menuPricingMarketFactorDAO = new MenuPricingMarketFactorDAO(sqlStatements);
        menuPricingVSTGOperationPriceDAO = new MenuPricingVSTGOperationPriceDAO(sqlStatements);
        messageErrorsDAO =  new MessageErrorsDAO(sqlStatements);
        messageOrderQueueDAO = new MessageOrderQueueDAO(sqlStatements);
        modelDAO = new ModelDAO(sqlStatements);
        modelGroupPackagePercentageDAO = new ModelGroupPackagePercentageDAO(sqlStatements);
        orderTransactionDAO = new OrderTransactionDAO(sqlStatements);
        // From here on the construction order differs from the field order and the getter order.
        // When adding a DAO, add its field, its assignment here and its getter, since the three
        // lists are kept separately.
        pieClientIdSerieDAO = new PIEClientIDSerieDAO(sqlStatements);
        pieClientIdQueueDAO = new PIEClientIdQueueDAO(sqlStatements);
        partnerGroupDAO = new PartnerGroupDAO(sqlStatements);
        publicationDAO = new PublicationDAO(sqlStatements);
        publicationLanguageDAO = new PublicationLanguageDAO(sqlStatements);
        publicationTypeDAO = new PublicationTypeDAO(sqlStatements);
        publicationPackageDAO = new PublicationPackageDAO(sqlStatements);
        pulsDAO = new PulsDAO(sqlStatements);
        qualInfoTypeDAO = new QualInfoTypeDAO(sqlStatements);
        recentSymptomDAO = new RecentSymptomDAO(sqlStatements);
        recentVinDAO = new RecentVINDAO(sqlStatements);
        recentVinOverriddenDAO = new RecentVinOverriddenDAO(sqlStatements);
        renewalQueueDAO = new RenewalQueueDAO(sqlStatements);
        serverConfigDAO = new ServerConfigDAO(sqlStatements);
        serverConsistencyDAO = new ServerConsistencyDAO(sqlStatements);
        siteLicenceDAO = new SiteLicenceDAO(sqlStatements);
        siteLicenceOptionsDAO = new SiteLicenceOptionsDAO(sqlStatements);
        siteLicencePriceDAO = new SiteLicencePriceDAO(sqlStatements);
        softwareProductTypeDAO = new SoftwareProductTypeDAO(sqlStatements);
        storeFrontLinkDAO = new StoreFrontLinkDAO(sqlStatements);
        storeFrontSystemDAO = new StoreFrontSystemDAO(sqlStatements);
        strutsActionDAO = new StrutsActionDAO(sqlStatements);
        strutsPageElementDAO = new StrutsPageElementDAO(sqlStatements);
        subscriptionLengthDAO = new SubscriptionLengthDAO(sqlStatements);
        subscriptionPackageTypeDAO = new SubscriptionPackageTypeDAO(sqlStatements);
        subscriptionPackagePriceDAO = new SubscriptionPackagePriceDAO(sqlStatements);
        subscriptionProductStatusDAO = new SubscriptionProductStatusDAO(sqlStatements);
        timeOptionDAO = new TimeOptionDAO(sqlStatements);
        userRoleDAO = new UserRoleDAO(sqlStatements);
        userDAO = new UserDAO(sqlStatements);
        userIDDraftSerieDAO = new UserIDDraftSerieDAO(sqlStatements);
        userPartListDAO = new UserPartListDAO(sqlStatements);
        userPartListPartDAO = new UserPartListPartDAO(sqlStatements);
        vidaPropertyDAO = new VIDAPropertyDAO(sqlStatements);
        edwPropertyDAO = new EDWPropertyDAO(sqlStatements);
        webShopCustomerTypeXRefDAO = new WebShopCustomerTypeXRefDAO(sqlStatements);
        emailTemplateDAO = new EmailTemplateDAO(sqlStatements);
        statisticsReporterDAO = new StatisticsReporterDAO(sqlStatements);
        vinPartnerGroupDAO = new VinPartnerGroupDAO(sqlStatements);
        vinPartnerGroupCountryDAO = new VinPartnerGroupCountryDAO(sqlStatements);
        // A field left without an assignment in this constructor would keep Java's default null,
        // and its getter would then return null to callers.
        sessionCacheDAO = new SessionCacheDAO(sqlStatements);
    }

    /**
     * Each getter returns the instance built in the constructor, not a new one. All callers of one
     * factory therefore share the same DAO objects and any state those objects hold.
     */
    public ASInstanceDAO getASInstanceDAO() {
        return asInstanceDAO;
    }

    public AdminRuleDAO getAdminRuleDAO() {
        return adminRuleDAO;
    }

    public ArticleDAO getArticleDAO() {
        return articleDAO;
    }

    public ArticleTypeDAO getArticleTypeDAO() {
        return articleTypeDAO;
    }

    public ClientLogDAO getClientLogDAO() {
        return clientLogDao;
    }

    /**
     * Keeps the field's "Dao" spelling rather than the "DAO" suffix used by most getters here.
     */
    public ComputerInfoDAO getComputerInfoDao() {
        return computerInfoDao;
    }

    public ContinuousPeriodDAO getContinuousPeriodDAO() {
        return continuousPeriodDAO;
    }

    public ContinuousPeriodDetailDAO getContinuousPeriodDetailDAO() {
        return continuousPeriodDetailDAO;
    }
    
    public CountryDAO getCountryDAO() {
        return countryDAO;
    }

    public CountryDeliveryTypeDAO getCountryDeliveryTypeDAO() {
        return countryDeliveryTypeDAO;
    }

    public CustomerOrgDAO getCustomerOrgDAO() {
        return customerOrgDAO;
    }

    public CustomerTypeDAO getCustomerTypeDAO() {
        return customerTypeDAO;
    }

    public DeliveryTypeDAO getDeliveryTypeDAO() {
        return deliveryTypeDAO;
    }

    public DistributionTypeDAO getDistributionTypeDAO() {
        return distributionTypeDAO;
    }

    /**
     * Spelled "Dms" although the type and the field use "DMS".
     */
    public DMSCacheDAO getDmsCacheDAO() {
        return dmsCacheDAO;
    }

    public EDWPropertyDAO getEDWPropertyDAO() {
        return edwPropertyDAO;
    }

    public EmailTemplateDAO getEmailTemplateDAO() {
        return emailTemplateDAO;
    }

    public FunctionalityDAO getFunctionalityDAO() {
        return functionalityDAO;
    }

    public GPSSPartNumberTranslationDAO getGPSSPartNumberTranslationDAO() {
        return gpssPartNumberTranslationDAO;
    }

    public IndependentDefaultSCDAO getIndependentDefaultSCDAO() {
        return independentDefaultSCDAO;
    }

    public IndependentPropertiesDAO getIndependentPropertiesDAO() {
        return independentPropertiesDAO;
    }

    public InstalledLanguageDAO getInstalledLanguageDAO() {
        return installedLanguageDAO;
    }

    public InstalledPublicationDAO getInstalledPublicationDAO() {
        return installedPublicationDAO;
    }

    public KeepAliveDAO getKeepAliveDAO() {
        return keepAliveDAO;
    }

    public LanguageDAO getLanguageDAO() {
        return languageDAO;
    }

    public LicenseKeyQueueDAO getLicenseKeyQueueDAO() {
        return licenseKeyQueueDAO;
    }

    public MenuPricingMarketFactorDAO getMenuPricingMarketFactorDAO() {
        return menuPricingMarketFactorDAO;
    }

    public MenuPricingVSTGOperationPriceDAO getMenuPricingVSTGOperationPriceDAO() {
        return menuPricingVSTGOperationPriceDAO;
    }

    public MessageErrorsDAO getMessageErrorsDAO() {
        return messageErrorsDAO;
    }

    public MessageOrderQueueDAO getMessageOrderQueueDAO() {
        return messageOrderQueueDAO;
    }

    public ModelDAO getModelDAO() {
        return modelDAO;
    }

    public ModelGroupPackagePercentageDAO getModelGroupPackagePercentageDAO() {
        return modelGroupPackagePercentageDAO;
    }

    public OrderTransactionDAO getOrderTransactionDAO() {
        return orderTransactionDAO;
    }

    public PIEClientIdQueueDAO getPIEClientIdQueueDAO() {
        return pieClientIdQueueDAO;
    }

    /**
     * Returns the PIEClientIDSerieDAO type even though its own name spells "Id".
     */
    public PIEClientIDSerieDAO getPIEClientIdSerieDAO() {
        return pieClientIdSerieDAO;
    }

    public PartnerGroupDAO getPartnerGroupDAO() {
        return partnerGroupDAO;
    }

    public PublicationDAO getPublicationDAO() {
        return publicationDAO;
    }

    public PublicationLanguageDAO getPublicationLanguageDAO() {
        return publicationLanguageDAO;
    }

    public PublicationPackageDAO getPublicationPackageDAO() {
        return publicationPackageDAO;
    }

    public PublicationTypeDAO getPublicationTypeDAO() {
        return publicationTypeDAO;
    }

    public PulsDAO getPulsDAO() {
        return pulsDAO;
    }

    public QualInfoTypeDAO getQualInfoTypeDAO() {
        return qualInfoTypeDAO;
    }

    public RecentSymptomDAO getRecentSymptomDAO() {
        return recentSymptomDAO;
    }

    public RecentVINDAO getRecentVINDAO() {
        return recentVinDAO;
    }

    public RecentVinOverriddenDAO getRecentVinOverriddenDAO() {
        return recentVinOverriddenDAO;
    }

    public RenewalQueueDAO getRenewalQueueDAO() {
        return renewalQueueDAO;
    }

    public ServerConfigDAO getServerConfigDAO() {
        return serverConfigDAO;
    }

    public ServerConsistencyDAO getServerConsistencyDAO() {
        return serverConsistencyDAO;
    }

    public SessionCacheDAO getSessionCacheDAO() {
        return sessionCacheDAO;
    }
    
    public SiteLicenceDAO getSiteLicenceDAO() {
        return siteLicenceDAO;
    }

    public SiteLicenceOptionsDAO getSiteLicenceOptionsDAO() {
        return siteLicenceOptionsDAO;
    }

    public SiteLicencePriceDAO getSiteLicencePriceDAO() {
        return siteLicencePriceDAO;
    }

    public SoftwareProductTypeDAO getSoftwareProductTypeDAO() {
        return softwareProductTypeDAO;
    }
    
    public StatisticsReporterDAO getStatisticsReporterDAO() {
        return statisticsReporterDAO;
    }

    public StoreFrontLinkDAO getStoreFrontLinkDAO() {
        return storeFrontLinkDAO;
    }

    public StoreFrontSystemDAO getStoreFrontSystemDAO() {
        return storeFrontSystemDAO;
    }

    public StrutsActionDAO getStrutsActionDAO() {
        return strutsActionDAO;
    }

    public StrutsPageElementDAO getStrutsPageElementDAO() {
        return strutsPageElementDAO;
    }

    public SubscriptionLengthDAO getSubscriptionLengthDAO() {
        return subscriptionLengthDAO;
    }

    public SubscriptionPackagePriceDAO getSubscriptionPackagePriceDAO() {
        return subscriptionPackagePriceDAO;
    }

    public SubscriptionPackageTypeDAO getSubscriptionPackageTypeDAO() {
        return subscriptionPackageTypeDAO;
    }

    public SubscriptionProductStatusDAO getSubscriptionProductStatusDAO() {
        return subscriptionProductStatusDAO;
    }

    public TimeOptionDAO getTimeOptionDAO() {
        return timeOptionDAO;
    }

    public UserDAO getUserDAO() {
        return userDAO;
    }

    /**
     * Returns the userIDDraftSerieDAO field; the getter name leaves out "Serie".
     */
    public UserIDDraftSerieDAO getUserIDDraftDAO() {
        return userIDDraftSerieDAO;
    }

    public UserPartListDAO getUserPartListDAO() {
        return userPartListDAO;
    }
    
    public UserPartListPartDAO getUserPartListPartDAO() {
        return userPartListPartDAO;
    }

    public UserRoleDAO getUserRoleDAO() {
        return userRoleDAO;
    }

    public VIDAPropertyDAO getVIDAPropertyDAO() {
        return vidaPropertyDAO;
    }
    
    public VinPartnerGroupCountryDAO getVinPartnerGroupCountryDAO() {
        return vinPartnerGroupCountryDAO;
    }

    public VinPartnerGroupDAO getVinPartnerGroupDAO() {
        return vinPartnerGroupDAO;
    }
    
    /**
     * Lower-case "shop" here, while the type and field spell "WebShop".
     */
    public WebShopCustomerTypeXRefDAO getWebshopCustomerTypeXRefDAO() {
        return webShopCustomerTypeXRefDAO;
    }

    /**
     * Get a DAOFactory that would work for the current database being used
     * @return the cached factory, or null if it could not be initialized
     */
    static public synchronized DAOFactory singleton() {
        // The null check runs inside a synchronized static method. When several threads make the
        // first call together, only one builds the factory and the others then see the cached
        // result.
        if (factory == null) {
            // Declared before the try so the finally block can reach it and close it, whichever
            // path the try takes.
            Connection conn = null;
            SQLStatements sqlStatements = null;
            // Get a connection so we can determine our SQL statements
            try {
                // The connection is used only for reading metadata during setup. The factory keeps
                // no reference to it, and the DAOs built below are given only the statements
                // object.
                conn = Database.getConnection(DAOFactory.class); 
                // The same metadata object serves both the log lines below and the dialect choice
                // further down.
                DatabaseMetaData md = conn.getMetaData();
                // Let's see what we are connecting to.
                log.info(new StringBuffer("Database Product: ").append(md.getDatabaseProductName())
                                       .append("  Version: ").append(md.getDatabaseProductVersion()).toString());
                log.info(new StringBuffer("Database Driver: ").append(md.getDriverName())
                                       .append(" Version: ").append(md.getDriverVersion()).toString());
                // Logs the connection's default isolation level by name. A value that matches none
                // of the five constants logs nothing, and setup carries on.
                switch(conn.getTransactionIsolation()) {
                    case Connection.TRANSACTION_NONE:
                        log.info("Database Default Isolation level: TRANSACTION_NONE");
                        break;
                    case Connection.TRANSACTION_READ_COMMITTED:
                        log.info("Database Default Isolation level: TRANSACTION_READ_COMMITTED");
                        break;
                    case Connection.TRANSACTION_READ_UNCOMMITTED:
                        log.info("Database Default Isolation level: TRANSACTION_READ_UNCOMMITTED");
                        break;
                    case Connection.TRANSACTION_REPEATABLE_READ:
                        log.info("Database Default Isolation level: TRANSACTION_REPEATABLE_READ");
                        break;
                    case Connection.TRANSACTION_SERIALIZABLE:
                        log.info("Database Default Isolation level: TRANSACTION_SERIALIZABLE");
                        break;

                }
                // The dialect choice is an exact, case-sensitive match on the product name. A
                // metadata name of "Microsoft SQL Server" selects SQLStatementsSQLServer with
                // DAOFactorySQLServer. Any other string, including a differently worded or
                // differently cased name, gets the base SQLStatements and DAOFactory.
                if (md.getDatabaseProductName().equals("Microsoft SQL Server")) {
                    sqlStatements = new SQLStatementsSQLServer();
                    // DAOFactorySQLServer only passes its argument to this class's constructor.
                    // Any SQL Server difference therefore comes from the statements object handed
                    // in, not from the factory subclass.
                    factory = new DAOFactorySQLServer(sqlStatements);
                } 
                // Everything else will just use the default
                else {
                    // The default branch uses the base statements for every product other than the
                    // one matched above.
                    sqlStatements = new SQLStatements();
                    factory = new DAOFactory(sqlStatements);
                }
                // Logging the runtime class shows which branch was taken, for example
                // DAOFactorySQLServer or DAOFactory.
                log.info(new StringBuffer("DAOFactory: ").append(factory.getClass().getName()).toString());
            } catch (Exception e) {
                // Any exception from getting the connection, reading metadata or building the DAOs
                // is logged here. It then becomes a null result, so callers of singleton() must
                // handle null.
                log.error("Exception caught when initializing DAOFactory: ", e);
                // The finally block still runs after this return. When the failure came before
                // factory was assigned, factory remains null and the next call starts the whole
                // setup again.
                return null;
            } finally {
                try {
                    // conn is still null when getConnection threw. close() then raises a
                    // NullPointerException, which the empty catch discards, so the error already
                    // logged and the null return stand.
                    conn.close();
                } catch (Exception e) {
                    // If we can't even get a connection then all is lost
                } 

            }
        }
        // return the cached instance
        return factory;
    }
}
