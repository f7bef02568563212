package com.melbevan.vcc.vadis2004.common.dao;

/**
 * Data access for VIN partner group countries. Only what the DAO factories call is here: the DAO is
 * created with the factory's SQL statements, optionally reading from the read-only database.
 */
public class VinPartnerGroupCountryDAO {

    protected SQLStatements sql;
    protected boolean readOnly = false;

    protected VinPartnerGroupCountryDAO(SQLStatements sql) {
        this.sql = sql;
    }

    /**
     * Same as the one-argument constructor, then readOnly as given; the one-argument form leaves
     * it false.
     */
    protected VinPartnerGroupCountryDAO(SQLStatements sql, boolean readOnlyNew) {
        this(sql);
        this.readOnly = readOnlyNew;
    }
}
