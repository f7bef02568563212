package com.melbevan.vcc.vadis2004.common.dao;

/**
 * Data access for menu pricing market factors. Only what the DAO factories call is here: the DAO is
 * created with the factory's SQL statements, optionally reading from the read-only database.
 */
public class MenuPricingMarketFactorDAO {

    protected SQLStatements sql;
    protected boolean readOnly = false;

    protected MenuPricingMarketFactorDAO(SQLStatements sql) {
        this.sql = sql;
    }

    /**
     * Same as the one-argument constructor, then readOnly as given; the one-argument form leaves
     * it false.
     */
    protected MenuPricingMarketFactorDAO(SQLStatements sql, boolean readOnlyNew) {
        this(sql);
        this.readOnly = readOnlyNew;
    }
}
