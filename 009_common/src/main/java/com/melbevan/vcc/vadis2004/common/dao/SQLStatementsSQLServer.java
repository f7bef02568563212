package com.melbevan.vcc.vadis2004.common.dao;

/**
 * The statements for a Microsoft SQL Server database, picked by the DAO factories from the
 * driver's product name. The statements in SQLStatements are already written for SQL Server, so
 * this dialect uses them as they stand.
 */
public class SQLStatementsSQLServer extends SQLStatements {
}
