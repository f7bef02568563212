package com.melbevan.vcc.vadis2004.common.dao;

/**
 * Used to instantiate pointers to SQLStatementsSQLServer for the different DAOs
 *
 */
public class DAOFactorySQLServer extends DAOFactory {

    /**
     * This only forwards to the base constructor, so every DAO is identical to the base factory's
     * except for the SQLStatements it receives.
     */
    public DAOFactorySQLServer(SQLStatements sqlStatements) {
        super(sqlStatements);
    }
}
