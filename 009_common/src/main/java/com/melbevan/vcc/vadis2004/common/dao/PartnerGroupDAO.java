package com.melbevan.vcc.vadis2004.common.dao;

/**
 * Data access for partner groups. Only what the DAO factories call is here: the DAO is
 * created with the factory's SQL statements, optionally reading from the read-only database.
 */
public class PartnerGroupDAO {

    protected SQLStatements sql;
    protected boolean readOnly = false;

    protected PartnerGroupDAO(SQLStatements sql) {
        this.sql = sql;
    }

    /**
     * Same as the one-argument constructor, then readOnly as given; the other form leaves it
     * false.
     */
    protected PartnerGroupDAO(SQLStatements sql, boolean readOnlyNew) {
        this(sql);
        this.readOnly = readOnlyNew;
    }
}
