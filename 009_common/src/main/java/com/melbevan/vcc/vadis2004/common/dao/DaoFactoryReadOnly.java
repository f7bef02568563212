/*
 * Builds one shared set of DAO objects and hands them out through getters. singleton() opens a
 * single connection through DatabaseReadOnly and logs the database product, the driver and the
 * default isolation level. It then picks SQLStatementsSQLServer when the product name is exactly
 * "Microsoft SQL Server", or the base SQLStatements otherwise. It builds the factory with that
 * choice and closes the connection. The constructor creates every DAO at once from that single
 * SQLStatements object, and the getters hand back those instances.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import java.sql.Connection;
import java.sql.DatabaseMetaData;

import org.apache.log4j.Logger;

/**
 * <B>Function:</B> Creates the various DAO objects used by the application<br>
 * <br>
 */

public class DaoFactoryReadOnly {

    /**
     * Shared by the static singleton() and logs only there.
     */
    private static Logger log = Logger.getLogger(DaoFactoryReadOnly.class);

    /**
     * Stays null until singleton() succeeds, and stays null after a failed attempt, so the next
     * call to singleton() tries the whole setup again.
     */
    private static DaoFactoryReadOnly factory = null;

    /**
     * Set once in the constructor and never reassigned in this class; protected, so subclasses can
     * read or replace them.
     */
    protected AdminRuleDAO adminRuleDAO;
    protected ASConfigDAO asConfigDAO;
    protected CountryDAO countryDAO;
    protected CustomerTypeDAO customerTypeDAO;
    protected CustomerOrgDAO customerOrgDAO;
    protected DMSCacheDAO dmsCacheDAO; 
    protected InstalledLanguageDAO installedLanguageDAO;
    protected InstalledPublicationDAO installedPublicationDAO;
    protected InstalledUpdateDAO installedUpdateDAO;
    protected LanguageDAO languageDAO;
    protected PartListDataDAO partListDataDAO;
    protected PartnerGroupDAO partnerGroupDAO;
    protected PublicationDAO publicationDAO;
    protected PublicationLanguageDAO publicationLanguageDAO;
    protected PublicationTypeDAO publicationTypeDAO;
    protected RecentSymptomDAO recentSymptomDAO;
    protected RecentVINDAO recentVinDAO;
    protected RecentVinsOverriddenDAO recentVinsOverriddenDAO;
    protected RecentVinOverriddenDAO recentVinOverriddenDAO;
    protected SessionCacheDAO sessionCacheDAO;
    protected UserRoleDAO userRoleDAO;
    protected UserDAO userDAO;
    protected UserCommentDAO userCommentDAO;
    protected UserPartListDAO userPartListDAO;
    protected UserPartListPartDAO userPartListPartDAO;
    protected VinPartnerGroupDAO vinPartnerGroupDAO;
    protected VinPartnerGroupCountryDAO vinPartnerGroupCountryDAO;
    protected MenuPricingMarketFactorDAO menuPricingMarketFactorDAO;
    protected MenuPricingVSTGOperationPriceDAO menuPricingVSTGOperationPriceDAO;
    protected GPSSPartNumberTranslationDAO gpssPartNumberTranslationDAO;

    /** Constructor. */
    public DaoFactoryReadOnly(SQLStatements sqlStatements) {
        // Every DAO gets the same SQLStatements object, so the database-specific choice made in
        // singleton() governs the SQL text of all of them.
        this.adminRuleDAO = new AdminRuleDAO(sqlStatements, true);
        this.asConfigDAO = new ASConfigDAO(sqlStatements, true);
        this.countryDAO = new CountryDAO(sqlStatements, true);
        this.customerTypeDAO = new CustomerTypeDAO(sqlStatements, true);
        this.customerOrgDAO = new CustomerOrgDAO(sqlStatements, true);
        this.dmsCacheDAO = new DMSCacheDAO(sqlStatements, true);
        this.installedLanguageDAO = new InstalledLanguageDAO(sqlStatements, true);
        this.installedPublicationDAO = new InstalledPublicationDAO(sqlStatements, true);
        // Built through its one-argument constructor, the only DAO here created without the second
        // argument of true.
        this.installedUpdateDAO = new InstalledUpdateDAO(sqlStatements);
        this.languageDAO = new LanguageDAO(sqlStatements, true);
        this.partListDataDAO = new PartListDataDAO(sqlStatements, true);
        this.partnerGroupDAO = new PartnerGroupDAO(sqlStatements, true);
        this.publicationDAO = new PublicationDAO(sqlStatements, true);
        this.publicationLanguageDAO = new PublicationLanguageDAO(sqlStatements, true);
        this.publicationTypeDAO = new PublicationTypeDAO(sqlStatements, true);
        this.recentVinDAO = new RecentVINDAO(sqlStatements, true);
        this.recentVinsOverriddenDAO = new RecentVinsOverriddenDAO(sqlStatements, true);
        this.recentVinOverriddenDAO = new RecentVinOverriddenDAO(sqlStatements, true);
        this.sessionCacheDAO = new SessionCacheDAO(sqlStatements, true);
        this.recentSymptomDAO = new RecentSymptomDAO(sqlStatements, true);
        this.userDAO = new UserDAO(sqlStatements, true);
        this.userCommentDAO = new UserCommentDAO(sqlStatements, true);
        this.userPartListDAO = new UserPartListDAO(sqlStatements, true);
        this.userPartListPartDAO = new UserPartListPartDAO(sqlStatements, true);
        this.userRoleDAO = new UserRoleDAO(sqlStatements, true);
        this.vinPartnerGroupDAO = new VinPartnerGroupDAO(sqlStatements, true);
        this.vinPartnerGroupCountryDAO = new VinPartnerGroupCountryDAO(sqlStatements, true);
        this.menuPricingMarketFactorDAO = new MenuPricingMarketFactorDAO(sqlStatements, true);
        this.menuPricingVSTGOperationPriceDAO = new MenuPricingVSTGOperationPriceDAO(sqlStatements, true);
        this.gpssPartNumberTranslationDAO = new GPSSPartNumberTranslationDAO(sqlStatements, true);

    }

    /**
     * Returns the instance made in the constructor, so every caller of a factory gets the same DAO
     * object on every call; the same holds for each getter below.
     */
    public ASConfigDAO getASConfigDAO() {
        return this.asConfigDAO;
    }

    public AdminRuleDAO getAdminRuleDAO() {
        return this.adminRuleDAO;
    }

    public CountryDAO getCountryDAO() {
        return this.countryDAO;
    }

    public CustomerOrgDAO getCustomerOrgDAO() {
		return this.customerOrgDAO;
	}
                
    public CustomerTypeDAO getCustomerTypeDAO() {
        return this.customerTypeDAO;
    }

    public DMSCacheDAO getDmsCacheDAO() {
		return this.dmsCacheDAO;
	}

    /**
     * Spelled getGpssPartNumberTranslationDAO, while ICentralAdministrationDAOFactory declares
     * getGPSSPartNumberTranslationDAO.
     */
    public GPSSPartNumberTranslationDAO getGpssPartNumberTranslationDAO() {
		return this.gpssPartNumberTranslationDAO;
	}

    public InstalledLanguageDAO getInstalledLanguageDAO() {
		return this.installedLanguageDAO;
	}

    public InstalledPublicationDAO getInstalledPublicationDAO() {
		return this.installedPublicationDAO;
	}

    public InstalledUpdateDAO getInstalledUpdateDAO() {
		return this.installedUpdateDAO;
	}

    public LanguageDAO getLanguageDAO() {
		return this.languageDAO;
	}

    public MenuPricingMarketFactorDAO getMenuPricingMarketFactorDAO() {
		return this.menuPricingMarketFactorDAO;
	}

    public MenuPricingVSTGOperationPriceDAO getMenuPricingVSTGOperationPriceDAO() {
		return this.menuPricingVSTGOperationPriceDAO;
	}

    public PartListDataDAO getPartListDataDAO() {
		return this.partListDataDAO;
	}

    public PartnerGroupDAO getPartnerGroupDAO() {
		return partnerGroupDAO;
	}

    public PublicationDAO getPublicationDAO() {
		return this.publicationDAO;
	}

    public PublicationLanguageDAO getPublicationLanguageDAO() {
		return this.publicationLanguageDAO;
	}

    public PublicationTypeDAO getPublicationTypeDAO() {
		return this.publicationTypeDAO;
	}

    public RecentSymptomDAO getRecentSymptomDAO() {
		return this.recentSymptomDAO;
	}

    /**
     * The field is named recentVinDAO but its type and getter use RecentVINDAO.
     */
    public RecentVINDAO getRecentVINDAO() {
		return this.recentVinDAO;
	}

    public RecentVinsOverriddenDAO getRecentVinsOverriddenDAO() {
		return this.recentVinsOverriddenDAO;
	}

    public RecentVinOverriddenDAO getRecentVinOverriddenDAO() {
		return this.recentVinOverriddenDAO;
	}

    public SessionCacheDAO getSessionCacheDAO() {
		return this.sessionCacheDAO;
	}

    public UserCommentDAO getUserCommentDAO() {
        return this.userCommentDAO;
    }

    public UserDAO getUserDAO() {
        return this.userDAO;
    }

    public UserPartListDAO getUserPartListDAO() {
		return this.userPartListDAO;
	}

    public UserPartListPartDAO getUserPartListPartDAO() {
		return this.userPartListPartDAO;
	}

    public UserRoleDAO getUserRoleDAO() {
        return this.userRoleDAO;
    }

    public VinPartnerGroupCountryDAO getVinPartnerGroupCountryDAO() {
		return this.vinPartnerGroupCountryDAO;
	}

    public VinPartnerGroupDAO getVinPartnerGroupDAO() {
        return this.vinPartnerGroupDAO;
    }
    
    /** Static method used to get an instance of this DAOFactory. */
    public synchronized static DaoFactoryReadOnly singleton() {
        // The null check runs inside the synchronized method, so only one thread builds the
        // factory and every later caller gets the cached instance.
        if (factory == null) {
            SQLStatements sqlStatements = null;
            Connection conn = null;
            try {
                // The connection is used only to read metadata and isolation information for the
                // log and to choose the SQL dialect; it is closed in the finally block below.
                conn = DatabaseReadOnly.getConnection(DAOFactory.class);

                /* Output Database Vendor and Product information */
                DatabaseMetaData md = conn.getMetaData();
                // Product name and version come from DatabaseMetaData and are logged once, when
                // the factory is first built.
                log.info("Database Product: " + md.getDatabaseProductName() + "  Version: " + md.getDatabaseProductVersion());
                log.info("Database Driver: " + md.getDriverName() + " Version: " + md.getDriverVersion());

                // The switch has a case for each of the five standard JDBC isolation constants and
                // no default, so any other value logs nothing here.
                switch (conn.getTransactionIsolation()) {
                    case Connection.TRANSACTION_NONE:
                        log.info("Database Default Isolation level: TRANSACTION_NONE");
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
                    case Connection.TRANSACTION_READ_UNCOMMITTED:
                        log.info("Database Default Isolation level: TRANSACTION_READ_UNCOMMITTED");
                        break;
                }
                // Only a log line: the isolation level of this connection is not changed here.
                if (conn.getTransactionIsolation() != Connection.TRANSACTION_READ_COMMITTED){
                    log.info("Change isolation level from " + conn.getTransactionIsolation() + " to " + Connection.TRANSACTION_READ_COMMITTED);
                }

                // Add database specific sql statements as needed.
                if (md.getDatabaseProductName().equals("Microsoft SQL Server")) {
                    sqlStatements = new SQLStatementsSQLServer();
                    factory = new DaoFactoryReadOnly(sqlStatements);
                }else{
                    sqlStatements = new SQLStatements();
                    factory = new DaoFactoryReadOnly(sqlStatements);
                }
                // Always logs DaoFactoryReadOnly, since both branches construct this class
                // directly.
                log.info("DAOFactory: " + factory.getClass().getName());
            } catch (Exception e) {
                // Any failure, from the connection, the metadata or a DAO constructor, is logged
                // and turns into a null result. factory stays unset, so callers must handle null.
                log.error("Exception caught when initializing DaoFactoryReadOnly: ", e);
                return null;
            } finally {
                // close() runs on the success path and the failure path; if getConnection threw,
                // conn is still null and the resulting exception is swallowed by the empty catch.
                try {
                    conn.close();
                } catch (Exception e) {
                }
            }
        }
        // Reached on success or when the factory already existed; the early return in the catch
        // block skips it.
        return factory;
    }
}
