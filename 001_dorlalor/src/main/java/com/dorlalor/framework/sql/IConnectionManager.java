package com.dorlalor.framework.sql;

import java.sql.Connection;
import java.sql.SQLException;

/**
 * Defines the needed methods of the ConnectionManager.
 * The  framework has several implementations of the  ConnectionManager. Depending on the configuration file
 * which one of them is instantiated by the framework.
 */
public interface IConnectionManager {

    /**
     * Key under which this interface is identified.
     */
    public final String UID= "IConnectionManager";

    /**
     * Configuration element that encloses the DataSource entries.
     */
    public final String DATA_SOURCES_TAG= "DataSources";

    public final String DATA_SOURCE_TAG= "DataSource";

    /**
     * Attribute holding the logical data source name that callers pass to getConnection.
     */
    public final String NAME_ATTRIBUTE= "Name";

    /**
     * Attribute holding the JNDI name for J2EE, and the pool name for the stand-alone manager.
     */
    public final String JNDI_NAME_ATTRIBUTE= "JndiName";

    /**
     * Returns a connection to the database identified by the given data source name.
     * 
     * @param a_sDataSource the data source name
     * 
     * @return an SQL Connection for the given data source.
     * 
     * @throws SQLException if no connection can be created.
     */
    public Connection getConnection(String a_sDataSource) throws SQLException;

    /**
     * Returns a connection to the default database (i.e the one that is
     * identified by the name "default").
     * 
     * @return an SQL Connection for the default database.
     * 
     * @throws SQLException if no connection can be created.
     */
    public Connection getConnection() throws SQLException;

    /**
     * Checks whether a connection for a given data source can be obtained.
     * This method throws an <code>SQLException</code>, if the connection
     * is not alive.
     * 
     * @param a_sDataSource the data source name
     * 
     * @return true, if the connection is alive
     * 
     * @throws SQLException if your connection is not alive.
     */
    public boolean isConnectionAlive(String a_sDataSource) throws SQLException;
}
