/*
 * Builds one process-wide factory that holds a single instance of each DAO, sharing one
 * SQLStatements object, with most DAOs constructed with the read-only flag set. singleton creates
 * the factory lazily on its first successful call. It borrows a read-only connection to log the
 * database product, driver and default isolation level, then chooses SQLStatementsSQLServer or the
 * base SQLStatements by product name. It passes that choice to the constructor and closes the
 * connection. Callers then fetch the shared DAO instances through the getters; no getter creates
 * anything.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import java.sql.Connection;
import java.sql.DatabaseMetaData;

import org.apache.log4j.Logger;

/**
 * Controls access to all Data Access Objects (DAOs) with the ability to
 * read from the database but not to update.
 */
public class DaoFactoryReadOnly
{
    /**
     * Shared logger for the diagnostics and failures reported by singleton.
     */
    private static Logger log = Logger.getLogger(DaoFactoryReadOnly.class);
    /**
     * The cached instance; it stays null until a singleton call succeeds, and is read and written
     * only inside the synchronized singleton.
     */
    private static DaoFactoryReadOnly factory = null;
    
    /**
     * Protected so subclasses can reach or replace a DAO; each field holds the one instance built
     * in the constructor.
     */
    protected AdminRuleDAO adminRuleDAO;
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
    protected RecentVinOverriddenDAO recentVinOverriddenDAO;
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
    protected SessionCacheDAO sessionCacheDAO;
    
    
/**
 * Specified sqlStatements object will be used by all DAOs controlled by factory.
 */
public DaoFactoryReadOnly(SQLStatements sqlStatements)
{
	super();
    
   	// The second argument true makes that DAO's lookups use DatabaseReadOnly, as
   	// DMSCacheDAO.getConnection shows for the cache DAO.
   	adminRuleDAO = new AdminRuleDAO(sqlStatements, true);
   	countryDAO = new CountryDAO(sqlStatements, true);
   	customerTypeDAO = new CustomerTypeDAO(sqlStatements, true);
   	customerOrgDAO = new CustomerOrgDAO(sqlStatements, true);
   	// This instance still performs delete, deleteAll and insert through the regular Database
   	// connection; only findByUserId honours the flag.
   	dmsCacheDAO = new DMSCacheDAO(sqlStatements, true);
   	installedLanguageDAO = new InstalledLanguageDAO(sqlStatements, true);
   	installedPublicationDAO = new InstalledPublicationDAO(sqlStatements, true);
   	installedUpdateDAO = new InstalledUpdateDAO(sqlStatements);
   	languageDAO = new LanguageDAO(sqlStatements, true);
   	partListDataDAO = new PartListDataDAO(sqlStatements, true);
   	partnerGroupDAO = new PartnerGroupDAO(sqlStatements, true);
   	publicationDAO = new PublicationDAO(sqlStatements, true);
   	publicationLanguageDAO = new PublicationLanguageDAO(sqlStatements, true);   	
    publicationTypeDAO = new PublicationTypeDAO(sqlStatements, true);
    recentVinDAO = new RecentVINDAO(sqlStatements, true);
    recentVinOverriddenDAO = new RecentVinOverriddenDAO(sqlStatements, true);
    recentSymptomDAO = new RecentSymptomDAO(sqlStatements, true);   	
   	userDAO = new UserDAO(sqlStatements, true);
   	userCommentDAO = new UserCommentDAO(sqlStatements, true);
   	userPartListDAO = new UserPartListDAO(sqlStatements, true);
   	userPartListPartDAO = new UserPartListPartDAO(sqlStatements, true);
   	userRoleDAO = new UserRoleDAO(sqlStatements, true);
   	vinPartnerGroupDAO = new VinPartnerGroupDAO(sqlStatements, true);
    vinPartnerGroupCountryDAO = new VinPartnerGroupCountryDAO(sqlStatements, true);
   	menuPricingMarketFactorDAO = new MenuPricingMarketFactorDAO(sqlStatements, true);	
   	menuPricingVSTGOperationPriceDAO = new MenuPricingVSTGOperationPriceDAO(sqlStatements, true);
   	gpssPartNumberTranslationDAO = new GPSSPartNumberTranslationDAO(sqlStatements, true);	
    sessionCacheDAO  = new SessionCacheDAO(sqlStatements, true);
}

/**
 * @return com.melbevan.vcc.vadis2004.common.dao.AdminRuleDAO
 */
public AdminRuleDAO getAdminRuleDAO()
{
    // Each getter returns the same instance on every call, so DAO state such as the readOnly flag
    // is shared by every caller of the factory.
    return adminRuleDAO;
}

/**
 * @return com.melbevan.vcc.vadis2004.common.dao.CountryDAO
 */
public CountryDAO getCountryDAO()
{
    return countryDAO;
}

/**
 * @return com.melbevan.vcc.vadis2004.common.dao.CustomerOrgDAO
 */
public CustomerOrgDAO getCustomerOrgDAO()
{
    return customerOrgDAO;
}

/**
 * @return com.melbevan.vcc.vadis2004.common.dao.CustomerTypeDAO
 */
public CustomerTypeDAO getCustomerTypeDAO()
{
    return customerTypeDAO;
}

/**
 * @return com.melbevan.vcc.vadis2004.common.dao.DMSCacheDAO
 */
public DMSCacheDAO getDmsCacheDAO()
{
    // Returns the read-only DMSCacheDAO built in the constructor.
    return dmsCacheDAO;
}

/**
 * @return com.melbevan.vcc.vadis2004.common.dao.GPSSPartNumberTranslationDAO
 */
public GPSSPartNumberTranslationDAO getGpssPartNumberTranslationDAO()
{
    return gpssPartNumberTranslationDAO;
}

/**
 * @return com.melbevan.vcc.vadis2004.common.dao.InstalledLanguageDAO
 */
public InstalledLanguageDAO getInstalledLanguageDAO()
{
    return installedLanguageDAO;
}

/**
 * @return com.melbevan.vcc.vadis2004.common.dao.InstalledPublicationDAO
 */
public InstalledPublicationDAO getInstalledPublicationDAO()
{
    return installedPublicationDAO;
}

/**
 * @return com.melbevan.vcc.vadis2004.common.dao.InstalledUpdateDAO
 */
public InstalledUpdateDAO getInstalledUpdateDAO()
{
    return installedUpdateDAO;
}

/**
 * @return com.melbevan.vcc.vadis2004.common.dao.LanguageDAO
 */
public LanguageDAO getLanguageDAO()
{
    return languageDAO;
}

/**
 * @return MenuPricingMarketFactorDAO
 */
public MenuPricingMarketFactorDAO getMenuPricingMarketFactorDAO()
{
    return menuPricingMarketFactorDAO;
}

/**
 * @return MenuPricingVSTGOperationPriceDAO
 */
public MenuPricingVSTGOperationPriceDAO getMenuPricingVSTGOperationPriceDAO()
{
    return menuPricingVSTGOperationPriceDAO;
}

/**
 * @return com.melbevan.vcc.vadis2004.common.dao.PartListDataDAO
 */
public PartListDataDAO getPartListDataDAO()
{
    return partListDataDAO;
}

/**
 * @return com.melbevan.vcc.vadis2004.common.dao.PartnerGroupDAO
 */
public PartnerGroupDAO getPartnerGroupDAO()
{
    return partnerGroupDAO;
}

/**
 * @return com.melbevan.vcc.vadis2004.common.dao.PublicationDAO
 */
public PublicationDAO getPublicationDAO()
{
    return publicationDAO;
}

/**
 * @return com.melbevan.vcc.vadis2004.common.dao.PublicationLanguageDAO
 */
public PublicationLanguageDAO getPublicationLanguageDAO()
{
    return publicationLanguageDAO;
}

/**
 * @return com.melbevan.vcc.vadis2004.common.dao.PublicationTypeDAO
 */
public PublicationTypeDAO getPublicationTypeDAO()
{
    return publicationTypeDAO;
}

/**
 * @return RecentSymptomDAO
 */
public RecentSymptomDAO getRecentSymptomDAO()
{
    return recentSymptomDAO;
}

/**
 * @return com.melbevan.vcc.vadis2004.common.dao.RecentVINDAO
 */
public RecentVINDAO getRecentVINDAO()
{
    return recentVinDAO;
}

/**
 * @return com.melbevan.vcc.vadis2004.common.dao.RecentVinOverriddenDAO
 */
public RecentVinOverriddenDAO getRecentVinOverriddenDAO()
{
    return recentVinOverriddenDAO;
}

/**
 * @return com.melbevan.vcc.vadis2004.common.dao.SessionCacheDAO
 */
public SessionCacheDAO getSessionCacheDAO()
{
    return sessionCacheDAO;
}

/**
 * @return com.melbevan.vcc.vadis2004.common.dao.UserCommentDAO
 */
public UserCommentDAO getUserCommentDAO()
{
    return userCommentDAO;
}

/**
 * @return com.melbevan.vcc.vadis2004.common.dao.UserDAO
 */
public UserDAO getUserDAO()
{
    return userDAO;
}

/**
 * @return com.melbevan.vcc.vadis2004.common.dao.UserPartListDAO
 */
public UserPartListDAO getUserPartListDAO()
{
    return userPartListDAO;
}

/**
 * @return com.melbevan.vcc.vadis2004.common.dao.UserPartListPartDAO
 */
public UserPartListPartDAO getUserPartListPartDAO()
{
    return userPartListPartDAO;
}

/**
 * @return com.melbevan.vcc.vadis2004.common.dao.UserRoleDAO
 */
public UserRoleDAO getUserRoleDAO()
{
    return userRoleDAO;
}

/**
 * @return com.melbevan.vcc.vadis2004.common.dao.VinPartnerGroupCountryDAO
 */
public VinPartnerGroupCountryDAO getVinPartnerGroupCountryDAO()
{
    return vinPartnerGroupCountryDAO;
}

/**
 * @return com.melbevan.vcc.vadis2004.common.dao.VinPartnerGroupDAO
 */
public VinPartnerGroupDAO getVinPartnerGroupDAO()
{
    return vinPartnerGroupDAO;
}

/**
 * Static method that determines which DaoFactoryReadOnly object to instantiate. 
 * @return com.melbevan.vcc.vadis2004.common.dao.DaoFactoryReadOnly, or null if initialization failed
 */
public static synchronized DaoFactoryReadOnly singleton()
{
    // Synchronized together with this null check, so concurrent first calls build the factory only
    // once.
    if (factory == null)
    {
        // Declared outside the try so that finally can close the connection.
        Connection conn = null;
        SQLStatements sqlStatements = null;

    	try
    	{
    		// The connection is used only for metadata and the isolation level, then closed in
    		// finally; DAOFactory.class is the key handed to DatabaseReadOnly.
    		conn = DatabaseReadOnly.getConnection(DAOFactory.class);

    		// Metadata about the database this connection represents
    		DatabaseMetaData md = conn.getMetaData();
    		// Product name and version are logged before any choice is made, so the log shows
    		// which statement set the next step will pick.
    		log.info("Database Product: " + md.getDatabaseProductName() + "  Version: " + md.getDatabaseProductVersion());
    		log.info("Database Driver: " + md.getDriverName() + " Version: " + md.getDriverVersion());

    		/*
    		 * TRANSACTION_NONE 	         = 0
    		 * TRANSACTION_READ_UNCOMMITTED  = 1
    		 * TRANSACTION_READ_COMMITTED    = 2
    		 * TRANSACTION_REPEATABLE_READ   = 4
    		 * TRANSACTION_SERIALIZABLE      = 8
    		 */
    		switch (conn.getTransactionIsolation())
    		{
    			// Maps the numeric isolation constants from the comment above to readable names.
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
    			// Any other value logs nothing here; the next check still reports the raw number.
    			default:
    		}

    		// Log when the isolation level differs from TRANSACTION_READ_COMMITTED
    		if (conn.getTransactionIsolation() != Connection.TRANSACTION_READ_COMMITTED)
    		{
    			// Reports the numeric codes; for example, a repeatable-read default logs 4 against
    			// 2.
    			log.info("Change isolation level from " + conn.getTransactionIsolation() + " to " + Connection.TRANSACTION_READ_COMMITTED);
    		}

    		// The comparison is exact and case-sensitive; any other product name, including a
    		// differently spelled SQL Server name, gets the base SQLStatements.
    		if (md.getDatabaseProductName().equals("Microsoft SQL Server"))
    		{
    			sqlStatements = new SQLStatementsSQLServer();
    			// Both branches differ only in the statement set handed to every DAO.
    			factory = new DaoFactoryReadOnly(sqlStatements);
    		}
    		else
    		{
    			sqlStatements = new SQLStatements();
    			factory = new DaoFactoryReadOnly(sqlStatements);
    		}

    		// Reached only after a factory object has been assigned.
    		log.info("DAOFactory: " + factory.getClass().getName());
    	}
    	catch (Exception e)
    	{
    		log.error("Exception caught when initializing DaoFactoryReadOnly: ", e);
    		// Returns null when setup fails before the factory is assigned, so callers must handle
    		// null; the cache stays empty and the next call tries again.
    		return null;
    	}
    	finally
    	{
        	// Runs on both the success path and the failure path. If getConnection threw, conn is
        	// still null, and the NullPointerException from close is absorbed by the empty catch,
        	// as is any close failure.
        	try
        	{
           		// Explicitly close the Connection when finished.
        		conn.close();
        	    }
        	    catch (Exception e2)
        	    {
        	    }
    	}
    	
    }  // if 
    
    // Later calls skip the setup and return the instance cached by the first successful call.
    return factory;
  
}  


}
