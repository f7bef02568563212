/*
 * Hands out JDBC connections from whichever connection manager component is currently active, and
 * lets that choice be changed. The active manager's name lives in a Context property under
 * CONNECTION_MANAGER, and every lookup reads it afresh and resolves the component by name through
 * Context.getComponent. Both getConnection variants turn lookup failures into SQLException, so
 * callers handle one exception type. A switch first checks that every configured data source of
 * the candidate manager answers as alive, and only then rewrites the property.
 */
package com.dorlalor.sdk.framework.sql;

import com.dorlalor.framework.component.ComponentManager;
import com.dorlalor.framework.sql.IConnectionManager;
import com.dorlalor.sdk.framework.component.ComponentNotAccessibleException;
import com.dorlalor.sdk.framework.component.ComponentNotFoundException;
import com.dorlalor.sdk.framework.configuration.ConfigurationException;
import com.dorlalor.sdk.framework.configuration.IConfiguration;
import com.dorlalor.sdk.framework.logger.Logger;
import com.dorlalor.sdk.framework.management.Context;
import com.dorlalor.sdk.framework.management.ContextManager;

import java.sql.Connection;
import java.sql.SQLException;
import java.util.Iterator;
import java.util.Map;

public class DatabaseConnector {

    /**
     * Key of the Context property that holds the active manager's name; an absent or empty value
     * falls back to the default name.
     */
    public static final String  CONNECTION_MANAGER = "CONNECTION_MANAGER";
    
    /**
     * Logging category for the debug messages written before a lookup failure is rethrown.
     */
    private static final String DATABASE_CONNECTOR_CATEGORY = "com.dorlalor.sdk.framework.sql.DatabaseConnector";
    
    public static Connection getConnection()
        throws SQLException 
    {
        IConnectionManager  connectionManager = null;
        
        // A component lookup failure is logged at debug priority and rethrown as an SQLException
        // carrying only the message text, which keeps the throws clause to SQLException.
        try {
            connectionManager = getActiveConnectionManager();
        
        } catch (ComponentNotFoundException e) {
            String errorMessage = "Active ConnectionManager was not found";
            Logger.log(DATABASE_CONNECTOR_CATEGORY, Logger.DEBUG_PRIORITY, "framework.debug", errorMessage);
            throw(new SQLException(errorMessage));
        
        } catch (ComponentNotAccessibleException e) {
            String errorMessage = "Active ConnectionManager is not accessible";
            Logger.log(DATABASE_CONNECTOR_CATEGORY, Logger.DEBUG_PRIORITY, "framework.debug", errorMessage);
            throw(new SQLException(errorMessage));
        }
                
        // Any SQLException from the manager itself propagates unchanged.
        return(connectionManager.getConnection());
    }

    public static Connection getConnection(String a_sDataSourceName)
        throws SQLException 
    {
        IConnectionManager  connectionManager = null;
        
        try {
        
            connectionManager = getActiveConnectionManager();
        
        } catch (ComponentNotFoundException e) {
            String errorMessage = "Active ConnectionManager was not found";
            Logger.log(DATABASE_CONNECTOR_CATEGORY, Logger.DEBUG_PRIORITY, "framework.debug", errorMessage);
            throw(new SQLException(errorMessage));
        
        } catch (ComponentNotAccessibleException e) {
            String errorMessage = "Active ConnectionManager is not accessible";
            Logger.log(DATABASE_CONNECTOR_CATEGORY, Logger.DEBUG_PRIORITY, "framework.debug", errorMessage);
            throw(new SQLException(errorMessage));

        }
        
        // Same lookup as the no-argument variant; the data source name is handed to the manager
        // untouched.
        return(connectionManager.getConnection(a_sDataSourceName));
    }
    
    /**
     * Gets the current <code>IConnectionManager</code> used. 
     * 
     * @return an <code>IConnectionManager</code> to the database
     */
    public static IConnectionManager getActiveConnectionManager()
        throws ComponentNotFoundException, ComponentNotAccessibleException 
    {
        // The name is read again on every call, so a change made by switchActiveConnectionManager
        // affects the next lookup.
        String sConnectionManagerName = getActiveConnectionManagerName();
        
        /*
         * retrieve the connection manager by name
         */
        IConnectionManager connectionManager = (IConnectionManager) Context.getComponent(sConnectionManagerName);
        
        return(connectionManager);
    }

    /**
     * Gets the name of the current <code>IConnectionManager</code> used.
     * 
     * @return name of the active <code>IConnectionManager</code>
     */
    public static String getActiveConnectionManagerName()
    {
        String sConnectionManagerName = Context.getProperty(CONNECTION_MANAGER); 
        // Example: with the property unset or set to "", lookups resolve the component named
        // IConnectionManager.
        if ((sConnectionManagerName == null) || (sConnectionManagerName.length() == 0)) {
            sConnectionManagerName = "IConnectionManager";
        }
        
        return(sConnectionManagerName);
    }

    /**
     * Test the connectivity for all data sources for a given <code>ConnectionManager</code>.
     * 
     * @param a_sConnectionManagerName the <code>ConnectionManager</code> to test
     * @return true if connection is OK, false otherwise
     * 
     * @throws ComponentNotAccessibleException
     * @throws ComponentNotFoundException
     * @throws ConfigurationException
     */
    public static boolean isConnectionManagerConnected(String a_sConnectionManagerName)
        throws ComponentNotAccessibleException, ComponentNotFoundException, ConfigurationException, SQLException
    {
        // First we instantiate that ConnectionManager
        Context              context     = ContextManager.getContext();
        ComponentManager     compManager = context.getComponentManager();
        IConnectionManager   cnm         = (IConnectionManager) Context.getComponent(a_sConnectionManagerName);
        // The data source list comes from the component's registered properties: the Config entry
        // must be an IConfiguration with a DataSources child, and each child of that carries a
        // Name attribute.
        Map                  properties  = compManager.getComponentProperties(a_sConnectionManagerName);
        IConfiguration       configConf  = (IConfiguration) properties.get("Config");
        IConfiguration       dsConf      = configConf.getChild("DataSources");
        Iterator             dsIter      = dsConf.getChildren();
        boolean              bConnAlive  = true;
      
        // Then for each data source we test the connection 
        while (dsIter.hasNext()) {
            IConfiguration dsConfig = (IConfiguration)dsIter.next();
            String         sName    = dsConfig.getAttribute("Name");
             
            if (!cnm.isConnectionAlive(sName)) {
                bConnAlive = false;
                // Stops at the first dead source; the sources after it are not probed.
                break;
            }
        }
        
        return bConnAlive;
    }
    
    public static String switchActiveConnectionManager(String a_sConnectionManagerName)
        throws ComponentNotAccessibleException, ComponentNotFoundException, ConfigurationException, SQLException
    {
        // Names are compared case-insensitively against the effective name, default included: with
        // the property unset, asking for iconnectionmanager returns that spelling at once without
        // probing.
        String sActiveCnm = getActiveConnectionManagerName();

        // check to see if we are already using the specified ConnectionManager
        if (sActiveCnm.equalsIgnoreCase(a_sConnectionManagerName)) return a_sConnectionManagerName;

        // if not, then we check to make sure that the new ConnectionManager has all its connections alive before to continue
        if (isConnectionManagerConnected(a_sConnectionManagerName)) {
            // Reached only when every data source of the candidate answered alive; otherwise the
            // property keeps its previous value.
            Context.setProperty(CONNECTION_MANAGER, a_sConnectionManagerName);
        } 
    
        // Returns the stored property, so a caller can tell success by comparing it with the
        // requested name; after a failed check it still holds the previous value.
        return Context.getProperty(CONNECTION_MANAGER);

    }
    
}
