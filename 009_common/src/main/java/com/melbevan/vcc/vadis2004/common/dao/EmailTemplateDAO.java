package com.melbevan.vcc.vadis2004.common.dao;

/**
 * Data access for email templates. Only what the DAO factories call is here: the DAO is
 * created with the factory's SQL statements.
 */
public class EmailTemplateDAO {

    protected SQLStatements sql;

    /**
     * Protected, so only this package and subclasses create it; sql is kept exactly as passed,
     * null included.
     */
    protected EmailTemplateDAO(SQLStatements sql) {
        this.sql = sql;
    }
}
