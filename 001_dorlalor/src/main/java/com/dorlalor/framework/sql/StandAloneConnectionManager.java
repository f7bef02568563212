/*
 * Serves connections from named pools that it builds from configuration, using DriverManager
 * directly. configure must run first: it fills m_dataSources with logical data source names mapped
 * to pool names, then loads and registers each pool's JDBC driver and creates a DBConnectionPool
 * per ConnectionPool entry. A request resolves a logical name to a pool name and then to a pool,
 * which hands out a PooledConnection. release closes every pool's connections and then deregisters
 * the drivers that configure registered.
 */
package com.dorlalor.framework.sql;

import com.dorlalor.framework.component.IRelease;
import com.dorlalor.sdk.framework.configuration.ConfigurationException;
import com.dorlalor.sdk.framework.configuration.IConfigurable;
import com.dorlalor.sdk.framework.configuration.IConfiguration;
import com.dorlalor.sdk.framework.logger.Logger;

import java.sql.Connection;
import java.sql.Driver;
import java.sql.DriverManager;
import java.sql.SQLException;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.Set;
import java.util.Vector;

/**
 * This Class uses the pure JDBC technology (i.e. by using the DriverManager). Thereby
 * it creates a configurable number of Connections to the database and pools them
 * internally, so that Connections can be reused.
 */
public class StandAloneConnectionManager extends ConnectionManager implements IConnectionManager, IConfigurable,
		IRelease {
	
	private final String CONNECTON_POOLS= "ConnectionPools";
	
	private final String CONNECTON_POOL= "ConnectionPool";
	
	private final String REPLACE_PATTERN= "${" + IConnectionManager.JNDI_NAME_ATTRIBUTE + "}";
	
	private final String DRIVER_ATTRIBUTE= "Driver";
	
	private final String URL_ATTRIBUTE= "URL";
	
	private final String NAME_ATTRIBUTE= "Name";
	
	private final String USERNAME_ATTRIBUTE= "Username";
	
	private final String PASSWORD_ATTRIBUTE= "Password";
	
	private final String MAXNUMBER_ATTRIBUTE= "MaxNumber";
	
	/** Default maximum number of connections per pool. */
	private final int MAX_CONNECTION_NUMBER= 10;

	/** The registered JDBC drivers. */
	private Vector m_drivers= new Vector();
	
	/** The connection pools by their name. */
	private Map m_pools= new HashMap();

	/**
	 * Configures the instance of the StandAloneConnectionManager. 
	 * Data sources map a logical name to a pool name; each configured
	 * connection pool registers its JDBC driver and creates a
	 * {@link DBConnectionPool}.
	 * 
	 * @param a_configuration the configuration
	 * 
	 * @throws ConfigurationException the configuration exception
	 */
	public void configure(IConfiguration a_configuration) throws ConfigurationException {
		// Properties replaces the inherited map so getProperty can be used for lookups; keys are
		// logical names, values are pool names.
		m_dataSources= new Properties();
		if (a_configuration != null) {
			IConfiguration dataSources = a_configuration.getChild( DATA_SOURCES_TAG);
            // The default check runs only when a DataSources element exists; without one configure
            // succeeds, and every later request throws SQLException because no logical name
            // resolves.
            boolean isDefaultDataSourceExist = false;
			if (dataSources != null) {
				Iterator dataSourceIter= dataSources.getChildren(DATA_SOURCE_TAG);
                while(dataSourceIter.hasNext()){
					IConfiguration dataSource= (IConfiguration) dataSourceIter.next();
					String sName= dataSource.getAttribute(NAME_ATTRIBUTE);
					// JndiName is read here as the name of the ConnectionPool to use, e.g.
					// Name="default" JndiName="main" routes the default source to the pool named
					// main.
					String sJndiName= dataSource.getAttribute(JNDI_NAME_ATTRIBUTE);
					((Properties) m_dataSources).setProperty( sName, sJndiName);
                    if(sName.equals(DEFAULT_SOURCE_NAME)) isDefaultDataSourceExist = true;
				}
                if(!isDefaultDataSourceExist) throw new ConfigurationException("must be defined default data source");
			}

			IConfiguration connectionPools= a_configuration.getChild( CONNECTON_POOLS);
			if (connectionPools != null) {
				Iterator connectionPoolIter= connectionPools.getChildren( CONNECTON_POOL);
				for (; connectionPoolIter.hasNext();) {
					IConfiguration connectionPool= (IConfiguration) connectionPoolIter.next();
					String sName= connectionPool.getAttribute( NAME_ATTRIBUTE);
					String sDriver= connectionPool.getAttribute( DRIVER_ATTRIBUTE);
					String sURL= connectionPool.getAttribute( URL_ATTRIBUTE);
					String sUsername= null;
					String sPassword= null;
					String sMaxNumber= null;
					try {
						sUsername= connectionPool.getAttribute( USERNAME_ATTRIBUTE);
					} catch (Exception e) {
					}
					try {
						sPassword= connectionPool.getAttribute( PASSWORD_ATTRIBUTE);
					} catch (Exception e) {
					}
					try {
						sMaxNumber= connectionPool.getAttribute( MAXNUMBER_ATTRIBUTE);
					} catch (Exception e) {
					}
					// If MaxNumber is "5" the pool allows 5 connections in use; if it is absent or
					// not a number, the parse throws and 10 stays; "0" gives a pool that
					// DBConnectionPool treats as unlimited.
					int nMaxNumber= MAX_CONNECTION_NUMBER;
					try {
						nMaxNumber= new Integer( sMaxNumber).intValue();
					} catch (Exception e) {
					}

					Set driverSet= new HashSet();
					// The set is created anew for each pool entry, so this add always succeeds and
					// each entry loads and registers its own driver instance, even when two pools
					// name the same class.
					if (driverSet.add( sDriver)) {
						Driver driver= null;
						try {
							driver= (Driver) Class.forName( sDriver).newInstance();
							DriverManager.registerDriver( driver);
						} catch (Exception ex) {
							throw new ConfigurationException( ex);
						}
						m_drivers.addElement( driver);
					}

					// No connection is opened here; the pool opens them on demand in
					// getConnection, up to nMaxNumber in use.
					DBConnectionPool pool= new DBConnectionPool(
							sName,
							sURL,
							sUsername,
							sPassword,
							nMaxNumber);

					// A later entry with the same Name replaces the earlier pool in the map, and
					// release then reaches only the pool that is still in the map.
					m_pools.put( sName, pool);
					Logger.log( this, Logger.DEBUG_PRIORITY, "framework.debug", "Added db pool " + sName + " for url "
							+ sURL);
				}
			}
		}
	}

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorlalor.framework.sql.ConnectionManager#getExplicitConnection(java.lang.String)
	 */
	protected final Connection getExplicitConnection( String a_sDataSource) throws SQLException {
		// Two-step lookup: the logical name gives a pool name, and the pool name gives the pool.
		String sRealPoolName= ((Properties) m_dataSources).getProperty( a_sDataSource);
		if (sRealPoolName == null) {
			throw new SQLException( "can't create connection, not defined properties for default data source ");
		}
		DBConnectionPool pool= ((DBConnectionPool) m_pools.get( sRealPoolName));
		if (pool != null) {
            // Returns null rather than throwing when the pool has no free connection and already
            // has its maximum in use.
            return pool.getConnection();
		} else {
			throw new SQLException( "can't create connection, not defined properties for default data source");
		}
	}
    
    /*
     * (non-Javadoc)
     * 
     * @see com.dorlalor.framework.sql.ConnectionManager#isDataSourceExist(java.lang.String)
     */
    protected final boolean isDataSourceExist( String a_sDataSource) { 
        // Only the first step is checked, so a logical name mapped to an unknown pool counts as
        // existing and getExplicitConnection then throws.
        String sRealPoolName= ((Properties) m_dataSources).getProperty( a_sDataSource);
        boolean isExist = true;
        if ( sRealPoolName==null) isExist = false;
        
        return isExist;
    }

	/*
	 * (non-Javadoc)
	 * 
	 * @see com.dorlalor.framework.component.IRelease#release()
	 */
	public void release() {
		m_pools.values();
		Iterator iter= m_pools.values().iterator();
		for (; iter.hasNext();) {
			DBConnectionPool pool= (DBConnectionPool) iter.next();
			// Pools are closed before drivers are deregistered, so each connection is closed while
			// its driver is still registered; this closes both free and handed-out connections.
			pool.release();
		}

		Enumeration allDrivers= m_drivers.elements();
		while (allDrivers.hasMoreElements()) {
			Driver driver= (Driver) allDrivers.nextElement();
			try {
				// A failed deregistration is logged and the loop goes on with the remaining
				// drivers.
				DriverManager.deregisterDriver( driver);
			} catch (SQLException e) {
				Logger.log( this, Logger.ERROR_PRIORITY, "framework.error", "Can't deregister JDBC driver: "
						+ driver.getClass().getName());
			}
		}
	}
}
