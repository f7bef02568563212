package com.melbevan.vcc.vadis2004.common.dao;

import java.util.ListResourceBundle;

/**
 * The database bundle the tests name in app.database.properties: every DAO of this package
 * reaches its connection through the JNDI DataSource that TestDatabase binds.
 */
public class TestDatabaseProperties extends ListResourceBundle {

    protected Object[][] getContents() {
        return new Object[][] {
            {"app.use.datasource", "true"},
            {"com.melbevan.vcc.vadis2004.common.dao", "vida"},
            {"vida.jndi", TestDatabase.JNDI_NAME},
        };
    }
}
