package com.melbevan.vcc.vida.data.jdbc;

import java.lang.reflect.Proxy;
import java.util.Hashtable;

import javax.naming.Context;
import javax.naming.NameNotFoundException;
import javax.naming.spi.InitialContextFactory;

import org.h2.jdbcx.JdbcDataSource;

/**
 * Test-only JNDI: an InitialContextFactory whose context answers lookups of the VIDA DataSource
 * with an in-memory H2 database in SQL Server mode, loaded with the application's schema.
 */
public class H2Jndi implements InitialContextFactory {

    public static final String JNDI_NAME = "java:comp/env/jdbc/vida";

    private static JdbcDataSource dataSource;

    /** Makes new InitialContext() use this factory and returns the DataSource it hands out. */
    public static synchronized JdbcDataSource install() {
        // The DataSource and the system property are set once per JVM. Later calls return the same
        // in-memory database.
        if (dataSource == null) {
            dataSource = new JdbcDataSource();
            // DB_CLOSE_DELAY=-1 keeps the in-memory database alive after its last connection
            // closes, so all tests share its rows. H2 runs the INIT script on every new
            // connection.
            dataSource.setURL("jdbc:h2:mem:vida;MODE=MSSQLServer;IGNORE_CATALOGS=TRUE;CASE_INSENSITIVE_IDENTIFIERS=TRUE;DB_CLOSE_DELAY=-1;"
                    + "INIT=RUNSCRIPT FROM 'classpath:/vida-h2-schema.sql'");
            System.setProperty(Context.INITIAL_CONTEXT_FACTORY, H2Jndi.class.getName());
        }
        return dataSource;
    }

    public Context getInitialContext(Hashtable<?, ?> environment) {
        return (Context) Proxy.newProxyInstance(getClass().getClassLoader(), new Class[] {Context.class},
                (proxy, method, args) -> {
                    // Only lookup is answered. Every other Context method, close included, just
                    // returns null.
                    if (method.getName().equals("lookup")) {
                        // String.valueOf handles both a String name and a Name object.
                        if (JNDI_NAME.equals(String.valueOf(args[0]))) {
                            return dataSource;
                        }
                        // Any other name fails the way a real context would.
                        throw new NameNotFoundException(String.valueOf(args[0]));
                    }
                    return null;
                });
    }
}
