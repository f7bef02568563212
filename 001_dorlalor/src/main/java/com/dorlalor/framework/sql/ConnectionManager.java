package com.dorlalor.framework.sql;

import com.dorlalor.sdk.framework.logger.Logger;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Map;

/**
 * Manages the database connections which are used for accessing the database. An instance of this class
 * is a facade for database connections which can provide different kind of Connections with different configurations.
 * By calling the {@link getConnection} method the caller can then
 * easily access a Connection to the database.
 */
public abstract class ConnectionManager implements IConnectionManager {
	/**
	 * Name of the data source used when none is given, and the fallback when a requested name is
	 * not configured.
	 */
	protected final String DEFAULT_SOURCE_NAME= "default";

    /**
     * Holds the configured data sources by their name.
     */
    protected Map m_dataSources= null;

    /**
     * Must throw SQLException rather than return null when no connection can be obtained for the
     * given name.
     */
    protected abstract Connection getExplicitConnection(String a_sDataSource) throws SQLException;

    /**
     * Decides whether getConnection uses the requested name or falls back to the default one.
     */
    protected abstract boolean isDataSourceExist(String a_sDataSource);

	/**
	 * Returns a connection to the default database (i.e the one that is
	 * identified by the name "default").
	 * @return an SQL Connection for the default database.
	 * @throws SQLException if no connection can be created for the default data source.
	 */
    public Connection getConnection() throws SQLException {
        return getConnection(DEFAULT_SOURCE_NAME);
    }

    /**
	 * Gets a connection for a given data source.
	 * If no data source is configured with the given name, this is logged
	 * and a connection for the default data source is returned instead.
     * @param a_sDataSource the name of the data source to use
     * @return a Connection for the given data source
     * @throws SQLException if no connection can be created.
     */
    public Connection getConnection(String a_sDataSource) throws SQLException {
        Connection connection= null;
        // An unknown name is not an error here; it is logged and the default data source is used,
        // so a misspelt name still yields a connection.
        boolean isDataSourceExist = isDataSourceExist(a_sDataSource);
        if (isDataSourceExist){
        	connection= getExplicitConnection(a_sDataSource);
        	Logger.trace(this, "Found DataSource: "+ a_sDataSource);
        } else {
            Logger.log(this, Logger.WARN_PRIORITY, "datasource.not.found", a_sDataSource);
            // If the default data source is not configured either, the implementation's
            // SQLException reaches the caller.
            connection= getExplicitConnection(DEFAULT_SOURCE_NAME);
        }
        return connection;
    }

    /**
     * Checking the aliveness of the connection for a given data source.
     */
    public boolean isConnectionAlive(String a_sDataSource) throws SQLException{
        // Goes straight to the named source with no fallback, so an unknown name throws instead of
        // testing the default source.
        Connection connection = getExplicitConnection(a_sDataSource);
    	// The result is ignored; only an exception from this call or from the lookup signals a
    	// dead connection.
    	connection.isClosed();
    	connection.close();
    	return true;
    }
}
