package com.melbevan.vcc.vadis2004.common.dao;

/**
 * Keeps only the SQL statements and defines no queries of its own.
 */
public class SubscriptionProductDAO {

	protected SQLStatements sql;
	
	// NO_OF_FILTERS - amount of filters to process as N-TO-M relations
	protected static final int NO_OF_FILTERS = 6;

	protected SubscriptionProductDAO(SQLStatements sql) {
		this.sql = sql;
	}
	
}
