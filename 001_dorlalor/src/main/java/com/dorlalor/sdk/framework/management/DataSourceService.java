/*
 * Looks up a JDBC DataSource by name through the JNDI initial context that the base service
 * supplies, doing a fresh lookup on every call.
 */
package com.dorlalor.sdk.framework.management;

import java.util.HashMap;
import java.util.Properties;

import javax.naming.InitialContext;
import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * DataSourceService class
 *
 * This class allows using datasources
 *
 */
class DataSourceService extends BaseService
{
    /**
     * Simple constructor
     */
    DataSourceService(Properties a_initialContextProperties)
    {
        super(a_initialContextProperties);
    }

    private HashMap m_dataSourcesMap = new HashMap();

    DataSource getDataSource(String a_sDataSourceName) throws NamingException
    {
        InitialContext initialContext = getInitialContext();
        Object home = initialContext.lookup(a_sDataSourceName);
	
        // Throws ClassCastException if the name is bound to something other than a DataSource.
        return (DataSource) home;
    }
}
