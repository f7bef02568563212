/*
 * Opens JDBC connections for a given DAO class from settings in a resource bundle. The first
 * getConnection call loads the bundle named by the system property app.database.properties, or a
 * default base name. It reads app.use.datasource to choose between a JNDI DataSource and
 * DriverManager for every later call. Each path maps the DAO class to a database key through the
 * bundle, then caches that key's connection settings in a shared table. Each call opens a new
 * connection. closeTransaction ends a transaction on such a connection and closes it.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.utils.JndiUtils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.apache.log4j.Logger;

/**
 * <B>Function:</B> Handles Database Driver Connections<br>
 * <br>
 */

public class Database {

    private static Logger log = Logger.getLogger(Database.class);

    /**
     * Null means the bundle has not been loaded yet; getConnection checks it on every call to
     * decide whether to load.
     */
    private static volatile java.util.ResourceBundle databaseProperties;
    /**
     * Keyed by the database key read from the bundle, holding ConnectionInformation values; filled
     * lazily by the two connection methods and never cleared. Two threads missing the same key
     * both build an entry, and the later put replaces the earlier one.
     */
    private static java.util.Hashtable databaseConnectionInformations;
    /**
     * Null until the first getConnection call sets it from the bundle.
     */
    private static Boolean isUsingJNDI = null;

    /**
     * Ends a delete run in one transaction and closes its connection: rolls the transaction back
     * unless it was committed, and gives the connection back its former auto-commit setting.
     */
    public static void closeTransaction(Connection conn, boolean committed, boolean autoCommit) throws SQLException {
        // Rolls back only when the work was not committed and auto-commit is off; with auto-commit
        // on there is no open transaction. For committed=false with auto-commit off: rollback,
        // then setAutoCommit(autoCommit), then close. The finally block still closes the
        // connection if rollback or setAutoCommit throws, and that exception then propagates.
        try {
            if (!committed && !conn.getAutoCommit()) {
                conn.rollback();
            }
            conn.setAutoCommit(autoCommit);
        } finally {
            conn.close();
        }
    }

    /** Get the current database connection for the passed in dao. */
    public static Connection getConnection(Class daoClass) throws SQLException {

        // Lazy one-time setup: the bundle, the settings cache and the JNDI flag are loaded on the
        // first call.
        if (Database.databaseProperties == null) {
            java.util.ResourceBundle bundle;
            try {
                if (log.isInfoEnabled()) {
                    // Prints the raw property, so it logs "null" when the default base name is the
                    // one in use.
                    log.info("Properties File: " + System.getProperty("app.database.properties"));
                }
                // getBundle resolves the base name on the classpath. A missing bundle throws, and
                // the catch below turns that into an SQLException whose only text is its message,
                // while the cause is logged.
                bundle = java.util.ResourceBundle.getBundle(System.getProperty("app.database.properties", "com.melbevan.vcc.vadis2004.common.dao.CAS_database"));
                if (log.isDebugEnabled()) {
                    log.debug("Properties File found.");
                }
                Database.databaseConnectionInformations = new java.util.Hashtable();
            } catch(Exception e) {
                log.fatal("getProperties ", e);
                throw new SQLException("Database Properties not found.");
            }

            // A missing app.use.datasource key throws MissingResourceException here. The bundle is
            // stored only after the flag and the cache, so another thread never sees it before them.
            Database.isUsingJNDI = new Boolean(bundle.getString("app.use.datasource"));

            log.debug("Is using JNDI: " + Database.isUsingJNDI.toString());
            Database.databaseProperties = bundle;
        }

        Connection conn = null;

        // Test To determine if we are using a DataSource for Database connections
        if (Database.isUsingJNDI){
            // The decision is made per call from the cached flag, which is set only once.
            conn = getConnectionFromJndi(daoClass);
        }
        else {
            conn = getConnectionFromDriver(daoClass);
        }

        // Database Isolation Level 
        // Available options:
        // Connection.TRANSACTION_NONE = 0;
        // Connection.TRANSACTION_READ_COMMITTED = 2;
        // Connection.TRANSACTION_READ_UNCOMMITTED = 1;
        // Connection.TRANSACTION_REPEATABLE_READ = 4;
        // Connection.TRANSACTION_SERIALIZABLE = 8;
        if(conn.getTransactionIsolation() != Connection.TRANSACTION_READ_COMMITTED){
            if(log.isDebugEnabled()){
                log.debug("Change isolation level from " + conn.getTransactionIsolation() + " to " + Connection.TRANSACTION_READ_COMMITTED);
            }
        }
        
        return conn;
    }

    /** Get the current database connection using a DataSource looked up through JNDI. */
    private static Connection getConnectionFromJndi(Class daoClass) throws SQLException{

        // Each call fetches an InitialContext through JndiUtils; a null result is turned into an
        // SQLException before any bundle lookup.
        InitialContext initialContext = JndiUtils.getInitialContext();
        
        // Could not get the initial Context
        if (initialContext == null) {
            throw new SQLException("JNDI InitialContext failure"); 
        }
        
        // Reads the volatile field once into a local for the lookups below.
        java.util.ResourceBundle databaseProperties = Database.databaseProperties;
        String databaseKey = null;
        try{
            // check if the name for the ConnectionInformations is based on the name of the class.
            databaseKey = databaseProperties.getString(daoClass.getName());
        }catch (java.util.MissingResourceException e){
            // if no name was found for the class, try to use the name of the package
            databaseKey = databaseProperties.getString(daoClass.getPackage().getName());
        }
        
        // Classes that resolve to the same key share one cached entry, so the settings are read
        // from the bundle once per key.
        ConnectionInformation connectionInfo = (ConnectionInformation)Database.databaseConnectionInformations.get(databaseKey);

        if(connectionInfo == null){
            if(log.isDebugEnabled()){
                log.debug("connectionInfo not found (" + databaseKey + ")");
            }
    	
            connectionInfo = new ConnectionInformation();
        	
            try {
                // A missing ".jndi" entry is logged and the literal "propertyNotFound" is cached.
                // The lookup below then fails with a NamingException on this call and every later
                // one for that key.
                connectionInfo.jndi = databaseProperties.getString(databaseKey + ".jndi");
            } catch (java.util.MissingResourceException e) {
                log.error("ResourceProperty " + databaseKey + ".jndi not found",e);
                connectionInfo.jndi = "propertyNotFound";
            }
    	
            try {
                // An empty user is what later selects the no-argument getConnection on the
                // DataSource.
                connectionInfo.user = databaseProperties.getString(databaseKey + ".user");
            } catch (java.util.MissingResourceException e) {
                connectionInfo.user = "";
            }
            
            try {
                connectionInfo.password = databaseProperties.getString(databaseKey + ".password");
            } catch (java.util.MissingResourceException e) {
                connectionInfo.password = "";
            }
            
            // Cached only after all three fields are filled.
            Database.databaseConnectionInformations.put(databaseKey, connectionInfo);

            if (log.isInfoEnabled()) {
                // The password is left out of the log line.
                log.info("DataSource Loaded(" + databaseKey + ") JNDI: " + connectionInfo.jndi + " User: " + connectionInfo.user);
            }
            
        }

        try {
            // The DataSource is looked up again on every call; only the name and credentials are
            // cached.
            DataSource ds = (javax.sql.DataSource)initialContext.lookup(connectionInfo.jndi);
            Connection conn;
            // With no user configured, the DataSource uses its own credentials; otherwise the user
            // and password from the bundle are passed explicitly.
            if ("".equals(connectionInfo.user)) {
                conn = ds.getConnection();
            }
            else {
                conn = ds.getConnection(connectionInfo.user, connectionInfo.password);
            }

            return conn;
        } catch (NamingException ne) {
            log.fatal("JNDI DataSource (" + connectionInfo.jndi + ") lookup failure: " + ne.toString());
            throw new SQLException("DataSource lookup failure: " + ne.toString());
        } catch (SQLException se) {
            log.fatal("Unknown Excpetion when connecting to DataBase.", se);
            throw se;
        } catch (Exception e) {
            log.fatal("Unknown Excpetion when connecting to DataBase.", e);
            throw new SQLException("DataBase connection failure: " + e.toString());
        }  
        
    }

    /** Get the current database connection using a DriverManager. */
    private static Connection getConnectionFromDriver(Class daoClass) throws SQLException{
    	
        java.util.ResourceBundle databaseProperties = Database.databaseProperties;
        // Unlike the JNDI path, there is no package-name fallback: the key must be set for the
        // class's full name, or a MissingResourceException leaves the method.
        String databaseKey = databaseProperties.getString(daoClass.getName());
        ConnectionInformation connectionInfo = (ConnectionInformation)Database.databaseConnectionInformations.get(databaseKey);

        if(connectionInfo == null){
    	
            if(log.isDebugEnabled()){
                log.debug("connectionInfo not found");
            }
    	
            connectionInfo = new ConnectionInformation();
    	
            // Driver and url are required; a missing entry throws before the put, so nothing is
            // cached for that key.
            connectionInfo.driver = databaseProperties.getString(databaseKey + ".driver");
            connectionInfo.url = databaseProperties.getString(databaseKey + ".url");
    	
            try {
                connectionInfo.user = databaseProperties.getString(databaseKey + ".user");
            } catch (java.util.MissingResourceException e) {
                connectionInfo.user = "";
            }
    	
            try {
                connectionInfo.password = databaseProperties.getString(databaseKey + ".password");
            } catch (java.util.MissingResourceException e) {
                connectionInfo.password = "";
            }
            
            Database.databaseConnectionInformations.put(databaseKey, connectionInfo);
    	
        }

        if(log.isDebugEnabled()){
            log.debug("JDBC Driver: " + connectionInfo.driver + " Url: " + connectionInfo.url + " User: " + connectionInfo.user);
        }
        
        try {
            // Loading the driver class lets a driver that registers itself in its static
            // initializer become known to DriverManager; this runs on every call.
            Class.forName(connectionInfo.driver);
        } catch (java.lang.ClassNotFoundException e) {
            log.fatal("JDBC Driver (" + connectionInfo.driver  + ") not found: " + e.toString());
            throw new SQLException("JDBC Driver lookup failure: " + e.toString());
        }

        // Opens a new connection each time, passing an empty user and password as they are, unlike
        // the JNDI path, which switches to the no-argument call.
        return DriverManager.getConnection(connectionInfo.url, connectionInfo.user, connectionInfo.password);
        
    }

}
