/*
 * Builds and hands out one shared set of data-access objects, each created over a common set of
 * SQL statements. The static singleton method opens a database connection once, logs what the
 * driver reports, and picks the SQL Server subclass with SQL Server statements or this base class
 * with generic statements, based on the reported product name. The constructor then creates every
 * DAO from that single SQLStatements instance, so all of them use the same dialect. The getters
 * only return those prebuilt objects. singletonCA exposes the same instance through the
 * ICentralAdministrationDAOFactory interface.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import java.sql.Connection;
import java.sql.DatabaseMetaData;

import org.apache.log4j.Logger;

public class DAOFactory
  implements ICentralAdministrationDAOFactory
{
  /**
   * Shared logger, used only by singleton to report database details, the chosen factory class and
   * startup failures.
   */
  private static Logger log = Logger.getLogger(DAOFactory.class);
  /**
   * Lazily created shared instance. It stays null until singleton succeeds, so a failed attempt
   * leaves it null and the next call tries again from scratch.
   */
  private static DAOFactory factory = null;

  /**
   * The DAO fields are protected, so a subclass such as DAOFactorySQLServer, which singleton
   * instantiates, can read or reassign them after this constructor has filled them in.
   */
  protected AdminRuleDAO adminRuleDAO;
  protected ArticleDAO articleDAO;
  protected ArticleTypeDAO articleTypeDAO;
  protected ASConfigDAO asConfigDAO;
  protected ASInstanceDAO asInstanceDAO;
  /**
   * The field is spelled clientLogDao, but its getter is getClientLogDAO.
   */
  protected ClientLogDAO clientLogDao;
  protected ContinuousPeriodDAO continuousPeriodDAO;
  protected ContinuousPeriodDetailDAO continuousPeriodDetailDAO;
  protected CountryDAO countryDAO;
  protected CountryDeliveryTypeDAO countryDeliveryTypeDAO;
  protected CustomerTypeDAO customerTypeDAO;
  protected CustomerOrgDAO customerOrgDAO;
  protected CustomerSubscriptionDAO customerSubscriptionDAO;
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
   * The one DAO field whose object is built without the shared SQLStatements; see the constructor.
   */
  protected KeepAliveDAO keepAliveDAO;
  protected LanguageDAO languageDAO;
  protected LicenseKeyQueueDAO licenseKeyQueueDAO;
  protected MenuPricingMarketFactorDAO menuPricingMarketFactorDAO;
  protected MenuPricingVSTGOperationPriceDAO menuPricingVSTGOperationPriceDAO;
  protected MessageErrorsDAO messageErrorsDAO;
  protected MessageOrderQueueDAO messageOrderQueueDAO;
  protected ModelDAO modelDAO;
  protected ModelGroupDAO modelGroupDAO;
  protected ModelGroupPackagePercentageDAO modelGroupPackagePercentageDAO;
  protected OrderTransactionDAO orderTransactionDAO;
  protected PartnerGroupDAO partnerGroupDAO;
  protected PIEClientIDSerieDAO pieClientIdSerieDAO;
  protected PIEClientIdQueueDAO pieClientIdQueueDAO;
  protected PublicationDAO publicationDAO;
  protected PublicationLanguageDAO publicationLanguageDAO;
  protected PublicationTypeDAO publicationTypeDAO;
  protected PublicationPackageDAO publicationPackageDAO;
  protected PulsDAO pulsDAO;
  protected QualInfoTypeDAO qualInfoTypeDAO;
  protected RecentSymptomDAO recentSymptomDAO;
  /**
   * Holds a RecentVINDAO despite the camel-case field name; getRecentVINDAO returns it.
   */
  protected RecentVINDAO recentVinDAO;
  protected RecentVinsOverriddenDAO recentVinsOverriddenDAO;
  protected RecentVinOverriddenDAO recentVinOverriddenDAO;
  protected SessionCacheDAO sessionCacheDAO;
  protected RenewalQueueDAO renewalQueueDAO;
  protected ServerConfigDAO serverConfigDAO;
  protected ServerConsistencyDAO serverConsistencyDAO;
  protected SiteLicenceDAO siteLicenceDAO;
  protected SiteLicenceOptionsDAO siteLicenceOptionsDAO;
  protected SiteLicencePriceDAO siteLicencePriceDAO;
  protected SoftwareProductTypeDAO softwareProductTypeDAO;
  protected StoreFrontLinkDAO storeFrontLinkDAO;
  protected StoreFrontSystemDAO storeFrontSystemDAO;
  protected StrutsActionFormClassDAO strutsActionFormClassDAO;
  protected StrutsActionDAO strutsActionDAO;
  protected StrutsPageElementDAO strutsPageElementDAO;
  protected SubscriptionLengthDAO subscriptionLengthDAO;
  protected SubscriptionOptionDAO subscriptionOptionDAO;
  protected SubscriptionPackageDAO subscriptionPackageDAO;
  protected SubscriptionPackageTypeDefDAO subscriptionPackageTypeDefDAO;
  protected SubscriptionPackageTypeDAO subscriptionPackageTypeDAO;
  protected SubscriptionPackagePriceDAO subscriptionPackagePriceDAO;
  protected SubscriptionProductStatusDAO subscriptionProductStatusDAO;
  protected TimeOptionDAO timeOptionDAO;
  protected UserRoleDAO userRoleDAO;
  protected UserPermissionDAO userPermissionDAO;
  protected UserDAO userDAO;
  /**
   * Exposed through getUserIDDraftDAO, whose name drops the word Serie.
   */
  protected UserIDDraftSerieDAO userIDDraftSerieDAO;
  protected UserPartListDAO userPartListDAO;
  protected UserPartListPartDAO userPartListPartDAO;
  protected EmailTemplateDAO emailTemplateDAO;
  protected VIDAPropertyDAO vidaPropertyDAO;
  protected EDWPropertyDAO edwPropertyDAO;
  /**
   * Exposed through getWebshopCustomerTypeXRefDAO, with a lower-case s in the getter name.
   */
  protected WebShopCustomerTypeXRefDAO webShopCustomerTypeXRefDAO;
  protected StatisticsReporterDAO statisticsReporterDAO;
  protected VinPartnerGroupDAO vinPartnerGroupDAO;
  protected VinPartnerGroupCountryDAO vinPartnerGroupCountryDAO;

  /**
   * Creates one DAO per field and passes every one of them the same sqlStatements object, so the
   * statement set chosen by the caller fixes the dialect for the whole factory. singleton passes
   * SQLStatementsSQLServer for SQL Server and plain SQLStatements otherwise. The constructor is
   * public, so code can also build a separate factory with its own statements outside the shared
   * instance. If any DAO constructor throws, construction aborts and the caller gets no factory.
   */
  public DAOFactory(SQLStatements sqlStatements)
  {
    this.adminRuleDAO = new AdminRuleDAO(sqlStatements);
    this.articleDAO = new ArticleDAO(sqlStatements);
    this.articleTypeDAO = new ArticleTypeDAO(sqlStatements);
    this.asConfigDAO = new ASConfigDAO(sqlStatements);
    this.asInstanceDAO = new ASInstanceDAO(sqlStatements);
    this.clientLogDao = new ClientLogDAO(sqlStatements);
    this.continuousPeriodDAO = new ContinuousPeriodDAO(sqlStatements);
    this.continuousPeriodDetailDAO = new ContinuousPeriodDetailDAO(sqlStatements);
    this.countryDAO = new CountryDAO(sqlStatements);
    this.countryDeliveryTypeDAO = new CountryDeliveryTypeDAO(sqlStatements);
    this.customerTypeDAO = new CustomerTypeDAO(sqlStatements);
    this.customerOrgDAO = new CustomerOrgDAO(sqlStatements);
    this.customerSubscriptionDAO = new CustomerSubscriptionDAO(sqlStatements);
    this.deliveryTypeDAO = new DeliveryTypeDAO(sqlStatements);
    this.distributionTypeDAO = new DistributionTypeDAO(sqlStatements);
    this.dmsCacheDAO = new DMSCacheDAO(sqlStatements);
    this.functionalityDAO = new FunctionalityDAO(sqlStatements);
    this.gpssPartNumberTranslationDAO = new GPSSPartNumberTranslationDAO(sqlStatements);
    this.independentPropertiesDAO = new IndependentPropertiesDAO(sqlStatements);
    this.independentDefaultSCDAO = new IndependentDefaultSCDAO(sqlStatements);
    this.installedPublicationDAO = new InstalledPublicationDAO(sqlStatements);
    this.installedLanguageDAO = new InstalledLanguageDAO(sqlStatements);
    // Unlike every other DAO here, KeepAliveDAO is constructed with no SQLStatements argument.
    this.keepAliveDAO = new KeepAliveDAO();
    this.languageDAO = new LanguageDAO(sqlStatements);
    this.licenseKeyQueueDAO = new LicenseKeyQueueDAO(sqlStatements);
    this.menuPricingMarketFactorDAO = new MenuPricingMarketFactorDAO(sqlStatements);
    this.menuPricingVSTGOperationPriceDAO = new MenuPricingVSTGOperationPriceDAO(sqlStatements);
    this.messageErrorsDAO = new MessageErrorsDAO(sqlStatements);
    this.messageOrderQueueDAO = new MessageOrderQueueDAO(sqlStatements);
    this.modelDAO = new ModelDAO(sqlStatements);
    this.modelGroupDAO = new ModelGroupDAO(sqlStatements);
    this.modelGroupPackagePercentageDAO = new ModelGroupPackagePercentageDAO(sqlStatements);
    this.orderTransactionDAO = new OrderTransactionDAO(sqlStatements);
    // These two PIE fields are assigned in a different order from their declarations; each
    // assignment is independent, so the order has no effect.
    this.pieClientIdSerieDAO = new PIEClientIDSerieDAO(sqlStatements);
    this.pieClientIdQueueDAO = new PIEClientIdQueueDAO(sqlStatements);
    this.partnerGroupDAO = new PartnerGroupDAO(sqlStatements);
    this.publicationDAO = new PublicationDAO(sqlStatements);
    this.publicationLanguageDAO = new PublicationLanguageDAO(sqlStatements);
    this.publicationTypeDAO = new PublicationTypeDAO(sqlStatements);
    this.publicationPackageDAO = new PublicationPackageDAO(sqlStatements);
    this.pulsDAO = new PulsDAO(sqlStatements);
    this.qualInfoTypeDAO = new QualInfoTypeDAO(sqlStatements);
    this.recentSymptomDAO = new RecentSymptomDAO(sqlStatements);
    this.recentVinDAO = new RecentVINDAO(sqlStatements);
    this.recentVinsOverriddenDAO = new RecentVinsOverriddenDAO(sqlStatements);
    this.recentVinOverriddenDAO = new RecentVinOverriddenDAO(sqlStatements);
    this.sessionCacheDAO = new SessionCacheDAO(sqlStatements);
    this.renewalQueueDAO = new RenewalQueueDAO(sqlStatements);
    this.serverConfigDAO = new ServerConfigDAO(sqlStatements);
    this.serverConsistencyDAO = new ServerConsistencyDAO(sqlStatements);
    this.siteLicenceDAO = new SiteLicenceDAO(sqlStatements);
    this.siteLicenceOptionsDAO = new SiteLicenceOptionsDAO(sqlStatements);
    this.siteLicencePriceDAO = new SiteLicencePriceDAO(sqlStatements);
    this.softwareProductTypeDAO = new SoftwareProductTypeDAO(sqlStatements);
    this.storeFrontLinkDAO = new StoreFrontLinkDAO(sqlStatements);
    this.storeFrontSystemDAO = new StoreFrontSystemDAO(sqlStatements);
    this.strutsActionFormClassDAO = new StrutsActionFormClassDAO(sqlStatements);
    this.strutsActionDAO = new StrutsActionDAO(sqlStatements);
    this.strutsPageElementDAO = new StrutsPageElementDAO(sqlStatements);
    this.subscriptionLengthDAO = new SubscriptionLengthDAO(sqlStatements);
    this.subscriptionOptionDAO = new SubscriptionOptionDAO(sqlStatements);
    this.subscriptionPackageDAO = new SubscriptionPackageDAO(sqlStatements);
    this.subscriptionPackageTypeDAO = new SubscriptionPackageTypeDAO(sqlStatements);
    this.subscriptionPackageTypeDefDAO = new SubscriptionPackageTypeDefDAO(sqlStatements);
    this.subscriptionPackagePriceDAO = new SubscriptionPackagePriceDAO(sqlStatements);
    this.subscriptionProductStatusDAO = new SubscriptionProductStatusDAO(sqlStatements);
    this.timeOptionDAO = new TimeOptionDAO(sqlStatements);
    this.userRoleDAO = new UserRoleDAO(sqlStatements);
    this.userPermissionDAO = new UserPermissionDAO(sqlStatements);
    this.userDAO = new UserDAO(sqlStatements);
    this.userIDDraftSerieDAO = new UserIDDraftSerieDAO(sqlStatements);
    this.userPartListDAO = new UserPartListDAO(sqlStatements);
    this.userPartListPartDAO = new UserPartListPartDAO(sqlStatements);
    this.vidaPropertyDAO = new VIDAPropertyDAO(sqlStatements);
    this.edwPropertyDAO = new EDWPropertyDAO(sqlStatements);
    this.webShopCustomerTypeXRefDAO = new WebShopCustomerTypeXRefDAO(sqlStatements);
    this.emailTemplateDAO = new EmailTemplateDAO(sqlStatements);
    this.statisticsReporterDAO = new StatisticsReporterDAO(sqlStatements);
    this.vinPartnerGroupDAO = new VinPartnerGroupDAO(sqlStatements);
    this.vinPartnerGroupCountryDAO = new VinPartnerGroupCountryDAO(sqlStatements);
  }

  /**
   * Each getter returns the object stored in its field, so repeated calls give the same DAO
   * instance and no new object is created per call.
   */
  public ASConfigDAO getASConfigDAO()
  {
    return this.asConfigDAO;
  }

  public ASInstanceDAO getASInstanceDAO()
  {
    return this.asInstanceDAO;
  }

  public AdminRuleDAO getAdminRuleDAO()
  {
    return this.adminRuleDAO;
  }

  public ArticleDAO getArticleDAO()
  {
    return this.articleDAO;
  }

  public ArticleTypeDAO getArticleTypeDAO()
  {
    return this.articleTypeDAO;
  }

  public ClientLogDAO getClientLogDAO()
  {
    return this.clientLogDao;
  }

  public ContinuousPeriodDAO getContinuousPeriodDAO()
  {
    return this.continuousPeriodDAO;
  }

  public ContinuousPeriodDetailDAO getContinuousPeriodDetailDAO()
  {
    return this.continuousPeriodDetailDAO;
  }

  public CountryDAO getCountryDAO()
  {
    return this.countryDAO;
  }

  public CountryDeliveryTypeDAO getCountryDeliveryTypeDAO()
  {
    return this.countryDeliveryTypeDAO;
  }

  public CustomerOrgDAO getCustomerOrgDAO()
  {
    return this.customerOrgDAO;
  }

  public CustomerSubscriptionDAO getCustomerSubscriptionDAO()
  {
    return this.customerSubscriptionDAO;
  }

  public CustomerTypeDAO getCustomerTypeDAO()
  {
    return this.customerTypeDAO;
  }

  public DeliveryTypeDAO getDeliveryTypeDAO()
  {
    return this.deliveryTypeDAO;
  }

  public DistributionTypeDAO getDistributionTypeDAO()
  {
    return this.distributionTypeDAO;
  }

  /**
   * The getter uses Dms casing although the type and field use DMS.
   */
  public DMSCacheDAO getDmsCacheDAO()
  {
    return this.dmsCacheDAO;
  }

  public EDWPropertyDAO getEDWPropertyDAO()
  {
    return this.edwPropertyDAO;
  }

  public EmailTemplateDAO getEmailTemplateDAO()
  {
    return this.emailTemplateDAO;
  }

  public FunctionalityDAO getFunctionalityDAO()
  {
    return this.functionalityDAO;
  }

  public GPSSPartNumberTranslationDAO getGPSSPartNumberTranslationDAO()
  {
    return this.gpssPartNumberTranslationDAO;
  }

  public IndependentDefaultSCDAO getIndependentDefaultSCDAO()
  {
    return this.independentDefaultSCDAO;
  }

  public IndependentPropertiesDAO getIndependentPropertiesDAO()
  {
    return this.independentPropertiesDAO;
  }

  public InstalledLanguageDAO getInstalledLanguageDAO()
  {
    return this.installedLanguageDAO;
  }

  public InstalledPublicationDAO getInstalledPublicationDAO()
  {
    return this.installedPublicationDAO;
  }

  public KeepAliveDAO getKeepAliveDAO()
  {
    return this.keepAliveDAO;
  }

  public LanguageDAO getLanguageDAO()
  {
    return this.languageDAO;
  }

  public LicenseKeyQueueDAO getLicenseKeyQueueDAO()
  {
    return this.licenseKeyQueueDAO;
  }

  public MenuPricingMarketFactorDAO getMenuPricingMarketFactorDAO()
  {
    return this.menuPricingMarketFactorDAO;
  }

  public MenuPricingVSTGOperationPriceDAO getMenuPricingVSTGOperationPriceDAO()
  {
    return this.menuPricingVSTGOperationPriceDAO;
  }

  public MessageErrorsDAO getMessageErrorsDAO()
  {
    return this.messageErrorsDAO;
  }

  public MessageOrderQueueDAO getMessageOrderQueueDAO()
  {
    return this.messageOrderQueueDAO;
  }

  public ModelDAO getModelDAO()
  {
    return this.modelDAO;
  }

  public ModelGroupDAO getModelGroupDAO()
  {
    return this.modelGroupDAO;
  }

  public ModelGroupPackagePercentageDAO getModelGroupPackagePercentageDAO()
  {
    return this.modelGroupPackagePercentageDAO;
  }

  public OrderTransactionDAO getOrderTransactionDAO()
  {
    return this.orderTransactionDAO;
  }

  /**
   * The queue and series getters use Id casing; getPIEClientIdSerieDAO returns the
   * PIEClientIDSerieDAO type.
   */
  public PIEClientIdQueueDAO getPIEClientIdQueueDAO()
  {
    return this.pieClientIdQueueDAO;
  }

  public PIEClientIDSerieDAO getPIEClientIdSerieDAO()
  {
    return this.pieClientIdSerieDAO;
  }

  public PartnerGroupDAO getPartnerGroupDAO()
  {
    return this.partnerGroupDAO;
  }

  public PublicationDAO getPublicationDAO()
  {
    return this.publicationDAO;
  }

  public PublicationLanguageDAO getPublicationLanguageDAO()
  {
    return this.publicationLanguageDAO;
  }

  public PublicationPackageDAO getPublicationPackageDAO()
  {
    return this.publicationPackageDAO;
  }

  public PublicationTypeDAO getPublicationTypeDAO()
  {
    return this.publicationTypeDAO;
  }

  public PulsDAO getPulsDAO()
  {
    return this.pulsDAO;
  }

  public QualInfoTypeDAO getQualInfoTypeDAO()
  {
    return this.qualInfoTypeDAO;
  }

  public RecentSymptomDAO getRecentSymptomDAO()
  {
    return this.recentSymptomDAO;
  }

  /**
   * Returns the field recentVinDAO; the getter name keeps the upper-case VIN of its type.
   */
  public RecentVINDAO getRecentVINDAO()
  {
    return this.recentVinDAO;
  }

  public RecentVinsOverriddenDAO getRecentVinsOverriddenDAO()
  {
    return this.recentVinsOverriddenDAO;
  }

  public RecentVinOverriddenDAO getRecentVinOverriddenDAO()
  {
    return this.recentVinOverriddenDAO;
  }

  public SessionCacheDAO getSessionCacheDAO()
  {
    return this.sessionCacheDAO;
  }

  public RenewalQueueDAO getRenewalQueueDAO()
  {
    return this.renewalQueueDAO;
  }

  public ServerConfigDAO getServerConfigDAO()
  {
    return this.serverConfigDAO;
  }

  public ServerConsistencyDAO getServerConsistencyDAO()
  {
    return this.serverConsistencyDAO;
  }

  public SiteLicenceDAO getSiteLicenceDAO()
  {
    return this.siteLicenceDAO;
  }

  public SiteLicenceOptionsDAO getSiteLicenceOptionsDAO()
  {
    return this.siteLicenceOptionsDAO;
  }

  public SiteLicencePriceDAO getSiteLicencePriceDAO()
  {
    return this.siteLicencePriceDAO;
  }

  public SoftwareProductTypeDAO getSoftwareProductTypeDAO()
  {
    return this.softwareProductTypeDAO;
  }

  public StatisticsReporterDAO getStatisticsReporterDAO()
  {
    return this.statisticsReporterDAO;
  }

  public StoreFrontLinkDAO getStoreFrontLinkDAO()
  {
    return this.storeFrontLinkDAO;
  }

  public StoreFrontSystemDAO getStoreFrontSystemDAO()
  {
    return this.storeFrontSystemDAO;
  }

  public StrutsActionDAO getStrutsActionDAO()
  {
    return this.strutsActionDAO;
  }

  public StrutsActionFormClassDAO getStrutsActionFormClassDAO()
  {
    return this.strutsActionFormClassDAO;
  }

  public StrutsPageElementDAO getStrutsPageElementDAO()
  {
    return this.strutsPageElementDAO;
  }

  public SubscriptionLengthDAO getSubscriptionLengthDAO()
  {
    return this.subscriptionLengthDAO;
  }

  public SubscriptionOptionDAO getSubscriptionOptionDAO()
  {
    return this.subscriptionOptionDAO;
  }

  public SubscriptionPackageDAO getSubscriptionPackageDAO()
  {
    return this.subscriptionPackageDAO;
  }

  public SubscriptionPackagePriceDAO getSubscriptionPackagePriceDAO()
  {
    return this.subscriptionPackagePriceDAO;
  }

  public SubscriptionPackageTypeDAO getSubscriptionPackageTypeDAO()
  {
    return this.subscriptionPackageTypeDAO;
  }

  public SubscriptionPackageTypeDefDAO getSubscriptionPackageTypeDefDAO()
  {
    return this.subscriptionPackageTypeDefDAO;
  }

  public SubscriptionProductStatusDAO getSubscriptionProductStatusDAO()
  {
    return this.subscriptionProductStatusDAO;
  }

  public TimeOptionDAO getTimeOptionDAO()
  {
    return this.timeOptionDAO;
  }

  public UserDAO getUserDAO()
  {
    return this.userDAO;
  }

  /**
   * Returns the UserIDDraftSerieDAO even though the getter name leaves out Serie.
   */
  public UserIDDraftSerieDAO getUserIDDraftDAO()
  {
    return this.userIDDraftSerieDAO;
  }

  public UserPartListDAO getUserPartListDAO()
  {
    return this.userPartListDAO;
  }

  public UserPartListPartDAO getUserPartListPartDAO()
  {
    return this.userPartListPartDAO;
  }

  public UserPermissionDAO getUserPermissionDAO()
  {
    return this.userPermissionDAO;
  }

  public UserRoleDAO getUserRoleDAO()
  {
    return this.userRoleDAO;
  }

  public VIDAPropertyDAO getVIDAPropertyDAO()
  {
    return this.vidaPropertyDAO;
  }

  public VinPartnerGroupCountryDAO getVinPartnerGroupCountryDAO()
  {
    return this.vinPartnerGroupCountryDAO;
  }

  public VinPartnerGroupDAO getVinPartnerGroupDAO()
  {
    return this.vinPartnerGroupDAO;
  }

  /**
   * Note the lower-case s in Webshop here, compared with WebShop in the type and field names.
   */
  public WebShopCustomerTypeXRefDAO getWebshopCustomerTypeXRefDAO()
  {
    return this.webShopCustomerTypeXRefDAO;
  }

  /**
   * Returns the shared factory and creates it on the first successful call. Because the method is
   * static synchronized, concurrent first callers run one at a time on the class lock, and only
   * the first builds an instance; later callers see factory already set. The method returns null
   * when initialization fails, and callers have to allow for that.
   */
  public static synchronized DAOFactory singleton()
  {
    if (factory == null)
    {
      // Declared outside the try so the finally block can try to close it whether or not setup
      // succeeded.
      Connection conn = null;
      SQLStatements sqlStatements = null;
      try
      {
        // The connection is used only to read metadata and the default isolation level. It is
        // never passed to the factory or its DAOs, and it is closed again in finally.
        conn = Database.getConnection(DAOFactory.class);
        DatabaseMetaData md = conn.getMetaData();

        // Logs the product name and version reported by the driver. The same product name string
        // drives the dialect choice below.
        log.info(new StringBuffer().append("Database Product: ").append(md.getDatabaseProductName()).append("  Version: ").append(md.getDatabaseProductVersion()).toString());
        log.info(new StringBuffer().append("Database Driver: ").append(md.getDriverName()).append(" Version: ").append(md.getDriverVersion()).toString());

        // Any other isolation value is not logged.
        switch (conn.getTransactionIsolation())
        {
        case Connection.TRANSACTION_NONE:
          log.info("Database Default Isolation level: TRANSACTION_NONE");
          break;
        case Connection.TRANSACTION_READ_UNCOMMITTED:
          log.info("Database Default Isolation level: TRANSACTION_READ_UNCOMMITTED");
          break;
        case Connection.TRANSACTION_READ_COMMITTED:
          log.info("Database Default Isolation level: TRANSACTION_READ_COMMITTED");
          break;
        case Connection.TRANSACTION_REPEATABLE_READ:
          log.info("Database Default Isolation level: TRANSACTION_REPEATABLE_READ");
          break;
        case Connection.TRANSACTION_SERIALIZABLE:
          log.info("Database Default Isolation level: TRANSACTION_SERIALIZABLE");
          break;
        default:
          break;
        }
        // Exact, case-sensitive string equality on the driver-reported name. Only the exact value
        // Microsoft SQL Server selects the SQL Server pair; any other product name, including a
        // differently worded one, falls through to the generic pair.
        if (md.getDatabaseProductName().equals("Microsoft SQL Server"))
        {
          sqlStatements = new SQLStatementsSQLServer();
          // The subclass instance is stored in the DAOFactory-typed field, so every caller
          // receives it through the base type and its getters.
          factory = new DAOFactorySQLServer(sqlStatements);
        }
        else
        {
          // Default path: generic statements with the base factory, used for any product name
          // except the exact SQL Server string.
          sqlStatements = new SQLStatements();
          factory = new DAOFactory(sqlStatements);
        }

        // Logs the concrete class that was chosen, so the startup log shows which dialect is in
        // use.
        log.info(new StringBuffer().append("DAOFactory: ").append(factory.getClass().getName()).toString());
      }
      catch (Exception e)
      {
        // Catches any failure from getting the connection, reading metadata, or building the
        // statements or DAOs. If the failure happens before the assignment to factory, the field
        // stays null and a later call retries the whole setup.
        log.error("Exception caught when initializing DAOFactory: ", e);
        // The finally block still runs before this null is returned, so the connection close is
        // attempted on the failure path too.
        return null;
      }
      finally
      {
        // Also reached when no connection was obtained; that failure is ignored as well.
        try {
          // Reached on both success and failure paths. Any exception from close is swallowed, so a
          // close problem never replaces the result or the error already logged.
          conn.close(); } catch (Exception e) {
        }
      }
    }

    // On every call after the first success, this is the only step that runs: no connection is
    // opened and nothing is logged.
    return factory;
  }

  /**
   * Same instance as singleton, typed as the central administration interface. The nested call
   * takes the same class lock again, which Java monitors allow because they are reentrant.
   */
  public static synchronized ICentralAdministrationDAOFactory singletonCA()
  {
    // Passes through null when singleton fails, so interface callers have to handle null as well.
    return singleton();
  }
}
