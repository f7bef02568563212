/*
 * Hands out JDBC connections to DAO classes, each mapped through a properties bundle to a database
 * key. The first call of getConnection loads the bundle named by the system property
 * app.database.e3cdata.properties and reads app.use.datasource, which picks for all later calls
 * either a JNDI DataSource lookup or a DriverManager connection. Both paths read the settings for
 * a key once and keep them in a shared Hashtable, so DAO classes mapped to the same key share one
 * entry. Every connection is set to READ_COMMITTED before it is returned.
 */
package com.melbevan.vcc.vida.access.e3cdata.dao;

import com.melbevan.vcc.vida.data.utils.JndiUtils;

import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.apache.log4j.Logger;

/**
 * Utility class that hands out database connections to the DAO classes.
 * The 'user' and 'password' parameters may be blank.
 * 
 * This utility class support two method of connection to the database:
 *   - JNDI DataSource lookup
 *   - Direct driver connection
 */
class Database {
    private static Logger log =
        Logger.getLogger(
            Database.class);

    /**
     * Database properties (maps DAO classes to database keys)
     */
    private static volatile ResourceBundle databaseProperties;

    /**
     * List of connectionInformations for each database
     */
    private static Hashtable databaseConnectionInformations;

    /**
     * Is this classes using JNDI
     */
    private static Boolean isUsingJNDI;

    /**
     * Return a driverConnection to the database
     */
    public static Connection getConnection(Class daoClass) throws SQLException {
        // The bundle stays null until setup completes, so a failed setup is tried again on the
        // next call.
        if(databaseProperties == null) {
            ResourceBundle bundle;
            try {
                if(log.isInfoEnabled()) {
                    log.info(
                        "Properties File: " +
                        System.getProperty("app.database.e3cdata.properties"));
                }
                // A missing system property or bundle throws here and reaches the caller as a
                // SQLException, with databaseProperties still null.
                bundle = ResourceBundle.getBundle(
                    System.getProperty("app.database.e3cdata.properties"));

                if(log.isDebugEnabled()) {
                    log.debug("Properties File found");
                }

                databaseConnectionInformations =
                    new Hashtable();
            }
            catch(Exception e) {
                log.fatal(
                    "Exception caught: ",
                    e);

                throw new SQLException(
                    "Basedata database Properties not found");
            }

            // Only the text "true", in any case, gives true; any other value selects the direct
            // driver path. A missing app.use.datasource key throws MissingResourceException, which
            // is not caught here and leaves the bundle unset.
            isUsingJNDI = new Boolean(
                bundle.getString("app.use.datasource"));

            log.debug(
                "Is using JNDI: " +
                isUsingJNDI.toString());
            // Stored last, so another thread that sees the bundle also sees the flag and cache.
            databaseProperties = bundle;
        }

        Connection driverConnection = null;

        if(isUsingJNDI.booleanValue() == true) {
            driverConnection = getConnectionFromJndi(daoClass);
        }
        else {
            driverConnection = getConnectionFromDriver(daoClass);
        }

        // The level is checked on each connection, since a pooled or driver default may differ; it
        // is changed only when it is not already READ_COMMITTED.
        if(
            driverConnection.getTransactionIsolation()
            != Connection.TRANSACTION_READ_COMMITTED) {

            if(log.isDebugEnabled()) {
                log.debug(
                    "Changing isolation level from " +
                    driverConnection.getTransactionIsolation() +
                    " to " +
                    Connection.TRANSACTION_READ_COMMITTED);
            }

            driverConnection.setTransactionIsolation(
                Connection.TRANSACTION_READ_COMMITTED);
        }

        return driverConnection;
    }

    /**
     * Get a connection direct to the driver
     */
    private static Connection getConnectionFromDriver(
        Class daoClass) throws SQLException {

        // Unlike the JNDI path, there is no fallback to the package name: a DAO class with no
        // entry of its own makes getString throw MissingResourceException to the caller.
        String databaseKey =
            databaseProperties.getString(daoClass.getName());

        ConnectionInformation connectionInfo = (ConnectionInformation)
            databaseConnectionInformations.get(databaseKey);

        // Built once per database key; later calls reuse the cached driver, url and credentials.
        if(connectionInfo == null) {
            if(log.isDebugEnabled()) {
                log.debug("ConnectionInfo not found");
            }

            connectionInfo =
                new ConnectionInformation();

            // Get Connection Parameters from properties file
            connectionInfo.driver =
                databaseProperties.getString(databaseKey + ".driver");

            // The .driver and .url entries are required; a missing one throws
            // MissingResourceException and nothing is cached for the key.
            connectionInfo.url =
                databaseProperties.getString(databaseKey + ".url");

            try {
                connectionInfo.user =
                    databaseProperties.getString(databaseKey + ".user");
            }
            catch(MissingResourceException e) {
                // An absent .user or .password entry becomes an empty string, which DriverManager
                // receives as it is.
                connectionInfo.user = "";
            }

            try {
                connectionInfo.password =
                    databaseProperties.getString(databaseKey + ".password");
            }
            catch(MissingResourceException e) {
                connectionInfo.password = "";
            }

            // Stash the connectionInfo in the hashtable for future use
            databaseConnectionInformations.put(
                databaseKey,
                connectionInfo);
        }

        // The password is never written to the log, only asterisks.
        if(log.isDebugEnabled()) {
            log.debug(
                "JDBC Driver: " +
                connectionInfo.driver +
                " Url: " +
                connectionInfo.url +
                " User: " +
                connectionInfo.user +
                " Password: " +
                "*****");
        }

        // Load the Driver
        try {
            // Loading the class by name lets a driver that registers itself with DriverManager
            // when loaded be found by the getConnection call below; a missing class becomes a
            // SQLException.
            Class.forName(connectionInfo.driver);

            // return driverConnection
            Connection conn = DriverManager.getConnection(
                connectionInfo.url,
                connectionInfo.user,
                connectionInfo.password);

            return conn;
        }
        catch(ClassNotFoundException e) {
            log.fatal(
                "JDBC Driver (" +
                connectionInfo.driver +
                ") not found: " +
                e.toString());

            throw new SQLException(
                "JDBC Driver lookup failure: " +
                e.toString());
        }
    }

    /**
     * Find the database using JNDI
     */
    private static Connection getConnectionFromJndi(
        Class daoClass) throws SQLException {

        // A null context is turned into a SQLException before any property is read.
        InitialContext initialContext = JndiUtils.getInitialContext();

        if(initialContext == null) {
            throw new SQLException("JNDI InitialContext failure");
        }

        String databaseKey = null;

        try {
            // The key is looked up by the full class name first and then by the package name, so
            // for a class a.b.Dao the entries tried are a.b.Dao and then a.b. If neither exists
            // the second getString throws MissingResourceException.
            databaseKey = databaseProperties.getString(daoClass.getName());
        }
        catch(MissingResourceException e) {
            databaseKey = databaseProperties.getString(
                daoClass.getPackage().getName());
        }

        ConnectionInformation connectionInfo =
            (ConnectionInformation)databaseConnectionInformations.get(
                databaseKey);

        // Settings are read and cached once per database key, and the info log below is written
        // only on that first load.
        if(connectionInfo == null) {
            if(log.isDebugEnabled()) {
                log.debug(
                    "ConnectionInfo not found (" + databaseKey + ")");
            }

            connectionInfo = new ConnectionInformation();

            // Get Connection Parameters from properties file
            try {
                connectionInfo.jndi =
                    databaseProperties.getString(databaseKey + ".jndi");
            }
            catch(MissingResourceException e) {
                log.error(
                    "ResourceProperty " + 
                    databaseKey +
                    ".jndi not found",
                    e);

                // The placeholder is cached and used by the lookup below, so a missing .jndi entry
                // is logged only once.
                connectionInfo.jndi = "propertyNotFound";
            }

            try {
                connectionInfo.user =
                    databaseProperties.getString(databaseKey + ".user");
            }
            catch(MissingResourceException e) {
                connectionInfo.user = "";
            }

            try {
                connectionInfo.password =
                    databaseProperties.getString(databaseKey + ".password");
            }
            catch(MissingResourceException e) {
                connectionInfo.password = "";
            }

            // Stash the connectionInfo in the hashtable for future use
            databaseConnectionInformations.put(
                databaseKey,
                connectionInfo);

            if(log.isInfoEnabled()) {
                log.info(
                    "DataSource Loaded(" +
                    databaseKey +
                    ") JNDI: " +
                    connectionInfo.jndi +
                    " User: " +
                    connectionInfo.user +
                    " Password: " +
                    "*****");
            }
        }

        try {
            // The DataSource itself is looked up on every call; only the name and credentials are
            // cached.
            DataSource ds = (DataSource)initialContext.lookup(connectionInfo.jndi);

            Connection conn;

            // An empty user, including one defaulted from a missing .user entry, selects the
            // no-argument getConnection, so the DataSource's own configured credentials are used.
            if("".equals(connectionInfo.user) == false) {
                conn = ds.getConnection(
                    connectionInfo.user,
                    connectionInfo.password);
            }
            else {
                conn = ds.getConnection();
            }

            return conn;
        }
        catch(NamingException ne) {
            log.fatal(
                "JNDI DataSource (" +
                connectionInfo.jndi +
                ") lookup failure: " +
                ne.toString());

            throw new SQLException(
                "DataSource lookup failure: " +
                ne.toString());
        }
    }
}
