/*
 * Lazily builds one shared factory of data-access objects and hands them out through getters. The
 * first call to singleton() opens a read-only connection, logs the database product, driver and
 * default transaction isolation from its metadata, then creates the factory with one SQLStatements
 * object that every DAO constructor except KeepAliveDAO's receives. Each getter returns the
 * instance made in the constructor, so all callers of one factory share the same DAO objects. If
 * setup throws, singleton() returns null and leaves the factory unset, so a later call tries
 * again.
 */
package com.melbevan.vcc.vida.data.jdbc.access.dao;

import com.melbevan.vcc.vida.data.jdbc.Database;

import java.sql.Connection;
import java.sql.DatabaseMetaData;

import org.apache.log4j.Logger;

public class DAOFactory {
	private static Logger log = Logger.getLogger(DAOFactory.class);

	/**
	 * Stays null until singleton() finishes without an exception; a failed attempt leaves it null
	 * so the next call repeats the whole setup.
	 */
	private static DAOFactory factory = null;

	// DAO Objects
	protected AdminRuleDAO adminRuleDAO;
	protected ASInstanceDAO asInstanceDAO;
	protected ClientLogDAO clientLogDao;
	protected ComputerInfoDAO computerInfoDao;
	protected CountryDAO countryDAO;
	protected CustomerTypeDAO customerTypeDAO;
	protected CustomerOrgDAO customerOrgDAO;
	protected GPSSPartNumberTranslationDAO gpssPartNumberTranslationDAO;
	protected InstalledPublicationDAO installedPublicationDAO;
	protected InstalledLanguageDAO installedLanguageDAO;
	protected InstalledUpdateDAO installedUpdateDAO;
	protected KeepAliveDAO keepAliveDAO;
	protected LanguageDAO languageDAO;
	protected MenuPricingMarketFactorDAO menuPricingMarketFactorDAO;
	protected MenuPricingVSTGOperationPriceDAO menuPricingVSTGOperationPriceDAO;
	protected PartnerGroupDAO partnerGroupDAO;
	protected PublicationDAO publicationDAO;
	protected PublicationLanguageDAO publicationLanguageDAO;
	protected PublicationTypeDAO publicationTypeDAO;
	protected RecentSymptomDAO recentSymptomDAO;
	protected RecentVINDAO recentVinDAO;
	protected RecentVinOverriddenDAO recentVinOverriddenDAO;
	protected ServerConfigDAO serverConfigDAO;
	protected ServerConsistencyDAO serverConsistencyDAO;
	protected UserRoleDAO userRoleDAO;
	protected UserDAO userDAO;
	protected ShoppingListDAO shoppingListDAO;
	protected ShoppingListPartDAO shoppingListPartDAO;
	protected UserCommentDAO userCommentDAO;
	protected VinPartnerGroupDAO vinPartnerGroupDAO;
	protected VinPartnerGroupCountryDAO vinPartnerGroupCountryDAO;
	protected SessionCacheDAO sessionCacheDAO;
	protected ApplicationPropertyDAO applicationPropertyDAO;

	/**
	 * Synchronized so that two threads making the first call cannot both build a factory; later
	 * calls take the same lock but only return the stored instance.
	 */
	public static synchronized DAOFactory singleton() {
        if(factory == null){
        	// Initialize the factory
            Connection conn = null;
			try {
				// This connection is used only to read metadata for the log lines below and is
				// closed in the finally block.
				conn = Database.getReadOnlyConnection(DAOFactory.class);
                DatabaseMetaData md = conn.getMetaData();
				log.info("Database Product: " + 
                		 md.getDatabaseProductName () + "  Version: " +
                		 md.getDatabaseProductVersion ());
				log.info("Database Driver: " + 
						md.getDriverName() + " Version: " + 
						md.getDriverVersion());
                // Turns the JDBC isolation constant into a readable log line; a value outside the
                // five standard constants logs nothing.
                switch(conn.getTransactionIsolation()){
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

                // A single SQLStatements instance is created here and passed to the constructor,
                // so every DAO that takes one reads from the same object.
                SQLStatements sqlStatements = new SQLStatements();
    			factory = new DAOFactory(sqlStatements);
    			
    			log.info("DAOFactory: " + factory.getClass().getName());
			} catch (Exception e) {
				log.error("Exception caught when initializing DAOFactory: ", e);
				// Any exception, including failure to open the connection, is logged and yields
				// null instead of a factory, so callers must be ready for a null result.
				return null;
			} finally {
				// If opening the connection failed, conn is still null; the exception that close()
				// then raises, like any error while closing, is dropped by the empty catch.
				try { conn.close(); } catch (Exception e) { }
			}
        }
        return factory;
	}

	/**
	 * Public, so code can also build its own factory with its own SQLStatements apart from the
	 * shared one; every field is filled here and none is changed afterwards.
	 */
	public DAOFactory(SQLStatements sqlStatements) {
		// Initialize the DAO's.
		this.adminRuleDAO = new AdminRuleDAO(sqlStatements);
		this.asInstanceDAO = new ASInstanceDAO(sqlStatements);
		this.clientLogDao = new ClientLogDAO(sqlStatements);
		this.computerInfoDao = new ComputerInfoDAO(sqlStatements);
		this.countryDAO = new CountryDAO(sqlStatements);
		// CustomerTypeDAO is built with the one-argument constructor, so its readOnly flag stays
		// false and it asks Database for read-write connections.
		this.customerTypeDAO = new CustomerTypeDAO(sqlStatements);
		this.customerOrgDAO = new CustomerOrgDAO(sqlStatements);
		this.gpssPartNumberTranslationDAO = new GPSSPartNumberTranslationDAO(sqlStatements);
		this.installedPublicationDAO = new InstalledPublicationDAO(sqlStatements);
		this.installedLanguageDAO = new InstalledLanguageDAO(sqlStatements);
		this.installedUpdateDAO = new InstalledUpdateDAO(sqlStatements);
		// The only DAO built without the SQL statements.
		this.keepAliveDAO = new KeepAliveDAO();
		this.languageDAO = new LanguageDAO(sqlStatements);
		this.menuPricingMarketFactorDAO = new MenuPricingMarketFactorDAO(sqlStatements);
		this.menuPricingVSTGOperationPriceDAO = new MenuPricingVSTGOperationPriceDAO(sqlStatements);
		this.partnerGroupDAO = new PartnerGroupDAO(sqlStatements);
		this.publicationDAO = new PublicationDAO(sqlStatements);
		this.publicationLanguageDAO = new PublicationLanguageDAO(sqlStatements);
		this.publicationTypeDAO = new PublicationTypeDAO(sqlStatements);
		this.recentSymptomDAO = new RecentSymptomDAO(sqlStatements);
		this.recentVinDAO = new RecentVINDAO(sqlStatements);
		this.recentVinOverriddenDAO = new RecentVinOverriddenDAO(sqlStatements);
		this.serverConfigDAO = new ServerConfigDAO(sqlStatements);
		this.serverConsistencyDAO = new ServerConsistencyDAO(sqlStatements);
		this.userRoleDAO = new UserRoleDAO(sqlStatements);
		this.userDAO = new UserDAO(sqlStatements);
		this.shoppingListDAO = new ShoppingListDAO(sqlStatements);
		this.shoppingListPartDAO = new ShoppingListPartDAO(sqlStatements);
		this.userCommentDAO = new UserCommentDAO(sqlStatements);
		this.vinPartnerGroupDAO = new VinPartnerGroupDAO(sqlStatements);
		this.vinPartnerGroupCountryDAO = new VinPartnerGroupCountryDAO(sqlStatements);
		this.sessionCacheDAO = new SessionCacheDAO(sqlStatements);
		// The only DAO given an extra argument, the literal true, besides the statements.
		this.applicationPropertyDAO = new ApplicationPropertyDAO(sqlStatements, true);
	}

	// Getters for DAO's
	public AdminRuleDAO getAdminRuleDAO() {
		return adminRuleDAO;
	}

	public ASInstanceDAO getASInstanceDAO() {
		return asInstanceDAO;
	}

	
	public ClientLogDAO getClientLogDAO()
	{
		// The field is spelled clientLogDao while the getter uses the DAO suffix; both refer to
		// the same object.
		return this.clientLogDao;
	}
	
	/**
	 * Both this getter and getComputerInfoDAO return the same computerInfoDao instance, so callers
	 * may use either spelling.
	 */
	public ComputerInfoDAO getComputerInfoDao() {
		return computerInfoDao;
	}

	public ComputerInfoDAO getComputerInfoDAO() {
		return computerInfoDao;
	}

	public CountryDAO getCountryDAO() {
		return countryDAO;
	}

	public CustomerTypeDAO getCustomerTypeDAO() {
		return customerTypeDAO;
	}	
	
	public CustomerOrgDAO getCustomerOrgDAO() {
		return customerOrgDAO;
	}
	
	public GPSSPartNumberTranslationDAO getGPSSPartNumberTranslationDAO() {
		return gpssPartNumberTranslationDAO;
	}  
	
	public InstalledPublicationDAO getInstalledPublicationDAO() {
		return installedPublicationDAO;
	}
	
	public InstalledLanguageDAO getInstalledLanguageDAO() {
		return installedLanguageDAO;
	}
	
	public InstalledUpdateDAO getInstalledUpdateDAO() {
		return installedUpdateDAO;
	}
	
	public KeepAliveDAO getKeepAliveDAO() {
		return keepAliveDAO;
	}
	
	public LanguageDAO getLanguageDAO() {
		return languageDAO;
	}

	public MenuPricingMarketFactorDAO getMenuPricingMarketFactorDAO() {
		return menuPricingMarketFactorDAO;
	}	
	
	public MenuPricingVSTGOperationPriceDAO getMenuPricingVSTGOperationPriceDAO() {
		return menuPricingVSTGOperationPriceDAO;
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
	
	public PublicationTypeDAO getPublicationTypeDAO() {
		return publicationTypeDAO;
	}

	public RecentSymptomDAO getRecentSymptomDAO() {
		return recentSymptomDAO;
	}
	
	/**
	 * The field is named recentVinDAO while the type and getter use RecentVIN; they refer to the
	 * same object.
	 */
	public RecentVINDAO getRecentVINDAO() {
		return recentVinDAO;
	}
	
	public RecentVinOverriddenDAO getRecentVinOverriddenDAO() {
		return recentVinOverriddenDAO;
	}
	
	public ServerConfigDAO getServerConfigDAO() {
		return serverConfigDAO;
	}

	public ServerConsistencyDAO getServerConsistencyDAO() {
		return this.serverConsistencyDAO;
	}

	public UserDAO getUserDAO() {
		return userDAO;
	}

	public UserRoleDAO getUserRoleDAO() {
		return userRoleDAO;
	}

	public ShoppingListDAO getShoppingListDAO() {
		return shoppingListDAO;
	}

	public ShoppingListPartDAO getShoppingListPartDAO() {
		return shoppingListPartDAO;
	}

	public UserCommentDAO getUserCommentDAO() {
		return userCommentDAO;
	}

	public VinPartnerGroupDAO getVinPartnerGroupDAO() {
		return vinPartnerGroupDAO;
	}

	public VinPartnerGroupCountryDAO getVinPartnerGroupCountryDAO() {
		return vinPartnerGroupCountryDAO;
	}

	public SessionCacheDAO getSessionCacheDAO() {
		return sessionCacheDAO;
	}
	
	/**
	 * Returns the instance built with the extra true argument, shared by every caller of this
	 * factory like the other getters.
	 */
	public ApplicationPropertyDAO getApplicationPropertyDAO() {
		return applicationPropertyDAO;
	}

}
