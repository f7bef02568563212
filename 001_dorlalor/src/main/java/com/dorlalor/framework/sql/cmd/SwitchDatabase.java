/*
 * SwitchDatabase runs a command from the command line and reports on its result. main builds the
 * command, runs it through the inherited execute with the command name and the raw arguments, and
 * prints the returned CommandResponse. The constructor registers the usage text.
 * checkArgumentsValidity fills in defaults for any missing arguments before execution.
 */
package com.dorlalor.framework.sql.cmd;

import com.dorlalor.sdk.framework.cmd.BaseCommand;
import com.dorlalor.sdk.framework.cmd.CommandResponse;

import java.util.ArrayList;
import java.util.Iterator;

/**
 *	This command performs the database switch.
 */

public class SwitchDatabase extends BaseCommand
{
	/**
	 * Passed to execute as the command's name and used as the tag at the start of every printed
	 * and logged message.
	 */
	public static final String COMMAND_NAME = "SwitchDatabase";
	public static final String COMPONENT_ARGUMENT = "component";

	public static void main(String[] a_args)
	{
		SwitchDatabase command = new SwitchDatabase();
		// All console output below depends only on this response's status, failed node ids,
		// exception, fault details and details.
		CommandResponse commandResponse = command.execute(COMMAND_NAME, a_args);

		//
		//	Print command status and details
		//
		if (commandResponse.getStatus() != CommandResponse.STATUS_OK)
		{
			// print failed node ids
			ArrayList failedNodeIds = commandResponse.getFailedNodeIds();
			// Prints failed node ids on one line, each followed by a space; for example, ids n1
			// and n2 print as "n1 n2 ".
			if (!failedNodeIds.isEmpty())
			{
				System.out.print("[" + COMMAND_NAME + ", ERROR] Following nodes failed: ");
				Iterator nodesIter = failedNodeIds.iterator();
				String nodeId = null;
				while (nodesIter.hasNext())
				{
					nodeId = (String) nodesIter.next();
					System.out.print(nodeId +  " ");
				}
				System.out.println();
			}
			if (!commandResponse.getException().equalsIgnoreCase(""))
			{
				System.out.println("[" + COMMAND_NAME + ", ERROR]: Exceptions:");
				System.out.println(commandResponse.getException());
			}
			if (!commandResponse.getFaultDetails().equalsIgnoreCase(""))
			{
				System.out.println("[" + COMMAND_NAME + ", ERROR]: Fault Details:");
				System.out.println(commandResponse.getFaultDetails());
			}
		}
		else
		{
			// On success, a line is printed only when the response carries details.
			if (!commandResponse.getDetails().equalsIgnoreCase(""))
				System.out.println("[" + COMMAND_NAME + ", INFO] " + commandResponse.getDetails());
		}
	}

	public SwitchDatabase() 
	{
		String sHelp = "usage: dbswitch [[-context componentContext] [-component connectionManager] [-group groupName] [-node all | nodeId | nodeUrl] [-help]]\n";
		sHelp += "where:\n";
		sHelp += "\t -context - specifies the context of the command component. Default is the System context.\n";
		sHelp += "\t -component - is the DB connectionManager. Default is 'IConnectionManager'.\n";
		sHelp += "\t -group - specifies the node group as configured in system.conf.xml, i.e. BL, PR.\n";
		sHelp += "\t -node - used to specify the nodes to activate the action.";
		sHelp += "\t     while: 'all' specifies all nodes as configured in system.conf.xml.";
		sHelp += "\t            'nodeId' specifies node by its id as configured in system.conf.xml.";
		sHelp += "\t            'nodeUrl' specifies node by its explicit url.";
		sHelp += "\t     if -node is not specified, the action will run on node 'Default', in system.conf.xml.";
		sHelp += "\t -help provides a brief help for the command.\n";
		sHelp += "\t Note: this command runs a test before it actually executes.\n";


		// Hands the usage text to BaseCommand.
		setHelpInfo(sHelp);
	}

	protected int checkArgumentsValidity()
	{
		//
		//	Validate before execution on cluster
		//
		int status = 1;
		// Set on every call, whatever the caller passed, so a test pass runs before the real
		// action, as the usage note states.
		m_commandArguments.setProperty("testBefore", "true");

		//
		//	check specified context
		//
		log("[" + COMMAND_NAME + ", INFO] validating context...");
		String sContext = m_commandArguments.getProperty("context");
		if (sContext == null)
		{
			log("[" + COMMAND_NAME + ", WARN] no context was specified for command component");
			log("[" + COMMAND_NAME + ", INFO] using context 'System' for command component");
			// A missing context defaults to System.
			m_commandArguments.setProperty("context", "System");
		}
		
		//
		//	check specified component name
		//
		log("[" + COMMAND_NAME + ", INFO] validating component...");
		String component = m_commandArguments.getProperty(COMPONENT_ARGUMENT);		
		if (component == null)
		{
			log("[" + COMMAND_NAME + ", WARN] no component was specified for ConnectionManager");
			log("[" + COMMAND_NAME + ", INFO] using default ConnectionManager: IConnectionManager");
			// A missing component defaults to IConnectionManager, the default named in the usage
			// text.
			m_commandArguments.setProperty(COMPONENT_ARGUMENT, "IConnectionManager");
		}

		// The status is always 1: missing arguments are given defaults, and no argument is
		// rejected.
		return status;
	}
}
