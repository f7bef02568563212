/*
 * Supplies DAO connections like the general database helper, but forces each returned connection
 * to TRANSACTION_READ_COMMITTED isolation. It keeps its own static bundle, settings cache and JNDI
 * flag, separate from the other class, and loads them on the first getConnection call. From then
 * on, app.use.datasource picks the JNDI or DriverManager path. Each path resolves a database key
 * from the DAO class, caches that key's ConnectionInformation and opens a new connection.
 * getConnection then adjusts the isolation before returning it.
 */
package com.melbevan.vcc.vadis2004.common.dao;

import com.melbevan.vcc.vida.data.utils.JndiUtils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.naming.InitialContext;
import javax.sql.DataSource;

import org.apache.log4j.Logger;

/**
 * DatabaseReadOnly has responsipility for getting ReadOnly connection.
 * Connection will have transaction IsolationLevel as 
 * Connection.TRANSACTION_READ_COMMITTED
 */
public class DatabaseReadOnly {

    /** Logger */
     private static Logger log = Logger.getLogger(DatabaseReadOnly.class);

    /** Database properties */
    private static volatile ResourceBundle databaseProperties = null;

    /** ConnectionInformations */
    private static Hashtable databaseConnectionInformations = null;

    /** Use JNDI or not */
    private static Boolean isUsingJNDI = null;

    /**
     * Returns a Database connection with data isolation as
     * Connection.TRANSACTION_READ_COMMITTED.
     *
     * @param daoClass
     * @return Database connection
     * @exception SQLException
     */
    public static Connection getConnection(Class daoClass) throws SQLException {
        // Setup runs while the bundle reference is null; because that reference is assigned last,
        // a failure anywhere in setup leaves it null and the next call retries.
        if (databaseProperties == null) {
            ResourceBundle bundle;
            try {
                if (log.isInfoEnabled())
                    log.info("Properties File: " + System.getProperty("app.database.properties"));

                // Without the system property the default bundle name is used; a missing bundle is
                // logged as fatal and reported as SQLException.
                bundle = ResourceBundle.getBundle(System.getProperty("app.database.properties", "com.melbevan.vcc.vadis2004.common.dao.CAS_database"));
                if (log.isDebugEnabled()) {
                    log.debug("Properties File found.");
                }
                // The per-key cache starts empty each time setup succeeds past this point and only
                // grows afterwards.
                databaseConnectionInformations = new Hashtable();
            } catch (Exception e) {
                log.fatal("getProperties ", e);
                throw new SQLException("Database Properties not found.");
            }
            // Only "true" in any letter case enables JNDI; "yes" or a blank value selects the
            // driver. A missing key escapes as MissingResourceException rather than SQLException.
            isUsingJNDI = new Boolean(bundle.getString("app.use.datasource"));
            log.debug("Is using JNDI: " + isUsingJNDI.toString());
            // Publishing the bundle last keeps the null check above true until the mode and cache
            // are both set.
            databaseProperties = bundle;
        }

        // Get connection
        Connection conn = null;
        if (isUsingJNDI.booleanValue()) {
            conn = getConnectionFromJndi(daoClass);
        } else {
            conn = getConnectionFromDriver(daoClass);
        }

        // The level is read first so the setter runs only on a mismatch. E.g. a connection that
        // starts at TRANSACTION_REPEATABLE_READ (4) is changed to TRANSACTION_READ_COMMITTED (2),
        // while one already at 2 is returned untouched.
        if (conn.getTransactionIsolation() != Connection.TRANSACTION_READ_COMMITTED) {
            if (log.isDebugEnabled())
                log.debug("Changing isolation level from " + conn.getTransactionIsolation() + " to " + Connection.TRANSACTION_READ_COMMITTED);
            // The change applies to the connection handed back, so every statement the caller runs
            // on it uses read-committed isolation.
            conn.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
        }

        return conn;
    }

    /**
     * Get Connection from JDBC Driver
     *
     * @param daoClass
     * @return Database connection
     * @exception SQLException
     */
    private static Connection getConnectionFromDriver(Class daoClass) throws SQLException {
        // Get connection parameter
        String databaseKey = databaseProperties.getString(daoClass.getName());
        // The class name must be a bundle key, with no package fallback on this path. Its value
        // keys the cache, so DAO classes that name the same database key share one entry.
        ConnectionInformation connectionInfo = (ConnectionInformation) databaseConnectionInformations.get(databaseKey);
        if (connectionInfo == null) {
            if (log.isDebugEnabled()) {
                log.debug("connectionInfo not found");
            }
            connectionInfo = new ConnectionInformation();
            // driver and url must exist or MissingResourceException is thrown. Absent user and
            // password become empty strings.
            connectionInfo.driver = databaseProperties.getString(databaseKey + ".driver");
            connectionInfo.url = databaseProperties.getString(databaseKey + ".url");
            try {
                connectionInfo.user = databaseProperties.getString(databaseKey + ".user");
            } catch (MissingResourceException e) {
                connectionInfo.user = "";
            }
            try {
                connectionInfo.password = databaseProperties.getString(databaseKey + ".password");
            } catch (MissingResourceException e) {
                connectionInfo.password = "";
            }

            databaseConnectionInformations.put(databaseKey, connectionInfo);
        }

        if (log.isDebugEnabled()) {
            log.debug("JDBC Driver: " + connectionInfo.driver + " Url: " + connectionInfo.url + " User: " + connectionInfo.user + " Password: ****");
        }

        // Get database connection
        try {
            // Loading the driver class registers older JDBC drivers with DriverManager; a missing
            // class is logged and reported as SQLException.
            Class.forName(connectionInfo.driver);
            return DriverManager.getConnection(connectionInfo.url, connectionInfo.user, connectionInfo.password);
        } catch (ClassNotFoundException e) {
            log.fatal("JDBC Driver (" + connectionInfo.driver + ") not found: " + e.toString());
            throw new SQLException("JDBC Driver lookup failure: " + e.toString());
        }
    }

    /**
     * Get Connection from DataSource
     *
     * @param daoClass
     * @return Database connection
     * @exception SQLException
     *
     */
    private static Connection getConnectionFromJndi(Class daoClass) throws SQLException {
        InitialContext initialContext = JndiUtils.getInitialContext();
        if (initialContext == null)
            throw new SQLException("JNDI InitialContext failure");
        // Get connection parameter
        String databaseKey = null;
        try {
            databaseKey = databaseProperties.getString(daoClass.getName());
        } catch (MissingResourceException mre) {
            // If the exact class has no key, its package name is tried, e.g. com.x.dao.BarDao
            // falls back to com.x.dao; a miss there propagates MissingResourceException.
            databaseKey = databaseProperties.getString(daoClass.getPackage().getName());
        }
        ConnectionInformation connectionInfo = (ConnectionInformation) databaseConnectionInformations.get(databaseKey);
        if (connectionInfo == null) {
            if (log.isDebugEnabled()) {
                log.debug("connectionInfo not found (" + databaseKey + ")");
            }
            connectionInfo = new ConnectionInformation();
            try {
                // A missing .jndi entry is logged and a placeholder name is cached in its place,
                // so later calls for this key repeat the lookup with that name.
                connectionInfo.jndi = databaseProperties.getString(databaseKey + ".jndi");
            } catch (java.util.MissingResourceException e) {
                log.error("ResourceProperty " + databaseKey + ".jndi not found", e);
                connectionInfo.jndi = "propertyNotFound";
            }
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
            databaseConnectionInformations.put(databaseKey, connectionInfo);
            if (log.isInfoEnabled()) {
                log.info("DataSource Loaded(" + databaseKey + ") JNDI: " + connectionInfo.jndi + " User: " + connectionInfo.user + " Password: ****");
            }
        }
        // Get datasource
        try {
            // The cast sits inside the try, so a bound object that is not a DataSource is caught
            // by the generic handler and wrapped as SQLException.
            DataSource ds = (DataSource) initialContext.lookup(connectionInfo.jndi);
            Connection conn;
            // An empty user, also the default when .user is missing, uses the DataSource's own
            // credentials. Otherwise user and password are both passed.
            if ("".equals(connectionInfo.user))
                conn = ds.getConnection();
            else
                conn = ds.getConnection(connectionInfo.user, connectionInfo.password);

            return conn;
        } catch (javax.naming.NamingException ne) {
            // Naming errors become SQLException carrying only their text. SQLExceptions are logged
            // and rethrown as they are, and any other exception is wrapped.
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
}
