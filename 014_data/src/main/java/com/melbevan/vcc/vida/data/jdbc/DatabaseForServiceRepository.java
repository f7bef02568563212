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
 * This class represents the DatabaseForServiceRepository.
 */
public class DatabaseForServiceRepository {

    /** Logger for this class */
    private static Logger log = Logger.getLogger(Database.class);
    /** A hashtable containing the JNDI name for each database key and language */
    private static Hashtable<String, String> databaseConnectionInformations;
    /** Resource Bundle with Properties Information for VIDA */
    private static volatile ResourceBundle databaseProperties;

    /**
     * Returns a Connection for a Data Access Object Class
     *
     * @param daoClass The Data Access Object Class
     * @param language the language whose database is used
     * @return A JDBC Connection
     * @throws SQLException A SQLExcpetion is thrown if a Connection can't be
     *             established.
     */
    public static Connection getReadOnlyConnection(
            final Class daoClass,
            final String language) throws SQLException {
        return DatabaseForServiceRepository.getConnection(daoClass, true, language);
    }

    /**
     * Returns a Connection for a Data Access Object Class and a language
     * 
     * @param daoClass
     * @param readOnly
     * @param language
     * @return A JDBC Connection
     */
    private static Connection getConnection(
            final Class daoClass,
            final boolean readOnly,
            final String language) throws SQLException {
        // Separate lazy state from Database: the same bundle is loaded again and the cache is
        // separate.
        if (DatabaseForServiceRepository.databaseProperties == null) {
            try {
                log.info("Properties File: " + System.getProperty("app.database.properties"));
                final String propertyFile = System.getProperty("app.database.properties", "com.melbevan.vcc.vida.data.jdbc.CAS_database");
                final ResourceBundle bundle = ResourceBundle.getBundle(propertyFile);

                log.debug("Properties file found");

                DatabaseForServiceRepository.databaseConnectionInformations = new Hashtable<String, String>();
                DatabaseForServiceRepository.databaseProperties = bundle;
            } catch (Exception e) // MissingResourceException if prop file not found
            {
                // nothing can be done without a database
                log.fatal("Exception caught when loading database resources", e);
                throw new SQLException("Database Properties not found.");
            }
        }

        // looks up DataSource
        InitialContext initialContext = JndiUtils.getInitialContext();

        // Checked before any properties are read, so a JNDI failure is reported first.
        if (initialContext == null) {
            throw new SQLException("JNDI InitialContext failure");
        }

        // Same package is configured with the database connection information.
        final String databaseKey = DatabaseForServiceRepository.databaseProperties.getString(daoClass.getPackage().getName());

        // but a different database instance is used for each language
        final String databaseKeyWithLang = databaseKey + "_" + language;

        // Cache entries are per package key and language, e.g. "repo" with "en" gives "repo_en".
        String jndiName = DatabaseForServiceRepository.databaseConnectionInformations.get(databaseKeyWithLang);

        if (jndiName == null) {
            log.debug("ConnectionInfo not found for database: " + databaseKeyWithLang);
            try {
                // The language suffix goes on the configured JNDI name too, e.g. "jdbc/Repo"
                // becomes "jdbc/Repo_en"; a null language gives the suffix "_null".
                jndiName = DatabaseForServiceRepository.databaseProperties.getString(databaseKey + ".jndi") + "_" + language;
            } catch (MissingResourceException e) {
                log.error("ResourceProperty " + databaseKey + ".jndi not found", e);
                // The fallback is cached without a language suffix, so lookups fail on every call
                // for that key and language.
                jndiName = "propertyNotFound";
            }

            DatabaseForServiceRepository.databaseConnectionInformations.put(databaseKeyWithLang, jndiName);
            log.info("DataSource loaded JNDI: " + databaseKeyWithLang);
        }

        try {
            DataSource ds = (DataSource) initialContext.lookup(jndiName);
            Connection conn = ds.getConnection();

            // The isolation change sits inside the try, so an SQLException from it is logged and
            // rethrown like a connection failure.
            if (conn.getTransactionIsolation() != Connection.TRANSACTION_READ_COMMITTED && readOnly) {
                log.debug("Change isolation level from " + conn.getTransactionIsolation() + " to " + Connection.TRANSACTION_READ_COMMITTED);
                conn.setTransactionIsolation(Connection.TRANSACTION_READ_COMMITTED);
            }

            return conn;
        } catch (NamingException ne) {
            log.fatal("JNDI DataSource (" + jndiName + ") lookup failure: " + ne.toString());
            // Only the text of the naming error survives; the original exception is not chained.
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
