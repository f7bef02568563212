package com.dorlalor.framework.sql;

import com.dorlalor.Titan.framework.utils.StringUtil;
import com.dorlalor.sdk.framework.configuration.ConfigurationException;
import com.dorlalor.sdk.framework.configuration.IConfigurable;
import com.dorlalor.sdk.framework.configuration.IConfiguration;
import com.dorlalor.sdk.framework.management.Context;
import com.dorlalor.sdk.framework.management.ServiceLocator;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.naming.NamingException;
import javax.sql.DataSource;

/**
 * In case the engine is run in a J2EE server (that supports
 * a  Naming  Context) it looks up a  DataSource  that has been
 * declared by the user and obtains new database  Connections  from
 * this data source.
 */
public class J2EEConnectionManager extends ConnectionManager implements IConnectionManager, IConfigurable {
	
	/**
	 * Child element and DataSource attribute naming the naming service; the attribute overrides
	 * the child element's value.
	 */
	private final String NAMING_SERVICE_TAG= "NamingService";
	
	/** Placeholder for the JNDI name inside the application server patterns. */
	private final String REPLACE_PATTERN= "${" + IConnectionManager.JNDI_NAME_ATTRIBUTE + "}";
	
	/** System property naming the application server. */
	private final String ENIGMA_APP_SERVER= "enigma.appServer";
	
	/**
	 * Allowed values of the enigma.appServer property; any other value makes configure fail.
	 */
	private final String JBOSS= "jboss";
	
	private final String WEBSPHERE= "websphere";
	
	private final String WEBLOGIC= "weblogic";
	
	/**
	 * Example: a JndiName of "jdbc/X" becomes "java:/jdbc/X" under jboss, while the other servers
	 * leave it unchanged.
	 */
	private final String JBOSS_PATTERN= "java:/" + REPLACE_PATTERN; // for JBoss
	// Server
	
	private final String WEBSPHERE_PATTERN= REPLACE_PATTERN; // for
	// WebSphere
	// Server
	
	private final String WEBLOGIC_PATTERN= REPLACE_PATTERN; // for
	// WebLogic
	// Server
	private final int JNDI_NAME_INDEX= 0;
	/**
	 * Positions in the two-element array stored in m_dataSources for each logical name.
	 */
	private final int NAMING_SERVICE_INDEX= 1;

	/** Maps the application server name to its JNDI name pattern. */
	private Map m_appServer2PatternMap= new HashMap();
	
	/*! JNDI Name Service */
	private String m_defaultNamingService= null;


	/**
	 * Configures the instance of the J2EEConnectionManager. The <i>JNDIName</i>
	 * refers to a <code>DataSource</code> that has to be bound to the naming context
	 * of the J2EE server engine. The JNDI name is adapted to the application server
	 * given by the system property <code>enigma.appServer</code>.
	 * 
	 * @param a_configuration the configuration
	 * 
	 * @throws ConfigurationException the configuration exception
	 */
	public void configure(IConfiguration a_configuration) throws ConfigurationException {
		// A new map is made on each call, so reconfiguring drops every earlier data source.
		m_dataSources= new HashMap();
		
		m_appServer2PatternMap.put( JBOSS, JBOSS_PATTERN);
		m_appServer2PatternMap.put( WEBSPHERE, WEBSPHERE_PATTERN);
		m_appServer2PatternMap.put( WEBLOGIC, WEBLOGIC_PATTERN);
		String sAppServer= Context.getProperty( ENIGMA_APP_SERVER);
		// A null configuration and a missing or unknown server property all throw the same
		// exception.
		if (a_configuration != null && sAppServer != null  && m_appServer2PatternMap.containsKey( sAppServer)) {
			String sCurrentPattern= (String) m_appServer2PatternMap.get( sAppServer);

			IConfiguration defaultNamingService= a_configuration.getChild( NAMING_SERVICE_TAG);
			if (defaultNamingService != null) {
				m_defaultNamingService= defaultNamingService.getValue();
			}

			IConfiguration dataSources= a_configuration.getChild(DATA_SOURCES_TAG);
			// With no DataSources element configure ends without an error, and every later lookup
			// fails.
			if (dataSources != null) {
				Iterator dataSourceIter= dataSources.getChildren(DATA_SOURCE_TAG);
				boolean isDefaultDataSourceExist = false;
                while(dataSourceIter.hasNext()){
					IConfiguration dataSource= (IConfiguration)dataSourceIter.next();
					String sName= dataSource.getAttribute(NAME_ATTRIBUTE);
					// The Name attribute must be present, otherwise equals is called on null.
					if(sName.equals(DEFAULT_SOURCE_NAME)) isDefaultDataSourceExist = true;
					String sJndiName= dataSource.getAttribute(JNDI_NAME_ATTRIBUTE);
					// in case the current application server needs another pattern, we replace the default pattern
					sJndiName= StringUtil.replace( sCurrentPattern, REPLACE_PATTERN, sJndiName);
                    // in case the Naming Service was not specified fill it with default value
					String sNamingService= m_defaultNamingService;
                    // Replaces the value set on the line above; the default is used only when the
                    // attribute is missing.
                    sNamingService= dataSource.getAttribute( NAMING_SERVICE_TAG, m_defaultNamingService);
					String[] dataSourceProp= new String[ 2];
                    dataSourceProp[ JNDI_NAME_INDEX] = sJndiName;
                    dataSourceProp[ NAMING_SERVICE_INDEX] = sNamingService;
					// Duplicate names overwrite each other, so the last entry wins.
					m_dataSources.put( sName, dataSourceProp);
				} 
                // Thrown after the loop, so sources read before it stay in the map even when
                // configure fails.
                if(!isDefaultDataSourceExist) throw new ConfigurationException("must be defined default data source");
			}
			  
			
		} else {
			throw new ConfigurationException( "not defined application server system variable");
		}
			
	}

	/**
     * Looks up the {@link DataSource} that is configured for the
     * given logical name, using its JNDI name and naming service.
	 * 
	 * @param a_sLogicalName  the logical data source name
	 * 
	 * @return <code> Connection </code> for a given data source
	 */
	protected final Connection getExplicitConnection(String a_sLogicalName) throws SQLException {
        // The logical name is used as given; the fallback to the default source is done in the
        // base class.
        String[] poolProperties= (String[]) m_dataSources.get( a_sLogicalName);
		if (poolProperties == null) {
			throw new SQLException( "can't create connection, not defined properties for "
					+ a_sLogicalName + " logical name ");
		}
		
		DataSource dataSource= null; 
		try {
			dataSource= ServiceLocator.getDataSource( poolProperties[ JNDI_NAME_INDEX], poolProperties[ NAMING_SERVICE_INDEX]);
		} catch( NamingException e) {
			// Only the message of the NamingException is kept; its cause is not chained.
			throw new SQLException( "Can get data source due to JNDI failure, NamingException = " + e.getMessage());
		}

		// Every call asks the container's DataSource, so pooling is left to the server.
		return dataSource.getConnection();
	}

	/**
	 * Checking availability of the given data source.
	 * 
	 * @param a_sDataSource the data source name
	 * 
	 * @return true, if is data source exist
	 */
	protected final boolean isDataSourceExist( String a_sDataSource){
        String[] poolProperties= (String[]) m_dataSources.get( a_sDataSource);
        boolean isExist = true;
        if (poolProperties == null) {
            isExist = false;
        }
        return isExist;
    }

}
