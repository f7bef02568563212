package com.dorlalor.framework.sql.cmd;

import com.dorlalor.sdk.framework.cmd.CommandResponse;
import com.dorlalor.sdk.framework.cmd.ICommand;
import com.dorlalor.sdk.framework.logger.Logger;
import com.dorlalor.sdk.framework.management.Context;
import com.dorlalor.sdk.framework.management.ContextManager;
import com.dorlalor.sdk.framework.management.PublicationManager;
import com.dorlalor.sdk.framework.management.RequestContext;
import com.dorlalor.sdk.framework.sql.DatabaseConnector;
import com.dorlalor.sdk.framework.sql.cmd.ISwitchDatabaseCommand;

import java.sql.SQLException;
import java.util.Properties;

/**
 *	This command performs the database switch and stores the new specified connection
 *	manager in property 'CONNECTION_MANAGER' in the context in which is executed.
 */

public class SwitchDatabaseCommand implements ISwitchDatabaseCommand, ICommand
{
	/** command argument for specifying the component */
	public static final String COMPONENT_ARGUMENT = "component";
	/** command name */
	public static final String COMMAND_NAME = "SwitchDatabase";

	/**
	 * @see com.dorlalor.sdk.framework.sql.cmd.ISwitchDatabaseCommand#switchDatabase(String)
	 */	
	public void switchDatabase(String a_sConnectionManagerName) 
		throws SQLException
	{
		//
		//	Get the current connection manager
		//
		String curConnectionManager = getCurrentConnectionManagerName();
		// The current name is only traced here. The rollback to it happens in execute().
		Logger.trace(this, "the current connection manager is: " + curConnectionManager);
		Logger.trace(this, "try to use component: " + a_sConnectionManagerName + " for ConnectionManager.");		
	
		//
		//	Store the connection manager component in a property
		//
		Context.setProperty("CONNECTION_MANAGER", a_sConnectionManagerName);
			
		//
		//	Test if the connection is working
		//
		testConnectionManager(a_sConnectionManagerName);
			
		// This line is reached only if the connection test did not throw. A failure leaves the new
		// name stored, and the caller must roll it back.
		Logger.trace(this, "switched connection manager to component: " + a_sConnectionManagerName + ".");		
	}

	/** 
	 * @see com.dorlalor.sdk.framework.cmd.ICommand#execute(Properties)
	 */	
	public CommandResponse execute(Properties a_commandArguments)
	{		
		//
		//	Get current connectionManager
		//
		String curConnectionManager = getCurrentConnectionManagerName();
		
		//
		//	Create command response
		//
		CommandResponse commandResponse = new CommandResponse();
		commandResponse.setCommandName(COMMAND_NAME);
		
		//
		//	Switch the database
		//
		String sComponentName = null;
		try
		{
			sComponentName = a_commandArguments.getProperty(COMPONENT_ARGUMENT);			
			switchDatabase(sComponentName);
			
			// Status 1 is the success value that SwitchDatabase.main checks.
			commandResponse.setStatus(CommandResponse.STATUS_OK);
			commandResponse.setDetails("Performed database switch. ConnectionManager now is " + sComponentName);			
		}
		catch (Exception ex)
		{
			commandResponse.setStatus(CommandResponse.STATUS_FAILED);
			commandResponse.setException(ex.getClass().getName());
			// ex.getMessage() is appended with no separator after this text.
			String message = "Failed to switch database to the " + sComponentName  
								+ " ConnectionManager. Rolling back to use ConnectionManager: " 
								+ curConnectionManager;
			commandResponse.setFaultDetails(message + ex.getMessage());
			
			// Roll back to connectionManager that works...
			Context.setProperty("CONNECTION_MANAGER", curConnectionManager);
			
			Logger.log(this, Logger.WARN_PRIORITY, "dbswitch.exception", 
					sComponentName, curConnectionManager, ex.getMessage());
		}
		
		return commandResponse;		
	}

	/**
	 *	This method runs tests before the database is actually switched.
	 *	The tests are executed before running the command on remote nodes of the 
	 *	cluster, such that the action is not performed if the tests doesn't 
	 *	 pass on any node.
	 *
	 *	@param a_commandArguments		input arguments for command
	 *	@return 	a CommandResponse structure with the result of the action
	 */
	public CommandResponse testBeforeExecution(Properties a_commandArguments)
	{
		//
		//	Get current connectionManager
		//
		String curConnectionManager = getCurrentConnectionManagerName();
		
		//
		//	Create command response, prefill with some data
		//
		String sComponentName = "";
		CommandResponse commandResponse = new CommandResponse();
		commandResponse.setCommandName(COMMAND_NAME);

		//
		//	Check if the connectionManager works before running the command
		//
		try
		{
			sComponentName = a_commandArguments.getProperty(COMPONENT_ARGUMENT);
			
			//
			//	Check if the component exists
			//
			Logger.log("trace", Logger.DEBUG_PRIORITY, "trace", 
							"try to use component: " + sComponentName + " for ConnectionManager.");		
			// An unknown component fails the test without touching CONNECTION_MANAGER.
			if (Context.isComponentDefined(sComponentName))
			{
				//
				// Set new component and test if alive
				//
				Context.setProperty("CONNECTION_MANAGER", sComponentName);
				testConnectionManager(sComponentName);
				
				//
				//	Reset initial context property
				//
				Context.setProperty("CONNECTION_MANAGER", curConnectionManager);
				
				commandResponse.setStatus(CommandResponse.STATUS_OK);				
			}
			else
			{
				commandResponse.setStatus(CommandResponse.STATUS_FAILED);
				String message = "Test failed: Cannot perform database switch, the component: " 
									+ sComponentName + " does not exist.";
				commandResponse.setFaultDetails(message);					
				Logger.log("trace", Logger.DEBUG_PRIORITY, "trace", message);
			}
		}
		catch (Exception ex)
		{
			commandResponse.setStatus(CommandResponse.STATUS_FAILED);
			commandResponse.setException(ex.getClass().getName());
			
			String message = "Test failed: cannot switch database to " + sComponentName 
								+ " ConnectionManager. Exception = " + ex.getMessage();
			commandResponse.setFaultDetails(message);					
			
			// Roll back to connectionManager that works...
			Context.setProperty("CONNECTION_MANAGER", curConnectionManager);
			
			Logger.log(this, Logger.WARN_PRIORITY, "dbswitch.checkbefore.exception", 
						sComponentName, ex.getMessage());			
		}
		
		return commandResponse;		
	}
	
	/**
	 *	Get the current connection manager
	 *
	 *	@return the current connection manager.
	 * 	If not set, return 'IConnectionManager'
	 */
	private String getCurrentConnectionManagerName()
	{
		// A null property means the default manager is in use.
		String curConnectionManager = Context.getProperty("CONNECTION_MANAGER");
		if (curConnectionManager == null)
	 		curConnectionManager = "IConnectionManager";
		
		return curConnectionManager;
	}
	
	/**
	 *	Checks if the current ConnectionManager works. 
	 *	This is done by getting a connection from the DatabaseConnector
	 *
	 *	@throws SQLException if cannot get a connection
	 */
	private void testConnectionManager(String a_ConnectionManagerName) throws SQLException
	{
		// The name argument is not used. The test relies on the connector resolving the manager
		// from the CONNECTION_MANAGER property that was just set. The returned connection is
		// given back at once.
		DatabaseConnector.getConnection().close();
	}
	
	/** 
	 *	used for testing purposes
	 */
	public static void main (String args[])
	{
		boolean result = true;
		try
		{
			//
			// Set system properties
			//
			String sTitanHome = System.getProperty("enigma.home");
			// Each property defaults only when unset, so values given on the command line take
			// precedence.
			if(sTitanHome == null)
			{
				System.setProperty("enigma.home", "X:/Titan/Subpackages/Java/Framework/test/ENIGMA_HOME");
			}
			if(System.getProperty("enigma.appServer") == null)
			{
				System.setProperty("enigma.appServer", "none");
			}			
			
			if(System.getProperty("enigma.core.bindingMode") == null)
			{
				System.setProperty("enigma.core.bindingMode", "nameService");
			}
			
			// Load Application & switch context
			PublicationManager publicationManager = new PublicationManager();
			publicationManager.loadApplication("Test", "BusinessLogic", true);

			// Initialize the context
			RequestContext requestContext = new RequestContext("tester", "Test.Application.BusinessLogic");
			ContextManager.switchRequestContext(requestContext);
		}
		catch (Exception ex)
		{
			System.out.println(ex.getMessage());
			result = false;
		}
	}
}
