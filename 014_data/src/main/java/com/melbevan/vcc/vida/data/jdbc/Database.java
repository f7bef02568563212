package com.melbevan.vcc.vida.data.jdbc;

import com.melbevan.vcc.vida.data.utils.JndiUtils;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Hashtable;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

import org.apache.log4j.Logger;

/**
 * This class represents the Database.
 */
public class Database {

    /** Logger for this class */
    private static Logger log = Logger.getLogger(Database.class);

    /** A hashtable containing the JNDI name for each database key */
    private static Hashtable<String, String> databaseConnectionInformations;

    /** Resource Bundle with Properties Information for VIDA */
    private static volatile ResourceBundle databaseProperties;

    /**
     * Returns a Connection for a Data Access Object
     *
     * @param daoClass The Data Access Object class
     * @return A JDBC Connection
     * @throws SQLException
     *             A SQLExcpetion is thrown if a Connection can't be
     *             established.
     */
    public static Connection getReadOnlyConnection(
            final Class daoClass) throws SQLException {
        // Read-only here only means the isolation is lowered to READ_COMMITTED; the connection is
        // not marked read-only.
        return Database.getConnection(daoClass, true);
    }

    /**
     * Returns a Connection for a Data Access Object Class
     *
     * @param daoClass The Data Access Object Class
     * @return A JDBC Connection
     * @throws SQLException A SQLExcpetion is thrown if a Connection can't be
     *                      established.
     */
    public static Connection getReadWriteConnection(
            final Class daoClass) throws SQLException {
        return Database.getConnection(daoClass, false);
    }

    /**
     * Loads the database properties on first use and returns a connection;
     * read-only connections are switched to READ_COMMITTED isolation.
     */
    private static Connection getConnection(
            final Class daoClass,
            final boolean readOnly) throws SQLException {
        // Lazy unsynchronized load; concurrent first calls may each load the bundle and replace
        // the cache, which only repeats work.
        if (Database.databaseProperties == null) {
            try {
                log.info("Properties File: " + System.getProperty("app.database.properties"));
                // The property names a ResourceBundle base name, not a file path; it defaults to
                // the CAS bundle.
                final String propertyFile = System.getProperty("app.database.properties", "com.melbevan.vcc.vida.data.jdbc.CAS_database");
                final ResourceBundle bundle = ResourceBundle.getBundle(propertyFile);

                log.debug("Properties File found.");

                // Created only after the bundle loads, and the bundle is stored after it, so the
                // cache exists whenever the properties are seen.
                Database.databaseConnectionInformations = new Hashtable<String, String>();
                Database.databaseProperties = bundle;
            } catch (Exception e) { // MissingResourceException if prop file not found
                log.fatal("Error when getting properties for database: ", e);
                throw new SQLException("Database Properties not found.");
            }
        }

        Connection conn = Database.getConnectionFromJndi(daoClass);

        // Isolation is only changed for read-only requests; read-write connections keep the pool
        // default.
        if (conn.getTransactionIsolation() != Connection.TRANSACTION_READ_COMMITTED && readOnly) {
            log.debug("Change isolation level from " + conn.getTransactionIsolation() + " to " + Connection.TRANSACTION_READ_COMMITTED);
            conn.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
        }

        return conn;
    }

    /**
     * Obtains a DataSource from JNDI and returns a connection to the database.
     *
     * @param daoClass The Data Access Object Clazz
     * @return A JDBC Connection
     * @throws SQLException A SQLExcpetion is thrown if a Connection can't be
     *         established.
     */
    private static Connection getConnectionFromJndi(
            final Class daoClass) throws SQLException {
        // looks up DataSource
        InitialContext initialContext = JndiUtils.getInitialContext();

        if (initialContext == null) {
            throw new SQLException("JNDI InitialContext failure");
        }

        // the dao class (or package) name gives the database key; key + '.jndi' gives the jndi string
        String databaseKey = null;
        try {
             // A DAO-specific entry takes priority; otherwise the DAO's package name is looked up.
             databaseKey = Database.databaseProperties.getString(daoClass.getName());
        } catch (MissingResourceException me) {
            // If neither the class nor the package is configured, MissingResourceException escapes
            // uncaught; a class in the default package has a null package here.
            databaseKey = Database.databaseProperties.getString(daoClass.getPackage().getName());
        }
        
        // The key-to-JNDI-name cache avoids repeated bundle lookups after the first connection.
        String jndiName = Database.databaseConnectionInformations.get(databaseKey);

        if (jndiName == null) {
            log.debug("JNDI name not found for " + databaseKey);
            try {
                jndiName = Database.databaseProperties.getString(databaseKey + ".jndi");
            } catch (MissingResourceException e) {
                log.error("ResourceProperty " + databaseKey + ".jndi not found", e);
                // A missing ".jndi" entry is cached as "propertyNotFound", so every later call
                // fails at the JNDI lookup rather than here.
                jndiName = "propertyNotFound";
            }

            Database.databaseConnectionInformations.put(databaseKey, jndiName);
            log.info("DataSource Loaded(" + databaseKey + ") JNDI: " + jndiName);
        }

        try {
            DataSource ds = (DataSource) initialContext.lookup(jndiName);
            // The caller owns the returned connection and must close it.
            return ds.getConnection();
        } catch (NamingException ne) {
            log.fatal("JNDI DataSource (" + jndiName + ") lookup failure: " + ne.toString());
            // The NamingException is flattened into the message and is not chained as a cause.
            throw new SQLException("DataSource lookup failure: " + ne.toString());
        } catch (SQLException se) {
            log.fatal("Unknown Excpetion when connecting to DataBase.", se);
            // An SQLException from the data source is passed on unchanged so its vendor code stays
            // available to DatabaseExceptionChecker.
            throw se;
        } catch (Exception e) {
            log.fatal("Unknown Excpetion when connecting to DataBase.", e);
            throw new SQLException("DataBase connection failure: " + e.toString());
        }
    }
}
