package com.melbevan.vcc.vida.bl.testsupport;

import com.melbevan.vcc.vida.data.jdbc.H2Jndi;

import java.sql.Connection;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.sql.Statement;

import javax.naming.Context;
import javax.naming.InitialContext;
import javax.sql.DataSource;

/**
 * The application database for the tests: 014_data's in-memory H2 database with the application
 * schema (H2Jndi), bound under the JNDI name that CAS_database gives (java:comp/env/jdbc/vida) in
 * the in-memory JNDI of MemoryContextFactory, where the tests also bind the beans.
 */
public final class TestDatabase {

    /**
     * Installed once per JVM and reused by every later setUp.
     */
    private static DataSource dataSource;

    private TestDatabase() {
    }

    /** Binds the database (once) and returns the JNDI context. */
    public static synchronized Context setUp() throws Exception {
        if (dataSource == null) {
            dataSource = H2Jndi.install();
        }
        // The property must be set before the InitialContext is built, or the context would not
        // come from MemoryContextFactory.
        System.setProperty(Context.INITIAL_CONTEXT_FACTORY, MemoryContextFactory.class.getName());
        Context context = new InitialContext();
        // rebind, not bind, so repeated setUp calls, or a test that unbound the name, leave the
        // data source bound again.
        context.rebind(H2Jndi.JNDI_NAME, dataSource);
        return context;
    }

    /** Runs one statement with the values bound as parameters. */
    public static void execute(String sql, Object... values) throws SQLException {
        // execute and clear need setUp to have run first; before that dataSource is null.
        Connection con = dataSource.getConnection();
        try {
            PreparedStatement ps = con.prepareStatement(sql);
            for (int i = 0; i < values.length; i++) {
                // JDBC parameters are 1-based, so values[0] fills the first "?".
                ps.setObject(i + 1, values[i]);
            }
            ps.execute();
            ps.close();
        } finally {
            con.close();
        }
    }

    /** Empties the given tables (the database is shared with 014's tests: left empty after use). */
    public static void clear(String... tables) throws SQLException {
        Connection con = dataSource.getConnection();
        try {
            Statement st = con.createStatement();
            for (String table : tables) {
                // Table names are concatenated, not bound, and tables are emptied in the order
                // given.
                st.execute("DELETE FROM " + table);
            }
            st.close();
        } finally {
            con.close();
        }
    }
}
