package com.melbevan.vcc.vadis2004.common.dao;

/**
 * Data access for statistics reports. Only what the DAO factories call is here: the DAO is
 * created with the factory's SQL statements.
 */
public class StatisticsReporterDAO {

    protected SQLStatements sql;

    /**
     * Protected, so only this package and subclasses create it; sql is kept exactly as passed,
     * null included.
     */
    protected StatisticsReporterDAO(SQLStatements sql) {
        this.sql = sql;
    }
}
