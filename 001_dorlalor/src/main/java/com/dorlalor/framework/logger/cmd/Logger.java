package com.dorlalor.framework.logger.cmd;

import com.dorlalor.sdk.framework.cmd.BaseCommand;
import com.dorlalor.sdk.framework.cmd.CommandResponse;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Logger is executed in order to change a specific or different loggers priority.
 * All the arguments needed for the execution are received from the executing script.
 * This class inherits BaseCommand.
 * 
 * @see                      com.dorlalor.sdk.framework.cmd.BaseCommand
 */
public class Logger extends BaseCommand 
{	
	/** The name of the command used in scripts */
	public final static String COMMAND_NAME = "Logger";
	/** The name of the changeLoggerPriority action */
	public final static String CHANGE_LOGGER_PRIORITY_ACTION = "changeLoggerPriority";
	/** Key name used to pass category name */
	public final static String CATEGORY_ARGUMENT = "category";
	/** Key name used to pass logger priority name */
	public final static String PRIORITY_ARGUMENT = "priority";
	
	/**
	 * Logger main method. Creates a new Logger object and executes it.
	 * 
	 * @param 			a_args Arguments passed from the scripts to the Logger class.
	 * 							a_args will be parsed by the BaseCommand parse method.
	 */ 
	public static void main(String [] a_args) 
	{
		Logger command = new Logger();
        CommandResponse commandResponse = command.execute(COMMAND_NAME, a_args);
        // Status 1 means success; any other status is reported as a failure with node, exception
        // and fault details.
        if(commandResponse.getStatus() == CommandResponse.STATUS_OK)
        {
            // Details are printed only when non-empty; a null from getDetails would throw here.
            if(!commandResponse.getDetails().equalsIgnoreCase(""))
                System.out.println("[" + COMMAND_NAME + ", INFO] "
                        + commandResponse.getDetails());            
        }
        else
        {
            ArrayList failedNodeIds = commandResponse.getFailedNodeIds();
            // The failed node ids are printed on one line separated by spaces, followed by a
            // newline.
            if(!failedNodeIds.isEmpty())
            {
            	System.out
            			.print("[" + COMMAND_NAME + ", ERROR] Following nodes failed: ");
                Iterator nodesIter = failedNodeIds.iterator();
                String nodeId = null;
                while(nodesIter.hasNext())
                {
                    nodeId = (String) nodesIter.next();
                    System.out.print(nodeId + " ");            
                }
            	System.out.println();
            }
            // The exception and fault detail sections are each printed only when their text is
            // non-empty.
            if(!commandResponse.getException().equalsIgnoreCase(""))
            {
            	System.out.println("[" + COMMAND_NAME + ", ERROR]: Exceptions:");            	
            	System.out.println(commandResponse.getException());            	
            }
            if(!commandResponse.getFaultDetails().equalsIgnoreCase(""))
            {
            	System.out.println("[" + COMMAND_NAME + ", ERROR]: Fault Details:");            	
            	System.out.println(commandResponse.getFaultDetails());            	
            }
        }
		
	}	
    
	/**
	 * Logger's constructor. Sets the help message string.
	 * 
	 */ 
    public Logger()
    {        
        // The help text lists 'changeLoggerPriority' as the only action, matching the single
        // action that checkArgumentsValidity accepts.
        String sHelp = "usage: logger -category loggerCategory -priority loggerPriority [[-action changeLoggerPriority] [-context componentContext] [-group groupName] [-node all | nodeId | nodeUrl] [-help]]\n";
        sHelp += "where:\n";
        sHelp += "\t" + " -category - specifies the logger category, i.e. 'root', 'com.dorlalor'.\n";
        sHelp += "\t" + " -priority - specifies the logger priority. Can be one of [DEBUG, INFO, WARN, ERROR, FATAL].\n";
        sHelp += "\t" + " -context - specifies the context of the command component. Default is the System context.\n";
        sHelp += "\t" + " -action - selects the action to perform. Default is 'changeLoggerPriority'.\n";
        sHelp += "\t" + " -group - specifies the node group as configured in system.conf.xml, i.e. BL, PR.\n";        
        sHelp += "\t" + " -node - used to specify the nodes to activate the action.\n";
        sHelp += "\t" + "     while: 'all' specifies all nodes as configured in system.conf.xml.\n";
        sHelp += "\t" + "            'nodeId' specifies node by its id as configured in system.conf.xml.\n";
        sHelp += "\t" + "            'nodeUrl' specifies node by its explicit url.\n";
        sHelp += "\t" + "     if -node is not specified, the action will run on node 'Default', configured in system.conf.xml.\n";
        sHelp += "\t" + " -help provides a brief help for the command.\n";

        setHelpInfo(sHelp);
    }
    
	/**
	 * validate the command arguments to ensure the command can be executed.
	 
	 * @return         1 if arguments are valid. else returns 0 
	 */
    protected int checkArgumentsValidity()
    {
        // Returns 1 when valid and 0 otherwise; a missing action or context is filled in with a
        // default and does not fail validation, while a missing category or priority does.
        int status = 1;
        try 
        {
            // check the validity of the action argument implementation
    		log("[" + COMMAND_NAME + ", INFO] validating action...");

            String sAction = m_commandArguments
                    .getProperty("action");
            
            if(sAction == null)
            {
                log("[" + COMMAND_NAME + ", WARN] no action was specified for command");
                log("[" + COMMAND_NAME + ", INFO] using default action: " + CHANGE_LOGGER_PRIORITY_ACTION);
                sAction = CHANGE_LOGGER_PRIORITY_ACTION;
                
                // update the arguments
                m_commandArguments.setProperty("action", 
                        sAction);
            }    
            // Any other action name is replaced rather than rejected, so the command always runs
            // changeLoggerPriority; comparison ignores case.
            if(!sAction.equalsIgnoreCase(CHANGE_LOGGER_PRIORITY_ACTION))
            {
                log("[" + COMMAND_NAME + ", WARN] action allowed is: " + CHANGE_LOGGER_PRIORITY_ACTION);
                log("[" + COMMAND_NAME + ", INFO] using default action " + CHANGE_LOGGER_PRIORITY_ACTION);
                sAction = CHANGE_LOGGER_PRIORITY_ACTION;
                
                // update the arguments
                m_commandArguments.setProperty("action", 
                        sAction);
            }
            
            // check the validity of the context argument implementation
    		log("[" + COMMAND_NAME + ", INFO] validating context...");

    		String sContext = m_commandArguments
                    .getProperty("context");
            
            // When no context is given, 'System' is stored so later steps always find a context
            // argument.
            if(sContext == null)
            {
                log("[" + COMMAND_NAME + ", WARN] Warning: no context was specified for command component");
                log("[" + COMMAND_NAME + ", INFO] using context 'System' for command component");
                // update the arguments
                m_commandArguments.setProperty("context", 
                        "System");      
            }
            
            // check the validity of the category argument implementation
    		log("[" + COMMAND_NAME + ", INFO] validating category...");

    		String sLoggerCategory = m_commandArguments
                    .getProperty(CATEGORY_ARGUMENT);
            
            // Only the presence of the category is checked here; whether that logger exists is
            // checked in LoggerCommand.testBeforeExecution.
            if(sLoggerCategory == null)
            {
                log("[" + COMMAND_NAME + ", ERROR] no category was specified");
                throw new Exception();                
            }
            
            // check the validity of the priority argument implementation
    		log("[" + COMMAND_NAME + ", INFO] validating priority...  ");

    		String sLoggerPriority = m_commandArguments
                    .getProperty(PRIORITY_ARGUMENT);
            
            // The priority value is not checked against the allowed names here; an unknown name
            // surfaces as an exception during the test or the change.
            if(sLoggerPriority == null)
            {
                log("[" + COMMAND_NAME + ", ERROR] no priority was specified");
                throw new Exception();
            }
            log("[" + COMMAND_NAME + ", INFO] all parameters are valid");
        
        }
        catch(Exception e) 
        {
            // Every failure path ends here, so the reason is visible only through the log messages
            // written above.
            status = 0;
        }        
        return status;
    }    		
}
