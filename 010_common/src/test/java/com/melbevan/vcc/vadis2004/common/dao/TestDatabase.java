package com.melbevan.vcc.vadis2004.common.dao;

import java.io.InputStreamReader;
import java.io.Reader;
import java.sql.Connection;
import java.sql.DriverManager;
import java.sql.PreparedStatement;
import java.sql.SQLException;
import java.nio.charset.StandardCharsets;

import javax.naming.Context;

import org.h2.jdbcx.JdbcDataSource;
import org.h2.tools.RunScript;

/**
 * Sets the tests up the way the container does: an H2 database in SQL Server mode, built from
 * the application's schema file, bound as a DataSource in JNDI, and the database bundle that
 * points the DAOs at it.
 */
final class TestDatabase {

    static final String JNDI_NAME = "jdbc/vida";
    static final String SCHEMA = "/vida-h2-schema.sql";
    private static final String URL = "jdbc:h2:mem:h009;MODE=MSSQLServer;IGNORE_CATALOGS=TRUE;DB_CLOSE_DELAY=-1";

    private static JdbcDataSource dataSource;

    private TestDatabase() {
    }

    static synchronized JdbcDataSource start() throws Exception {
        if (dataSource == null) {
            System.setProperty(Context.INITIAL_CONTEXT_FACTORY, TestContextFactory.class.getName());
            System.setProperty("app.database.properties", TestDatabaseProperties.class.getName());
            try (Connection conn = DriverManager.getConnection(URL);
                 Reader schema = new InputStreamReader(
                     TestDatabase.class.getResourceAsStream(SCHEMA), StandardCharsets.UTF_8)) {
                RunScript.execute(conn, schema);
            }
            // The schema's tables live in dbo; every connection the DAOs get starts there.
            JdbcDataSource ds = new JdbcDataSource();
            ds.setURL(URL + ";SCHEMA=dbo");
            dataSource = ds;
        }
        TestContextFactory.BINDINGS.put(JNDI_NAME, dataSource);
        return dataSource;
    }

    static void execute(String sql, Object... params) throws SQLException {
        try (Connection conn = dataSource.getConnection();
             PreparedStatement ps = conn.prepareStatement(sql)) {
            for (int i = 0; i < params.length; i++) {
                ps.setObject(i + 1, params[i]);
            }
            ps.executeUpdate();
        }
    }
}
