package com.melbevan.vcc.vadis2004.common.dao;

/**
 * Data access for VIN partner groups. Only what the DAO factories call is here: the DAO is
 * created with the factory's SQL statements, optionally reading from the read-only database.
 */
public class VinPartnerGroupDAO {

    protected SQLStatements sql;
    protected boolean readOnly = false;

    protected VinPartnerGroupDAO(SQLStatements sql) {
        this.sql = sql;
    }

    /**
     * Same as the one-argument constructor, then readOnly as given; the one-argument form leaves
     * it false.
     */
    protected VinPartnerGroupDAO(SQLStatements sql, boolean readOnlyNew) {
        this(sql);
        this.readOnly = readOnlyNew;
    }
}
